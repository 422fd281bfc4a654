/*
 * Reads this process's virtual memory size from /proc/<pid>/status and returns the first number on
 * the VmSize line, or -1. getVmSize builds the path, getStringFromFile opens the file, and
 * convertStreamToString rebuilds its text line by line. Each method first checks the shared
 * volatile __fixer_ly06__ field, and when it is set and returns a non-null result, that result's
 * value is returned in place of the method's own work.
 */
package com.bytedance.apm6.memory;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProcMemoryReader {
    private static volatile IFixer __fixer_ly06__;

    static long getVmSize() {
        // Copying the volatile field into a local keeps the null check and the call on the same
        // object, even if the field changes concurrently.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getVmSize", "()J", null, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        String statusPath = String.format("/proc/%s/status", Integer.valueOf(android.os.Process.myPid()));
        try {
            String status = getStringFromFile(statusPath);
            // trim removes the trailing newline that convertStreamToString appends, so the split
            // yields exactly one element per line.
            String[] split = status.trim().split("\n");
            for (String line : split) {
                if (line.startsWith("VmSize")) {
                    // Takes the first run of digits and ignores the unit, so "VmSize:   123456 kB"
                    // gives 123456.
                    Matcher matcher = Pattern.compile("\\d+").matcher(line);
                    if (matcher.find()) {
                        return Long.parseLong(matcher.group());
                    }
                }
            }
            // No labelled line matched: fall back to the first number on the 13th line.
            if (split.length > 12) {
                Matcher matcher = Pattern.compile("\\d+").matcher(split[12]);
                if (matcher.find()) {
                    return Long.parseLong(matcher.group());
                }
            }
        } catch (Exception e) {
            //ignore
        }
        // Reached when the file can't be read, no matching number is found, or parsing throws.
        return -1;
    }

    private static String convertStreamToString(InputStream is) throws Exception {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("convertStreamToString", "(Ljava/io/InputStream;)Ljava/lang/String;", null,
                    new Object[]{is});
            if (result != null) {
                return (String) result.value;
            }
        }
        String line;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // No charset is given, so the platform default decodes the bytes.
            reader = new BufferedReader(new InputStreamReader(is));
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line terminators, so '\n' is re-added; an empty stream yields
                // "".
                sb.append(line).append('\n');
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }

    private static String getStringFromFile(String filePath) throws Exception {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getStringFromFile", "(Ljava/lang/String;)Ljava/lang/String;", null,
                    new Object[]{filePath});
            if (result != null) {
                return (String) result.value;
            }
        }
        File fl = new File(filePath);
        FileInputStream fin = null;
        String ret1;
        try {
            fin = new FileInputStream(fl);
            String ret = convertStreamToString(fin);
            ret1 = ret;
        } finally {
            // Closes the stream even when reading throws, and that exception then reaches
            // getVmSize's catch.
            if (fin != null) {
                fin.close();
            }
        }
        return ret1;
    }
}
