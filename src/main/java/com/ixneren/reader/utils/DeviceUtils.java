package com.ixneren.reader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Device identifiers sent with logins, sign-ups and statistics. Each reads "" where the system
 * does not give it to the app. Also maker checks, and whether dark status bar icons go through
 * the vendor's own window flag (MIUI, Flyme) rather than only the standard light-status-bar flag.
 */
public class DeviceUtils {

    /** The Android id of this device and user. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The id the server keys this device by: the IMEI where readable, else the Android id. */
    public static String getDeviceFlag(Context context) {
        String imei = getIMEI(context);
        // An empty IMEI (no telephony or no permission) falls back to the Android id, so the flag
        // is never null.
        return imei.isEmpty() ? getDeviceId(context) : imei;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        // Newer Android releases give a fixed placeholder here instead of the device's real
        // address.
        return mac == null ? "" : mac;
    }

    private static boolean isMaker(String... names) {
        // Lowercased and matched by contains, so "HUAWEI" and "Honor" both count for isHuawei.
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
            // SystemProperties is hidden from the SDK, so it is reached by reflection, and any
            // failure gives "".
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** True where StatusBarUtils' light mode must use the vendor flag for dark icons. */
    public static boolean isLightStatusBarSupported() {
        // Only Xiaomi and Meizu count; the three methods below give the same answer.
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
