package com.vallaro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds one layout's view tree in code, the way the precompiled inflaters in com.by.layout do.
 */
public interface ViewCreator {
    View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception;
}
