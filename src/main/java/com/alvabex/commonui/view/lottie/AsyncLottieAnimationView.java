package com.alvabex.commonui.view.lottie;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A Lottie view whose animations are parsed off the main thread: a placeholder shows until the
 * animation is ready, then the animation plays. Only the latest requested animation is applied.
 * It can also count as shown when drawn where isShown is false (in an overlay), so it still plays.
 */
public class AsyncLottieAnimationView extends LottieAnimationView {
    private LottieTask<LottieComposition> pendingTask;
    private boolean overrideIsShown;

    public AsyncLottieAnimationView(Context context) {
        super(context);
    }

    public AsyncLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the asset's animation once parsed; placeholderRes (when not 0 or -1) shows until then. */
    public void setAnimationAsync(String assetName, int placeholderRes) {
        loadAssetAnimation(assetName, placeholderRes);
    }

    public void loadAssetAnimation(String assetName, int placeholderRes) {
        showPlaceholder(placeholderRes);
        load(LottieCompositionFactory.fromAsset(getContext(), assetName));
    }

    /** Plays the animation json at the file path once parsed; a missing file leaves the placeholder. */
    public void loadFileAnimation(String path, int placeholderRes) {
        showPlaceholder(placeholderRes);
        try {
            load(LottieCompositionFactory.fromJsonInputStream(new FileInputStream(path), path));
        } catch (FileNotFoundException e) {
            pendingTask = null;
        }
    }

    /** Plays the animation json at the file path, as loadFileAnimation. */
    public void startLottieAnimation(String path, int placeholderRes) {
        loadFileAnimation(path, placeholderRes);
    }

    public void loadLottieByName(String assetName, Drawable placeholder) {
        setImageDrawable(placeholder);
        load(LottieCompositionFactory.fromAsset(getContext(), assetName));
    }

    public void loadLottieByPath(String path, Drawable placeholder) {
        setImageDrawable(placeholder);
        try {
            load(LottieCompositionFactory.fromJsonInputStream(new FileInputStream(path), path));
        } catch (FileNotFoundException e) {
            pendingTask = null;
        }
    }

    public void setOverrideIsShown(boolean overrideIsShown) {
        this.overrideIsShown = overrideIsShown;
    }

    @Override
    public boolean isShown() {
        return overrideIsShown || super.isShown();
    }

    private void showPlaceholder(int placeholderRes) {
        if (placeholderRes != 0 && placeholderRes != -1) {
            setImageResource(placeholderRes);
        }
    }

    private void load(final LottieTask<LottieComposition> task) {
        pendingTask = task;
        task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                if (pendingTask != task) {
                    return;
                }
                pendingTask = null;
                setComposition(composition);
                playAnimation();
            }
        });
        task.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable error) {
                if (pendingTask == task) {
                    pendingTask = null;
                }
            }
        });
    }
}
