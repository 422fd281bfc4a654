package com.alvabex.storage.database.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Stores a value declared as an abstract type or interface together with its concrete class
 * ({"class": name, "data": value}), so it reads back as that class.
 */
public class PolymorphicTypeAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
    private static final String KEY_CLASS = "class";
    private static final String KEY_DATA = "data";

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty(KEY_CLASS, src.getClass().getName());
        json.add(KEY_DATA, context.serialize(src, src.getClass()));
        return json;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement className = object.get(KEY_CLASS);
        if (className == null || className.isJsonNull()) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className.getAsString());
            return context.deserialize(object.get(KEY_DATA), cls);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException("Unknown class " + className.getAsString(), e);
        }
    }
}
