package com.ss.android.videoshop.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;

import com.ss.android.videoshop.api.IVideoContext;
import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.api.IVideoPlayConfiger;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoShop;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.api.stub.ControllerVideoStateInquirer;
import com.ss.android.videoshop.cache.ProgressCache;
import com.ss.android.videoshop.controller.info.VideoViewModelInfo;
import com.ss.android.videoshop.controller.playback.PlaybackState2;
import com.ss.android.videoshop.controller.playback.PlaybackStateTracker;
import com.ss.android.videoshop.datasource.IPlayUrlConstructor;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.BufferUpdateEvent;
import com.ss.android.videoshop.event.CommonLayerEvent;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.event.ProgressChangeEvent;
import com.ss.android.videoshop.event.SeekResultEvent;
import com.ss.android.videoshop.log.VideoLog;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one entity on one engine. It builds the engine (through the factory when one is set),
 * keeps the play state, turns engine callbacks into play-listener callbacks and layer events, and
 * ticks progress while playing.
 *
 * Layer events it sends: 100 play start, 101 released, 102 completed, 104 play, 105 resume,
 * 106 pause, 107 buffering start, 108 buffer update, 109 buffering end, 112 render start,
 * 113 error (params: the Error), 115 pre-release, 117 resolution changed, 200 progress, 202 replay,
 * 208 seek complete.
 */
public class VideoController implements VideoEngineListener {
    private static final String TAG = "VideoController";

    /** Where the controller reports to: the media layout that owns it. */
    public interface Host {
        IVideoPlayListener getPlayListener();

        void notifyLayerEvent(IVideoLayerEvent event);

        Surface getSurface();

        void onVideoSizeChanged(int width, int height);
    }

