package com.alvabex.framework.entity.feed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * How the like button of an item looks ("digg_control"): its animation key, the text before the
 * like and the text colours after it.
 */
public class DiggControl {
    public String animeKey;
    public String unDiggedText;
    public List<String> diggedTextColors;

    /**
     * Null when json is null.
     */
    public static DiggControl extractFields(JSONObject json) {
        if (json == null) {
            return null;
        }
        DiggControl control = new DiggControl();
        control.animeKey = json.optString("anime_key");
        control.unDiggedText = json.optString("undigged_text");
        JSONArray colors = json.optJSONArray("digged_text_colors");
        if (colors != null) {
            control.diggedTextColors = new ArrayList<>();
            for (int i = 0; i < colors.length(); i++) {
                control.diggedTextColors.add(colors.optString(i));
            }
        }
        return control;
    }
}
