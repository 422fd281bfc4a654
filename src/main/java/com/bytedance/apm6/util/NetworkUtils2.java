/*
 * Reports the mobile network subtype of the active connection, or -10000 when permission is
 * missing, no network is available, the network is not mobile, or anything throws. On API 29 and
 * later, with the helper setting on, the value comes from a shared TelephonyManagerHelper cache,
 * which is seeded from TelephonyManager on a miss. Otherwise TelephonyManager is queried directly.
 */
package com.bytedance.apm6.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.intent.TelephonyManagerHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public class NetworkUtils2 {
    private static volatile IFixer __fixer_ly06__;

    public static int getMobileNetworkType(Context context){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMobileNetworkType", "(Landroid/content/Context;)I", null,
                    new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without ACCESS_NETWORK_STATE the lookup is skipped and treated like having no
            // network, which gives -10000 instead of a SecurityException.
            NetworkInfo activeNetworkInfo = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED ? null : connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                int type = activeNetworkInfo.getType();
                // Other network types fall through to
                // -10000.
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= 29 && AppSettings.inst().mEnableTelephonyManagerHelper.enable()) {
                        // The helper is initialised only from the main thread, with the
                        // application context. On other threads, an uninitialised helper is still
                        // queried.
                        if (!TelephonyManagerHelper.getLocalHelper().hasInit() && Looper.myLooper() == Looper.getMainLooper()) {
                            TelephonyManagerHelper.getLocalHelper().initialize(BaseApplication.getAppContext());
                        }
                        int networkType = TelephonyManagerHelper.getLocalHelper().getNetworkType();
                        // -1 from the helper means no cached type, so TelephonyManager is read and
                        // the result is stored back for later calls.
                        if (networkType != -1) {
                            Logger.i("TelephonyManagerHelper", "getNetworkType: " + networkType);
                            // With local check on, a fresh TelephonyManager reading is handed to
                            // checkType, but the cached value is still returned.
                            if (AppSettings.inst().mEnableTelephonyManagerHelperLocalCheck.enable()) {
                                Logger.w("TelephonyManagerHelper", "getNetworkType: local check, invokeOriginal");
                                int invokeOriginal = telephonyManager.getNetworkType();
                                TelephonyManagerHelper.getLocalHelper().checkType(networkType, invokeOriginal);
                            }
                        } else {
                            networkType = telephonyManager.getNetworkType();
                            TelephonyManagerHelper.getLocalHelper().setNetworkType(networkType);
                            Logger.d("TelephonyManagerHelper", "getNetworkType: invokeOriginal() " + networkType, new Throwable());
                        }
                        return networkType;
                    } else {
                        return telephonyManager.getNetworkType();
                    }
                }
            }
        } catch (Throwable t) {
        }

        // The shared result for every failure path, including throwables swallowed above, such as
        // a null context.
        return -10000;
    }

}
