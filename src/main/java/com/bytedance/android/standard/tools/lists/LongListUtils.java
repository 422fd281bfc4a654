/*
 * Converts between primitive long arrays and boxed List<Long> in both directions, keeping element
 * order; a null argument gives null back. Each method first consults the static __fixer_ly06__ and
 * returns its result when that result is non-null.
 */
package com.bytedance.android.standard.tools.lists;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public final class LongListUtils {
    private static final Object[] EMPTY = new Object[0];
    private static Object[] pool = new Object[73];
    private static volatile IFixer __fixer_ly06__;

    public static List<Long> toList(long[] values) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("toList", "([J)Ljava/util/List;", null, new Object[]{values});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // Null maps to null rather than to an empty list, while an empty array gives an empty
        // list.
        if (values == null) {
            return null;
        }
        // Each element is boxed with Long.valueOf into a new, mutable ArrayList.
        ArrayList<Long> list = new ArrayList<>();
        for (long value : values) {
            list.add(Long.valueOf(value));
        }
        return list;
    }

    public static long[] toLongArray(List<Long> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("toLongArray", "(Ljava/util/List;)[J", null, new Object[]{list});
            if (fix != null) {
                return (long[]) fix.value;
            }
        }
        if (list == null) {
            return null;
        }
        // The array is sized from the list once, so the list must not change while it is copied.
        long[] array = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // A null element throws NullPointerException when it is unboxed.
            array[i] = list.get(i).longValue();
        }
        return array;
    }
}
