// Stand-in for the old WeChat SDK's WXAPIFactory: its api reports WeChat as not installed, so nothing goes through it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return () -> false;
    }
}
