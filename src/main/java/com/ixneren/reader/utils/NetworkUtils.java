/*
 * Answers questions about the device's current network by asking ConnectivityManager for the
 * active network: whether one exists and is available or connected, whether it is Wi-Fi, and which
 * generation it belongs to. getNetworkType maps the active network to a numeric code, which
 * getNetworkTypeName turns into a label. The Wi-Fi helpers read the IP address and SSID only after
 * isWifiConnected reports true. No state is kept, so every call queries the system again.
 */
package com.ixneren.reader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * Returns null when there is no active network, so every caller tests for null before using
     * the result.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        final NetworkInfo activeNetwork = getNetworkInfo(context);
        // Available means connectivity is possible; it does not require an established connection,
        // which isConnected checks instead.
        return null != activeNetwork
                && activeNetwork.isAvailable();
    }

    /**
     * 网络是否已连接
     */
    public static boolean isConnected(Context context) {
        final NetworkInfo activeNetwork = getNetworkInfo(context);
        return null != activeNetwork
                && activeNetwork.isConnected();
    }

    /**
     * wifi网络是否连接
     */
    public static boolean isWifiConnected(final Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or a null active network short-circuits to false; the active network is
        // fetched twice, once for the null test and once for its type.
        return connManager != null &&
                connManager.getActiveNetworkInfo() != null &&
                connManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取当前联网类型
     * -1 无网络，1 wifi，2 2G，3 3G，4 4G，5 未知
     */
    public static int getNetworkType(Context context) {
        // The starting value 3 is overwritten on every branch below, so only the branch taken
        // decides the result.
        int netType = 3;
        final NetworkInfo activeNetwork = getNetworkInfo(context);
        if (null == activeNetwork
                || !activeNetwork.isAvailable()) {
            netType = -1;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile subtypes fall into 4, 3 or 2 by the lists below; any subtype not listed is
            // judged by its subtype name.
            switch (activeNetwork.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    netType = 4;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    //add more 3G subtype therein.
                    netType = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    //add more 2G subtype therein
                    netType = 2;
                    break;

                default:
                    String subTypeName = activeNetwork.getSubtypeName();
                    // Names are matched ignoring case, so a subtype reported as wcdma still counts
                    // as 3, and any other unlisted subtype gives 5.
                    if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                            || subTypeName.equalsIgnoreCase("WCDMA")
                            || subTypeName.equalsIgnoreCase("CDMA2000")) {
                        netType = 3;
                    } else {
                        netType = 5;
                    }
                    break;
            }
        } else {
            // A network that is neither Wi-Fi nor mobile, such as Ethernet, is reported as 5.
            netType = 5;
        }

        return netType;
    }

    public static String getNetworkTypeName(Context context) {
        int networkType = getNetworkType(context);
        String networkTypeName;
        // Code 5 and any other unlisted value share the NETWORK_UNKNOWN label.
        switch (networkType) {
            case -1:
                networkTypeName = "NETWORK_NO";
                break;
            case 1:
                networkTypeName = "NETWORK_WIFI";
                break;
            case 2:
                networkTypeName = "NETWORK_2G";
                break;
            case 3:
                networkTypeName = "NETWORK_3G";
                break;
            case 4:
                networkTypeName = "NETWORK_4G";
                break;
            default:
                networkTypeName = "NETWORK_UNKNOWN";
                break;
        }
        return networkTypeName;
    }

    public static String getWifiIp(final Context context) {
        String ret = null;
        if (isWifiConnected(context)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            // The int holds the first octet in its lowest byte, so bytes are read from low to
            // high; for example, 0x0101A8C0 becomes 192.168.1.1.
            int ipAddress = wifiInfo.getIpAddress();
            // An address of 0 counts as none and leaves the result null, as it is when Wi-Fi is
            // not connected.
            if (ipAddress != 0) {
                ret = (ipAddress & 0xFF) + "."
                        + ((ipAddress >> 8) & 0xFF) + "."
                        + ((ipAddress >> 16) & 0xFF) + "."
                        + (ipAddress >> 24 & 0xFF);
            }
        }
        return ret;
    }

    public static String getWifiSsid(final Context context) {
        if (null != context
                && isWifiConnected(context)) {
            // The Wi-Fi service comes from the application context; a null context, no Wi-Fi
            // connection or a missing manager each give null.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null != wifiManager) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The SSID is returned as WifiInfo supplies it, with no quote stripping or other
                // change.
                return wifiInfo.getSSID();
            }
        }
        return null;
    }
}
