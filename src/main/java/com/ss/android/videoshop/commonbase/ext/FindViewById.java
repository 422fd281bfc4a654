package com.ss.android.videoshop.commonbase.ext;

import android.view.View;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate that finds a view by id inside getParent() on first read and keeps it.
 */
public abstract class FindViewById<T extends View> implements ReadOnlyProperty<Object, T> {
    private final int viewId;
    private T cached;

    public FindViewById(int viewId) {
        this.viewId = viewId;
    }

    /** The view the id is looked up in. */
    public abstract View getParent();

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        if (cached == null) {
            View parent = getParent();
            if (parent == null) {
                throw new NullPointerException("getParent() is null");
            }
            cached = parent.findViewById(viewId);
        }
        return cached;
    }
}
