package com.alvabex.storage.sp.observe;

/**
 * Told when a setting value changes, with the value before and after the change.
 */
public abstract class SettingsObserver<T> {
    public void onChanged(T oldValue, T newValue) {
    }
}
