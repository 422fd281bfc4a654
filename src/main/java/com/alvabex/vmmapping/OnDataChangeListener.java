package com.alvabex.vmmapping;

/**
 * Told when ModelMappingCenter has copied new values into an observed object.
 */
public interface OnDataChangeListener<T> {
    void onDataChange(T data);
}
