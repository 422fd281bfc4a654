// Stands in for the web-bridge SDK's BridgeParam annotation: the call parameter a method argument
// takes; "__all_params__" takes the whole parameter object.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();

    /** The value a String parameter takes when the call does not carry it. */
    String defaultString() default "";

    /** Whether the call must carry the parameter. */
    boolean required() default false;
}
