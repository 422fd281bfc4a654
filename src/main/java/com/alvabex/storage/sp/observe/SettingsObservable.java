/*
 * Keeps a list of SettingsObserver instances and hands a pair of values to each through onChanged.
 * Registering ignores null and an observer already present; unregistering ignores null. Every list
 * access is synchronized on the list, so registration and notification do not interleave, and
 * callbacks run while that lock is held.
 */
package com.alvabex.storage.sp.observe;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;

public class SettingsObservable<T> {
    private static volatile IFixer __fixer_ly06__;
    private final ArrayList<SettingsObserver<T>> observers = new ArrayList<>();

    void registerObserver(SettingsObserver<T> settingsObserver) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("registerObserver", "(Lcom/alvabex/storage/sp/observe/SettingsObserver;)V", this, new Object[]{settingsObserver}) == null) && settingsObserver != null) {
            synchronized (this.observers) {
                if (!this.observers.contains(settingsObserver)) {
                    this.observers.add(settingsObserver);
                }
            }
        }
    }

    public void notifyChanged(T t, T t2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyChanged", "(Ljava/lang/Object;Ljava/lang/Object;)V", this, new Object[]{t, t2}) == null) {
            synchronized (this.observers) {
                // Walking from the last index means the latest observer hears first, and an
                // observer removing itself during its callback does not shift the entries still to
                // be visited.
                for (int size = this.observers.size() - 1; size >= 0; size--) {
                    this.observers.get(size).onChanged(t, t2);
                }
            }
        }
    }

    void unregisterObserver(SettingsObserver<T> settingsObserver) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("unregisterObserver", "(Lcom/alvabex/storage/sp/observe/SettingsObserver;)V", this, new Object[]{settingsObserver}) == null) && settingsObserver != null) {
            synchronized (this.observers) {
                this.observers.remove(settingsObserver);
            }
        }
    }
}
