package com.alvabex.vmmapping;

/**
 * Combines the values all mapped objects hold under one key (mappingKeyName) into the value
 * handed to each of them.
 */
public abstract class MappingAdapter<T> {
    private T value;

    public abstract T reduce(T first, T second);

    public abstract String mappingKeyName();

    public String getKey() {
        return mappingKeyName();
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
