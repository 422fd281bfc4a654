/*
 * Builds in code a ConstraintLayout whose only child is a cover image, as wide as the container
 * and 240 dp tall, pinned to the container's bottom edge. The container takes the params returned
 * by a.a, is attached to the root only when a root is given and attachToRoot is true, and is
 * returned either way.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallaro.ViewCreator;
import com.ss.android.article.video.landscape.R;

public class CoverImageInflater implements ViewCreator {
  @Override
  public View createView(Context ctx, ViewGroup root, boolean attachToRoot) throws Exception {
    Resources res = ctx.getResources();

    ConstraintLayout container = new ConstraintLayout(ctx);

    ((View) container).setVisibility(View.VISIBLE);
    ((View) container).setTranslationY(res.getDimension(R.dimen.d5));

    ViewGroup.LayoutParams rootParams =
        (ViewGroup.LayoutParams) a.a(root, -1, -1);


    AppCompatImageView coverView = new AppCompatImageView(ctx);

    coverView.setId(R.id.kh);
    // FIT_XY stretches the drawable to the view's exact bounds and ignores its aspect ratio.
    coverView.setScaleType(ImageView.ScaleType.FIT_XY);
    coverView.setImageResource(R.drawable.a1o);

    // The dp value is converted using the screen density, so 240 dp at density 2.0 gives 480 px,
    // truncated by the int cast.
    ConstraintLayout.LayoutParams coverParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, res.getDisplayMetrics()));


    coverParams.bottomToBottom =
        ConstraintLayout.LayoutParams.PARENT_ID;

    a.a(coverView);
    // addView throws IllegalStateException for a view that already has a parent, so the child is
    // added only when it has none.
    if (coverView.getParent() == null) {
      container.addView(coverView, coverParams);
    }


    a.a(container);
    container.setLayoutParams(rootParams);

    if (root != null && attachToRoot) {
      root.addView(container);
    }
    return container;
  }
}
