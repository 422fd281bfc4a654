package com.alvabex.storage.sp.observe;

import com.alvabex.storage.sp.item.AbstractItem;

/**
 * An item whose changes can be observed. The observer list is created on the first
 * registerObserver, so items nobody observes carry none; until then mObservable is null and
 * changes notify nobody.
 */
public abstract class ObservableValue<T> extends AbstractItem<T> {
    protected volatile SettingsObservable<T> mObservable;

    public void registerObserver(SettingsObserver<T> observer) {
        if (mObservable == null) {
            synchronized (this) {
                if (mObservable == null) {
                    mObservable = new SettingsObservable<>();
                }
            }
        }
        mObservable.registerObserver(observer);
    }

    public void unregisterObserver(SettingsObserver<T> observer) {
        SettingsObservable<T> observable = mObservable;
        if (observable != null) {
            observable.unregisterObserver(observer);
        }
    }
}
