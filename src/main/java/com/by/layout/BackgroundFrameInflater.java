/*
 * Builds a full-size FrameLayout filled with the color a4 that holds a single child, an empty
 * FrameLayout with id a1l that matches its size. The frame is returned, and attached to viewGroup
 * only on request.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.FrameLayout;

import com.vallaro.ViewCreator;
import com.ss.android.article.video.landscape.R;

public class BackgroundFrameInflater implements ViewCreator
{
    @Override
    public View createView(final Context context, final ViewGroup viewGroup, final boolean attachToRoot) throws Exception {
        final Resources resources = context.getResources();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(resources.getColor(R.color.a4));
        final ViewGroup.LayoutParams rootParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -1);
        FrameLayout frame = new FrameLayout(context);
        frame.setId(R.id.a1l);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        a.a(frame);
        // The inner frame is added only if it has no parent, because addView throws
        // IllegalStateException otherwise.
        if (frame.getParent() == null)
        {
            root.addView(frame, frameParams);
        }
        a.a(root);
        root.setLayoutParams(rootParams);
        // Attached only when viewGroup is non-null and attachToRoot is true; the root is returned
        // in both cases.
        if (viewGroup != null && attachToRoot)
        {
            viewGroup.addView(root);
        }
        return root;
    }
}
