package com.ss.android.pull.util;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ValueConverter {

    private static volatile IFixer __fixer_ly06__;

    public static int fromStringToInt(String str) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("fromStringToInt", "(Ljava/lang/String;)I", null, new Object[]{str});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        // -2 is returned for null, empty or unparseable input, so the string "-2" cannot be told
        // apart from a failure.
        if (TextUtils.isEmpty(str)) {
            return -2;
        }
        // Throwable is caught, so any parse failure, including a value outside int range, falls
        // back to -2.
        try {
            return Integer.parseInt(str);
        } catch (Throwable th) {
            //ignore
        }
        return -2;
    }

    public static int fromBoolToInt(boolean z) {
        // true gives 1 and false gives 0.
        int i = z ? 1 : 0;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("fromBoolToInt", "(Z)I", null, new Object[]{z});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        return i;
    }
}
