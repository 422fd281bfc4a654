package com.alvabex.vmmapping;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The mapping spaces, @MappableKey fields and @PrimaryKey field of one mapped class.
 */
public class CacheClassInfo {
    private final String[] mappingSpaces;
    private final HashMap<String, Field> keyFields = new HashMap<>();
    private Field primaryKeyField;

    public CacheClassInfo(Class<?> cls, String[] mappingSpaces) {
        this.mappingSpaces = mappingSpaces;
    }

    public String[] getMappingSpaces() {
        return mappingSpaces;
    }

    public HashMap<String, Field> getKeyFields() {
        return keyFields;
    }

    public Field getPrimaryKeyField() {
        return primaryKeyField;
    }

    public void setPrimaryKeyField(Field primaryKeyField) {
        this.primaryKeyField = primaryKeyField;
    }
}
