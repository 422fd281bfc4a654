package com.alvabex.commonui.view;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The material spinner drawn for a view (loading footers and placeholders): androidx's circular
 * progress drawable, sized with updateSizes(LARGE or DEFAULT).
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {
    public static final int LARGE = CircularProgressDrawable.LARGE;
    public static final int DEFAULT = CircularProgressDrawable.DEFAULT;

    private final View parent;

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        this.parent = parent;
    }

    public void updateSizes(int size) {
        setStyle(size);
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        if (getCallback() == null && parent != null) {
            parent.invalidate();
        }
    }
}
