/*
 * Builds in code a FrameLayout with a colour resource as its background and one inner FrameLayout,
 * id a1l, that fills it. The outer frame is attached to the root only when a root is given and
 * attachToRoot is true, and it is returned in every case.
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

public class EmptyFrameInflater implements ViewCreator {
  @Override
  public View createView(Context ctx, ViewGroup root, boolean attachToRoot) throws Exception {
    Resources res = ctx.getResources();

    FrameLayout container = new FrameLayout(ctx);

    container.setBackgroundColor(res.getColor(R.color.a4));

    ViewGroup.LayoutParams rootParams =
        (ViewGroup.LayoutParams) a.a(root, -1, -1);


    View contentFrame = new FrameLayout(ctx);

    contentFrame.setId(R.id.a1l);

    FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    a.a(contentFrame);
    // addView throws IllegalStateException if the view already has a parent, so this guard skips
    // the add in that case.
    if (contentFrame.getParent() == null) {
      container.addView(contentFrame, contentParams);
    }


    a.a(container);
    // Params are set before the optional addView because addView(View) keeps a child's existing
    // params and generates defaults only when they are null.
    container.setLayoutParams(rootParams);

    if (root != null && attachToRoot) {
      root.addView(container);
    }
    return container;
  }
}
