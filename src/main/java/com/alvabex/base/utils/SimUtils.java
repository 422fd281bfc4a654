/*
 * Maps the device SIM's operator code to one of a few SimType constants and to a display name,
 * caching the raw code in a static field. getSimOperatorName calls getSimType, which calls
 * getSimOperator; that returns the cache when it is non-empty, otherwise reads TelephonyManager
 * and stores the result. SimStateReceiver, once registered for SIM state broadcasts, clears the
 * cache and refills it when the SIM becomes ready. Each public method first offers its call to its
 * class's static fixer, and a non-null result from the fixer is returned or treated as handled in
 * place of the method's own body.
 */
package com.alvabex.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.regex.Pattern;

public class SimUtils {
    /**
     * Hook consulted before each static method body; while it is null the methods run their own
     * code.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final Pattern digitsPattern = Pattern.compile("[0-9]*");
    /**
     * Raw operator code from the last TelephonyManager read; null or empty means not loaded, and
     * the receiver resets it to empty.
     */
    static String cachedSimOperator;

    public enum SimType {
        /**
         * mSim holds the code that getValue reports for each constant; NONE carries an empty one.
         */
        NONE(""),
        CMCC("46000"),
        CHU("46001"),
        CTC("46003");
        
        private static volatile IFixer __fixer_ly06__;
        final String mSim;

        private SimType(String sim) {
            this.mSim = sim;
        }

        public String getValue() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getValue", "()Ljava/lang/String;", this, new Object[0]);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return this.mSim;
        }
    }

    public static class SimStateReceiver extends BroadcastReceiver {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onReceive(Context context, Intent intent) {
            IFixer iFixer = __fixer_ly06__;
            int i = 0;
            // The fix call's result is only tested for null: a non-null result means the hook
            // handled the broadcast, and the body is skipped.
            if (iFixer == null || iFixer.fix("onReceive", "(Landroid/content/Context;Landroid/content/Intent;)V", this, new Object[]{context, intent}) == null) {
                if ("android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        try {
                            // i stays 0 when there is no TelephonyManager or the call throws, so
                            // those cases also clear the cache below.
                            i = telephonyManager.getSimState();
                        } catch (Exception e) {
                        }
                    }
                    // 0/1: state unknown or no SIM, drop the cache; 5: SIM ready, reload it
                    if (i == 0 || i == 1) {
                        SimUtils.cachedSimOperator = "";
                    } else if (i == 5) {
                        // Clearing first makes getSimOperator skip its cache and read the new
                        // SIM's code; its return value is dropped because only the refreshed cache
                        // matters.
                        SimUtils.cachedSimOperator = "";
                        SimUtils.getSimOperator(context);
                    }
                }
            }
        }
    }

    public static String getSimOperator(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSimOperator", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // A null or empty cache counts as not loaded, so a device that reports no operator is
        // queried again on each call.
        if (!TextUtils.isEmpty(cachedSimOperator)) {
            return cachedSimOperator;
        }
        if (context == null) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        String simOperator = telephonyManager.getSimOperator();
        cachedSimOperator = simOperator;
        return simOperator;
    }

    public static SimType getSimType(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSimType", "(Landroid/content/Context;)Lcom/alvabex/base/utils/SimUtils$SimType;", null, new Object[]{context});
            if (fix != null) {
                return (SimType) fix.value;
            }
        }
        // Matching is by prefix against ten codes: "46007" hits the first group and gives CMCC. A
        // null, empty or unmatched code falls through to NONE.
        String simOperator = getSimOperator(context);
        if (!TextUtils.isEmpty(simOperator)) {
            if (simOperator.startsWith("46000") || simOperator.startsWith("46002") || simOperator.startsWith("46007") || simOperator.startsWith("46008")) {
                return SimType.CMCC;
            }
            if (simOperator.startsWith("46001") || simOperator.startsWith("46006") || simOperator.startsWith("46009")) {
                return SimType.CHU;
            }
            if (simOperator.startsWith("46003") || simOperator.startsWith("46005") || simOperator.startsWith("46011")) {
                return SimType.CTC;
            }
        }
        return SimType.NONE;
    }

    public static String getSimOperatorName(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSimOperatorName", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        SimType simType = getSimType(context);
        // NONE reaches the default and yields null, so callers must handle a missing name.
        switch (simType) {
            case CMCC:
                return "\u4e2d\u56fd\u79fb\u52a8";
            case CTC:
                return "\u4e2d\u56fd\u7535\u4fe1";
            case CHU:
                return "\u4e2d\u56fd\u8054\u901a";
            default:
                return null;
        }
    }
}
