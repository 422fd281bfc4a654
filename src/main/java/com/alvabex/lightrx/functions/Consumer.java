package com.alvabex.lightrx.functions;

/**
 * Takes one value; may throw.
 */
public interface Consumer<T> {
    void accept(T t) throws Exception;
}
