/*
 * Collects target rotation, scale and translation values plus timing settings through chained
 * setters, then applies them to an IGestureVideoView either as one animation or all at once.
 * resizeWithAnimation builds seven property animators on the view's gesture view and plays them
 * together in an AnimatorSet. resizeWithoutAnimation passes the same targets straight to the video
 * view's setters. The showAnimation flag is only stored and reported by isShowAnimation; neither
 * resize method reads it. Each method first consults __fixer_ly06__ and returns its non-null
 * result instead of running its body.
 */
package com.ss.android.videoshop.effect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.mediaview.IGestureVideoView;

import java.util.ArrayList;

public class VideoViewAnimator {
    private static volatile IFixer __fixer_ly06__;
    private boolean showAnimation;
    /**
     * Rebuilt on each animated resize and handed to playTogether; the same list is reused across
     * calls rather than allocated anew.
     */
    private ArrayList<Animator> animators = new ArrayList();
    /**
     * The defaults are the identity transform, so resizing with no setters applied returns the
     * view to unscaled, unmoved and unrotated.
     */
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    private float translationX = 0.0F;
    private float translationY = 0.0F;
    private float rotation = 0.0F;
    private float rotationX = 0.0F;
    private float rotationY = 0.0F;
    private Animator.AnimatorListener listener = null;
    /**
     * Duration in milliseconds for the whole set; AnimatorSet.setDuration overrides each child
     * animator's own duration.
     */
    private int duration = 500;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public VideoViewAnimator(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    private void buildVideoViewAnimation(IGestureVideoView videoView) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("buildVideoViewAnimation", "(Lcom/ss/android/videoshop/mediaview/IGestureVideoView;)V", this, new Object[]{videoView});
            if(r != null) return;
        }
        // Clearing first keeps animators from earlier calls out of the next set.
        animators.clear();
        // ofFloat with a single value animates from the property's current value on the target to
        // that value, so each call starts from wherever the view currently is.
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "rotation", new float[]{rotation}));
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "rotationX", new float[]{rotationX}));
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "rotationY", new float[]{rotationY}));
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "scaleX", new float[]{scaleX}));
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "scaleY", new float[]{scaleY}));
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "translationX", new float[]{translationX}));
        animators.add(ObjectAnimator.ofFloat(videoView.getGestureView(), "translationY", new float[]{translationY}));
    }

    /**
     * Setters only store the target; nothing moves until a resize method runs, and each setter
     * returns this for chaining.
     */
    public VideoViewAnimator setScaleX(float scaleX) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setScaleX", "(F)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{scaleX});
            if(r != null) return (VideoViewAnimator) r.value;
        }

        this.scaleX = scaleX;
        return (VideoViewAnimator)this;
    }

    public VideoViewAnimator setDuration(int duration) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setDuration", "(I)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{duration});
            if(r != null) return (VideoViewAnimator) r.value;
        }
        this.duration = duration;
        return (VideoViewAnimator)this;
    }

    /**
     * A null listener is allowed; resizeWithAnimation attaches the listener only when it is
     * non-null.
     */
    public VideoViewAnimator setAnimatorListener(Animator.AnimatorListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setAnimatorListener", "(Landroid/animation/Animator$AnimatorListener;)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{listener});
            if(r != null) return (VideoViewAnimator) r.value;
        }
        this.listener = listener;
        return (VideoViewAnimator)this;
    }

    public VideoViewAnimator setInterpolator(TimeInterpolator interpolator) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setInterpolator", "(Landroid/animation/TimeInterpolator;)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{interpolator});
            if(r != null) return (VideoViewAnimator) r.value;
        }
        this.interpolator = interpolator;
        return (VideoViewAnimator)this;
    }

    public void resizeWithAnimation(IGestureVideoView videoView) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("resizeWithAnimation", "(Lcom/ss/android/videoshop/mediaview/IGestureVideoView;)V", this, new Object[]{videoView});
            if(r != null) return;
        }
        // Called outside the try, so an exception here, such as one from a null videoView, reaches
        // the caller.
        buildVideoViewAnimation(videoView);
        try {
            // A new set is made on each call. Exceptions from configuring or starting it, such as
            // the IllegalArgumentException a negative duration causes, are swallowed; nothing
            // plays and the listener gets no callback.
            Object animatorSet = new AnimatorSet();
            if (listener != null) {
                ((AnimatorSet)animatorSet).addListener(listener);
            }
            ((AnimatorSet)animatorSet).playTogether(animators);
            ((AnimatorSet)animatorSet).setDuration(duration).setInterpolator(interpolator);
            ((AnimatorSet)animatorSet).start();
        } catch (Exception e) {
        }
    }

    public boolean isShowAnimation() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("isShowAnimation", "()Z", this, new Object[0]);
            if(r != null) return (boolean) r.value;
        }

        return this.showAnimation;
    }

    public VideoViewAnimator setScaleY(float scaleY) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setScaleY", "(F)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{scaleY});
            if(r != null) return (VideoViewAnimator) r.value;
        }
        this.scaleY = scaleY;
        return (VideoViewAnimator)this;
    }

    /**
     * Applies all targets immediately through the video view's own setters instead of property
     * animators, so duration, interpolator and listener play no part.
     */
    public void resizeWithoutAnimation(IGestureVideoView videoView) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("resizeWithoutAnimation", "(Lcom/ss/android/videoshop/mediaview/IGestureVideoView;)V", this, new Object[]{videoView});
            if(r != null) return;
        }
        videoView.setRotation(rotation, rotationX, rotationY);
        videoView.setScale(scaleX, scaleY, false);
        videoView.setTranslation(translationX, translationY);
    }

    public VideoViewAnimator setTranslationX(float translationX) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setTranslationX", "(F)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{translationX});
            if(r != null) return (VideoViewAnimator) r.value;
        }
        this.translationX = translationX;
        return (VideoViewAnimator)this;
    }

    public VideoViewAnimator setTranslationY(float translationY) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("setTranslationY", "(F)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", this, new Object[]{translationY});
            if(r != null) return (VideoViewAnimator) r.value;
        }
        this.translationY = translationY;
        return (VideoViewAnimator)this;
    }
}
