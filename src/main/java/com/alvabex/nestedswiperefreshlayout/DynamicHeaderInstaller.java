/*
 * Builds a skinnable pull-to-refresh header from DynamicSkinHeaderData and gives it, with a
 * matching listener, to a NestedSwipeRefreshLayout. The loading icon is an
 * AnimatedLoadingDrawable, built from the context or from the data's icon key and Lottie string.
 * The layout then drives the listener: setOffset while dragging, beginAnimation and endAnimation
 * around loading, setErrorText on failure and reset to return to idle. The drawable, the views and
 * the scratch matrix and rect are captured once and shared by every callback.
 */
package com.alvabex.nestedswiperefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ss.android.article.video.landscape.R;

public class DynamicHeaderInstaller {
    static void installDynamicHeaderView(final NestedSwipeRefreshLayout refreshLayout,
                                         Context context,
                                         DynamicSkinHeaderData headerData){
        View headerView = LayoutInflater.from(context).inflate(R.layout.iv,null);
        final ViewGroup contentContainer = headerView.findViewById(R.id.m6);
        // bgHeight is applied only together with the background drawable; without a drawable, the
        // inflated height and background stay as the layout defines them.
        if(headerData.getBgDrawable() != null){
            ViewGroup.LayoutParams contentParams = contentContainer.getLayoutParams();
            contentParams.height = headerData.getBgHeight();
            contentContainer.setLayoutParams(contentParams);
            ViewCompat.setBackground(headerView,headerData.getBgDrawable());
        }
        final ImageView loadingImage = (ImageView) headerView.findViewById(R.id.a5m);
        // This is decided once and captured, so beginAnimation uses the play mode that fits how
        // the drawable was built: playLoading for the context one, playFromFrame(beginFrame) for
        // the Lottie one.
        final boolean lottieEmpty = TextUtils.isEmpty(headerData.getIconLottie());
        final float beginFrame = headerData.getBeginFrame();
        final AnimatedLoadingDrawable hcd;
        if(lottieEmpty){
            hcd = new AnimatedLoadingDrawable(context);
        }else{
            hcd = new AnimatedLoadingDrawable(headerData.getIconKey(),headerData.getIconLottie());
        }
        hcd.setImagesAssetsFolder("images/");
        loadingImage.setImageDrawable(hcd);
        int padding = (int) DensityUtil.dp2px(context, 2);
        loadingImage.setPadding(padding,padding,padding,padding);
        final TextView errorText = headerView.findViewById(R.id.sw);
        refreshLayout.setHeaderView(headerView, new RefreshHeaderFooterListener() {
            // These scratch objects are reused on every setOffset call, so a drag does not
            // allocate new ones each step.
            Matrix matrix = new Matrix();
            RectF rect = new RectF();
            @Override
            public void beginAnimation() {
                if(lottieEmpty){
                    hcd.playLoading();
                }else{
                    hcd.playFromFrame(beginFrame);
                }
            }

            @Override
            public void setPercent(float percent) {

            }

            @Override
            public void setOffset(int offset) {
                float p;
                // While the icon is hidden because an error is shown, or is already animating,
                // pull progress is frozen. Below the container height the content stays at zero
                // translation.
                if (loadingImage.getVisibility() != View.VISIBLE || hcd.isRunning()) {
                    if (offset < contentContainer.getHeight()) {
                        contentContainer.setTranslationY(0);
                        return;
                    }
                    rect.set(0, offset - contentContainer.getHeight(), contentContainer.getWidth(), offset);
                } else {
                    // The pull fraction is clamped to 0..1 by the header height. Example: header
                    // 100, container 40 by 200, offset 50 gives p 0.5 and rect (0,10,200,50).
                    // Scaling about its own center keeps centerY at 30, so the translation is 25 -
                    // 30 = -5.
                    p = (float) Math.min(headerView.getHeight(), offset) / headerView.getHeight();
                    hcd.setPullProgress(p);
                    loadingImage.invalidate();
                    rect.set(0, offset - contentContainer.getHeight(), contentContainer.getWidth(), offset);
                    matrix.setScale(p, p, rect.centerX(), rect.centerY());
                    matrix.mapRect(rect, rect);
                }
                // offset / 2 is integer division, so an offset of 51 contributes 25.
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
                // This slides the icon up by its own height. The cancelled flag stops
                // onAnimationEnd, which also runs after a cancel, from hiding the icon that reset
                // has just made visible.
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
                // The text starts one text height lower and animates to zero, so the message
                // slides up into place.
                errorText.setTranslationY(errorText.getHeight());
                errorText.animate().translationY(0);
            }
        });
    }
}
