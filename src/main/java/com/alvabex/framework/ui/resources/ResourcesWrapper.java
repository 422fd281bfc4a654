package com.alvabex.framework.ui.resources;

import android.app.Activity;
import android.content.res.Resources;

import com.ss.android.common.density.DensityCompat;

/**
 * An activity's own copy of its Resources, so that the density DensityCompat sets on the
 * activity's display metrics stays with that activity and leaves the shared ones alone.
 */
public class ResourcesWrapper extends Resources {
    public ResourcesWrapper(Activity activity, Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }

    public static boolean shouldBeUsed() {
        return DensityCompat.isEnabled();
    }
}
