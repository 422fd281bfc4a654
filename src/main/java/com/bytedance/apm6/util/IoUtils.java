/*
 * Closes a Closeable if it is non-null and discards any Throwable from close, unless the hook
 * handles the call first.
 */
package com.bytedance.apm6.util;

import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Closeable;

public class IoUtils {
    private static volatile IFixer __fixer_ly06__;

    public static void closeQuietly(Closeable closeable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("closeQuietly", "(Ljava/io/Closeable;)V", null, new Object[]{closeable}) != null) {
            return;
        }
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }
    }
}
