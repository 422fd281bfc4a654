/*
 * Reads one Android system property by running the getprop shell command and taking the first line
 * of its output. The static __fixer_ly06__ is asked first, and a non-null result replaces the
 * command.
 */
package com.bytedance.android.standard.tools.sysprop;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SystemPropertyReader {
    private static volatile IFixer __fixer_ly06__;

    // Reads a system property through the getprop command; returns null when it cannot be read.
    static String getSystemProperty(String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSystemProperty", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{name});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            // The name is concatenated straight into the command string and passed to
            // Runtime.exec.
            process = Runtime.getRuntime().exec("getprop " + name);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"), 1024);
            // Only the first output line is returned, and it is null if the command prints
            // nothing.
            String value = bufferedReader.readLine();
            bufferedReader.close();
            return value;
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to read sysprop ");
            sb.append(name);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
