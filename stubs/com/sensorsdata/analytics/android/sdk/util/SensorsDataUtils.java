// Stand-in for the SensorsData SDK's SensorsDataUtils: device facts read from the Android framework.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class SensorsDataUtils {

    private SensorsDataUtils() {
    }

    public static boolean checkHasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Names the carrier of a subscriber id by its mobile country and network code. */
    public static String operatorToCarrier(String operator) {
        if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")
                || operator.startsWith("46008")) {
            return "中国移动";
        } else if (operator.startsWith("46001") || operator.startsWith("46006") || operator.startsWith("46009")) {
            return "中国联通";
        } else if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
            return "中国电信";
        }
        return "其他";
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "WIFI", "MOBILE", or "NULL" without a connection. */
    public static String networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NULL";
        }
        // Any non-Wi-Fi connection gives "MOBILE" here, while the SDK names the generation, such
        // as "4G".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
