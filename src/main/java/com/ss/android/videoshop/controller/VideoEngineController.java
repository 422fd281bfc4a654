/*
 * Wraps a TTVideoEngine so that each public setter or command either runs at once on the engine
 * or, when shouldSendMessage() is true, is packed into a Message with a numeric code and its
 * arguments, which handleMessage later unpacks and passes to the matching private apply method.
 * Most setters queue only while an engine is bound. setEngineParams, setVideoSourceInfo and
 * clearSurfaceIfUseSurfaceView queue without that check, and doPlay, doPause and doPrepare check
 * the handler instead. Every apply method does nothing when the engine field is null, except that
 * applyReset still clears the fields. The engine field is set by bindEngine and cleared by reset,
 * and mInfo keeps the current source for log lines.
 */
package com.ss.android.videoshop.controller;

import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.videoshop.log.VideoLog;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频Controller
 * 1、将接口方法放入Message队列，异步执行
 * 2、负责视频数据的加载等
 */
public class VideoEngineController extends BaseVideoPlayer {
    /**
     * Null until bindEngine is called and again after applyReset; each apply method checks it
     * before touching the engine.
     */
    private TTVideoEngine engine;
    /**
     * Assigned by setVideoSourceInfo before any queuing, so play, pause and prepare log lines can
     * show the new video id and title before a queued 1005 message has reached the engine.
     */
    private VideoSourceInfo mInfo = null;
    /**
     * One listener is shared by every seek; it forwards the success flag to playerContext and
     * drops it when there is no context.
     */
    private final SeekCompletionListener mSeekListener = new SeekCompletionListener() {
        @Override
        public void onCompletion(boolean seekSuccess) {
            //调用seekTo以后的回调。
            if (playerContext != null) {
                playerContext.onSeekComplete(seekSuccess);
            }
        }
    };

    private void applyVolume(float left, float right) {
        if (engine != null) {
            VideoLog.log("TTVideoPlayer", "setVolume left:" + left + " right:" + right);
            engine.setVolume(left, right);
        }
    }

    /**
     * Picks the setter from the runtime type of the boxed value: setEngineOption(opt, 5) arrives
     * as Integer and uses setIntOption, 5L uses setLongOption. Any other type, or null, matches no
     * branch and is ignored.
     */
    private void applyEngineOption(int opt, Object value) {
        if (engine != null) {
            if (value instanceof Integer) {
                engine.setIntOption(opt, (int) value);
            } else if (value instanceof Long) {
                engine.setLongOption(opt, (long) value);
            } else if (value instanceof String) {
                engine.setStringOption(opt, (String) value);
            }
        }
    }

    /**
     * Render view type 0 uses setSurface and types 1 and 2 use setSurfaceSync; any other type, or
     * a missing playerContext, leaves the surface unchanged.
     */
    private void applySurface(Surface surface) {
        if (engine != null && playerContext != null) {
            if (playerContext.getRenderViewType() == 0) {
                engine.setSurface(surface);
            } else if (playerContext.getRenderViewType() == 2 ||
                    playerContext.getRenderViewType() == 1) {
                engine.setSurfaceSync(surface);
            }
        }
    }

    private void applySurfaceHolder(SurfaceHolder surfaceHolder) {
        if (engine != null) {
            // With no playerContext this falls to the plain setSurfaceHolder branch.
            if (playerContext != null && playerContext.isSyncSurfaceHolder()) {
                engine.setSurfaceHolderSync(surfaceHolder);
                VideoSurface videoSurface = engine.getTextureSurface();
                // getTextureSurface can return null, so the option is set on the texture surface
                // only when one exists.
                if (videoSurface != null) {
                    videoSurface.setIntOption(25, 1);
                }
            } else {
                engine.setSurfaceHolder(surfaceHolder);
            }
        }
    }

