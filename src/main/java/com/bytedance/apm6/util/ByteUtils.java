/*
 * Converts a string to UTF-8 bytes and returns null for a null or empty string, after the hook
 * check.
 */
package com.bytedance.apm6.util;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.UnsupportedEncodingException;

public final class ByteUtils {
    private static volatile IFixer __fixer_ly06__;

    public static byte[] safeGetBytes(String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("safeGetBytes", "(Ljava/lang/String;)[B", null, new Object[]{value});
            if (result != null) {
                return (byte[]) result.value;
            }
        }
        byte[] ret = null;
        try {
            if (!(value == null || value.length() <= 0)) {
                ret = value.getBytes("UTF-8");
            }
            return ret;
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if UTF-8 is reported unsupported. value
            // is non-null here, because only the encoding call can throw.
            return value.getBytes();
        }
    }
}
