/*
 * Closes a Closeable, ignoring null and swallowing anything close throws, unless the static IFixer
 * field handles the call first.
 */
package com.alvabex.base.utils;

import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Closeable;

public class IoUtils {
    private static volatile IFixer __fixer_ly06__;

    public static void closeQuiet(Closeable closeable) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("closeQuiet", "(Ljava/io/Closeable;)V", null, new Object[]{closeable}) == null) && closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
