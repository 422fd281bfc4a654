/*
 * Declares JSON parsing by class or by reflected type, and serialization of an object to a string.
 */
package com.bytedance.article.json;

import java.lang.reflect.Type;

public interface JsonConverter {

    <T>  T fromJson(String json, Class<T> clazz);

    <T>  T fromJson(String json, Type type);

    <T> String toJson(Object src, Type type);

}
