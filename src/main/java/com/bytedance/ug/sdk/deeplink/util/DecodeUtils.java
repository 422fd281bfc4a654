package com.bytedance.ug.sdk.deeplink.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads a fission share text: the prefix followed by the link in URL-safe Base64. Null when the
 * text does not start with the prefix or its rest is not Base64.
 */
public class DecodeUtils {
    public static String decode(String text, String prefix) {
        if (TextUtils.isEmpty(text) || prefix == null || !text.startsWith(prefix)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text.substring(prefix.length()).trim(),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
