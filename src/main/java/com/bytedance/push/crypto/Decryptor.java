/*
 * Converts a byte array, from a given offset to its end, into a string and passes it to
 * Sword.clientUnpackedBase64, returning the bytes it yields. Null, empty input or any thrown error
 * gives null. Both methods first ask the static fixer and return its result value whenever it
 * gives a non-null result.
 */
package com.bytedance.push.crypto;

import com.bytedance.security.Sword.Sword;
import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

public class Decryptor {
    private static volatile IFixer __fixer_ly06__;

    public static byte[] decrypt(byte[] bytes) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("decrypt", "([B)[B", null, new Object[]{bytes});
            if (result != null) {
                return (byte[]) result.value;
            }
        }
        // Offset 0 makes the whole array the input.
        return decryptWithOffset(bytes, 0);
    }

    public static byte[] decryptWithOffset(byte[] bytes, int offset) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The descriptor ([BI)[B, not the shared name, tells this overload apart from
            // decrypt(byte[]).
            FixerResult result = fixer.fix("decrypt", "([BI)[B", null, new Object[]{bytes, offset});
            if (result != null) {
                return (byte[]) result.value;
            }
        }
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            // The range length is bytes.length - offset, so a 10-byte array with offset 4 passes
            // its last 6 bytes.
            return Sword.clientUnpackedBase64(CompatStringFactory.newStringFromBytesRange(bytes, offset, bytes.length - offset));
        } catch (Throwable e) {
            // The error is logged with its stack trace and reported as null, so callers must check
            // for null.
            Logger2.error("decrypt error:" + StackTraces.getStackTrace(e));
            return null;
        }
    }

}
