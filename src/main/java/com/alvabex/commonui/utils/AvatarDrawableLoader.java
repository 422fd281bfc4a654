package com.alvabex.commonui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads the drawables given to avatar and button views in layout attributes (vector drawables
 * included on every Android version).
 */
public final class AvatarDrawableLoader {
    private AvatarDrawableLoader() {
    }

    /** The drawable given at index, or null when none is. */
    public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
        if (context == null || attributes == null || !attributes.hasValue(index)) {
            return null;
        }
        int resId = attributes.getResourceId(index, 0);
        return resId != 0 ? AppCompatResources.getDrawable(context, resId) : attributes.getDrawable(index);
    }

    /** The avatar placeholder given at index, or null when none is. */
    public static Drawable getPlaceholderDrawable(Context context, TypedArray attributes, int index) {
        return getDrawable(context, attributes, index);
    }
}
