package com.alvabex.base.framework;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values modules share for the life of the process (launch labels, start-up step flags).
 */
public class BaseModuleMSD {
    private static final BaseModuleMSD INSTANCE = new BaseModuleMSD();
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static BaseModuleMSD inst() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
