/*
 * Builds a View for a layout id, given a Context and parent ViewGroup.
 */
package com.bytedance.nita.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(Context context, ViewGroup parent, int layoutId);
}
