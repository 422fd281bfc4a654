/*
 * Two initialization modes; value() gives the int each constant was built with, 0 for L0 and 1 for
 * L1, unless the static fixer hook supplies a replacement.
 */
package com.bytedance.bdinstall;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 初始化模式
 */
public enum Level {
    L0(0),
    L1(1);

    private static volatile IFixer __fixer_ly06__;

    private final int mLevel;

    private Level(int level) {
        mLevel = level;
    }

    public int value() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("value", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mLevel;
    }
}
