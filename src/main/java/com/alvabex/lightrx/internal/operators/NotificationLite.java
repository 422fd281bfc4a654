package com.alvabex.lightrx.internal.operators;

import com.alvabex.lightrx.Observer;

/**
 * Stores notifications as plain objects for queues: an item stands for itself (null as a
 * sentinel), completion and errors as markers.
 */
public final class NotificationLite<T> {
    private static final NotificationLite INSTANCE = new NotificationLite();
    private static final Object ON_COMPLETED_SENTINEL = new Object();
    private static final Object ON_NEXT_NULL_SENTINEL = new Object();

    private NotificationLite() {
    }

    @SuppressWarnings("unchecked")
    public static <T> NotificationLite<T> instance() {
        return INSTANCE;
    }

    public Object next(T t) {
        return t == null ? ON_NEXT_NULL_SENTINEL : t;
    }

    public Object completed() {
        return ON_COMPLETED_SENTINEL;
    }

    public Object error(Throwable e) {
        return new OnErrorSentinel(e);
    }

    public boolean isCompleted(Object n) {
        return n == ON_COMPLETED_SENTINEL;
    }

    public boolean isError(Object n) {
        return n instanceof OnErrorSentinel;
    }

    /**
     * Delivers the notification; true when it was a terminal one.
     */
    @SuppressWarnings("unchecked")
    public boolean accept(Observer<? super T> observer, Object n) {
        if (n == ON_COMPLETED_SENTINEL) {
            observer.onCompleted();
            return true;
        }
        if (n == ON_NEXT_NULL_SENTINEL) {
            observer.onNext(null);
            return false;
        }
        if (n instanceof OnErrorSentinel) {
            observer.onError(((OnErrorSentinel) n).e);
            return true;
        }
        observer.onNext((T) n);
        return false;
    }

    private static final class OnErrorSentinel {
        final Throwable e;

        OnErrorSentinel(Throwable e) {
            this.e = e;
        }
    }
}
