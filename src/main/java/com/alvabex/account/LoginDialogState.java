/*
 * Holds process-wide static login dialog state: a pending tip string, a platform name, and a
 * private flag that is written only through its setter.
 */
package com.alvabex.account;

import com.veldavia.builddependencies.fixer.IFixer;

public class LoginDialogState {

    public static String pendingLoginTip;
    /**
     * The platform name WeChat logins go through.
     */
    public static String sPlatform = "weixin";
    private static boolean pendingWxInvalidDialog;
    private static volatile IFixer __fixer_ly06__;

    public static void setPendingSHowWXLoginInvalidePrDialog(boolean pendingSHowWXLoginInvalidePr) {
        IFixer fixer = __fixer_ly06__;
        // If an installed fixer handles the call and returns a non-null result, the method returns
        // early and the flag keeps its old value.
        if (fixer != null && fixer.fix("setPendingSHowWXLoginInvalidePrDialog", "(Z)V", null, new Object[]{Boolean.valueOf(pendingSHowWXLoginInvalidePr)}) != null) {
            return;
        }
        LoginDialogState.pendingWxInvalidDialog = pendingSHowWXLoginInvalidePr;
    }
}
