// Stands in for the video engine SDK's TTVideoEngine. It decodes nothing: it takes the video
// model (or a url) it is given, and plays it on a clock, reporting prepared, render start,
// buffering, completion and errors to the registered VideoEngineListener on the main thread.
// The duration comes from the video model's play info. Given only a video id, it fetches the
// play info first, from the url its DataSource builds, through the network client the app set.
// Its volume is the device's music stream (AudioManager), in the stream's steps.
package com.ss.ttvideoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;
    public static final String REGION_CN = "cn";

    // Error codes of the stand-in
    public static final int ERROR_NO_SOURCE = -499999;
    public static final int ERROR_NO_DURATION = -499998;
    public static final int ERROR_FETCH_INFO = -499997;
    // Where the play info of a video id is served, under the play-API host (string value 116)
    private static final String PLAY_INFO_PATH = "/vod/play_info/v1/";
    private static final int KEY_PLAY_API_HOST = 116;
    private static final int NOTIFY_TRIGGER_PRELOAD = 9;

    private static final Map<Integer, Integer> sIntValues = new HashMap<>();
    private static final Map<Integer, String> sStringValues = new HashMap<>();
    private static final List<Object> sPreloadTasks = new ArrayList<>();
    private static TTVNetClient sGlobalNetworkClient;
    private static DataLoaderListener sDataLoaderListener;
    private static boolean sDataLoaderStarted;

    private final Map<Integer, Object> options = new HashMap<>();
    private final Map<Integer, Object> customInfo = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioManager audioManager;
    private VideoEngineListener listener;
    private DataSource dataSource;
    // A play-info fetch is under way
    private boolean fetching;
    // play was asked for: once fetched, the video plays
    private boolean playWanted;
    private VideoModel videoModel;
    private String videoId;
    private String directUrl;
    private String localUrl;
    private PlaybackParams playbackParams = new PlaybackParams();
    private Resolution resolution = Resolution.Undefine;
    private String qualityDesc;
    private boolean looping;
    private int startTime;
    private boolean prepared;
    private boolean released;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean renderStarted;
    // Position bookkeeping: the position at anchorTime, advanced by speed while playing
    private long anchorPosition;
    private long anchorTime;
    private long watchedBase;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public TTVideoEngine(Context context, int type) {
        this(context, type, null);
    }

    public TTVideoEngine(Context context, int type, Map<?, ?> extraInfo) {
        audioManager = context == null ? null
                : (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    // ---- global configuration ----
    public static void setIntValue(int key, int value) {
        sIntValues.put(key, value);
    }

    public static void setStringValue(int key, String value) {
        sStringValues.put(key, value);
    }

    public static void setAppInfo(Context context, Map<String, ?> info) {}

    public static void setApplicationContext(Context context) {}

    public static void setDNSType(int main, int backup) {
        sIntValues.put(-1, main);
        sIntValues.put(-2, backup);
    }

    public static void setHTTPDNSFirst(boolean first) {
        sIntValues.put(-3, first ? 1 : 0);
    }

    public static void setTTDNSServerHost(String host) {
        sStringValues.put(-1, host);
    }

    public static void setGlobalNetworkClient(TTVNetClient client) {
        sGlobalNetworkClient = client;
    }

    public static void setReportLogByEngine(boolean report, Context context) {
        sIntValues.put(-4, report ? 1 : 0);
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        sDataLoaderListener = listener;
    }

    public static void startDataLoader(Context context) {
        sDataLoaderStarted = true;
    }

    /** Takes a preload task; the stand-in caches nothing and reports the task done at once. */
    public static void addTask(PreloaderVideoModelItem task) {
        synchronized (sPreloadTasks) {
            sPreloadTasks.add(task);
        }
        final IPreLoaderItemCallBackListener listener = task.getCallBackListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (sPreloadTasks) {
                        sPreloadTasks.remove(task);
                    }
                    PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_IS_PRELOAD_END_SUCCEED);
                    info.videoPreloadSize = task.preloadSize;
                    listener.preloadItemInfo(info);
                }
            });
        }
    }

    public static void cancelPreloadTask(String videoId) {
        synchronized (sPreloadTasks) {
            for (int i = sPreloadTasks.size() - 1; i >= 0; i--) {
                Object task = sPreloadTasks.get(i);
                if (task instanceof PreloaderVideoModelItem && videoId != null
                        && videoId.equals(((PreloaderVideoModelItem) task).getVideoId())) {
                    sPreloadTasks.remove(i);
                }
            }
        }
    }

    public static void cancelAllPreloadTasks() {
        synchronized (sPreloadTasks) {
            sPreloadTasks.clear();
        }
    }

    public static void setAllQualityInfos(Object infos) {
    }

    // ---- options ----
    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    /** Range-read mode of the media loader and the range size it reads ahead; kept as options. */
    public void setAutoRangeRead(int mode, int rangeSize) {
        options.put(-1001, mode);
        options.put(-1002, rangeSize);
    }

    public void setFloatOption(int key, float value) {
        options.put(key, value);
    }

    public void setStringOption(int key, String value) {
        options.put(key, value);
    }

    public int getIntOption(int key) {
        Object v = options.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLongOption(int key) {
        Object v = options.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public void setLoadControl(com.ss.ttm.player.LoadControl loadControl) {
        options.put(-110, loadControl);
    }

    public void setAsyncInit(boolean async, int codecType) {
        options.put(-100, async ? 1 : 0);
    }

    public void setCacheControlEnabled(boolean enabled) {
        options.put(-101, enabled ? 1 : 0);
    }

    public void setDefaultFileCacheDir(String dir) {
        options.put(-102, dir);
    }

    public void setTokenUrlTemplate(String template) {
        options.put(-103, template);
    }

    /** Attaches a custom value (see IVideoEventLogger.VideoEventCustomInfo) to this play's log. */
    public void setCustomInfo(int key, Object value) {
        customInfo.put(key, value);
    }

    public void setTag(String tag) {}

    public void setSubTag(String subTag) {}

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    // ---- source ----
    public void setVideoModel(VideoModel model) {
        this.videoModel = model;
        if (model != null) {
            videoId = model.getVideoRefStr(2);
        }
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoID(String vid) {
        this.videoId = vid;
    }

    public void setDirectURL(String url) {
        this.directUrl = url;
    }

    public void setLocalURL(String url) {
        this.localUrl = url;
    }

    // ---- surface / output ----
    public void setSurface(Surface surface) {}

    public boolean isplaybackUsedSR() {
        return getIntOption(-109) == 1;
    }

    public Bitmap saveFrame() {
        VideoInfo info = currentVideoInfo();
        int w = info != null ? info.getValueInt(VideoInfo.VALUE_VIDEO_INFO_VWIDTH) : 0;
        int h = info != null ? info.getValueInt(VideoInfo.VALUE_VIDEO_INFO_VHEIGHT) : 0;
        return w > 0 && h > 0 ? Bitmap.createBitmap(Math.min(w, 320), Math.min(h, 180), Bitmap.Config.RGB_565) : null;
    }

    // ---- playback params ----
    public void setPlaybackParams(PlaybackParams params) {
        if (params == null) {
            return;
        }
        long now = position();
        this.playbackParams = params;
        anchor(now);
    }

    public PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setIsMute(boolean mute) {}

    /** Sets the music stream to this step (of getMaxVolume()). */
    public void setVolume(float left, float right) {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.max(left, right)), 0);
        }
    }

    public float getVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0f;
    }

    public float getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0f;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void configResolution(Resolution resolution) {
        Resolution old = this.resolution;
        this.resolution = resolution;
        if (prepared && old != resolution && listener != null) {
            listener.onStreamChanged(this, 0);
        }
    }

    public void configParams(Resolution resolution, Map<Integer, String> params) {
        if (params != null) {
            qualityDesc = params.get(32);
        }
        configResolution(resolution);
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    public String getCurrentQualityDesc() {
        if (!TextUtils.isEmpty(qualityDesc)) {
            return qualityDesc;
        }
        VideoInfo info = currentVideoInfo();
        return info != null ? info.getValueStr(VideoInfo.VALUE_VIDEO_INFO_QUALITY_DESC) : null;
    }

    public String[] supportedQualityInfos() {
        if (videoModel == null) {
            return new String[0];
        }
        List<VideoInfo> infos = videoModel.getVideoInfoList();
        String[] result = new String[infos.size()];
        for (int i = 0; i < infos.size(); i++) {
            result[i] = infos.get(i).getValueStr(VideoInfo.VALUE_VIDEO_INFO_QUALITY_DESC);
        }
        return result;
    }

    private VideoInfo currentVideoInfo() {
        if (videoModel == null) {
            return null;
        }
        VideoInfo info = videoModel.getVideoInfo(resolution);
        if (info == null && !videoModel.getVideoInfoList().isEmpty()) {
            info = videoModel.getVideoInfoList().get(0);
        }
        return info;
    }

    public boolean isDashSource() {
        return videoModel != null && videoModel.isDashSource();
    }

    public boolean isSystemPlayer() {
        return false;
    }

    // ---- state ----
    public int getDuration() {
        return videoModel != null ? videoModel.getDurationMs() : 0;
    }

    public int getCurrentPlaybackTime() {
        return (int) position();
    }

    public int getCurrentPlaybackTimeAsync() {
        return (int) position();
    }

    public int getWatchedDuration() {
        long played = watchedBase;
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            played += SystemClock.uptimeMillis() - anchorTime;
        }
        return (int) played;
    }

    private long position() {
        long pos = anchorPosition;
        if (playbackState == PLAYBACK_STATE_PLAYING && renderStarted) {
            pos += (long) ((SystemClock.uptimeMillis() - anchorTime) * playbackParams.getSpeed());
        }
        int duration = getDuration();
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    private void anchor(long pos) {
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            watchedBase += SystemClock.uptimeMillis() - anchorTime;
        }
        anchorPosition = pos;
        anchorTime = SystemClock.uptimeMillis();
    }

    // ---- control ----
    public void prepare() {
        if (prepared || released) {
            return;
        }
        if (listener != null) {
            listener.onPrepare(this);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                doPrepare();
            }
        });
    }

    private boolean doPrepare() {
        if (prepared || released) {
            return prepared;
        }
        if (videoModel == null && TextUtils.isEmpty(directUrl) && TextUtils.isEmpty(localUrl)) {
            fetchVideoModel();
            return false;
        }
        if (getDuration() <= 0) {
            fail(new Error("kTTVideoErrorDomainVideoOwnPlayer", ERROR_NO_DURATION, "no duration in the play info"));
            return false;
        }
        prepared = true;
        anchorPosition = Math.max(0, Math.min(startTime, getDuration()));
        anchorTime = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onPrepared(this);
            VideoInfo info = currentVideoInfo();
            if (info != null) {
                listener.onVideoSizeChanged(this, info.getValueInt(VideoInfo.VALUE_VIDEO_INFO_VWIDTH), info.getValueInt(VideoInfo.VALUE_VIDEO_INFO_VHEIGHT));
            }
        }
        return true;
    }

    public void play() {
        if (released || playbackState == PLAYBACK_STATE_PLAYING) {
            return;
        }
        playWanted = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                doPlay();
            }
        });
    }

    private void doPlay() {
        if (released || playbackState == PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (!prepared && !doPrepare()) {
            return;
        }
        anchor(position());
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        if (!renderStarted) {
            renderStarted = true;
            anchorTime = SystemClock.uptimeMillis();
            if (listener != null) {
                listener.onLoadStateChanged(this, LOAD_STATE_PLAYABLE);
                listener.onBufferingUpdate(this, 100);
                listener.onRenderStart(this);
            }
            // All of it is buffered at once: the data loader tells the app it may preload and
            // prepare what comes next (notify 9)
            if (sDataLoaderStarted && sDataLoaderListener != null) {
                sDataLoaderListener.onNotify(NOTIFY_TRIGGER_PRELOAD, 0, 0, videoId);
            }
        }
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 250);
    }

    public void pause() {
        playWanted = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackState == PLAYBACK_STATE_PLAYING) {
                    anchor(position());
                    setPlaybackState(PLAYBACK_STATE_PAUSED);
                    handler.removeCallbacks(ticker);
                }
            }
        });
    }

    /**
     * Fetches the play info of the video id: the data source gives the url under the play-API
     * host, the global network client loads it; the answer's "data"
     * is the play info ("video_id", "video_duration", "video_list"), a "code" other than 0 fails.
     */
    private void fetchVideoModel() {
        if (fetching) {
            return;
        }
        String host = sStringValues.get(KEY_PLAY_API_HOST);
        TTVNetClient client = sGlobalNetworkClient;
        if (TextUtils.isEmpty(videoId) || dataSource == null || client == null || TextUtils.isEmpty(host)) {
            fail(new Error("kTTVideoErrorDomainFetchingInfo", ERROR_NO_SOURCE, "no video model for vid " + videoId));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        String url = dataSource.apiForFetcher((host.contains("://") ? host : "https://" + host) + PLAY_INFO_PATH, params);
        fetching = true;
        client.startTask(url, new HashMap<>(), new TTVNetClient.CompletionListener() {
            @Override
            public void onCompletion(final JSONObject json, final Error error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFetched(json, error);
                    }
                });
            }
        });
    }

    private void onFetched(JSONObject json, Error error) {
        fetching = false;
        if (released) {
            return;
        }
        JSONObject data = json != null ? json.optJSONObject("data") : null;
        if (error != null || data == null || json.optInt("code", -1) != 0) {
            String reason = error != null ? error.description : json != null ? json.optString("message") : "no answer";
            fail(new Error("kTTVideoErrorDomainFetchingInfo", ERROR_FETCH_INFO,
                    error != null ? error.code : json != null ? json.optInt("code") : 0, reason));
            return;
        }
        VideoRef ref = new VideoRef();
        ref.extractFields(data);
        setVideoModel(new VideoModel(ref));
        if (doPrepare() && playWanted) {
            doPlay();
        }
    }

    public void seekTo(int msec, final SeekCompletionListener seekListener) {
        final long target = Math.max(0, getDuration() > 0 ? Math.min(msec, getDuration()) : msec);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    if (seekListener != null) {
                        seekListener.onCompletion(false);
                    }
                    return;
                }
                anchor(target);
                if (seekListener != null) {
                    seekListener.onCompletion(true);
                }
            }
        });
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            anchor(position());
        }
        playbackState = PLAYBACK_STATE_STOPPED;
        listener = null;
    }

    public void releaseAsync() {
        release();
    }

    private void tick() {
        if (released || playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        int duration = getDuration();
        if (duration > 0 && position() >= duration) {
            anchor(duration);
            if (looping) {
                anchor(0);
                if (listener != null) {
                    listener.onCompletion(this);
                }
            } else {
                setPlaybackState(PLAYBACK_STATE_STOPPED);
                if (listener != null) {
                    listener.onCompletion(this);
                }
                return;
            }
        }
        handler.postDelayed(ticker, 250);
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        if (listener != null) {
            listener.onPlaybackStateChanged(this, state);
        }
    }

    private void fail(Error error) {
        handler.removeCallbacks(ticker);
        playbackState = PLAYBACK_STATE_ERROR;
        if (listener != null) {
            listener.onLoadStateChanged(this, LOAD_STATE_ERROR);
            listener.onError(error);
        }
    }
}
