/*
 * Classifies the device's current connection into a small integer code and reports whether any
 * network is connected, using ConnectivityManager and, for mobile links, the telephony subtype.
 * getNetworkType gets that subtype through getNetworkTypeWithHelper. On SDK 29 and above with the
 * setting enabled, that method prefers a value held by TelephonyManagerHelper and falls back to
 * TelephonyManager. Both public methods first consult the static __fixer_ly06__: when it is set
 * and its fix call returns a non-null result, that result's value is returned and nothing else
 * runs.
 */
package com.bytedance.morpheus.mira.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.intent.TelephonyManagerHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public class NetworkUtils2 {
    /**
     * Each public method reads this once into a local. It is volatile, so a value set from another
     * thread is seen. While it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    private static int getNetworkTypeWithHelper(TelephonyManager telephonyManager) {
        // Below SDK 29, or with mEnableTelephonyManagerHelper off, the helper is skipped entirely
        // and the system value is returned as is.
        if (Build.VERSION.SDK_INT < 29 || !AppSettings.inst().mEnableTelephonyManagerHelper.enable()) {
            return Integer.valueOf(telephonyManager.getNetworkType()).intValue();
        }
        // Lazy initialization only happens on the main thread. A call from a background thread
        // before initialization queries the helper as it stands.
        if (!TelephonyManagerHelper.getLocalHelper().hasInit() && Looper.myLooper() == Looper.getMainLooper()) {
            TelephonyManagerHelper.getLocalHelper().initialize(BaseApplication.getAppContext());
        }
        int networkType = TelephonyManagerHelper.getLocalHelper().getNetworkType();
        // A result of -1 is treated as no value held. The else branch reads the system value and
        // passes it to setNetworkType, so a later call can take this first branch.
        if (networkType != -1) {
            Logger.i("TelephonyManagerHelper", "getNetworkType: " + networkType);
            // With the local-check setting on, the system value is also read and given to
            // checkType together with the helper's value. The helper's value is still the one
            // returned.
            if (AppSettings.inst().mEnableTelephonyManagerHelperLocalCheck.enable()) {
                Logger.w("TelephonyManagerHelper", "getNetworkType: local check, invokeOriginal");
                TelephonyManagerHelper.getLocalHelper().checkType(networkType, Integer.valueOf(telephonyManager.getNetworkType()).intValue());
            }
        } else {
            networkType = Integer.valueOf(telephonyManager.getNetworkType()).intValue();
            TelephonyManagerHelper.getLocalHelper().setNetworkType(networkType);
            // The new Throwable hands the logger the current call stack, which shows which caller
            // reached the system read.
            Logger.d("TelephonyManagerHelper", "getNetworkType: invokeOriginal() " + networkType, new Throwable());
        }
        return networkType;
    }

    public static boolean isNetworkOn(Context context) {
        boolean connected;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // A non-null FixerResult replaces the whole method. Its value must be a Boolean, or
            // the cast throws.
            FixerResult fix = iFixer.fix("isNetworkOn", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            // Any exception here, such as a NullPointerException from a null context or a null
            // service, is caught below and reported as not connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
            return connected;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 when no active network is available and 4 for TYPE_WIFI. For TYPE_MOBILE it
     * derives a class from the telephony subtype: 5 for NETWORK_TYPE_LTE, 3 for the listed subtypes, 1
     * otherwise. Any other type, or any Throwable, yields 1.
     */
    public static int getNetworkType(Context context) {
        int networkClass;
        IFixer iFixer = __fixer_ly06__;
        boolean available = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNetworkType", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        try {
            // The connectivity service comes from the application context, while the telephony
            // service below is taken from the given context.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // This tests isAvailable, whereas isNetworkOn tests isConnected, so the two methods
            // can disagree about the same network.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                available = true;
            }
            if (!available) {
                return 0;
            }
            int type = activeNetworkInfo.getType();
            // Wi-Fi is resolved before the switch, so the switch only separates TYPE_MOBILE from
            // every other type.
            if (ConnectivityManager.TYPE_WIFI == type) {
                return 4;
            }
            switch (type) {
                case ConnectivityManager.TYPE_MOBILE:
                    // For example, a mobile link with subtype NETWORK_TYPE_LTE yields 5 and
                    // NETWORK_TYPE_HSPA yields 3, while an unlisted subtype falls to the default
                    // of 1.
                    switch (getNetworkTypeWithHelper((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkClass = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkClass = 5;
                            break;
                        default:
                            networkClass = 1;
                            break;
                    }
                    return networkClass;
                default:
                    return 1;
            }
        } catch (Throwable e) {
            return 1;
        }
    }
}
