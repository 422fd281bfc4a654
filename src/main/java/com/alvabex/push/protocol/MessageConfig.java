/*
 * Declares a message config with an enabled flag that can be read and set.
 */
package com.alvabex.push.protocol;

public interface MessageConfig {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
