// Stands in for the web-bridge SDK's BridgeMethod annotation: marks a method a web page may call
// by name (value), with its privilege ("public" / "private") and call mode ("SYNC" / "ASYNC").
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String privilege() default "public";

    String sync() default "ASYNC";
}
