package com.alvabex.vmmapping;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one mapped object.
 */
public class XGViewModel {
    private final List<OnDataChangeListener> listeners = new CopyOnWriteArrayList<>();

    public List<OnDataChangeListener> getListeners() {
        return listeners;
    }

    public void addListener(OnDataChangeListener<?> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnDataChangeListener<?> listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public void onDataChange(Object data) {
        for (OnDataChangeListener listener : listeners) {
            listener.onDataChange(data);
        }
    }
}
