// Stand-in for the ad layer's ADProxyFactory: no proxy without a channel, else a proxy that loads no ad.
package com.belsara.gluepudding.ad;

public final class ADProxyFactory {
    private static final String CHANNEL_NONE = "CHANNEL_NONE";

    private ADProxyFactory() {
    }

    public static ADProxy create(String location, String channel, String key, String appId) {
        if (channel == null || CHANNEL_NONE.equals(channel)) {
            return null;
        }
        return new ADProxy(channel);
    }

    public static ADProxy create(String location, String channel, int type, String key, String appId) {
        return create(location, channel, key, appId);
    }
}
