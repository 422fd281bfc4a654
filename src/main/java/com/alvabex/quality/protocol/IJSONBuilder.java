package com.alvabex.quality.protocol;

import org.json.JSONObject;

/**
 * Collects the parameters of a quality event.
 */
public interface IJSONBuilder {
    void put(String key, Object value);

    JSONObject toJson();
}
