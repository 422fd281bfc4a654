/*
 * Holds the single MemberFinder that FieldUtils.getField consults before plain reflection when
 * ReflectHackSwitch is enabled.
 */
package com.bytedance.platform.godzilla.utils;

import com.bytedance.platform.godzilla.common.MemberFinder;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ReflectHackHolder {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null until set; FieldUtils then falls back to getDeclaredField.
     */
    private static MemberFinder reflectHackHelper;

    public static MemberFinder getReflectHackHelper() {
        return reflectHackHelper;
    }

    /**
     * Only the setter is routed through the fixer field; the getter always returns the stored
     * value directly.
     */
    public static void setReflectHackHelper(MemberFinder reflectHackHelper) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Lcom/bytedance/platform/godzilla/common/IReflectHackHelper;)V", null,
                new Object[]{reflectHackHelper}) != null) {
            return;
        }
        ReflectHackHolder.reflectHackHelper = reflectHackHelper;
    }
}
