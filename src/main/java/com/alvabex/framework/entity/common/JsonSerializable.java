package com.alvabex.framework.entity.common;

import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * An entity that reads or writes some of its fields itself; returning true skips the default
 * handling of that field.
 */
public interface JsonSerializable {
    boolean parseSpecialField(String key, Field field, JSONObject json);

    boolean seriSpecialField(String key, Field field, JSONObject json);
}
