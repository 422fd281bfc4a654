/*
 * Decides whether a QQ share result, given as activity-result arguments, belongs to this helper
 * and routes it to an IQQShareListener. It also checks whether the installed QQ app is recent
 * enough to share to. supportShareToQQ reads the installed versionName through getQQVersion and
 * compares it with "4.1" using compareVersion's dotted-number ordering. checkShareResult filters
 * by request code and the pendingShare flag before turning the result code and intent extras into
 * listener calls.
 */
package com.alvabex.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.share.qq.IQQShareListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class QQShareUtils {
    private static volatile IFixer __fixer_ly06__;
    /**
     * The request code checkShareResult expects; it is public and mutable, and a result matches
     * only while it equals this value and lies in 5656..6656.
     */
    public static int shareRequestCode = 5656;
    private static String qqAppId = "QQ_APP_ID";
    /**
     * Compared with the isPending argument of checkShareResult; a result is handled only when the
     * two agree.
     */
    private static boolean pendingShare;

    /**
     * 比较版本号
     *
     * @param v1 版本号1
     * @param v2 版本号2
     * @return 负数表示v1在v2之前
     */
    private static int compareVersion(String v1, String v2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            java.lang.Object[] objArr = new Object[2];
            objArr[0] = v1;
            objArr[1] = v2;
            FixerResult fix = fixer.fix("compareVersion", "(Ljava/lang/String;Ljava/lang/String;)I", null, objArr);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Two nulls are equal, and a null version sorts before any non-null one.
        if (v1 == null && v2 == null) {
            return 0;
        }
        if (v1 != null && v2 == null) {
            return 1;
        }
        if (v1 == null) {
            return -1;
        }
        // Splits on literal dots, so "4.10" against "4.9" compares 10 with 9 and returns 1, unlike
        // a plain string comparison.
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");
        int n1;
        int n2;
        try {
            // Only the common prefix is compared part by part; the first unequal pair decides the
            // result as -1 or 1.
            for (int i = 0; i < parts1.length && i < parts2.length; i++) {
                n1 = Integer.parseInt(parts1[i]);
                n2 = Integer.parseInt(parts2[i]);
                if (n1 < n2) {
                    return -1;
                } else if (n1 > n2) {
                    return 1;
                }
            }
            // With an equal prefix the longer version is later, so compareVersion("4.1", "4.1.0")
            // returns -1.
            if (parts1.length > parts2.length) {
                return 1;
            }
            if (parts1.length < parts2.length) {
                return -1;
            }
            return 0;
        } catch (NumberFormatException e) {
            return v1.compareTo(v2);
        }
    }

    public static boolean checkShareResult(int requestCode, int resultCode, Intent data, IQQShareListener listener, boolean isPending) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            java.lang.Object[] objArr = new Object[5];
            objArr[0] = Integer.valueOf(requestCode);
            objArr[1] = Integer.valueOf(resultCode);
            objArr[2] = data;
            objArr[3] = listener;
            objArr[4] = Boolean.valueOf(isPending);
            FixerResult fix = fixer.fix("checkShareResult", "(IILandroid/content/Intent;Lcom/alvabex/share/qq/IQQShareListener;Z)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Logger.d("QQUtils", "shareToQQ result " + shareRequestCode + " " + requestCode + " " + resultCode + " " + isPending);
        // Codes outside 5656..6656 are rejected before the exact match; with the default
        // shareRequestCode of 5656, only 5656 passes both checks.
        if (requestCode < 5656
                || requestCode > 6656) {
            return false;
        }
        if (requestCode != shareRequestCode) {
            return false;
        }
        if (isPending != pendingShare) {
            return false;
        }
        // Returning true means the result was consumed. A cancel calls onCancel, while any other
        // non-OK result code, or OK with no intent, is consumed with no listener call.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.onCancel();
            }
            return true;
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            return true;
        } else {
            // A missing key_error_code reads as 0, so an OK result without error extras counts as
            // success and calls onComplete.
            int code = SafeIntentUtils.getIntExtraSafe(data, "key_error_code", 0);
            if (code == 0) {
                Logger.d("QQUtils", "shareToQQ ok " + SafeIntentUtils.getStringExtraSafe(data, "key_response"));
                if (listener != null) {
                    listener.onComplete();
                }
                return true;
            }

            // Any non-zero code is passed to onError together with the message and detail extras.
            String errMsg = SafeIntentUtils.getStringExtraSafe(data, "key_error_msg");
            String errUrl = SafeIntentUtils.getStringExtraSafe(data, "key_error_detail");
            Logger.d("QQUtils", "shareToQQ error " + errMsg + " " + errUrl);
            if (listener != null) {
                listener.onError(code, errMsg, errUrl);
            }
            return true;
        }
    }

    public static boolean supportShareToQQ(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("supportShareToQQ", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String qqVersion = getQQVersion(context);
        // A null or empty version fails. Otherwise "3.9" compares as -1 and fails, while "4.1" and
        // "8.8.0" pass.
        return !StringUtils.isEmpty(qqVersion) && compareVersion(qqVersion, "4.1") >= 0;
    }

    private static String getQQVersion(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getQQVersion", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            // Flags of 0 request no extra package data. A package that is not installed makes
            // getPackageInfo throw NameNotFoundException, which the catch turns into null, as it
            // does any other exception.
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            if (pi == null) {
                return null;
            }
            return pi.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
