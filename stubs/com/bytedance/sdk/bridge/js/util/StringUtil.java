// Stands in for the web-bridge SDK's StringUtil.
package com.bytedance.sdk.bridge.js.util;

public final class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
