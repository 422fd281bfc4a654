/*
 * Holds a View reference that does not keep the View alive.
 */
package com.alvabex.jupiter;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewHolder {
    public static WeakReference<View> viewRef;
}
