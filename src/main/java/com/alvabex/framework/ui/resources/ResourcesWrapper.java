package com.alvabex.framework.ui.resources;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.view.DisplayAdjustments;

import com.ss.android.common.density.DensityCompat;

/**
 * An activity's own copy of its Resources, so that the density DensityCompat sets on the
 * activity's display metrics stays with that activity and leaves the shared ones alone. The copy
 * keeps the base's class loader, which loads the drawable classes that drawable files name (the
 * platform's progress spinners among them); the public constructor would give it the system one.
 */
public class ResourcesWrapper extends Resources {
    public ResourcesWrapper(Activity activity, Resources base) {
        super(base.getClassLoader());
        setImpl(new ResourcesImpl(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration(),
                new DisplayAdjustments()));
    }

    public static boolean shouldBeUsed() {
        return DensityCompat.isEnabled();
    }
}
