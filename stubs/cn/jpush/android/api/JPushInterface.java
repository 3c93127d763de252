// Stand-in for the JPush SDK: there is no push server, so nothing is registered and nothing arrives from it.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** No server handed out a registration id. */
    public static String getRegistrationID(Context context) {
        return null;
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
