/*
 * Answers read-only questions about one video playback by forwarding each one to a
 * VideoController, or to the playback state object or state tracker that the constructor takes
 * from that controller. Every public method first reads the shared static __fixer_ly06__ hook.
 * When the hook is set and its fix call returns a non-null FixerResult, the method returns that
 * result's value cast to its own return type, or simply returns for void methods, and skips the
 * normal body. Screen, frame and context questions go through the controller's IVideoContext,
 * which is looked up again on every call and may be null. Playback flags come from PlaybackState2,
 * and duration, volume, loop and quality details come from PlaybackStateTracker.
 */
package com.ss.android.videoshop.api.stub;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.api.IVideoContext;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.controller.VideoController;
import com.ss.android.videoshop.controller.info.VideoViewModelInfo;
import com.ss.android.videoshop.controller.playback.PlaybackState2;
import com.ss.android.videoshop.controller.playback.PlaybackStateTracker;
import com.ss.android.videoshop.mediaview.VideoFrameCallback;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.List;

/**
 * Implements VideoStateInquirer for one controller. Apart from the three references set in the
 * constructor, it keeps no state of its own, so every answer reflects the controller's objects at
 * the moment of the call.
 */
public class ControllerVideoStateInquirer implements VideoStateInquirer {
    /**
     * Shared by every instance and read once per call into a local variable. Because it is
     * volatile, a write from another thread is seen by the next read, and the null check and the
     * fix call inside one method always use the same reference.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Source for engine, resolution, video-info and context queries; assigned only in the
     * constructor.
     */
    private VideoController controller;
    /**
     * Holds the state object the controller returned at construction time and is not fetched
     * again. isPrepared, getPlayStartType and isLoading check it for null and return a default;
     * the other flag methods call it directly.
     */
    private PlaybackState2 playbackState;
    /**
     * Tracker captured at construction alongside the state object; supplies duration, buffer
     * percent, volume, loop, start position, engine options and quality details.
     */
    private PlaybackStateTracker playbackMetrics;

