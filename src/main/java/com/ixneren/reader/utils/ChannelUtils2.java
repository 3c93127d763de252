package com.ixneren.reader.utils;

import android.text.TextUtils;

/**
 * The CPS (promotion) channel this install came from, and whether the signed-in account came
 * through one. Reads the "CPS" meta-data through the context ConfigPreferences was set up with.
 */
public class ChannelUtils2 {

    /** The CPS channel code of this install, "" when it has none. */
    public static String getChannelCode() {
        ConfigPreferences prefs = ConfigPreferences.getInstance();
        String code = prefs == null ? null : ChannelUtils.getMetaValue(prefs.context, "CPS");
        return code == null ? "" : code;
    }

    public static boolean hasChannel() {
        return !TextUtils.isEmpty(getChannelCode());
    }

    /** True when someone is signed in with an account registered through a CPS channel. */
    public static boolean isLoggedIn() {
        UserManager user = UserManager.getInstance();
        return user.isLogined() && !TextUtils.isEmpty(user.getCpsSource());
    }
}
