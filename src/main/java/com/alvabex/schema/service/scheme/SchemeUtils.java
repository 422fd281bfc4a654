/*
 * Identifies URL schemes that belong to this app: the fixed sslocal scheme and a custom scheme
 * built from the application's aid. Both methods defer to the static __fixer_ly06__ hook when its
 * fix call returns a non-null result.
 */
package com.alvabex.schema.service.scheme;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SchemeUtils {
    private static volatile IFixer __fixer_ly06__;

    public static String getCustomScheme() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCustomScheme", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Prefix plus aid: an aid of 32 yields snssdk32.
        return "snssdk" + AbsApplication.getInst().getAid();
    }

    public static boolean isSelfScheme(String scheme) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSelfScheme", "(Ljava/lang/String;)Z", null, new Object[]{scheme});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean isSelf = false;
        if (StringUtils.isEmpty(scheme)) {
            return false;
        }
        // sslocal counts as the app's own without building the custom scheme.
        if ("sslocal".equals(scheme)) {
            return true;
        }
        String customScheme = getCustomScheme();
        // Exact, case-sensitive comparison, so SNSSDK32 does not match snssdk32.
        if (!StringUtils.isEmpty(customScheme) && customScheme.equals(scheme)) {
            isSelf = true;
        }
        return isSelf;
    }
}
