package com.alvabex.vmmapping.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A model class ModelMappingCenter keeps in step: objects of the same mapping space and primary
 * key share their @MappableKey fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mappable {
    String[] mappingSpaces();
}
