/*
 * Builds a full-size ConstraintLayout with id a0s holding two children, both starting GONE. The
 * first is an image view with id a0n that fills the root. The second is a 72dp
 * AsyncLottieAnimationView with id a0o, set up through LottieAttrTranslator from a file name and a
 * loop flag. The image view is added first, so the animation draws above it when both are visible.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallaro.ViewCreator;
import com.by.vallaro.attribute.value.AttributeValue;
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView;
import com.alvabex.landscape.preload.specific.attribute.LottieAttrTranslator;
import com.ss.android.article.video.landscape.R;

public class LoadingViewInflater implements ViewCreator
{
    @Override
    public View createView(final Context context, final ViewGroup viewGroup, final boolean attachToRoot) throws Exception {
        final Resources resources = context.getResources();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(R.id.a0s);
        // Both -1 arguments equal MATCH_PARENT. The returned object is applied to root only after
        // both children are added.
        final ViewGroup.LayoutParams rootParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -1);
        {
            AppCompatImageView imageView = new AppCompatImageView(context);
            imageView.setId(R.id.a0n);
            // Starts GONE, so it takes no space and is not drawn until its visibility changes.
            imageView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            a.a(imageView);
            if (imageView.getParent() == null)
            {
                root.addView(imageView, imageViewParams);
            }
        }

        {
            AsyncLottieAnimationView asyncLottieAnimationView = new AsyncLottieAnimationView(context);
            asyncLottieAnimationView.setId(R.id.a0o);
            asyncLottieAnimationView.setVisibility(View.GONE);
            // A 72dp square, for example 216px at density 3.0.
            ConstraintLayout.LayoutParams asyncLottieAnimationViewParams = new ConstraintLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0F, resources.getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0F, resources.getDisplayMetrics()));
            LottieAttrTranslator translator = new LottieAttrTranslator();
            // Both attribute pairs reach the translator before the constraints are set.
            // onTranslateEnd runs once, after the pairs and the constraints and just before the
            // view is added.
            translator.translate("app:lottie_fileName", new AttributeValue("loading_animator.json"),
                    asyncLottieAnimationView, asyncLottieAnimationViewParams);
            translator.translate("app:lottie_loop", new AttributeValue("true"),
                    asyncLottieAnimationView, asyncLottieAnimationViewParams);
            // Tying all four edges to the parent centers the animation in the root.
            if (ConstraintLayout.LayoutParams.class.isInstance(asyncLottieAnimationViewParams))
            {
                asyncLottieAnimationViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(asyncLottieAnimationViewParams))
            {
                asyncLottieAnimationViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(asyncLottieAnimationViewParams))
            {
                asyncLottieAnimationViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(asyncLottieAnimationViewParams))
            {
                asyncLottieAnimationViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            translator.onTranslateEnd(asyncLottieAnimationView, asyncLottieAnimationViewParams);
            a.a(asyncLottieAnimationView);
            // Added only when it has no parent, because addView throws IllegalStateException for a
            // child that already has one.
            if (asyncLottieAnimationView.getParent() == null)
            {
                root.addView(asyncLottieAnimationView, asyncLottieAnimationViewParams);
            }
        }
        a.a(root);
        root.setLayoutParams(rootParams);
        // Attached only when viewGroup is non-null and attachToRoot is true; root is returned
        // either way.
        if (viewGroup != null && attachToRoot)
        {
            viewGroup.addView(root);
        }
        return root;
    }
}
