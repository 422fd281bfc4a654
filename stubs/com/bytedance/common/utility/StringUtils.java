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

    /** Reads a JSON object string into map, and returns map. */
    public static Map<String, String> stringToMap(String str, Map<String, String> map) {
        if (isEmpty(str) || map == null) return map;
        try {
            JSONObject json = new JSONObject(str);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /** The map as a JSON object string, which stringToMap reads back. */
    public static String mapToString(Map<String, String> map) {
        return map == null ? "" : new JSONObject(map).toString();
    }
}
