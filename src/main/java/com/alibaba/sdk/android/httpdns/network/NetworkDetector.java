/*
 * Classifies the device's active connection into a numeric type code and, for cellular
 * connections, records the SIM operator code as the carrier. One shared instance is reached
 * through getInstance, and its fields change only when update runs refresh, which calls
 * detectNetworkType and then the carrier lookup chosen by that type. Until update is called, the
 * type is 0 and both strings are "UNKNOWN".
 */
package com.alibaba.sdk.android.httpdns.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkDetector {

    // Network type codes: 0 unknown, 1 wifi, 2 2G, 3 3G, 4 4G, 255 no usable network
    private int networkType;
    private String carrier;
    private String extraInfo;

    private NetworkDetector() {
        networkType = 0;
        carrier = "UNKNOWN";
        extraInfo = "UNKNOWN";
    }

    /**
     * Checks run in order: a missing connectivity service gives 0, and no active network or a
     * network that is not connected gives 255. Wifi gives 1, and mobile subtypes map to 2, 3 or 4.
     * Any other type or mobile subtype gives 0, and an exception thrown while querying gives 255.
     */
    private int detectNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return 0;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return 255;
            }

            if (!info.isAvailable() || !info.isConnected()) {
                return 255;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }

            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                // For example, an HSPAP connection returns 3 and an LTE connection returns 4.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 2;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 4;
                }
            }
            return 0;

        } catch (Exception e) {
        }
        return 255;
    }

    public static NetworkDetector getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null or empty operator, or any Throwable such as a null TelephonyManager, yields the
     * string "0".
     */
    private String getSimOperator2(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
            String operator = telephonyManager.getSimOperator();
            if (!TextUtils.isEmpty(operator)) {
                return operator;
            }
        } catch (Throwable e) {
        }
        return String.valueOf(0);
    }

    private String getWifiName(Context context) {
        return null;
    }

    private String getWifiMac(Context context) {
        return null;
    }

    private void refresh(Context context) {
        int curNetworkType = detectNetworkType(context);
        this.networkType = curNetworkType;

        // Only types 1 to 4 reassign carrier; for 0 and 255, carrier and extraInfo keep what the
        // previous refresh left.
        switch (curNetworkType){
            case 2: carrier = getSimOperator2(context);break;
            case 3: carrier = getSimOperator2(context);break;
            case 4: carrier = getSimOperator2(context);break;
            case 1: carrier = getWifiName(context);extraInfo=getWifiMac(context);break;
        }

        // Ensures getCarrier never returns null or empty.
        if (TextUtils.isEmpty(carrier)){
            carrier = "UNKNOWN";
        }
    }

    public void update(Context context) {
       refresh(context);
    }


    public String getCarrier() {
        return carrier;
    }

    /**
     * Reflects the last update call, not the live connection.
     */
    public boolean isWifi() {
        return networkType == 1;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates the
     * instance lazily and only once.
     */
    private static final class SingletonHolder {
        private static final NetworkDetector INSTANCE = new NetworkDetector();
    }
}
