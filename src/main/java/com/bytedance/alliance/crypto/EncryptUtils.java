/*
 * Hashes strings to hex SHA-256 and unpacks byte payloads by turning them into a string and
 * passing it to Sword. The one-argument decrypt delegates with offset zero, and both decrypt paths
 * return null on empty input or on any failure.
 */
package com.bytedance.alliance.crypto;

import com.bytedance.push.utils.LogUtils;
import com.bytedance.security.Sword.Sword;
import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.log.StackTraces;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    // Returns the lowercase hex SHA-256 digest of the string, or null if SHA-256 is unavailable.
    public static String encrypt(String originStr) {
        String resultStr = null;
        try {
            // getBytes uses the platform default charset, and a null originStr throws
            // NullPointerException, which is not caught.
            byte[] resultBytes = MessageDigest.getInstance("SHA-256").digest(originStr.getBytes());
            StringBuilder sb = new StringBuilder();
            String hex = null;
            for (int i = 0; i < resultBytes.length; i++) {
                // Masking with 255 stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff".
                hex = Integer.toHexString(resultBytes[i] & 255);
                // Pads single-digit values, so 0x0a becomes "0a" and the result is always 64
                // characters.
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            resultStr = sb.toString();
            LogUtils.d("EncryptUtils", "[encrypt] originStr is " + originStr + " resultStr is " + resultStr);
        } catch (NoSuchAlgorithmException e) {
        }
        return resultStr;
    }

    public static byte[] decrypt(byte[] encrypt) {
        return decrypt(encrypt, 0);
    }

    // Decodes the bytes from offset s onward as a string and unpacks it through Sword.
    public static byte[] decrypt(byte[] encrypt, int s) {
        if (encrypt == null || encrypt.length == 0) {
            return null;
        }
        try {
            // Any Throwable, including an out-of-range s, is logged and yields null.
            return Sword.clientUnpackedBase64(CompatStringFactory.newStringFromBytesRange(encrypt, s, encrypt.length - s));
        } catch (Throwable e) {
            LogUtils.e("decrypt error:" + StackTraces.getStackTrace(e));
            return null;
        }
    }

}
