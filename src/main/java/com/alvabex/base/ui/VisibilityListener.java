/*
 * Callback pair that tells an implementer when something is shown and when it is hidden.
 */
package com.alvabex.base.ui;

public interface VisibilityListener {
    void onHide();

    void onShow();
}
