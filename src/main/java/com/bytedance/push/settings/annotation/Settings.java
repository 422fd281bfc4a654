package com.bytedance.push.settings.annotation;

import com.bytedance.push.settings.SettingsMigration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Mark these setting items as customized settings,
 * storageKey is the identification of this category settings
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Settings {
    /**
     * Identifies this category of settings; each class annotated with it supplies its own key.
     */
    String storageKey();

    /**
     * Defaults to an empty array, so no migration classes are applied unless listed here.
     */
    Class<? extends SettingsMigration>[] migrations() default {};

    /**
     * Is this SP supporting multiple processes? By default, they are not supported.
     * If the data needs to be synchronized between multiple processes, you can set it to true.
     */
    boolean supportMultiProcess() default false;
}
