/*
 * Declares a host that exposes a container ViewGroup together with show, hide and release
 * operations.
 */
package com.alvabex.landscape.main.specific.splash;

import android.view.ViewGroup;

public interface SplashContainerHost {
    ViewGroup getContainer();

    void hide();

    void release();

    void show();
}
