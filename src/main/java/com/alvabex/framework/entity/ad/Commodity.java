package com.alvabex.framework.entity.ad;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product shown with a video ("commoditys").
 */
public class Commodity {
    public final JSONObject raw;

    public Commodity(JSONObject raw) {
        this.raw = raw;
    }

    /**
     * The products of array, in a new list when old is null.
     */
    public static List<Commodity> extractFromJson(JSONArray array, List<Commodity> old) {
        List<Commodity> list = old != null ? old : new ArrayList<Commodity>();
        list.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(new Commodity(json));
            }
        }
        return list;
    }

    public static JSONArray toJsonArray(List<Commodity> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Commodity item : list) {
                array.put(item.raw);
            }
        }
        return array;
    }
}
