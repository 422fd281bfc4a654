package com.alvabex.lightrx.functions;

/**
 * An action with no argument.
 */
public interface Action0 {
    void call();
}
