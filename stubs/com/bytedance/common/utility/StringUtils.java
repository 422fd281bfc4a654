// Stands in for the vendor base library's string helpers (com.bytedance.common.utility.StringUtils).
package com.bytedance.common.utility;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Reads a JSON object string into map. */
    public static void stringToMap(String str, Map<String, String> map) {
        if (isEmpty(str) || map == null) return;
        try {
            JSONObject json = new JSONObject(str);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception ignored) {
        }
    }
}
