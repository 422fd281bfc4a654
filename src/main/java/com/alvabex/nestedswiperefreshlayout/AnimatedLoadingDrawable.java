package com.alvabex.nestedswiperefreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;

/**
 * The pull-to-refresh loading icon. A skin may give a Lottie animation (its json and cache key),
 * which follows the pull and then plays; without one the built-in ring is drawn, its arc growing
 * with the pull and spinning while loading.
 */
public class AnimatedLoadingDrawable extends LottieDrawable {
    private final RingLoadingDrawable ring;
    private final boolean lottie;

    public AnimatedLoadingDrawable(Context context) {
        ring = new RingLoadingDrawable(context, 0, 0, 0);
        ring.setCallback(this);
        lottie = false;
    }

    public AnimatedLoadingDrawable(String iconKey, String iconLottie) {
        ring = null;
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonStringSync(iconLottie, iconKey);
        lottie = result.getValue() != null && setComposition(result.getValue());
        setRepeatCount(INFINITE);
    }

    /** The look for a header pulled out by progress (0 to 1). */
    public void setPullProgress(float progress) {
        if (lottie) {
            setProgress(Math.max(0f, Math.min(1f, progress)) * 0.5f);
        } else if (ring != null) {
            ring.setPullProgress(progress, true);
        }
    }

    public void playLoading() {
        if (lottie) {
            playAnimation();
        } else if (ring != null) {
            ring.start();
        }
    }

    public void playFromFrame(float frame) {
        if (lottie) {
            setFrame((int) frame);
            resumeAnimation();
        } else {
            playLoading();
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (ring != null) {
            ring.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return lottie ? super.isRunning() : ring != null && ring.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (ring != null) {
            ring.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (lottie) {
            super.draw(canvas);
        } else if (ring != null) {
            ring.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return lottie || ring == null ? super.getIntrinsicWidth() : ring.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return lottie || ring == null ? super.getIntrinsicHeight() : ring.getIntrinsicHeight();
    }
}
