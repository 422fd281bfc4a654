/*
 * An Android InputFilter that keeps only '_', '-', ASCII letters and digits, plus characters
 * inside a sorted table of CJK code ranges. filter first scans the incoming text for a disallowed
 * character. If there is none it returns null, so the edit goes through unchanged. Otherwise it
 * returns a copy with every disallowed character removed, or "" when a single character was typed.
 */
package com.alvabex.base.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class NameInputFilter implements InputFilter {

    public static boolean isAllowedChar(char ch) {
        if (ch == '_' || ch == '-'
                || (ch >= '0' && ch <= '9')
                || (ch >= 'a' && ch <= 'z')
                || (ch >= 'A' && ch <= 'Z')) {
            return true;
        }
        // Pairs are ascending low/high bounds, and the early false relies on that order: 0x3100 is
        // past 0x2fdf but below 0x3190, so the loop stops there.
        for (int i = 0, len = cjkRanges.length - 1; i < len; i += 2) {
            if (ch < cjkRanges[i]) {
                return false;
            }
            if (ch <= cjkRanges[i + 1]) {
                return true;
            }
        }
        return false;
    }

    private static final char[] cjkRanges = {
            0x2e80, 0x2fdf, // CJK Radicals Supplement
            0x3190, 0x319f, // Kanbun
            0x31c0, 0x31ef, // CJK Strokes
            0x3400, 0x4dbf, // CJK Unified Ideographs Extension A
            0x4e00, 0x9fff, // CJK Unified Ideographs
            0xf900, 0xfaff, // CJK Compatibility Ideographs
    };

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {

        int firstIllegalChar;
        int i = start;
        for (; ; ) {
            if (i >= end) {
                return null;
            }
            if (!isAllowedChar(source.charAt(i))) {
                firstIllegalChar = i;
                break;
            }
            ++i;
        }

        // A one-character insert that failed the scan is rejected outright.
        if (end - start == 1) {
            return "";
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(source, start, end);
        // i is relative to start, and deletion runs backwards so indices still to be visited in
        // ssb do not move; characters before the first illegal one already passed and are not
        // rechecked.
        for (i = end - start - 1, firstIllegalChar -= start; i >= firstIllegalChar; --i) {
            if (!isAllowedChar(source.charAt(i + start))) {
                ssb.delete(i, i + 1);
            }
        }
        return ssb;
    }

}
