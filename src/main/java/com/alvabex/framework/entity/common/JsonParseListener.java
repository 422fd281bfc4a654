package com.alvabex.framework.entity.common;

import org.json.JSONObject;

/**
 * Told when the entity JsonUtil has filled all fields from json.
 */
public interface JsonParseListener {
    void onFinishParse(JSONObject json);
}
