/*
 * Classifies the active network through ConnectivityManager.getActiveNetworkInfo. getNetworkType
 * returns the raw ConnectivityManager type constant, or -1 when there is none. isMobile and isWifi
 * map such a constant to a category. describeNetwork combines getNetworkType with those two
 * mappings. isMobileNetwork and isWifiNetwork read the active network themselves and also require
 * it to be connected. Of the methods that reach the system service, only isNetworkAvailable
 * catches exceptions.
 */
package com.alvabex.downloader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class NetworkUtils2 {

    // patch hook: a non-null fix result replaces the method's own result
    private static volatile IFixer fixerInstance;

    /**
     * Returns -1 for a null context, a missing manager or no active network. Otherwise it returns
     * the type even when that network is not connected yet.
     */
    public static int getNetworkType(Context context) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("getNetworkType", "(Landroid/content/Context;)I", null,
                    new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        if (null == context) {
            return -1;
        }
        NetworkInfo info = null;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != manager) {
            info = manager.getActiveNetworkInfo();
        }
        int type = -1;
        if (info != null) {
            type = info.getType();
        }

        return type;
    }

    /**
     * Five mobile variants count as mobile, including DUN, HIPRI, MMS and SUPL; -1 and every other
     * type give false.
     */
    public static boolean isMobile(int networkType) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isMobile", "(I)Z", null, new Object[]{networkType});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return networkType == ConnectivityManager.TYPE_MOBILE || networkType == ConnectivityManager.TYPE_MOBILE_DUN
                || networkType == ConnectivityManager.TYPE_MOBILE_HIPRI || networkType == ConnectivityManager.TYPE_MOBILE_MMS
                || networkType == ConnectivityManager.TYPE_MOBILE_SUPL;
    }

    /**
     * Only TYPE_WIFI matches; Ethernet, Bluetooth and -1 give false.
     */
    public static boolean isWifi(int networkType) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isWifi", "(I)Z", null, new Object[]{networkType});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return networkType == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns true when an active network reports isAvailable, which is not the same as being
     * connected. A null context or any exception, including one caused by a missing manager, gives
     * false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isNetworkAvailable", "(Landroid/content/Context;)Z", null,
                    new Object[]{ctx});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (ctx == null) {
            return false;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            return (network != null) && network.isAvailable();
        } catch (Exception e) {
            if (Logger.debug()) {
                Logger.d("NetworkUtils", "isNetworkAvailable", e);
            }
            return false;
        }
    }

    /**
     * Unlike getNetworkType this requires isConnected, so a mobile network that is still
     * connecting gives false.
     */
    public static boolean isMobileNetwork(Context ctx) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isMobileNetwork", "(Landroid/content/Context;)Z", null,
                    new Object[]{ctx});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (ctx == null) {
            return false;
        }

        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                return isMobile(network.getType());
            }
        }

        return false;
    }

    /**
     * Requires a connected active network whose type is TYPE_WIFI; a null context or manager gives
     * false.
     */
    public static boolean isWifiNetwork (Context ctx) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isWifiNetwork", "(Landroid/content/Context;)Z", null, new Object[]{ctx});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (ctx == null) {
            return false;
        }

        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                return isWifi(network.getType());
            }
        }

        return false;
    }

    /**
     * A null context gives "" rather than a type string. Otherwise mobile variants map to "mobile"
     * and Wi-Fi to "wifi", and any other type, or no network at all, becomes "type: " plus the
     * number, for example "type: -1".
     */
    public static String describeNetwork(Context ctx) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("desc", "(Landroid/content/Context;)Ljava/lang/String;", null,
                    new Object[]{ctx});
            if (result != null) {
                return (String) result.value;
            }
        }

        if (ctx == null) {
            return "";
        }
        int type = getNetworkType(ctx);
        if (isMobile(type)) {
            return "mobile";
        } else if (isWifi(type)) {
            return "wifi";
        }

        return "type: " + type;
    }
}
