package com.alvabex.lightrx;

/**
 * Receives an Observable's items, then at most one of onCompleted or onError.
 */
public interface Observer<T> {
    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