    /**
     * The controller must be non-null, because its two getters are called here and a null
     * controller throws NullPointerException before the object exists. The videoContext argument
     * is not stored; context lookups always go through the controller.
     */
    public ControllerVideoStateInquirer(IVideoContext videoContext, VideoController controller) {
        this.controller = controller;
        this.playbackState = controller.getPlaybackState();
        this.playbackMetrics = controller.getPlaybackStateTracker();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    @Deprecated
    public Bitmap getBitmap(int width, int height) {
        // Copy the hook into a local so the null check and the call below see the same reference
        // even if the static field changes in between.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The second argument is the JVM method descriptor for (int, int) returning Bitmap.
            // The arguments are boxed into an Object array in declaration order, so width and
            // height arrive as two Integers.
            FixerResult fix = iFixer.fix("getBitmap", "(II)Landroid/graphics/Bitmap;", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
            // A null FixerResult means the hook did not handle the call, and the normal path below
            // runs. A non-null result is used even if its value is null.
            if (fix != null) {
                return (Bitmap) fix.value;
            }
        }
        // The context is fetched on each call instead of being cached, so a context the controller
        // has swapped or cleared is reflected at once.
        IVideoContext videoContext = this.controller.getVideoContext();
        if (videoContext != null) {
            // Synchronous grab: the caller gets the frame or whatever the context returns for
            // these dimensions.
            return videoContext.getVideoFrame(width, height);
        }
        // With no context there is no view to grab from, so the synchronous variant answers null.
        return null;
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public void getBitmap(VideoFrameCallback callback, int width, int height) {
        IFixer iFixer = __fixer_ly06__;
        // For void methods the value inside the result is ignored; only whether fix returns
        // non-null decides if the normal body is skipped. The short-circuiting || calls fix only
        // when the hook is set.
        if (iFixer == null || iFixer.fix("getBitmap", "(Lcom/ss/android/videoshop/mediaview/VideoFrameCallback;II)V", this, new Object[]{callback, Integer.valueOf(width), Integer.valueOf(height)}) == null) {
            IVideoContext videoContext = this.controller.getVideoContext();
            if (videoContext != null) {
                // Asynchronous variant: the context delivers the frame to the callback itself.
                videoContext.getVideoFrame(callback, width, height);
            } else {
                // Without a context the callback is still answered, with a null frame, so a caller
                // waiting on it gets a reply. A null callback here throws NullPointerException.
                callback.onVideoFrameReceive(null);
            }
        }
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    @Deprecated
    public Bitmap getBitmapMax(int width, int height, boolean flag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // Same pattern as getBitmap, with the boolean boxed as a Boolean and the descriptor
            // ending in Z for it.
            FixerResult fix = iFixer.fix("getBitmapMax", "(IIZ)Landroid/graphics/Bitmap;", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(flag)});
            if (fix != null) {
                return (Bitmap) fix.value;
            }
        }
        IVideoContext videoContext = this.controller.getVideoContext();
        if (videoContext != null) {
            // The flag is passed through unchanged; its effect is decided by the context's
            // getVideoFrameMax.
            return videoContext.getVideoFrameMax(width, height, flag);
        }
        return null;
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public void getBitmapMax(VideoFrameCallback callback, int width, int height, boolean flag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getBitmapMax", "(Lcom/ss/android/videoshop/mediaview/VideoFrameCallback;IIZ)V", this, new Object[]{callback, Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(flag)}) == null) {
            IVideoContext videoContext = this.controller.getVideoContext();
            if (videoContext != null) {
                // Callback form of the max-size grab; the context answers the callback.
                videoContext.getVideoFrameMax(callback, width, height, flag);
            } else {
                // Mirrors the plain asynchronous getBitmap: no context means an immediate null
                // frame.
                callback.onVideoFrameReceive(null);
            }
        }
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public Context getContext() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fix != null) {
                return (Context) fix.value;
            }
        }
        // Null when the controller currently has no video context.
        IVideoContext videoContext = this.controller.getVideoContext();
        if (videoContext != null) {
            return videoContext.getContext();
        }
        return null;
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public IVideoContext getVideoContext() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoContext", "()Lcom/ss/android/videoshop/api/IVideoContext;", this, new Object[0]);
            if (fix != null) {
                return (IVideoContext) fix.value;
            }
        }
        // Returns the controller's context as is, possibly null, with no fallback.
        return this.controller.getVideoContext();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isPlaying() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPlaying", "()Z", this, new Object[0]);
            if (fix != null) {
                // Unboxing the hook's value: a value that is not a Boolean throws
                // ClassCastException, and a null value throws NullPointerException. The same holds
                // for every other boxed return in this class.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // No null check here. If the controller returned a null state object at construction, this
        // throws NullPointerException.
        return this.playbackState.isPlaying();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isStarted() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isStarted", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Read straight from the captured state object, like isPlaying.
        return this.playbackState.isStarted();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isPrepared() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPrepared", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        PlaybackState2 state = this.playbackState;
        // Answers false when there is no state object instead of throwing.
        return state != null && state.isPrepared();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isShouldPlay() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShouldPlay", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isShouldPlay();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isRenderStarted() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isRenderStarted", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isRenderStarted();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isError() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isError", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isError();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isReleased() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isReleased", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isReleased();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isPlayed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPlayed", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isPlayed();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isPaused() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPaused", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isPaused();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isVideoPlayCompleted() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoPlayCompleted", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates to the state object without a null guard.
        return this.playbackState.isVideoPlayCompleted();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isPlayerAsync() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPlayerAsync", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Answered by the controller's configuration, not by the playback state object.
        return this.controller.isPlayerAsync();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isReleaseEngineEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isReleaseEngineEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Controller-level setting, read on each call.
        return this.controller.isReleaseEngineEnabled();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isUseSurfaceView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isUseSurfaceView", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Controller-level setting, read on each call.
        return this.controller.isUseSurfaceView();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getDuration() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDuration", "()I", this, new Object[0]);
            if (fix != null) {
                // An Integer is expected from the hook; see the unboxing note in isPlaying.
                return ((Integer) fix.value).intValue();
            }
        }
        // Duration comes from the tracker, not from the controller.
        return this.playbackMetrics.getDuration();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isSystemPlayer() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSystemPlayer", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Tracker-reported, like getDuration.
        return this.playbackMetrics.isSystemPlayer();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getCurrentPosition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrentPosition", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // This overload and the next share the name getCurrentPosition, so the hook tells them
        // apart only by descriptor, "()I" here and "(Z)I" below.
        return this.controller.getCurrentPosition();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getCurrentPosition(boolean flag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrentPosition", "(Z)I", this, new Object[]{Boolean.valueOf(flag)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // The flag is forwarded unchanged to the controller's overload of the same shape.
        return this.controller.getCurrentPosition(flag);
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getBufferPercent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBufferPercent", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Tracker-reported buffer value, passed through without range checks.
        return this.playbackMetrics.getBufferPercent();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getPlayStartType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPlayStartType", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        PlaybackState2 state = this.playbackState;
        // Falls back to 1 when there is no state object, so callers always get a number.
        return state != null ? state.getPlayStartType() : 1;
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public VideoEngineInfos getVideoEngineInfos(String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The key is forwarded as given, including null; the controller decides what it
            // returns for an unknown key.
            FixerResult fix = iFixer.fix("getVideoEngineInfos", "(Ljava/lang/String;)Lcom/ss/ttvideoengine/VideoEngineInfos;", this, new Object[]{key});
            if (fix != null) {
                return (VideoEngineInfos) fix.value;
            }
        }
        // Controller lookup by key.
        return this.controller.getVideoEngineInfos(key);
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public float getMaxVolume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMaxVolume", "()F", this, new Object[0]);
            if (fix != null) {
                // A Float is expected from the hook, and a mismatch fails when it is unboxed.
                return ((Float) fix.value).floatValue();
            }
        }
        // Tracker-reported; this class applies no scaling.
        return this.playbackMetrics.getMaxVolume();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public float getVolume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVolume", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // Tracker-reported current volume, returned on the same scale as getMaxVolume.
        return this.playbackMetrics.getVolume();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isLoop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLoop", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Loop flag as kept by the tracker.
        return this.playbackMetrics.isLoop();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public long getStartPlayPosition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStartPlayPosition", "()J", this, new Object[0]);
            if (fix != null) {
                // The descriptor ends in J, so the hook must return a Long for this method.
                return ((Long) fix.value).longValue();
            }
        }
        // Tracker's record of the start position, widened to long by its signature.
        return this.playbackMetrics.getStartPlayPosition();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public Object getEngineLongOptionValue(int key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEngineLongOptionValue", "(I)Ljava/lang/Object;", this, new Object[]{Integer.valueOf(key)});
            if (fix != null) {
                // No cast is needed because the return type is Object, so the hook's value is
                // returned as is, including null from a non-null result.
                return fix.value;
            }
        }
        // The integer key is forwarded to the tracker, which produces the option's value.
        return this.playbackMetrics.getEngineLongOptionValue(key);
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isSupportRealAbr() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportRealAbr", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Controller capability check, not tracker state.
        return this.controller.isSupportRealAbr();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isOpenSR() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isOpenSR", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // isOpenSR is answered by the tracker's isPlayUsedSR; the method names differ, so a search
        // for one will not find the other.
        return this.playbackMetrics.isPlayUsedSR();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public VideoInfo getCurrentVideoInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrentVideoInfo", "()Lcom/ss/ttvideoengine/model/VideoInfo;", this, new Object[0]);
            if (fix != null) {
                return (VideoInfo) fix.value;
            }
        }
        // Controller's current video info, possibly null.
        return this.controller.getCurrentVideoInfo();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public VideoModel getVideoModel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoModel", "()Lcom/ss/ttvideoengine/model/VideoModel;", this, new Object[0]);
            if (fix != null) {
                return (VideoModel) fix.value;
            }
        }
        // Model held by the controller.
        return this.controller.getVideoModel();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public VideoViewModelInfo getVideoViewModelInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoViewModelInfo", "()Lcom/ss/android/videoshop/controller/info/VideoViewModelInfo;", this, new Object[0]);
            if (fix != null) {
                return (VideoViewModelInfo) fix.value;
            }
        }
        // View-model info held by the controller.
        return this.controller.getVideoViewModelInfo();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public PlaybackParams getPlaybackParams() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPlaybackParams", "()Lcom/ss/ttm/player/PlaybackParams;", this, new Object[0]);
            if (fix != null) {
                return (PlaybackParams) fix.value;
            }
        }
        // Parameters object as returned by the controller.
        return this.controller.getPlaybackParams();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public TTVideoEngine getVideoEngine() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoEngine", "()Lcom/ss/ttvideoengine/TTVideoEngine;", this, new Object[0]);
            if (fix != null) {
                return (TTVideoEngine) fix.value;
            }
        }
        // Exposes the controller's engine instance directly, so a caller can act on it beyond
        // these read-only queries.
        return this.controller.getVideoEngine();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public Resolution getTargetResolutionByQuality(String quality) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTargetResolutionByQuality", "(Ljava/lang/String;)Lcom/ss/ttvideoengine/Resolution;", this, new Object[]{quality});
            if (fix != null) {
                return (Resolution) fix.value;
            }
        }
        // The quality string is forwarded as given; the controller maps it to a Resolution.
        return this.controller.getTargetResolutionByQuality(quality);
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public SparseArray<VideoInfo> getVideoInfos() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoInfos", "()Landroid/util/SparseArray;", this, new Object[0]);
            if (fix != null) {
                // The cast to a raw SparseArray is unchecked, so element types from the hook are
                // not verified until they are read.
                return (SparseArray) fix.value;
            }
        }
        // Controller-owned collection, returned without copying here.
        return this.controller.getVideoInfos();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public List<VideoInfo> getAllVideoInfoList() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAllVideoInfoList", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                // Unchecked raw List cast, as in getVideoInfos.
                return (List) fix.value;
            }
        }
        // Returned without copying here.
        return this.controller.getAllVideoInfoList();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isFullScreen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isFullScreen", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IVideoContext videoContext = this.controller.getVideoContext();
        // The && short-circuits, so a missing context answers false without touching it.
        return videoContext != null && videoContext.isFullScreen();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isHalfScreen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isHalfScreen", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IVideoContext videoContext = this.controller.getVideoContext();
        // Same null-context fallback to false as isFullScreen.
        return videoContext != null && videoContext.isHalfScreen();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isFullScreening() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isFullScreening", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IVideoContext videoContext = this.controller.getVideoContext();
        // Same null-context fallback to false as isFullScreen.
        return videoContext != null && videoContext.isFullScreening();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isEnteringFullScreen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isEnteringFullScreen", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IVideoContext videoContext = this.controller.getVideoContext();
        // Context reports the transition state; false when there is no context.
        return videoContext != null && videoContext.isEnteringFullScreen();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isExitingFullScreen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isExitingFullScreen", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IVideoContext videoContext = this.controller.getVideoContext();
        // Context reports the transition state; false when there is no context.
        return videoContext != null && videoContext.isExitingFullScreen();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isLoading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLoading", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        PlaybackState2 state = this.playbackState;
        // Guarded like isPrepared: no state object means false.
        return state != null && state.isLoading();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public Resolution getResolution() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getResolution", "()Lcom/ss/ttvideoengine/Resolution;", this, new Object[0]);
            if (fix != null) {
                return (Resolution) fix.value;
            }
        }
        // Controller's current resolution.
        return this.controller.getResolution();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public Resolution getAutoResolution() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAutoResolution", "()Lcom/ss/ttvideoengine/Resolution;", this, new Object[0]);
            if (fix != null) {
                return (Resolution) fix.value;
            }
        }
        // Controller's resolution for automatic selection.
        return this.controller.getAutoResolution();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getResolutionCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getResolutionCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Count comes from the controller, which may differ from supportedQualityInfoList's size
        // depending on the controller.
        return this.controller.getResolutionCount();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getWatchedDuration() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getWatchedDuration", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Controller-level total, unlike the per-loop figures below, which come from the tracker.
        return this.controller.getWatchedDuration();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public List<String> supportedQualityInfoList() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("supportedQualityInfoList", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // Controller's list of supported quality names.
        return this.controller.supportedQualityInfoList();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public String getCurrentQualityDesc() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrentQualityDesc", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Description string as stored by the tracker.
        return this.playbackMetrics.getCurrentQualityDesc();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isDashSource() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDashSource", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Tracker-reported source type.
        return this.playbackMetrics.isDashSource();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public boolean isCurrentAutoQuality() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isCurrentAutoQuality", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // isCurrentAutoQuality is answered by the tracker's isAutoResolution; the method names
        // differ.
        return this.playbackMetrics.isAutoResolution();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getWatchedDurationForLastLoop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getWatchedDurationForLastLoop", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Per-loop figure from the tracker, distinct from getWatchedDuration's controller total.
        return this.playbackMetrics.getWatchedDurationForLastLoop();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public int getEarDurationForLastLoop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEarDurationForLastLoop", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Per-loop figure from the tracker.
        return this.playbackMetrics.getEarDurationForLastLoop();
    }

    @Override // com.ss.android.videoshop.api.VideoStateInquirer
    public void addAsyncPreReleaseRunnable(Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        // The only method that changes anything: unless the hook handles it, the runnable is
        // handed to the controller, which decides when it runs.
        if (iFixer == null || iFixer.fix("addAsyncPreReleaseRunnable", "(Ljava/lang/Runnable;)V", this, new Object[]{runnable}) == null) {
            this.controller.addAsyncPreReleaseRunnable(runnable);
        }
    }
}
