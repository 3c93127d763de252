package com.ixneren.reader.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The install channel, read from the application's meta-data in the manifest: CHANNEL,
 * CHANNEL_ID, CHANNEL_NAME, MERCHANT, SOURCE_ID and CPS, the promotion channel. A missing entry
 * reads as "" (0 for the id).
 */
public class ChannelUtils {

    /** The meta-data value under key as text, or null when the manifest has none. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Manifest meta-data can hold numbers or booleans as well as text, so any value is
            // turned into text.
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String getValue(Context context, String key) {
        String value = getMetaValue(context, key);
        return value == null ? "" : value;
    }

    public static String getChannel(Context context) {
        return getValue(context, "CHANNEL");
    }

    public static String getChannelName(Context context) {
        return getValue(context, "CHANNEL_NAME");
    }

    public static int getChannelId(Context context) {
        try {
            // A missing CHANNEL_ID reads as "", which fails to parse and gives 0, as does any
            // non-numeric value.
            return Integer.parseInt(getValue(context, "CHANNEL_ID"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getMerchant(Context context) {
        return getValue(context, "MERCHANT");
    }

    public static String getSourceId(Context context) {
        return getValue(context, "SOURCE_ID");
    }

    /**
     * The CPS channel code of this install, "" when it has none. Reads the "CPS" meta-data through
     * the context ConfigPreferences was set up with.
     */
    public static String getChannelCode() {
        ConfigPreferences prefs = ConfigPreferences.getInstance();
        // With no ConfigPreferences instance the code reads as "", not as an error.
        String code = prefs == null ? null : getMetaValue(prefs.context, "CPS");
        return code == null ? "" : code;
    }

    public static boolean hasChannel() {
        return !TextUtils.isEmpty(getChannelCode());
    }

    /** True when someone is signed in with an account registered through a CPS channel. */
    public static boolean isLoggedIn() {
        UserManager user = UserManager.getInstance();
        // Both must hold: a signed-in user with no CPS source counts as false.
        return user.isLogined() && !TextUtils.isEmpty(user.getCpsSource());
    }
}
