/*
 * Stand-in for the Scene navigation library's Scene (a lightweight page hosted inside an
 * activity). Only what the app's code uses: a Scene is a LifecycleOwner, which is how the emoticon
 * and comment panels observe their view models in a scene context.
 */
package com.bytedance.scene;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class Scene implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
