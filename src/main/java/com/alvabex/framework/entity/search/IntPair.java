/*
 * Immutable pair of two int values, both fixed once by the constructor.
 */
package com.alvabex.framework.entity.search;

public final class IntPair {
    private final int second;
    private final int first;

    public IntPair(int first, int second) {
        this.second = second;
        this.first = first;
    }
}
