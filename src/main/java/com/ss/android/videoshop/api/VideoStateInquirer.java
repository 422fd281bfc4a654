package com.ss.android.videoshop.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.ss.android.videoshop.controller.info.VideoViewModelInfo;
import com.ss.android.videoshop.mediaview.VideoFrameCallback;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.List;

/**
 * Read-only view of one player's state, handed to layers and play listeners.
 */
public interface VideoStateInquirer {
    @Deprecated
    Bitmap getBitmap(int width, int height);

    void getBitmap(VideoFrameCallback callback, int width, int height);

    @Deprecated
    Bitmap getBitmapMax(int width, int height, boolean flag);

    void getBitmapMax(VideoFrameCallback callback, int width, int height, boolean flag);

    Context getContext();

    IVideoContext getVideoContext();

    boolean isPlaying();

    boolean isStarted();

    boolean isPrepared();

    boolean isShouldPlay();

    boolean isRenderStarted();

    boolean isError();

    boolean isReleased();

    boolean isPlayed();

    boolean isPaused();

    boolean isVideoPlayCompleted();

    boolean isPlayerAsync();

    boolean isReleaseEngineEnabled();

    boolean isUseSurfaceView();

    int getDuration();

    boolean isSystemPlayer();

    int getCurrentPosition();

    int getCurrentPosition(boolean flag);

    int getBufferPercent();

    int getPlayStartType();

    VideoEngineInfos getVideoEngineInfos(String key);

    float getMaxVolume();

    float getVolume();

    boolean isLoop();

    long getStartPlayPosition();

    Object getEngineLongOptionValue(int key);

    boolean isSupportRealAbr();

    boolean isOpenSR();

    VideoInfo getCurrentVideoInfo();

    VideoModel getVideoModel();

    VideoViewModelInfo getVideoViewModelInfo();

    PlaybackParams getPlaybackParams();

    TTVideoEngine getVideoEngine();

    Resolution getTargetResolutionByQuality(String quality);

    SparseArray<VideoInfo> getVideoInfos();

    List<VideoInfo> getAllVideoInfoList();

    boolean isFullScreen();

    boolean isHalfScreen();

    boolean isFullScreening();

    boolean isEnteringFullScreen();

    boolean isExitingFullScreen();

    boolean isLoading();

    Resolution getResolution();

    Resolution getAutoResolution();

    int getResolutionCount();

    int getWatchedDuration();

    List<String> supportedQualityInfoList();

    String getCurrentQualityDesc();

    boolean isDashSource();

    boolean isCurrentAutoQuality();

    int getWatchedDurationForLastLoop();

    int getEarDurationForLastLoop();

    void addAsyncPreReleaseRunnable(Runnable runnable);
}