    /**
     * Pushes a whole EngineParams bundle in one pass. Data source, keys, playback, looping, mute
     * and render mode are set before the surface, and the start time after it.
     */
    private void applyEngineParams(EngineParams params) {
        if (engine != null) {
            engine.setPlayAPIVersion(params.getApiVersion(), params.getAuthorization());
            engine.setTag(params.getTag());
            engine.setSubTag(params.getSubTag());
            engine.setDataSource(params.getDataSource());
            engine.setEncodedKey(params.getEncodedKey());
            engine.setDecryptionKey(params.getDecryptionKey());
            engine.setPlaybackParams(params.getPlaybackParams());
            engine.setLooping(params.isLoop());
            engine.setIsMute(params.isMute());
            // option 4: render mode
            engine.setIntOption(4, params.getRenderMode());
            if (params.getNetworkClient() != null) {
                engine.setNetworkClient(params.getNetworkClient());
            }
            // A surface wins only for render view types 0 and 2; otherwise the holder is used if
            // present. The public setters are called here, so when shouldSendMessage() is true and
            // an engine is bound, the surface is queued as a new 1013 or 1014 message instead of
            // being applied in this pass.
            if (params.getSurface() != null && (playerContext.getRenderViewType() == 0 || playerContext.getRenderViewType() == 2)) {
                setSurface(params.getSurface());
            } else if (params.getSurfaceHolder() != null) {
                setSurfaceHolder(params.getSurfaceHolder());
            }
            engine.setStartTime(params.getStartTime());

            // Each header is applied separately; an empty map sets nothing.
            if (params.getCustomHeaders() != null) {
                Map<String, String> map = params.getCustomHeaders();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    engine.setCustomHeader(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * The source type selects one engine setter: 1 video id, 2 cached video model, 3 local URL, 4
     * direct URL, 5 direct URL through the data loader, 6 file descriptor with offset and length.
     * Any other type sets no source.
     */
    private void applyVideoSourceInfo(VideoSourceInfo info) {
        if (engine == null) {
            return;
        }
        switch (info.getType()) {
            case 1:
                VideoLog.log("TTVideoPlayer", "_vid:" + info.getVideoId() + " title:" + info.getTitle());
                engine.setVideoID(info.getVideoId());
                break;
            case 2:
                VideoLog.log("TTVideoPlayer", "_cache_video_model. vid:" + info.getVideoId() + " title:" + info.getTitle());
                engine.setVideoModel(info.getVideoModel());
                break;
            case 3:
                VideoLog.log("TTVideoPlayer", "_local_url:" + info.getLocalUrl());
                engine.setLocalURL(info.getLocalUrl());
                break;
            case 4:
                VideoLog.log("TTVideoPlayer", "_direct_url:" + info.getDirectUrl());
                engine.setDirectURL(info.getDirectUrl());
                break;
            case 5:
                VideoLog.log("TTVideoPlayer", "_direct_url_use_data_loader");
                Pair pair = info.getDataLoaderUrl();
                // Both pair members are cast to String, so the pair must hold strings or this
                // throws ClassCastException.
                engine.setDirectUrlUseDataLoader((String) pair.first, (String) pair.second);
                break;
            case 6:
                VideoLog.log("TTVideoPlayer", "_local_source");
                com.ss.android.videoshop.entity.VideoDataSource dataSource = info.getDataSource();
                engine.setDataSource(dataSource.getFileDescriptor(), dataSource.getStartOffset(), dataSource.getLength());
                break;
            default:
                break;
        }

    }

    private void applyPlaybackParams(PlaybackParams playbackParams) {
        if (engine != null) {
            engine.setPlaybackParams(playbackParams);
        }
    }

    private void applyResolution(Resolution resolution) {
        if (engine != null) {
            engine.configResolution(resolution);
        }
    }

    /**
     * Wraps the quality string in a one-entry map and hands it with the resolution to
     * configParams.
     */
    private void applyQuality(String quality, Resolution resolution) {
        if (engine != null) {
            Map<Integer, String> map = new HashMap<>();
            // key 32: quality for resolution selection
            map.put(32, quality);
            VideoLog.log("TTVideoPlayer", "configResolutionByQuality:" + quality);
            engine.configParams(resolution, map);
        }
    }

    /**
     * Clears the surface or holder first, then releases the engine only when releaseEngine is
     * true. The engine field and mInfo are nulled either way, so with releaseEngine false the
     * engine is only detached from this controller.
     */
    private void applyReset(boolean async, boolean releaseEngine, boolean releaseFromFinish) {
        clearSurfaceOrSurfaceHolder();

        if (engine != null && releaseEngine) {
            if (async) {
                engine.releaseAsync();
            } else {
                engine.release();
            }
        }
        engine = null;
        mInfo = null;
    }

    private void applyStartTime(int startTime) {
        if (engine != null) {
            engine.setStartTime(startTime);
        }
    }

    /**
     * Seeks report back through mSeekListener, not through a return value.
     */
    private void applySeekTo(int time) {
        if (engine != null) {
            engine.seekTo(time, mSeekListener);
        }
    }

    private void applyRenderMode(int renderMode) {
        if (engine != null) {
            engine.setIntOption(4, renderMode);
        }
    }

    private void applyMute(boolean mute) {
        if (engine != null) {
            VideoLog.log("TTVideoPlayer", "setMute:" + mute);
            engine.setIsMute(mute);
        }
    }

    /**
     * The first argument is always true; only the second follows the caller's flag.
     */
    private void applyTextureRenderSR(boolean open) {
        if (engine != null) {
            engine.openTextureSR(true, open);
        }
    }

    private void applyLoop(boolean loop) {
        if (engine != null) {
            engine.setLooping(loop);
        }
    }

    /**
     * Sets a null surface synchronously whatever the render view type is.
     */
    private void clearSurfaceView() {
        if (engine != null) {
            engine.setSurfaceSync(null);
        }
    }

    /**
     * Logs before the engine check, so the line appears even when no engine is bound.
     */
    private void applyPlay() {
        VideoLog.log("TTVideoPlayer", "play_video vid:" + getVideoId() + " hashCode:" + hashCode() + " title:" + getTitle());
        if (engine != null) {
            engine.play();
        }
    }

    private void applyPause() {
        VideoLog.log("TTVideoPlayer", "pause_video vid:" + getVideoId() + " hashCode:" + hashCode() + " title:" + getTitle());
        if (engine != null) {
            engine.pause();
        }
    }

    private void applyPrepare() {
        VideoLog.log("TTVideoPlayer", "prepare_video vid:" + getVideoId() + " hashCode:" + hashCode() + " title:" + getTitle());
        if (engine != null) {
            engine.prepare();
        }
    }

    private void applyAutoResolution() {
        if (engine != null) {
            // option 29: auto resolution
            engine.setIntOption(29, 1);
        }
    }

    /**
     * Empty string when no source info is set, so the log lines never print "null" for a missing
     * source.
     */
    private String getVideoId() {
        return mInfo != null ? mInfo.getVideoId() : "";
    }

    private String getTitle() {
        return mInfo != null ? mInfo.getTitle() : "";
    }

    /**
     * Both channels go into a Bundle; on handling, a missing key reads as 0, which mutes that
     * channel.
     */
    public void setVolume(float left, float right) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1019);
            Bundle bundle = new Bundle();
            bundle.putFloat("left_volume", left);
            bundle.putFloat("right_volume", right);
            message.setData(bundle);
            getMessageHandler().sendMessage(message);
        } else {
            applyVolume(left, right);
        }
    }

    public void setStartTime(int milliSeconds) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1021);
            message.arg1 = milliSeconds;
            getMessageHandler().sendMessage(message);
        } else {
            applyStartTime(milliSeconds);
        }
    }

    public void setEngineOption(int opt, Object value) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1024);
            message.arg1 = opt;
            message.obj = value;
            getMessageHandler().sendMessage(message);
        } else {
            applyEngineOption(opt, value);
        }
    }

    /**
     * The long is narrowed to int on both paths, so values above 2147483647 ms wrap to a negative
     * position.
     */
    public void seekTo(long milliSeconds) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1023);
            message.arg1 = (int) milliSeconds;
            getMessageHandler().sendMessage(message);
        } else {
            applySeekTo((int) milliSeconds);
        }
    }

    public void setSurface(Surface surface) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1013);
            message.obj = surface;
            getMessageHandler().sendMessage(message);
        } else {
            applySurface(surface);
        }
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1014);
            message.obj = surfaceHolder;
            getMessageHandler().sendMessage(message);
        } else {
            applySurfaceHolder(surfaceHolder);
        }
    }

    /**
     * 用于engine初始化
     */
    @Override
    void setEngineParams(EngineParams params) {
        // Queues even with no engine bound, so an engine bound before the handler runs still
        // receives the params. On the direct path they are dropped if the engine is null.
        if (shouldSendMessage()) {
            Message message = getMessageHandler().obtainMessage(1006);
            message.obj = params;
            getMessageHandler().sendMessage(message);
        } else {
            applyEngineParams(params);
        }
    }

    @Override
    public void setVideoSourceInfo(VideoSourceInfo info) {
        mInfo = info;
        if (shouldSendMessage()) {
            Message message = getMessageHandler().obtainMessage(1005);
            message.obj = info;
            getMessageHandler().sendMessage(message);
        } else {
            applyVideoSourceInfo(info);
        }
    }

    public void setPlaybackParams(PlaybackParams playbackParams) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1015);
            message.obj = playbackParams;
            getMessageHandler().sendMessage(message);
        } else {
            applyPlaybackParams(playbackParams);
        }
    }

    public void configResolution(Resolution resolution) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1016);
            message.obj = resolution;
            getMessageHandler().sendMessage(message);
        } else {
            applyResolution(resolution);
        }
    }

    /**
     * Replaces the reference without releasing or resetting any engine held before.
     */
    public void bindEngine(TTVideoEngine engine) {
        this.engine = engine;
    }

    public void configQuality(String quality, Resolution resolution) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1018);
            Bundle bundle = new Bundle();
            bundle.putString("quality", quality);
            message.setData(bundle);
            message.obj = resolution;

            getMessageHandler().sendMessage(message);
        } else {
            applyQuality(quality, resolution);
        }
    }

    /**
     * A reset with fromFinish set always runs at once. The queued form carries the engine bound at
     * call time in msg.obj so that the handler resets that exact engine.
     */
    public void reset(boolean async, boolean releaseEngine, boolean fromFinish) {
        if (shouldSendMessage() && engine != null && !fromFinish) {
            Message message = getMessageHandler().obtainMessage(1028);
            Bundle bundle = new Bundle();
            bundle.putBoolean("async_release", async);
            bundle.putBoolean("release_engine", releaseEngine);
            bundle.putBoolean("release_from_finish", fromFinish);
            message.setData(bundle);
            message.obj = engine;
            getMessageHandler().sendMessage(message);
        } else {
            applyReset(async, releaseEngine, fromFinish);
        }
    }

    public void setRenderMode(int renderMode) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1026);
            message.arg1 = renderMode;
            getMessageHandler().sendMessage(message);
        } else {
            applyRenderMode(renderMode);
        }
    }

    /**
     * The primitive is boxed to Boolean in msg.obj and unboxed again in handleMessage.
     */
    public void setMute(boolean mute) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1020);
            message.obj = mute;
            getMessageHandler().sendMessage(message);
        } else {
            applyMute(mute);
        }
    }

    public void openTextureRenderSR(boolean open) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1022);
            message.obj = open;
            getMessageHandler().sendMessage(message);
        } else {
            applyTextureRenderSR(open);
        }
    }

    public void setLoop(boolean loop) {
        if (shouldSendMessage() && engine != null) {
            Message message = getMessageHandler().obtainMessage(1025);
            message.obj = loop;
            getMessageHandler().sendMessage(message);
        } else {
            applyLoop(loop);
        }
    }

    @Override
    protected boolean isEngineEmpty() {
        return engine == null;
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }

    /**
     * Queues code 1027 without checking for an engine; clearSurfaceView checks it when the message
     * is handled.
     */
    public void clearSurfaceIfUseSurfaceView() {
        if (shouldSendMessage()) {
            getMessageHandler().sendEmptyMessage(1027);
        } else {
            clearSurfaceView();
        }
    }

    /**
     * Runs at once, never queued. Types 0 and 2 clear the surface, and every other type, including
     * 1, clears the holder, unlike applySurface, which routes type 2 through setSurfaceSync.
     */
    public void clearSurfaceOrSurfaceHolder() {
        if (playerContext != null && engine != null) {
            int playMethod = playerContext.getRenderViewType();
            if (playMethod == 0 || playMethod == 2) {
                engine.setSurface(null);
            } else {
                engine.setSurfaceHolder(null);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1003:
                applyPrepare();
                break;

            case 1023:
                applySeekTo(msg.arg1);
                break;

            case 1011:
                applyPlay();
                break;

            case 1012:
                applyPause();
                break;

            case 1006:
                applyEngineParams((EngineParams) msg.obj);
                break;

            case 1005:
                applyVideoSourceInfo((VideoSourceInfo) msg.obj);
                break;

            case 1013:
                applySurface((Surface) msg.obj);
                break;

            case 1014:
                applySurfaceHolder((SurfaceHolder) msg.obj);
                break;

            case 1015:
                applyPlaybackParams((PlaybackParams) msg.obj);
                break;

            case 1016:
                applyResolution((Resolution) msg.obj);
                break;

            case 1017:
                applyAutoResolution();
                break;

            case 1018: {
                // peekData returns null when the sender attached no Bundle; such a message is
                // skipped.
                Bundle bundle = msg.peekData();
                if (bundle != null) {
                    applyQuality(bundle.getString("quality", ""), (Resolution) msg.obj);
                }
                break;
            }

            case 1028: {
                Bundle bundle = msg.peekData();
                if (bundle != null) {
                    // Points the field at the engine captured when reset was called, so applyReset
                    // releases that engine, which then nulls the field.
                    TTVideoEngine current = engine;
                    engine = (TTVideoEngine) msg.obj;
                    applyReset(bundle.getBoolean("async_release", false),
                            bundle.getBoolean("release_engine", false),
                            bundle.getBoolean("release_from_finish", true));
                    // If another engine was bound after the reset was queued, it is restored.
                    // Example: reset queued with engine A, then bindEngine(B); here current is B,
                    // A is released, and the field goes back to B. If current is A, the field
                    // stays null.
                    if (current != msg.obj) {
                        engine = current;
                    }
                }
                break;
            }

            case 1019: {
                Bundle bundle = msg.peekData();
                if (bundle != null) {
                    applyVolume(bundle.getFloat("left_volume", 0),
                            bundle.getFloat("right_volume", 0));
                }
                break;
            }

            case 1026:
                applyRenderMode(msg.arg1);
                break;

            case 1020:
                applyMute((boolean) msg.obj);
                break;

            case 1021:
                applyStartTime(msg.arg1);
                break;

            case 1022:
                applyTextureRenderSR((boolean) msg.obj);
                break;

            case 1024:
                applyEngineOption(msg.arg1, msg.obj);
                break;

            case 1027:
                clearSurfaceView();
                break;

            case 1025:
                applyLoop((boolean) msg.obj);
                break;
        }

        return super.handleMessage(msg);
    }

    public void doPlay() {
        // Checks only the handler, not the engine, so a play can be queued before an engine is
        // bound and runs against whatever is bound when it is handled.
        if (shouldSendMessage() && getMessageHandler() != null) {
            getMessageHandler().sendEmptyMessage(1011);
        } else {
            applyPlay();
        }
    }

    public void doPause() {
        if (shouldSendMessage() && getMessageHandler() != null) {
            getMessageHandler().sendEmptyMessage(1012);
        } else {
            applyPause();
        }
    }

    /**
     * Same queuing rule as doPlay; prepare is applied to the engine bound when the 1003 message is
     * handled.
     */
    public void doPrepare() {
        if (shouldSendMessage() && getMessageHandler() != null) {
            getMessageHandler().sendEmptyMessage(1003);
        } else {
            applyPrepare();
        }
    }

    /**
     * Queued as an empty 1017 message; the handler sets option 29 to 1 on the engine bound at that
     * time.
     */
    public void configAutoResolution() {
        if (shouldSendMessage() && engine != null) {
            getMessageHandler().sendEmptyMessage(1017);
        } else {
            applyAutoResolution();
        }
    }
}
