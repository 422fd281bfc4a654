/*
 * Exposes one static switch for the Douyin authorization option, decided by an app setting and the
 * device type; the class holds no state beyond its singleton.
 */
package com.ss.android.account.v2;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.pad.PadDeviceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.jvm.JvmStatic;

public final class DouyinAuthOpt {
    private static volatile IFixer __fixer_ly06__;
    public static final DouyinAuthOpt instance = new DouyinAuthOpt();

    private DouyinAuthOpt() {
    }

    @JvmStatic
    public static final boolean isDouyinAuthorizationOptEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The static method passes a null receiver and its own key; a non-null hook result
            // decides the answer, and the setting is then not read.
            FixerResult fixerResultFix = iFixer.fix("douyinAuthorizationOptEnableForFullOrHalf", "()Z", null, new Object[0]);
            if (fixerResultFix != null) {
                return ((Boolean) fixerResultFix.value).booleanValue();
            }
        }
        // True only when the setting's integer is positive and the device is not a pad: 0 gives
        // false, 1 on a phone gives true, 1 on a pad gives false.
        return ((Number) AppSettings.inst().mDouyinOneKeyLoginOpt.get()).intValue() > 0 && !PadDeviceUtils.Companion.isPad();
    }
}
