// Stands in for the ad event check SDK's matcher: whether an event (category, tag, label) is one
// the monitor list names. An entry is an object whose "category", "tag" and "label" keys, where
// present, must each equal the event's; a string entry must equal the label.
package com.bytedance.android.ad.event.check;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdEventChecker {
    public static boolean matches(String category, String tag, String label, JSONArray list) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.length(); i++) {
            Object entry = list.opt(i);
            if (entry instanceof JSONObject) {
                JSONObject rule = (JSONObject) entry;
                if (fieldMatches(rule, "category", category) && fieldMatches(rule, "tag", tag)
                        && fieldMatches(rule, "label", label)) {
                    return true;
                }
            } else if (entry instanceof String && entry.equals(label)) {
                return true;
            }
        }
        return false;
    }

    private static boolean fieldMatches(JSONObject rule, String key, String value) {
        return !rule.has(key) || rule.optString(key).equals(value);
    }
}
