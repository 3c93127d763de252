package com.ixneren.reader.utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Maker checks, and whether dark status bar icons go through the vendor's own window flag
 * (MIUI, Flyme) rather than only the standard light-status-bar flag.
 */
public class DeviceUtils2 {

    private static boolean isMaker(String... names) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isVivo() {
        return isMaker("vivo");
    }

    public static boolean isHuawei() {
        return isMaker("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return isMaker("xiaomi");
    }

    private static boolean isMeizu() {
        return isMaker("meizu");
    }

    /** A system property by name, "" when unset or unreadable. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** True where StatusBarUtils' light mode must use the vendor flag for dark icons. */
    public static boolean isLightStatusBarSupported() {
        return isXiaomi() || isMeizu();
    }

    public static boolean needsSpecialStatusBar() {
        return isLightStatusBarSupported();
    }

    public static boolean needsVendorStatusBar() {
        return isLightStatusBarSupported();
    }

    public static boolean supportsLightStatusBar() {
        return isLightStatusBarSupported();
    }
}
