/*
 * Encrypts a byte array with TTEncryptUtils over its full length, unless an installed IFixer
 * returns a result first.
 */
package com.bytedance.crash.util;

import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class EncryptUtils {
    private static volatile IFixer __fixer_ly06__;

    public static byte[] encrypt(byte[] bytes) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("encrypt", "([B)[B", null, new Object[]{bytes});
            if (fixerResult != null) {
                return (byte[]) fixerResult.value;
            }
        }
        // A null array throws NullPointerException when its length is read.
        return TTEncryptUtils.encrypt(bytes, bytes.length);
    }
}
