/*
 * Builds a view tree in code instead of from XML. The root is a RelativeLayout with a resource
 * background colour. An AnimatorFrameLayout, an SSCoordinatorLayout and two FrameLayouts are added
 * to it in that order, so each later child draws above the earlier ones. Each child gets its own
 * RelativeLayout.LayoutParams before it is added, and the root takes layout params built from the
 * parent.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vallaro.ViewCreator;
import com.alvabex.base.ui.SSCoordinatorLayout;
import com.alvabex.commonui.view.AnimatorFrameLayout;
import com.ss.android.article.video.landscape.R;

/**
 * Builds a RelativeLayout stacking an animator frame, a coordinator layout and two frame containers in code.
 */
public class CoordinatorInflater
    implements ViewCreator
{

    public CoordinatorInflater()
    {
    }

    /**
     * Returns the new root in every case. When the parent is null or attachToParent is false, the
     * root comes back detached and the caller must add it.
     */
    @Override
    public View createView(Context ctx, ViewGroup parentView, boolean attachToParent)
        throws Exception
    {
        Resources res = ctx.getResources();
        RelativeLayout layout = new RelativeLayout(ctx);
        layout.setId(R.id.amq);
        layout.setBackgroundColor(res.getColor(R.color.a4));
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(parentView, -1, -1);
        AnimatorFrameLayout anim = new AnimatorFrameLayout(ctx);
        // The frame still fills the parent, so the rule
        // only matters if its size changes.
        RelativeLayout.LayoutParams animParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (RelativeLayout.LayoutParams.class.isInstance(animParams))
            animParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        a.a(anim);
        // The child is added only while it has no parent, because addView throws
        // IllegalStateException for a view that already has one.
        if (anim.getParent() == null)
            layout.addView(anim, animParams);
        SSCoordinatorLayout coord = new SSCoordinatorLayout(ctx);
        coord.setId(R.id.aae);
        // The height is 50 dp converted with the display density, so at density 3.0 it is 150 px;
        // the int cast drops any fraction.
        RelativeLayout.LayoutParams coordParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, res.getDisplayMetrics()));
        if (RelativeLayout.LayoutParams.class.isInstance(coordParams))
            coordParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // This bottom margin lifts the coordinator above the root's bottom edge by the d4
        // dimension, which getDimension already returns in pixels.
        if (ViewGroup.MarginLayoutParams.class.isInstance(coordParams))
            ((ViewGroup.MarginLayoutParams)coordParams).bottomMargin = (int)res.getDimension(R.dimen.d4);
        a.a(coord);
        if (coord.getParent() == null)
            layout.addView(coord, coordParams);
        // Both frames fill the whole root and are added after the coordinator, so in drawing order
        // they sit on top of it and of the animator frame.
        FrameLayout frame1 = new FrameLayout(ctx);
        frame1.setId(R.id.aas);
        RelativeLayout.LayoutParams frame1Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        a.a(frame1);
        if (frame1.getParent() == null)
            layout.addView(frame1, frame1Params);
        FrameLayout frame2 = new FrameLayout(ctx);
        frame2.setId(R.id.o_);
        RelativeLayout.LayoutParams frame2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        a.a(frame2);
        if (frame2.getParent() == null)
            layout.addView(frame2, frame2Params);
        a.a(layout);
        layout.setLayoutParams(layoutParams);
        // The root is attached only when a parent exists and attaching was requested.
        if (parentView != null && attachToParent)
            parentView.addView(layout);
        return layout;
    }
}
