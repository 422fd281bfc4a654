package com.bytedance.article.json;

import java.lang.reflect.Type;

/**
 * Type overloads can describe generic types such as lists of a given element, which a Class
 * cannot.
 */
public interface JsonConverter {

    <T>  T fromJson(String str, Class<T> clazz);

    <T>  T fromJson(String str, Type type);

    <T> String toJson(Object obj, Type type);

}
