package com.alvabex.lightrx.functions;

/**
 * The completion action of a LambdaSubscriber; it takes no argument.
 */
public interface Action2 {
    void call();
}
