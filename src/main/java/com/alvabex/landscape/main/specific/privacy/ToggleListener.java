/*
 * Declares one callback, setActive, through which an implementer receives an on or off boolean
 * state.
 */
package com.alvabex.landscape.main.specific.privacy;

public interface ToggleListener {
    void setActive(boolean active);
}
