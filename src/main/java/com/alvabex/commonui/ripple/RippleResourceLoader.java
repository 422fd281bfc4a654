package com.alvabex.commonui.ripple;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the clickable background drawables (ripples, selectors) from resources.
 */
public final class RippleResourceLoader {
    private RippleResourceLoader() {
    }

    public static Drawable loadDrawable(Resources resources, int resId) {
        return ResourcesCompat.getDrawable(resources, resId, null);
    }
}
