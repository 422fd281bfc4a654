package com.alvabex.startup.network;

/**
 * Gives a value of type T each time it is asked.
 */
public interface ResultCallback<T> {
    T getResult();
}
