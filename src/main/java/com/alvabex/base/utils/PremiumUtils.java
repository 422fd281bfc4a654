/*
 * Reports whether the running build's build code equals one fixed value, unless the fixer supplies
 * the answer first; no other condition is checked.
 */
package com.alvabex.base.utils;

import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PremiumUtils {
    private static volatile IFixer __fixer_ly06__;

    public static boolean isPremium() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("isPremium", "()Z", null, new Object[0]);
            if (obj != null) {
                return ((Boolean) obj.value).booleanValue();
            }
        }
        return GlobalContext.getBuildConfig().getBuildCode() == 265343;
    }
}
