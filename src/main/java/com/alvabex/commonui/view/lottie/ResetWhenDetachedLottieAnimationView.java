package com.alvabex.commonui.view.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.alvabex.commonui.utils.ScaleUtils;

/**
 * A Lottie view for one-shot state animations in recycled list items: detached in the middle of
 * an animation, it stops it, and when attached again it tells its listener so the owner can show
 * the end state instead of a half-played frame. With font compat on, its animation scale follows
 * the user's font size, up to a cap.
 */
public class ResetWhenDetachedLottieAnimationView extends AsyncLottieAnimationView {
    private ResetWhenDetachedListener resetWhenDetachedListener;
    private boolean detachedWhileAnimating;
    private boolean fontCompatEnabled;
    private float maxFontCompatScale;

    public interface ResetWhenDetachedListener {
        void onAttachedWhenDetachedAnimating();
    }

    public ResetWhenDetachedLottieAnimationView(Context context) {
        super(context);
    }

    public ResetWhenDetachedLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResetWhenDetachedLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResetWhenDetachedListener(ResetWhenDetachedListener listener) {
        this.resetWhenDetachedListener = listener;
    }

    public boolean isFontCompatEnabled() {
        return fontCompatEnabled;
    }

    public void setFontCompatEnabled(boolean enabled) {
        this.fontCompatEnabled = enabled;
    }

    /** Caps the font-size growth of the animation scale (when above 1). */
    public void setMaxFontCompatScale(float maxFontCompatScale) {
        this.maxFontCompatScale = maxFontCompatScale;
    }

    @Override
    public void setScale(float scale) {
        if (fontCompatEnabled) {
            float fontScale = ScaleUtils.getSuitableScale(getContext());
            if (maxFontCompatScale > 1F) {
                fontScale = Math.min(fontScale, maxFontCompatScale);
            }
            scale *= fontScale;
        }
        super.setScale(scale);
    }

    /** Plays the asset's animation once parsed, showing placeholderRes until then. */
    public void playLottieAnimation(String assetName, int placeholderRes) {
        loadAssetAnimation(assetName, placeholderRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detachedWhileAnimating) {
            detachedWhileAnimating = false;
            if (resetWhenDetachedListener != null) {
                resetWhenDetachedListener.onAttachedWhenDetachedAnimating();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isAnimating()) {
            detachedWhileAnimating = true;
            cancelAnimation();
        }
        super.onDetachedFromWindow();
    }
}
