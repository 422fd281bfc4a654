/*
 * Declares show and dismiss hooks, each paired with a setter for a Runnable tied to that event.
 */
package com.alvabex.landscape.main.specific.splash2;

public interface SnackBarCallbacks {
    void onShow();

    void setOnShowAction(Runnable runnable);

    void onDismiss();

    void setOnDismissAction(Runnable runnable);
}
