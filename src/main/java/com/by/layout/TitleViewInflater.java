/*
 * Builds a full-size ConstraintLayout with id a16 that starts GONE. It holds an AsyncImageView in
 * the top-right corner and, right-aligned beneath it, a bold 14sp text at 0.8 alpha. Both children
 * also start GONE, so each one shows only after both root and that child are made visible. As in
 * the other creators, root gets its layout params last and is attached to viewGroup only when
 * attachToRoot is true.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallaro.ViewCreator;
import com.alvabex.image.AsyncImageView;
import com.ss.android.article.video.landscape.R;

public class TitleViewInflater implements ViewCreator
{
    @Override
    public View createView(final Context context, final ViewGroup viewGroup, final boolean attachToRoot) throws Exception {
        final Resources resources = context.getResources();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(R.id.a16);
        root.setVisibility(View.GONE);
        // Both -1 arguments equal MATCH_PARENT. The result is applied to root only after the
        // children are added.
        final ViewGroup.LayoutParams rootParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -1);
        {
            AsyncImageView asyncImageView = new AsyncImageView(context);
            asyncImageView.setId(R.id.ajk);
            asyncImageView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams asyncImageViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and top are tied to the parent, so the wrap-content image sits in the
            // top-right corner.
            if (ConstraintLayout.LayoutParams.class.isInstance(asyncImageViewParams))
            {
                asyncImageViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(asyncImageViewParams))
            {
                asyncImageViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            a.a(asyncImageView);
            // Added only if it has no parent, because addView throws IllegalStateException for a
            // child that already has one.
            if (asyncImageView.getParent() == null)
            {
                root.addView(asyncImageView, asyncImageViewParams);
            }
        }

        {
            AppCompatTextView appCompatTextView = new AppCompatTextView(context);
            // Text with id ajl, placed under ajk and right-aligned to the parent.
            appCompatTextView.setId(R.id.ajl);
            appCompatTextView.setTextColor(resources.getColorStateList(R.color.i));
            if (TextView.class.isInstance(appCompatTextView))
            {
                // The shadow is set in four passes. Each call reads three values back through the
                // getters and changes one: the color to l5, then dx 0, dy 0 and finally radius 2.
                // With both offsets at 0, the shadow sits directly behind the text.
                appCompatTextView.setShadowLayer(appCompatTextView.getShadowRadius(), appCompatTextView.getShadowDx(),
                        appCompatTextView.getShadowDy(), resources.getColor(R.color.l5));
            }
            if (TextView.class.isInstance(appCompatTextView))
            {
                appCompatTextView.setShadowLayer(appCompatTextView.getShadowRadius(), 0.0F,
                        appCompatTextView.getShadowDy(), appCompatTextView.getShadowColor());
            }
            if (TextView.class.isInstance(appCompatTextView))
            {
                appCompatTextView.setShadowLayer(appCompatTextView.getShadowRadius(), appCompatTextView.getShadowDx(),
                        0.0F, appCompatTextView.getShadowColor());
            }
            appCompatTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (TextView.class.isInstance(appCompatTextView))
            {
                appCompatTextView.setShadowLayer(2.0F, appCompatTextView.getShadowDx(),
                        appCompatTextView.getShadowDy(), appCompatTextView.getShadowColor());
            }
            // An alpha of 0.8 makes the whole view, shadow included, 80% opaque.
            appCompatTextView.setAlpha(0.8F);
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            // Stays hidden even after root becomes visible, until its own visibility changes.
            appCompatTextView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams appCompatTextViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (ConstraintLayout.LayoutParams.class.isInstance(appCompatTextViewParams))
            {
                // When ajk is GONE, ConstraintLayout collapses it to zero size at its top-right
                // anchor, so this text moves up to the root's top edge.
                appCompatTextViewParams.topToBottom = R.id.ajk;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(appCompatTextViewParams))
            {
                appCompatTextViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            a.a(appCompatTextView);
            if (appCompatTextView.getParent() == null)
            {
                root.addView(appCompatTextView, appCompatTextViewParams);
            }
        }

        a.a(root);
        root.setLayoutParams(rootParams);
        // Attached only when viewGroup is non-null and attachToRoot is true; root is returned in
        // both cases.
        if (viewGroup != null && attachToRoot)
        {
            viewGroup.addView(root);
        }
        return root;
    }
}
