/*
 * Single-method contract that lets callers ask an implementer to refresh without knowing its type.
 */
package com.alvabex.base.ui;

public interface Refreshable {
    void refresh();
}
