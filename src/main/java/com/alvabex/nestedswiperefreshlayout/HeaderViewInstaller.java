/*
 * Installs built-in refresh chrome on a NestedSwipeRefreshLayout: a header driven by an
 * AnimatedLoadingDrawable, a header variant that spins a static drawable with a view
 * RotateAnimation, and a footer driven by a RingLoadingDrawable. Each method inflates its layout,
 * puts the drawable into the ImageView and passes the view, with an anonymous
 * RefreshHeaderFooterListener, to setHeaderView or setFooterView. The layout then calls setOffset
 * while dragging, beginAnimation and endAnimation around loading, setErrorText on failure and
 * reset to go back to idle. Each listener shares the captured views and its own scratch matrix and
 * rect across these calls.
 */
package com.alvabex.nestedswiperefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.ss.android.article.video.landscape.R;

class HeaderViewInstaller {
    /**
     * Behaves like the dynamic header but uses a fixed layout and a context-built drawable, so
     * beginAnimation always calls playLoading.
     */
    static void installDefaultHeaderView(final NestedSwipeRefreshLayout refreshLayout,
                                         Context context,
                                         Resources res){
        View headerView = LayoutInflater.from(context).inflate(R.layout.iu,null);
        AnimatedLoadingDrawable hcd = new AnimatedLoadingDrawable(context);
        final ImageView loadingImage = (ImageView) headerView.findViewById(R.id.a5m);
        loadingImage.setImageDrawable(hcd);
        int padding = (int)DensityUtil.dp2px(context, 2);
        loadingImage.setPadding(padding,padding,padding,padding);
        final TextView errorText = headerView.findViewById(R.id.sw);
        final ViewGroup contentContainer = headerView.findViewById(R.id.m6);
        refreshLayout.setHeaderView(headerView, new RefreshHeaderFooterListener() {
            // These are reused by setOffset on every drag step.
            Matrix matrix = new Matrix();
            RectF rect = new RectF();
            @Override
            public void beginAnimation() {
                hcd.playLoading();
            }

            @Override
            public void setPercent(float percent) {

            }

            @Override
            public void setOffset(int offset) {
                float p;
                // When the icon is hidden by an error or is spinning, no scaling happens. The
                // content stays at zero translation until the offset reaches the container height.
                if (loadingImage.getVisibility() != View.VISIBLE || hcd.isRunning()) {
                    if (offset < contentContainer.getHeight()) {
                        contentContainer.setTranslationY(0);
                        return;
                    }
                    rect.set(0, offset - contentContainer.getHeight(), contentContainer.getWidth(), offset);
                } else {
                    // Example: header 100 high, offset 150 clamps to p 1. With a container of 40
                    // by 200 the rect is (0,110,200,150) with centerY 130, so the content moves by
                    // 75 - 130 = -55.
                    p = (float) Math.min(headerView.getHeight(), offset) / headerView.getHeight();
                    hcd.setPullProgress(p);
                    loadingImage.invalidate();
                    rect.set(0, offset - contentContainer.getHeight(), contentContainer.getWidth(), offset);
                    matrix.setScale(p, p, rect.centerX(), rect.centerY());
                    matrix.mapRect(rect, rect);
                }
                contentContainer.setTranslationY(offset / 2 - rect.centerY());
            }

            @Override
            public void endAnimation() {
                hcd.stop();
            }

            @Override
            public void reset() {
                loadingImage.setVisibility(View.VISIBLE);
                loadingImage.setTranslationY(0);
                loadingImage.animate().cancel();
                hcd.stop();
                errorText.setVisibility(View.INVISIBLE);
                errorText.setTranslationY(0);
                errorText.animate().cancel();
            }

            @Override
            public void setErrorText(final String error) {
                // The cancelled flag keeps onAnimationEnd, which also fires after the cancel() in
                // reset, from hiding the icon that reset made visible.
                loadingImage.animate().translationY(-loadingImage.getHeight()).setListener(
                        new AnimatorListenerAdapter() {
                            boolean cancelled = false;
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                super.onAnimationCancel(animation);
                                cancelled = true;
                            }
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if(!cancelled) {
                                    loadingImage.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                errorText.setText(error);
                errorText.setVisibility(View.VISIBLE);
                errorText.setTranslationY(errorText.getHeight());
                errorText.animate().translationY(0);
            }
        });
    }

    /**
     * This variant has no animated drawable. The icon comes from a static resource, and the pull
     * is shown through the view's scale, offset and rotation.
     */
    static void installDefaultDemotionHeaderView(final NestedSwipeRefreshLayout refreshLayout,
                                         Context context,
                                         Resources res){
        View headerView = LayoutInflater.from(context).inflate(R.layout.iu,null);
        Drawable hcd=res.getDrawable(R.drawable.z3);
        final ImageView loadingImage = (ImageView) headerView.findViewById(R.id.a5m);
        // This is the full distance the icon travels down into place during a pull.
        final int loadingSize = (int) DensityUtil.dp2px(context, 22);
        loadingImage.setImageDrawable(hcd);
        int padding = (int)DensityUtil.dp2px(context, 2);
        loadingImage.setPadding(padding,padding,padding,padding);
        final TextView errorText = headerView.findViewById(R.id.sw);
        final ViewGroup contentContainer = headerView.findViewById(R.id.m6);
        refreshLayout.setHeaderView(headerView, new RefreshHeaderFooterListener() {
            Matrix matrix = new Matrix();
            RectF rect = new RectF();
            @Override
            public void beginAnimation() {
                // Spins from 360 to 0 degrees around the icon's center, one turn every 750 ms,
                // repeating until endAnimation or reset clears it.
                RotateAnimation rotateAnimation = new RotateAnimation(360, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(750);
                rotateAnimation.setInterpolator(PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f));
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                loadingImage.startAnimation(rotateAnimation);
            }

            @Override
            public void setPercent(float percent) {

            }

            @Override
            public void setOffset(int offset) {
                float p;
                // Only visibility chooses the branch here, so pulling keeps rescaling and rotating
                // the icon even while it spins.
                if (loadingImage.getVisibility() != View.VISIBLE) {
                    if (offset < contentContainer.getHeight()) {
                        contentContainer.setTranslationY(0);
                        return;
                    }
                    rect.set(0, offset - contentContainer.getHeight(), contentContainer.getWidth(), offset);
                } else {
                    p = (float) Math.min(headerView.getHeight(), offset) / headerView.getHeight();
                    loadingImage.invalidate();
                    loadingImage.setScaleX(p);
                    loadingImage.setScaleY(p);
                    // At p 0.5 the icon sits half of loadingSize above its rest position, at half
                    // scale, rotated 90 degrees. At p 1 it reaches translation 0, full scale and 0
                    // degrees.
                    loadingImage.setTranslationY(-loadingSize + loadingSize * p);
                    loadingImage.setRotation(180 - p * 180);
                    rect.set(0, offset - contentContainer.getHeight(), contentContainer.getWidth(), offset);
                    matrix.setScale(p, p, rect.centerX(), rect.centerY());
                    matrix.mapRect(rect, rect);
                }
                contentContainer.setTranslationY(offset / 2 - rect.centerY());
            }

            @Override
            public void endAnimation() {
                loadingImage.clearAnimation();
            }

            @Override
            public void reset() {
                loadingImage.setVisibility(View.VISIBLE);
                loadingImage.setTranslationY(0);
                // Clears the rotation left by setOffset so the idle icon is upright.
                loadingImage.setRotation(0);
                loadingImage.clearAnimation();
                loadingImage.animate().cancel();
                errorText.setVisibility(View.INVISIBLE);
                errorText.setTranslationY(0);
                errorText.animate().cancel();
            }

            @Override
            public void setErrorText(final String error) {
                loadingImage.animate().translationY(-loadingImage.getHeight()).setListener(
                        new AnimatorListenerAdapter() {
                            boolean cancelled = false;
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                super.onAnimationCancel(animation);
                                cancelled = true;
                            }
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if(!cancelled) {
                                    loadingImage.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                errorText.setText(error);
                errorText.setVisibility(View.VISIBLE);
                errorText.setTranslationY(errorText.getHeight());
                errorText.animate().translationY(0);
            }
        });
    }

    /**
     * The footer's ring drawable tracks the pull and spins while loading. The footer has no error
     * state, so its setErrorText does nothing.
     */
    static void installDefaultFooterView(final NestedSwipeRefreshLayout refreshLayout,
                                         Context context,
                                         Resources res){
        View footerView = LayoutInflater.from(context).inflate(R.layout.it,null);
        RingLoadingDrawable rcd = new RingLoadingDrawable(context,0,0,0);
        final ImageView loadingImage = (ImageView) footerView.findViewById(R.id.a5m);
        loadingImage.setImageDrawable(rcd);
        refreshLayout.setFooterViewBackground(res.getDrawable(R.color.k_));
        refreshLayout.setFooterView(footerView, new RefreshHeaderFooterListener() {
            Matrix matrix = new Matrix();
            RectF rect = new RectF();
            @Override
            public void beginAnimation() {
                rcd.start();
            }

            @Override
            public void setPercent(float percent) {

            }

            @Override
            public void setOffset(int offset) {
                float p;
                // The branch order is the reverse of the headers': the ring scales with the pull
                // only while it is stopped.
                if (!rcd.isRunning()) {
                    // The rect is the image's own bounds at the origin, so scaling keeps centerY
                    // at half the image height. Example: footer 100, image 40, offset 60 gives p
                    // 0.6 and a translation of 30 - 20 = 10.
                    p = (float) Math.min(footerView.getHeight(), offset) / footerView.getHeight();
                    rcd.setPullProgress(p,false);
                    loadingImage.invalidate();
                    rect.set(0, 0, loadingImage.getWidth(), loadingImage.getHeight());
                    matrix.setScale(p, p, rect.centerX(), rect.centerY());
                    matrix.mapRect(rect, rect);
                } else {
                    // While the ring spins, offsets shorter than the icon keep it unshifted.
                    if (offset < loadingImage.getHeight()) {
                        loadingImage.setTranslationY(0);
                        return;
                    }
                    rect.set(0, 0, loadingImage.getWidth(), loadingImage.getHeight());
                }
                loadingImage.setTranslationY(offset / 2 - rect.centerY());
            }

            @Override
            public void endAnimation() {
                rcd.stop();
            }

            @Override
            public void reset() {
                // Only the drawable is stopped; the translation is left for the next setOffset.
                rcd.stop();
            }

            @Override
            public void setErrorText(String error) {

            }
        });
    }
}
