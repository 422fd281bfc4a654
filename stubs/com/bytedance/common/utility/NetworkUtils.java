// Stands in for the vendor base library's network state helpers, read from ConnectivityManager.
package com.bytedance.common.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public enum NetworkType {
        UNKNOWN(-1), NONE(0), MOBILE(1), MOBILE_2G(2), MOBILE_3G(3), WIFI(4), MOBILE_4G(5), MOBILE_5G(6),
        WIFI_24GHZ(7), WIFI_5GHZ(8), MOBILE_3G_H(9), MOBILE_3G_HP(10);

        final int nativeInt;

        NetworkType(int value) {
            nativeInt = value;
        }

        public int getValue() {
            return nativeInt;
        }

        public boolean isAvailable() {
            return this != UNKNOWN && this != NONE;
        }

        public boolean isWifi() {
            return this == WIFI || this == WIFI_24GHZ || this == WIFI_5GHZ;
        }
    }

    public enum CompressType {
        NONE, GZIP, DEFLATER
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) return null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        return getNetworkTypeFast(context).isWifi();
    }

    public static NetworkType getNetworkTypeFast(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) return NetworkType.NONE;
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.WIFI;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) return NetworkType.MOBILE;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return NetworkType.MOBILE_3G_H;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.MOBILE_3G_HP;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NetworkType.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.MOBILE_5G;
            default:
                return NetworkType.MOBILE;
        }
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile", or "" without a connection. */
    public static String getNetworkAccessType(Context context) {
        switch (getNetworkTypeFast(context)) {
            case WIFI:
            case WIFI_24GHZ:
            case WIFI_5GHZ:
                return "wifi";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
            case MOBILE_3G_H:
            case MOBILE_3G_HP:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_5G:
                return "5g";
            case MOBILE:
                return "mobile";
            default:
                return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Throwable t) {
            return null;
        }
    }
}
