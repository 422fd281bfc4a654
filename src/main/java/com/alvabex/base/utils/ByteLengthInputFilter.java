/*
 * Caps text entered through an Android InputFilter at maxLength bytes in a named charset instead
 * of characters. filter measures the bytes the field keeps outside the range being replaced, then
 * accepts as many leading characters of the new text as still fit.
 */
package com.alvabex.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.UnsupportedEncodingException;

public class ByteLengthInputFilter implements InputFilter {
    private static volatile IFixer __fixer_ly06__;

    private final String charsetName;
    private final int maxLength;

    public ByteLengthInputFilter(int maxLength, String charsetName) {
        this.maxLength = maxLength;
        this.charsetName = charsetName;
    }

    /**
     * Counts bytes in the configured charset; an unsupported name falls back to the platform
     * default, and null or empty text counts as 0.
     */
    private int getStrBytesLen(String text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("getStrBytesLen", "(Ljava/lang/String;)I", this, new Object[]{text});
            if (obj != null) {
                return ((Integer) obj.value).intValue();
            }
        }
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return text.getBytes(this.charsetName).length;
        } catch (UnsupportedEncodingException e) {
            return text.getBytes().length;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("filter", "(Ljava/lang/CharSequence;IILandroid/text/Spanned;II)Ljava/lang/CharSequence;", this, new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)});
            if (obj != null) {
                return (CharSequence) obj.value;
            }
        }
        int destBytesLen = getStrBytesLen(dest.toString());
        int keepByteLag = destBytesLen - getStrBytesLen(dest.toString().substring(dstart, dend));
        // keep is the byte budget for new text, e.g. maxLength 10 and UTF-8 dest "abcdef"
        // replacing "cd": 6 - 2 = 4 bytes stay, so keep is 6.
        int keep = this.maxLength - keepByteLag;
        int accumulatedBytes = 0;
        int accumulatedKeep = 0;
        String sourceStr = source.toString();
        // Adds characters one at a time until one would push the total past keep.
        for (int i = start; i < end; i++) {
            accumulatedBytes += getStrBytesLen(sourceStr.substring(i, i + 1));
            if (accumulatedBytes > keep) {
                break;
            }
            accumulatedKeep++;
        }
        // Returning "" rejects the input, null accepts it unchanged, and a subsequence keeps the
        // leading part that fits.
        if (accumulatedKeep <= 0) {
            return "";
        }
        if (accumulatedKeep >= end - start) {
            return null;
        }
        int newEnd = start + accumulatedKeep;
        // Do not cut a surrogate pair in half
        if (Character.isHighSurrogate(source.charAt(newEnd - 1)) && --newEnd == start) {
            return "";
        }
        return source.subSequence(start, newEnd);
    }
}
