package com.ss.android.videoshop.api.stub;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.api.LifeCycleVideoHandler;
import com.ss.android.videoshop.context.VideoContext;

/**
 * Pauses the playing video when its screen pauses (or loses audio focus, or the screen goes off)
 * and resumes it when the screen resumes, but only a video this handler paused itself.
 */
public class AutoPauseResumeLifeCycleHandler implements LifeCycleVideoHandler {
    protected VideoContext videoContext;
    protected Lifecycle lifecycle;
    private boolean autoPaused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enableAutoAudioFocusLoss = true;

    public AutoPauseResumeLifeCycleHandler(VideoContext videoContext) {
        this.videoContext = videoContext;
    }

    /** Whether playback in this screen holds the audio focus. */
    public void setEnableAudioFocus(boolean enable) {}

    /** Whether losing the audio focus pauses the video (on by default). */
    public void setEnableAutoAudioFocusLoss(boolean enable) {
        enableAutoAudioFocusLoss = enable;
    }

    /** The lifecycle this handler was registered with; set by the video context. */
    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public boolean enableClearScreenOffFlagOnResume() {
        return true;
    }

    public long getClearScreenOffFlagInterval() {
        return 500L;
    }

    /** Pauses a playing video; true when it did. */
    public boolean onTryAutoPause() {
        if (videoContext != null && videoContext.isPlaying()) {
            videoContext.pause();
            autoPaused = true;
            return true;
        }
        return false;
    }

    /** Resumes the video this handler paused (any paused video when forced); true when it did. */
    public boolean onTryAutoResume(boolean force) {
        if (videoContext != null && (autoPaused || force) && videoContext.isPaused() && !videoContext.isReleased()) {
            autoPaused = false;
            videoContext.play();
            return true;
        }
        autoPaused = false;
        return false;
    }

    @Override
    public void onLifeCycleOnCreate(LifecycleOwner owner, VideoContext context) {
    }

    @Override
    public void onLifeCycleOnStart(LifecycleOwner owner, VideoContext context) {
    }

    @Override
    public void onLifeCycleOnResume(LifecycleOwner owner, VideoContext context) {
        onTryAutoResume(false);
        if (enableClearScreenOffFlagOnResume() && context != null) {
            // Once the screen is back, let it turn off again unless a video plays
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoContext != null && !videoContext.isPlaying()) {
                        Activity activity = findActivity(videoContext.getContext());
                        if (activity != null && activity.getWindow() != null) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                }
            }, getClearScreenOffFlagInterval());
        }
    }

    @Override
    public void onLifeCycleOnPause(LifecycleOwner owner, VideoContext context) {
        onTryAutoPause();
    }

    @Override
    public void onLifeCycleOnStop(LifecycleOwner owner, VideoContext context) {
    }

    @Override
    public void onLifeCycleOnDestroy(LifecycleOwner owner, VideoContext context) {
        handler.removeCallbacksAndMessages(null);
        if (context != null) {
            context.release();
        }
    }

    @Override
    public void onAudioFocusLoss(VideoContext context, boolean isTransient) {
        if (enableAutoAudioFocusLoss) {
            onTryAutoPause();
        }
    }

    @Override
    public void onScreenOff(VideoContext context) {
        onTryAutoPause();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
