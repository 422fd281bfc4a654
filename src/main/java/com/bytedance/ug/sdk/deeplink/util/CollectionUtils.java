/*
 * Reports whether a list is null or has no elements, letting an installed hook answer first.
 */
package com.bytedance.ug.sdk.deeplink.util;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class CollectionUtils {
    // Hotfix hook; when set, its result replaces the method's own logic.
    private static volatile IFixer sFixer;

    public static boolean isEmptyList(List list) {
        // Reading the volatile field once keeps the null check and the call on the same hook.
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isEmptyList", "(Ljava/util/List;)Z", null, new Object[]{list});
            // A null result means the hook declined, so the built-in check runs instead.
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return list == null || list.size() <= 0;
    }
}
