package com.bytedance.platform.godzilla.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @hide
 */
public interface MemberFinder {
    /**
     * description => 按要求查找类 clazz 中字段名为 fieldName 的字段
     */
    Field findField(Class<?> clazz, String fieldName);
    /**
     * description => 按要求查找类 clazz 中方法名为 methodName，以及参数类型为 paramTypes 的方法
     */
    Method findMethod(Class<?> clazz, String methodName, Class... paramTypes);
}
