/*
 * Holds one static listener that fires at most once per registration: notifyListener clears it
 * before calling onEvent, so each further event needs another setListener.
 */
package com.airbnb.lottie.timing;

public class ListenerHolder {
    public interface Listener {
        void onEvent();
    }

    private static Listener listener;

    protected synchronized static void notifyListener() {
        if(listener != null) {
            Listener current = listener;
            listener = null;
            current.onEvent();
        }
    }

    public synchronized static void setListener(Listener listener) {
        ListenerHolder.listener = listener;
    }
}
