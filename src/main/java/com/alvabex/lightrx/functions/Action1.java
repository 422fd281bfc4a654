package com.alvabex.lightrx.functions;

/**
 * An action with one argument.
 */
public interface Action1<T> {
    void call(T t);
}
