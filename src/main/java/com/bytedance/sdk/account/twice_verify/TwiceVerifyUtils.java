package com.bytedance.sdk.account.twice_verify;

import android.net.Uri;
import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns the parameters a verification page hands to the bridge's fetch into a request: the
 * query part is added to the path, the body part becomes form pairs.
 */
public final class TwiceVerifyUtils {
    private TwiceVerifyUtils() {
    }

    /** The path with every key of params appended as a query parameter; null params add none. */
    public static Uri appendQueryParams(String path, JSONObject params) {
        Uri.Builder builder = Uri.parse(path == null ? "" : path).buildUpon();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.appendQueryParameter(key, params.optString(key));
            }
        }
        return builder.build();
    }

    /** Form pairs in the order of the JSON's keys; null data gives an empty list. */
    public static List<Pair<String, String>> toPostParams(JSONObject data) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                pairs.add(new Pair<>(key, data.optString(key)));
            }
        }
        return pairs;
    }
}
