/*
 * Checks whether a string is an absolute http or https URL by its prefix.
 */
package com.alvabex.base.utils;

import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class UrlUtils2 {
    private static volatile IFixer __fixer_ly06__;

    private static boolean cachedFlag;
    private static boolean cachedFlag2;
    private static String cachedString;

    public static boolean isHttpUrl(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("isHttpUrl", "(Ljava/lang/String;)Z", null, new Object[]{url});
            if (obj != null) {
                return ((Boolean) obj.value).booleanValue();
            }
        }
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
