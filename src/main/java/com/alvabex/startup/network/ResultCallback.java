package com.alvabex.startup.network;

/**
 * Generic type with no members. T names the result type.
 */
public interface ResultCallback<T> {
}
