/*
 * Forwards debug and error log lines to the depend returned by DeepLinkApi.getDeepLinkDepend(),
 * dropping them when none is set; this lookup does not go through the hook in DeepLinkGlobals.
 */
package com.bytedance.ug.sdk.deeplink;

import com.veldavia.builddependencies.fixer.IFixer;

public class DeepLinkLogger {
    // Hotfix hook; when set and it returns a result, that result replaces the method body.
    private static volatile IFixer __fixer_ly06__;

    public static void logD2(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logD2", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
            // logD2 maps onto the depend's logD, and the depend is looked up separately for the
            // check and for the call.
            if (DeepLinkApi.getDeepLinkDepend() != null) {
                DeepLinkApi.getDeepLinkDepend().logD(tag, message);
            }
        }
    }

    public static void logE2(String tag, String message, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logE2", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, message, throwable}) == null) {
            if (DeepLinkApi.getDeepLinkDepend() != null) {
                DeepLinkApi.getDeepLinkDepend().logE(tag, message, throwable);
            }
        }
    }
}
