/*
 * Maps color and drawable resource IDs to alternate resources for one theme code. Two static
 * tables, built once when the class loads, pair each source ID with its replacement. The lookup
 * methods consult them only when the theme is 56797 and otherwise return the ID unchanged. IDs
 * missing from a table also come back unchanged, so callers can pass any ID. Both lookups first
 * ask the static fixer, and a non-null result from it is returned instead.
 */
package com.alvabex.commonui.uikit.theme;

import android.util.SparseIntArray;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public final class ThemeResMapper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Maps each color source ID to its replacement; several sources may share one target, as four
     * entries do with R.color.ky.
     */
    private static final SparseIntArray colorMap;
    /**
     * Maps each drawable source ID to its replacement; it holds three entries.
     */
    private static final SparseIntArray drawableMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.color.h, R.color.d6);
        sparseIntArray.put(R.color.rb, R.color.rc);
        sparseIntArray.put(R.color.g, R.color.d7);
        sparseIntArray.put(R.color.d, R.color.b_);
        sparseIntArray.put(R.color.ba, R.color.bb);
        sparseIntArray.put(R.color.bc, R.color.bd);
        sparseIntArray.put(R.color.bf, R.color.bi);
        sparseIntArray.put(R.color.bp, R.color.bv);
        sparseIntArray.put(R.color.by, R.color.bz);
        sparseIntArray.put(R.color.e, R.color.fq);
        sparseIntArray.put(R.color.fr, R.color.fs);
        sparseIntArray.put(R.color.n, R.color.fu);
        sparseIntArray.put(R.color.c, R.color.fv);
        sparseIntArray.put(R.color.i, R.color.fw);
        sparseIntArray.put(R.color.p, R.color.c9);
        sparseIntArray.put(R.color.j, R.color.c_);
        sparseIntArray.put(R.color.b, R.color.c7);
        sparseIntArray.put(R.color.a, R.color.c8);
        sparseIntArray.put(R.color.cc, R.color.cd);
        sparseIntArray.put(R.color.ce, R.color.cf);
        sparseIntArray.put(R.color.cq, R.color.cr);
        sparseIntArray.put(R.color.cs, R.color.ct);
        sparseIntArray.put(R.color.cm, R.color.cn);
        sparseIntArray.put(R.color.co, R.color.cp);
        sparseIntArray.put(R.color.m, R.color.cu);
        sparseIntArray.put(R.color.q, R.color.hq);
        sparseIntArray.put(R.color.hu, R.color.hv);
        sparseIntArray.put(R.color.hw, R.color.hx);
        sparseIntArray.put(R.color.hy, R.color.hz);
        sparseIntArray.put(R.color.kr, R.color.ky);
        sparseIntArray.put(R.color.kt, R.color.ky);
        sparseIntArray.put(R.color.kv, R.color.ky);
        sparseIntArray.put(R.color.kx, R.color.ky);
        sparseIntArray.put(R.color.kz, R.color.l0);
        sparseIntArray.put(R.color.l3, R.color.l4);
        sparseIntArray.put(R.color.l5, R.color.l6);
        sparseIntArray.put(R.color.l7, R.color.l8);
        sparseIntArray.put(R.color.l9, R.color.l_);
        sparseIntArray.put(R.color.la, R.color.lb);
        colorMap = sparseIntArray;
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        sparseIntArray2.put(R.drawable.a2p, R.drawable.a2q);
        sparseIntArray2.put(R.drawable.a2n, R.drawable.a2o);
        sparseIntArray2.put(R.drawable.v3, R.drawable.v4);
        drawableMap = sparseIntArray2;
    }

    /**
     * Returns the drawable to use for the theme; for example, theme 56797 with R.drawable.v3 gives
     * R.drawable.v4, while theme 43690 or any other code gives back R.drawable.v3.
     */
    public static final int getImageResByTheme(int theme, int resId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImageResByTheme", "(II)I", null, new Object[]{Integer.valueOf(theme), Integer.valueOf(resId)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // The default passed to get is resId itself, so a key absent from the table falls back to
        // the input.
        return theme != 43690 && theme == 56797 ? drawableMap.get(resId, resId) : resId;
    }

    /**
     * Follows the same rule for colors: theme 56797 turns R.color.h into R.color.d6 and leaves an
     * unmapped ID as it is, and every other theme returns resId untouched.
     */
    public static final int getColorResByTheme(int theme, int resId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getColorResByTheme", "(II)I", null, new Object[]{Integer.valueOf(theme), Integer.valueOf(resId)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return theme != 43690 && theme == 56797 ? colorMap.get(resId, resId) : resId;
    }
}
