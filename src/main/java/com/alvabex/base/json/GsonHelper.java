/*
 * Implements JsonConverter by passing every call to a single Gson instance. The instance is held
 * in a static LazyValue whose create method builds a default Gson, so every GsonHelper object
 * shares it.
 */
package com.alvabex.base.json;

import com.bytedance.article.json.JsonConverter;
import com.google.gson.Gson;
import com.alvabex.utility.LazyValue;

import java.lang.reflect.Type;

public class GsonHelper implements JsonConverter {
    private static final LazyValue<Gson> gsonHolder = new LazyValue<Gson>() {
        @Override
        protected Gson create(Object... args) {
            return new Gson();
        }
    };

    @Override
    public <T> T fromJson(String json, Class<T> clz) {
        return gsonHolder.get().fromJson(json, clz);
    }

    @Override
    public <T> T fromJson(String json, Type type) {
        return gsonHolder.get().fromJson(json, type);
    }

    @Override
    public <T> String toJson(Object src, Type typeOfSrc) {
        return gsonHolder.get().toJson(src, typeOfSrc);
    }

}
