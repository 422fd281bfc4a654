// Stands in for the vendor base library's digest helpers.
package com.bytedance.common.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Lower-case hex MD5 of the string's UTF-8 bytes; null for null. */
    public static String md5Hex(String s) {
        if (s == null) return null;
        return md5Hex(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Hex(byte[] data) {
        if (data == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            return toHexString(d, 0, d.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower-case hex MD5 of the file's content; null when it can't be read. */
    public static String md5Hex(File file) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            byte[] d = md.digest();
            return toHexString(d, 0, d.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHexString(byte[] bytes, int offset, int length) {
        if (bytes == null) return null;
        if (offset < 0 || length < 0 || offset + length > bytes.length) throw new IndexOutOfBoundsException();
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + i] & 0xff;
            out[i * 2] = HEX[b >>> 4];
            out[i * 2 + 1] = HEX[b & 0xf];
        }
        return new String(out);
    }
}