    private final Context context;
    private final IVideoContext videoContext;
    private final Host host;
    private final PlaybackState2 playbackState = new PlaybackState2();
    private final PlaybackStateTracker tracker = new PlaybackStateTracker();
    private final VideoViewModelInfo videoViewModelInfo = new VideoViewModelInfo();
    private final VideoStateInquirer stateInquirer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> preReleaseRunnables = new ArrayList<>();
    private IVideoEngineFactory engineFactory;
    private IVideoPlayConfiger playConfiger;
    private IPlayUrlConstructor playUrlConstructor;
    private TTVideoEngine engine;
    private PlayEntity playEntity;
    private PlaybackParams playbackParams;
    private boolean loop;
    private boolean mute;
    private boolean useSurfaceView;
    private boolean buffering;
    // The engine was built by prepare and has not been played yet
    private boolean preparedOnly;
    private long lastProgressTime;
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            reportProgress(false);
            scheduleProgress();
        }
    };

    public VideoController(Context context, IVideoContext videoContext, Host host) {
        this.context = context;
        this.videoContext = videoContext;
        this.host = host;
        this.stateInquirer = new ControllerVideoStateInquirer(videoContext, this);
    }

    public void setVideoEngineFactory(IVideoEngineFactory factory) {
        this.engineFactory = factory;
    }

    public void setVideoPlayConfiger(IVideoPlayConfiger configer) {
        this.playConfiger = configer;
    }

    /** Builds the play-info url when an entity plays by video id. */
    public void setPlayUrlConstructor(IPlayUrlConstructor constructor) {
        this.playUrlConstructor = constructor;
    }

    public VideoStateInquirer getVideoStateInquirer() {
        return stateInquirer;
    }

    /** Plays the entity: starts it if it is new or the player was released, else resumes it. */
    public void play(PlayEntity entity) {
        if (entity == null) {
            return;
        }
        if (engine == null || entity != playEntity || playbackState.isReleased() || preparedOnly) {
            if (engine != null && !(preparedOnly && entity == playEntity)) {
                release(false);
            }
            start(entity);
        } else if (playbackState.isVideoPlayCompleted()) {
            replay();
        } else if (!playbackState.isPlaying()) {
            engine.play();
        }
    }

    /** Builds the engine for the entity and lets it load, without playing. */
    public void prepare(PlayEntity entity) {
        if (entity == null || (engine != null && entity == playEntity)) {
            return;
        }
        if (engine != null) {
            release(false);
        }
        setupEngine(entity);
        preparedOnly = true;
        engine.prepare();
    }

    private void start(PlayEntity entity) {
        if (!(preparedOnly && engine != null && entity == playEntity)) {
            setupEngine(entity);
        }
        preparedOnly = false;
        VideoLog.writeLog(TAG, "start vid:" + entity.getVideoId() + " title:" + entity.getTitle());
        listener().onEngineInitPlay(stateInquirer, entity);
        host.notifyLayerEvent(new CommonLayerEvent(100));
        playbackState.onPlay();
        engine.play();
        listener().onEnginePlayStart(stateInquirer, entity, 1);
    }

    private void setupEngine(PlayEntity entity) {
        playEntity = entity;
        PlaySettings settings = entity.getPlaySettings();
        playbackState.onStart(1);
        tracker.reset();
        engine = engineFactory != null ? engineFactory.newVideoEngine(context, 0, entity, videoContext) : null;
        if (engine == null) {
            engine = engineFactory != null
                    ? new TTVideoEngine(context, engineFactory.getVideoEngineType(), engineFactory.getVideoEngineParams())
                    : new TTVideoEngine(context, 0);
            if (engineFactory != null) {
                engine = engineFactory.initVideoEngine(context, engine, entity, videoContext);
            }
        }
        engine.setListener(this);
        tracker.bingVideoEngine(engine);
        VideoModel model = entity.getVideoModel();
        if (model != null) {
            engine.setVideoModel(model);
            selectVideoInfo(model, entity);
        } else if (!TextUtils.isEmpty(entity.getLocalUrl())) {
            engine.setLocalURL(entity.getLocalUrl());
        } else if (!TextUtils.isEmpty(entity.getVideoUrl())) {
            engine.setDirectURL(entity.getVideoUrl());
        } else {
            engine.setVideoID(entity.getVideoId());
            engine.setDataSource(playUrlConstructor);
        }
        engine.setTag(entity.getTag());
        engine.setSubTag(entity.getSubTag());
        boolean entityLoop = loop;
        boolean entityMute = mute;
        if (settings != null) {
            entityLoop = loop || settings.isLoop();
            entityMute = mute || settings.isMute();
        }
        engine.setLooping(entityLoop);
        engine.setIsMute(entityMute);
        if (playbackParams != null) {
            engine.setPlaybackParams(playbackParams);
        }
        Surface surface = host.getSurface();
        if (surface != null) {
            engine.setSurface(surface);
        }
        boolean keepPosition = settings != null && settings.isKeepPosition();
        tracker.updatePlayStartPosition(keepPosition, entityLoop, entity);
        engine.setStartTime(tracker.getStartPlayPosition());
    }

    /** The app picks the stream to start with. */
    private void selectVideoInfo(VideoModel model, PlayEntity entity) {
        if (playConfiger != null) {
            VideoInfo info = playConfiger.selectVideoInfoWithClarity(stateInquirer, model, entity);
            if (info != null) {
                engine.configResolution(info.getResolution());
                tracker.updateResolution(info.getResolution());
            }
            playConfiger.onVideoInfoSelected(info, stateInquirer, model, entity);
        }
    }

    public void pause() {
        if (engine != null && playbackState.isPlaying()) {
            playbackState.onPause();
            engine.pause();
        }
    }

    public void replay() {
        if (engine == null || playEntity == null) {
            return;
        }
        engine.seekTo(0, null);
        playbackState.onPlay();
        engine.play();
        listener().onVideoReplay(stateInquirer, playEntity);
        host.notifyLayerEvent(new CommonLayerEvent(202));
    }

    public void seekTo(final long position) {
        if (engine == null || playEntity == null) {
            return;
        }
        listener().onPreVideoSeek(stateInquirer, playEntity, position);
        listener().onVideoSeekStart(stateInquirer, playEntity, position);
        engine.seekTo((int) position, new SeekCompletionListener() {
            @Override
            public void onCompletion(boolean success) {
                if (playEntity == null) {
                    return;
                }
                listener().onVideoSeekComplete(stateInquirer, playEntity, success);
                SeekResultEvent event = new SeekResultEvent();
                event.setPosition(position);
                event.setDuration(getDuration());
                event.setSuccess(success);
                host.notifyLayerEvent(event);
                reportProgress(true);
            }
        });
    }

    /** Stops and drops the engine; the last position is kept when the entity asks for it. */
    public void release(boolean async) {
        if (engine == null) {
            return;
        }
        PlayEntity entity = playEntity;
        // An engine that was only prepared never played: nobody hears of its release
        boolean silent = preparedOnly;
        for (Runnable runnable : new ArrayList<>(preReleaseRunnables)) {
            runnable.run();
        }
        preReleaseRunnables.clear();
        if (!silent) {
            listener().onVideoPreRelease(stateInquirer, entity);
            host.notifyLayerEvent(new CommonLayerEvent(115));
        }
        if (entity != null && entity.getPlaySettings() != null && entity.getPlaySettings().isKeepPosition()
                && !playbackState.isVideoPlayCompleted() && !TextUtils.isEmpty(entity.getVideoId())) {
            ProgressCache.pushVideoProgress(entity.getVideoId(), getCurrentPosition(), true);
        }
        handler.removeCallbacks(progressTicker);
        TTVideoEngine old = engine;
        engine = null;
        old.setListener(null);
        if (async) {
            old.releaseAsync();
        } else {
            old.release();
        }
        playbackState.onReleased();
        preparedOnly = false;
        tracker.reset();
        buffering = false;
        if (!silent) {
            listener().onVideoReleased(stateInquirer, entity);
            host.notifyLayerEvent(new CommonLayerEvent(101));
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (engine != null) {
            engine.setLooping(loop);
        }
    }

    public boolean isLoop() {
        return engine != null ? engine.isLooping() : loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (engine != null) {
            engine.setIsMute(mute);
        }
    }

    public void setVolume(float volume) {
        if (engine != null) {
            engine.setVolume(volume, volume);
        }
    }

    public void setPlaybackParams(PlaybackParams params) {
        this.playbackParams = params;
        if (engine != null && params != null) {
            engine.setPlaybackParams(params);
        }
    }

    public void setStartTime(int startTime) {
        if (playEntity != null) {
            playEntity.setStartPosition(startTime);
        }
        if (engine != null) {
            engine.setStartTime(startTime);
        }
    }

    public void setSurface(Surface surface) {
        if (engine != null) {
            engine.setSurface(surface);
        }
    }

    public void configResolution(Resolution resolution, boolean byUser) {
        if (engine == null) {
            return;
        }
        engine.configResolution(resolution);
        tracker.updateResolution(resolution);
        listener().onResolutionChanged(stateInquirer, playEntity, resolution, byUser);
        host.notifyLayerEvent(new CommonLayerEvent(117, resolution));
    }

    public void configResolutionByQuality(String quality, boolean autoQuality, boolean byUser) {
        if (engine == null) {
            return;
        }
        Resolution resolution = getTargetResolutionByQuality(quality);
        java.util.Map<Integer, String> params = new java.util.HashMap<>();
        params.put(32, quality);
        engine.configParams(resolution != null ? resolution : Resolution.Undefine, params);
        tracker.updateLastQualityDesc(quality);
        tracker.updateAutoResolution(autoQuality);
        if (resolution != null) {
            tracker.updateResolution(resolution);
        }
        listener().onResolutionChangedByQuality(stateInquirer, playEntity, quality, autoQuality, byUser);
        host.notifyLayerEvent(new CommonLayerEvent(117, quality));
    }

    private IVideoPlayListener listener() {
        return host.getPlayListener();
    }

    private void scheduleProgress() {
        handler.removeCallbacks(progressTicker);
        if (engine != null && playbackState.isPlaying()) {
            handler.postDelayed(progressTicker, Math.max(50, progressInterval()));
        }
    }

    private int progressInterval() {
        PlaySettings settings = playEntity != null ? playEntity.getPlaySettings() : null;
        return settings != null ? settings.getProgressUpdateInterval() : 500;
    }

    private void reportProgress(boolean force) {
        if (engine == null || playEntity == null) {
            return;
        }
        PlaySettings settings = playEntity.getPlaySettings();
        long now = android.os.SystemClock.uptimeMillis();
        if (!force && settings != null && now - lastProgressTime < settings.getProgressUpdateFilterInterval()) {
            return;
        }
        lastProgressTime = now;
        int position = getCurrentPosition();
        int duration = getDuration();
        listener().onProgressUpdate(stateInquirer, playEntity, position, duration);
        host.notifyLayerEvent(new ProgressChangeEvent(position, duration));
    }

    // ---- engine callbacks ----
    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        if (engine != this.engine) {
            return;
        }
        listener().onPlaybackStateChanged(stateInquirer, playEntity, state);
        if (state == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            boolean resumed = playbackState.isPaused();
            playbackState.onPlay();
            listener().onVideoPlay(stateInquirer, playEntity);
            host.notifyLayerEvent(new CommonLayerEvent(104));
            if (resumed) {
                host.notifyLayerEvent(new CommonLayerEvent(105));
            }
            scheduleProgress();
        } else if (state == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
            playbackState.onPause();
            handler.removeCallbacks(progressTicker);
            listener().onVideoPause(stateInquirer, playEntity);
            host.notifyLayerEvent(new CommonLayerEvent(106));
        }
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        if (engine != this.engine) {
            return;
        }
        listener().onLoadStateChanged(stateInquirer, playEntity, loadState);
        if (loadState == TTVideoEngine.LOAD_STATE_STALLED && !buffering) {
            buffering = true;
            playbackState.onLoading(true);
            listener().onBufferStart(stateInquirer, playEntity);
            host.notifyLayerEvent(new CommonLayerEvent(107));
        } else if (loadState == TTVideoEngine.LOAD_STATE_PLAYABLE && buffering) {
            buffering = false;
            playbackState.onLoading(false);
            listener().onBufferEnd(stateInquirer, playEntity);
            host.notifyLayerEvent(new CommonLayerEvent(109));
        }
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        if (engine != this.engine) {
            return;
        }
        videoViewModelInfo.setVideoSize(width, height);
        host.onVideoSizeChanged(width, height);
        listener().onVideoSizeChanged(stateInquirer, playEntity, width, height);
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
        if (engine != this.engine) {
            return;
        }
        tracker.updatePlayStatus(9, percent);
        listener().onBufferingUpdate(stateInquirer, playEntity, percent);
        host.notifyLayerEvent(new BufferUpdateEvent(percent));
    }

    @Override
    public void onPrepare(TTVideoEngine engine) {
        if (engine != this.engine) {
            return;
        }
        listener().onPrepare(stateInquirer, playEntity);
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        if (engine != this.engine) {
            return;
        }
        playbackState.onPrepared();
        if (playEntity != null && playEntity.getVideoModel() == null && engine.getVideoModel() != null) {
            // Fetched by video id: the stream is picked now
            selectVideoInfo(engine.getVideoModel(), playEntity);
        }
        listener().onPrepared(stateInquirer, playEntity);
        listener().onFetchVideoModel(stateInquirer, playEntity, playEntity != null && playEntity.getVideoModel() != null);
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
        if (engine != this.engine) {
            return;
        }
        listener().onPreRenderStart(stateInquirer, playEntity);
        playbackState.onRenderStart();
        listener().onRenderStart(stateInquirer, playEntity);
        host.notifyLayerEvent(new CommonLayerEvent(112));
        reportProgress(true);
        scheduleProgress();
    }

    @Override
    public void onStreamChanged(TTVideoEngine engine, int type) {
        if (engine != this.engine) {
            return;
        }
        listener().onStreamChanged(stateInquirer, playEntity, type);
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
        if (engine != this.engine) {
            return;
        }
        tracker.updatePlayStatus(5, null);
        if (engine.isLooping()) {
            listener().onRenderSeekComplete(stateInquirer, playEntity, true);
            listener().onVideoReplay(stateInquirer, playEntity);
            host.notifyLayerEvent(new CommonLayerEvent(202));
            return;
        }
        handler.removeCallbacks(progressTicker);
        reportProgress(true);
        listener().onVideoPreCompleted(stateInquirer, playEntity);
        playbackState.onCompleted();
        listener().onVideoCompleted(stateInquirer, playEntity);
        host.notifyLayerEvent(new CommonLayerEvent(102));
    }

    @Override
    public void onError(Error error) {
        handler.removeCallbacks(progressTicker);
        playbackState.onError();
        VideoLog.writeLog(TAG, "error " + error);
        listener().onError(stateInquirer, playEntity, error);
        host.notifyLayerEvent(new CommonLayerEvent(113, error));
    }

    // ---- state read by the state inquirer ----
    public PlaybackState2 getPlaybackState() {
        return playbackState;
    }

    public PlaybackStateTracker getPlaybackStateTracker() {
        return tracker;
    }

    public IVideoContext getVideoContext() {
        return videoContext;
    }

    public boolean isPlayerAsync() {
        return VideoShop.isPlayerAsync();
    }

    public boolean isReleaseEngineEnabled() {
        return true;
    }

    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    public int getCurrentPosition() {
        return engine != null ? engine.getCurrentPlaybackTime() : 0;
    }

    public int getCurrentPosition(boolean async) {
        return engine != null ? (async ? engine.getCurrentPlaybackTimeAsync() : engine.getCurrentPlaybackTime()) : 0;
    }

    public int getDuration() {
        return engine != null ? engine.getDuration() : 0;
    }

    public VideoEngineInfos getVideoEngineInfos(String key) {
        return null;
    }

    public boolean isSupportRealAbr() {
        return false;
    }

    public VideoInfo getCurrentVideoInfo() {
        VideoModel model = getVideoModel();
        if (model == null) {
            return null;
        }
        Resolution resolution = engine != null ? engine.getCurrentResolution() : null;
        VideoInfo info = resolution != null ? model.getVideoInfo(resolution) : null;
        if (info == null && !model.getVideoInfoList().isEmpty()) {
            info = model.getVideoInfoList().get(0);
        }
        return info;
    }

    public VideoModel getVideoModel() {
        if (engine != null && engine.getVideoModel() != null) {
            return engine.getVideoModel();
        }
        return playEntity != null ? playEntity.getVideoModel() : null;
    }

    public VideoViewModelInfo getVideoViewModelInfo() {
        return videoViewModelInfo;
    }

    public PlaybackParams getPlaybackParams() {
        return engine != null ? engine.getPlaybackParams() : playbackParams;
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }

    public Resolution getTargetResolutionByQuality(String quality) {
        for (VideoInfo info : getAllVideoInfoList()) {
            if (quality != null && quality.equals(info.getValueStr(32))) {
                return info.getResolution();
            }
        }
        return null;
    }

    public SparseArray<VideoInfo> getVideoInfos() {
        SparseArray<VideoInfo> infos = new SparseArray<>();
        for (VideoInfo info : getAllVideoInfoList()) {
            infos.put(info.getResolution().getIndex(), info);
        }
        return infos;
    }

    public List<VideoInfo> getAllVideoInfoList() {
        VideoModel model = getVideoModel();
        return model != null ? model.getVideoInfoList() : new ArrayList<VideoInfo>();
    }

    public Resolution getResolution() {
        Resolution resolution = tracker.getResolution();
        if (resolution == null && engine != null) {
            resolution = engine.getCurrentResolution();
        }
        return resolution;
    }

    public Resolution getAutoResolution() {
        return tracker.isAutoResolution() && engine != null ? engine.getCurrentResolution() : null;
    }

    public int getResolutionCount() {
        return getAllVideoInfoList().size();
    }

    public int getWatchedDuration() {
        return tracker.getWatchedDuration();
    }

    public List<String> supportedQualityInfoList() {
        return tracker.supportedQualityInfos(getAllVideoInfoList());
    }

    public void addAsyncPreReleaseRunnable(Runnable runnable) {
        if (runnable != null) {
            preReleaseRunnables.add(runnable);
        }
    }
}
