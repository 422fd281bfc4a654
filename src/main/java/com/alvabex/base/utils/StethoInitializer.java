/*
 * Starts Stetho by reflection only if it is on the classpath, ignoring any Throwable such as a
 * missing class.
 */
package com.alvabex.base.utils;

import android.content.Context;

import com.bytedance.common.utility.reflect.Reflect;

public class StethoInitializer {

    /**
     * 初始化Stetho
     */
    public static void init(Context context) {
        try {
            Reflect.on("com.facebook.stetho.Stetho")
                    .call("initializeWithDefaults", new Class[]{Context.class}, context);
        } catch (Throwable e) {
        }
    }
}
