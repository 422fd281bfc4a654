package com.alvabex.framework.entity.util;

import org.json.JSONObject;

/**
 * Builds entities that need constructor arguments from their JSON; null lets JsonUtil use the
 * no-arg constructor.
 */
public interface IJsonInstanceFactory {
    Object newInstance(Class<?> cls, JSONObject json);
}
