package com.alvabex.imageview.protocol;

import android.view.View;

/**
 * The extra view an AdditionalViewCallback gives the preview, with the preview's image change
 * listener once it is attached.
 */
public class ViewWrapper {
    public final View view;
    private OnImageChangeListener onImageChangeListener;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        this.onImageChangeListener = listener;
    }
}
