// Stands in for the vendor crypto SDK's body encryption (com.bytedance.frameworks.core.encrypt):
// its cipher and key are the vendor's, so this stand-in hands the bytes on as they are (the local
// server reads the gzip body directly).
package com.bytedance.frameworks.core.encrypt;

import java.util.Arrays;

public class TTEncryptUtils {
    public static byte[] encrypt(byte[] data, int length) {
        return data == null ? null : Arrays.copyOf(data, length);
    }
}
