/*
 * Mutable box for an int, letting callers share and update one value.
 */
package com.alvabex.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
