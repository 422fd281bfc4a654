/*
 * Keeps the state of one playback on a bound TTVideoEngine: selected resolution and quality
 * description, start position, buffer percent, and watched and ear durations counted per loop.
 * updatePlayStatus receives engine state changes and passes the ones that end a loop or a play to
 * updateWatchDuration. That method subtracts the totals saved at the last loop start from the
 * engine's running totals, so the two last-loop getters report only the most recent pass. Most
 * getters forward to the engine and return 0, false or null while none is bound. reset also drops
 * the engine, so bingVideoEngine must be called again before engine values come back.
 */
package com.ss.android.videoshop.controller.playback;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ss.android.videoshop.cache.ProgressCache;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.resolution.ResolutionNames;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 负责一次播放结束之前的状态维护
 */
public class PlaybackStateTracker {

    /**
     * Set by bingVideoEngine and cleared by reset; every engine-backed getter checks it for null.
     */
    private TTVideoEngine engine;
    private boolean autoResolution;
    private Resolution resolution = null;
    private String lastQualityDesc = null;
    // 表示当前视频的开始播放进度
    private long startPosition = 0L;
    // 当前的缓存进度
    private int bufferPercent = 0;

    // --------------------------
    // 观看时长需要考虑循环播放的情况，因为引擎返回的时长是纯粹的,这些额外字段需要单独维护
    // --------------------------

    // 表示循环播放时上一次已经统计的秒数
    private int loopStartWatchedDuration;
    // 表示上次循环播放累计的观看秒数
    private int lastLoopWatchedDuration;

    // 表示循环播放时上一次已经统计的耳机时长
    private int loopStartEarDuration;
    // 表示单次循环播放的耳机时长
    private int lastLoopEarDuration;

    /**
     * Does nothing when no engine is bound, so the last-loop values keep their previous numbers.
     */
    private void updateWatchDuration(boolean onLoopCompletion) {
        // 首先获取引擎中的时长
        if (engine != null) {
            // The ear total is the sum of the engine's int options 83 and 84, used as they stand.
            int ear = engine.getIntOption(83)
                    + engine.getIntOption(84);
            int runtime = engine.getWatchedDuration();
            // Example: engine total 30000 and saved loop start 10000 give a last-loop value of
            // 20000.
            lastLoopWatchedDuration = runtime - loopStartWatchedDuration;
            lastLoopEarDuration = ear - loopStartEarDuration;

            // 说明是循环播放条件到了，需要维护全局时长
            if (onLoopCompletion) {
                // 只有循环播放时才记录起点，否则置为0
                if (isLoop()) {
                    // With looping on, the next loop is measured from the current engine total;
                    // with looping off the baseline goes back to 0, so the full engine total
                    // counts as the last loop.
                    loopStartWatchedDuration = engine.getWatchedDuration();
                    loopStartEarDuration = ear;
                } else {
                    loopStartWatchedDuration = 0;
                    loopStartEarDuration = 0;
                }
            }
        }
    }

    /**
     * 获取引擎的long类型选项值
     *
     * @param option 引擎选项
     * @return 选项的值，引擎为空或出错时为null
     */
    public Object getEngineLongOptionValue(int option) {
        if (engine == null) {
            return null;
        }
        try {
            // The long result is boxed into a Long, and any exception from the engine becomes
            // null.
            return engine.getLongOption(option);

        } catch (Exception e) {
            return null;
        }
    }

    public List<String> supportedQualityInfos(List<VideoInfo> infos) {
        // Copies the input so the loop below runs over a snapshot rather than the caller's list.
        List<VideoInfo> videoInfos = infos != null ? new CopyOnWriteArrayList<>(infos) : new CopyOnWriteArrayList<VideoInfo>();
        if (engine != null) {
            String[] loadedQualityDescs = engine.supportedQualityInfos();
            if (loadedQualityDescs != null && loadedQualityDescs.length > 0) {
                // An engine answer that is a single empty string counts as no answer and falls
                // through to the descriptions built from infos. The returned list has a fixed size
                // and is backed by the engine's array.
                if (loadedQualityDescs.length != 1 || !TextUtils.isEmpty(loadedQualityDescs[0])) {
                    return Arrays.asList(loadedQualityDescs);
                }
            }
        }
        // 即使没有获取到引擎值
        List<String> resultDesc = new ArrayList<>();
        // 也要尝试自行提取desc
        if (infos == null) {
            return resultDesc;
        }
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo == null) {
                continue;
            }
            // 优先使用接口下发的Desc
            String desc = videoInfo.getValueStr(32);
            if (!TextUtils.isEmpty(desc)) {
                resultDesc.add(desc);
            } else {
                // 其次使用客户端的Desc
                Resolution resolution = videoInfo.getResolution();
                if (resolution == null) {
                    continue;
                }
                String defaultDesc = ResolutionNames.resolutionNames.get(resolution);
                // A resolution with no name in ResolutionNames, or one already added, is skipped.
                if (TextUtils.isEmpty(defaultDesc) || resultDesc.contains(defaultDesc)) {
                    continue;
                }
                // 添加描述
                resultDesc.add(defaultDesc);
            }
        }
        return resultDesc;
    }

    /**
     * Afterwards the tracker behaves as if no engine was ever bound.
     */
    public void reset() {
        // 所有需要清除的信息
        engine = null;
        loopStartWatchedDuration = 0;
        lastLoopWatchedDuration = 0;
        loopStartEarDuration = 0;
        lastLoopEarDuration = 0;
        resolution = null;
        lastQualityDesc = null;
        autoResolution = false;
        startPosition = 0L;
        bufferPercent = 0;
    }

    public void updatePlayStatus(final int playbackState, Object value) {
        // State 5 ends a loop and moves the loop baseline; state 8 only refreshes the last-loop
        // values.
        if (playbackState == 5) {
            updateWatchDuration(true);
        } else if (playbackState == 8) {
            updateWatchDuration(false);
        } else if (playbackState == 7) {
            // 重置循环播放形成的时长
            loopStartWatchedDuration = 0;
            loopStartEarDuration = 0;
        } else if (playbackState == 9) {
            // 更新缓存进度
            if (value instanceof Integer) {
                // Values of any other type are ignored and the previous buffer percent is kept.
                bufferPercent = (int) value;
            }
        }
    }

    public void updateResolution(Resolution resolution) {
        // Choosing Auto sets the flag, but choosing a fixed resolution does not clear it; only
        // updateAutoResolution or reset clear it.
        if (resolution == Resolution.Auto) {
            autoResolution = true;
        }
        this.resolution = resolution;
    }

    public void bingVideoEngine(TTVideoEngine engine) {
        this.engine = engine;
    }

    public void updateLastQualityDesc(String lastQualityDesc) {
        this.lastQualityDesc = lastQualityDesc;
    }

    public void updateAutoResolution(boolean autoResolution) {
        this.autoResolution = autoResolution;
    }

    /**
     * entity must not be null; it is read on both branches.
     */
    public void updatePlayStartPosition(boolean useLastProgress, boolean loop, PlayEntity entity) {
        long defaultStartPosition = 0L;
        // 是否采用上一次播放位置
        if (useLastProgress) {
            // When the cache has no entry the start stays at 0.
            Long position = ProgressCache.tryGetVideoProgress(entity.getVideoId(), loop);
            if (position != null) {
                defaultStartPosition = position;
            }
        } else {
            // 采用外部传递的值
            defaultStartPosition = entity.getStartPosition();
        }
        // Zero and negative values both become a start of 0.
        if (defaultStartPosition > 0) {
            startPosition = defaultStartPosition;
        } else {
            startPosition = 0;
        }
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public int getStartPlayPosition() {
        // A long above Integer.MAX_VALUE is truncated by this cast.
        return (int) startPosition;
    }

    public boolean isAutoResolution() {
        return autoResolution;
    }

    public Resolution getResolution() {
        return resolution;
    }

    /**
     * @return 获取上次设置的清晰度
     */
    public String getLastQualityDesc() {
        return lastQualityDesc;
    }

    /**
     * @return 引擎返回的当前清晰度
     */
    public String getCurrentQualityDesc() {
        // The engine's description comes first, when it is not empty.
        if (engine != null && !TextUtils.isEmpty(engine.getCurrentQualityDesc())) {
            return engine.getCurrentQualityDesc();
        }
        // 对于自动的情况，需要特殊处理
        if (TextUtils.isEmpty(lastQualityDesc) && engine != null && engine.getCurrentResolution() != null) {
            lastQualityDesc = ResolutionNames.resolutionNames.get(engine.getCurrentResolution());
        }
        return lastQualityDesc;
    }

    public boolean isSystemPlayer() {
        return engine != null && engine.isSystemPlayer();
    }

    /**
     * 获取引擎的原始时长 不处理循环播放时长情况
     */
    public int getDuration() {
        // This is the engine's raw value; it is not split by loop.
        return engine != null ? engine.getDuration() : 0;
    }

    /**
     * Filled only by updateWatchDuration, so it reads 0 until a play status of 5 or 8 has arrived
     * with an engine bound.
     */
    public int getWatchedDurationForLastLoop() {
        return lastLoopWatchedDuration;
    }

    public int getEarDurationForLastLoop() {
        return lastLoopEarDuration;
    }

    public Resolution getCurrentEngineResolution() {
        return engine == null ? null : engine.getCurrentResolution();
    }

    public int getCurrentPosition() {
        return engine == null ? 0 : engine.getCurrentPlaybackTime();
    }

    public int getCurrentPositionAsync() {
        return engine == null ? 0 : engine.getCurrentPlaybackTimeAsync();
    }

    public boolean isLoop() {
        return engine != null && engine.isLooping();
    }

    public boolean isDashSource() {
        return engine != null && engine.isDashSource();
    }

    public float getVolume() {
        return engine != null ? engine.getVolume() : 0;
    }

    public float getMaxVolume() {
        return engine != null ? engine.getMaxVolume() : 0;
    }

    public int getWatchedDuration() {
        // This is the engine's running total across loops, not the last-loop value.
        return engine != null ? engine.getWatchedDuration() : 0;
    }

    public boolean isPlayUsedSR() {
        return engine != null && engine.isplaybackUsedSR();
    }

    public Bitmap saveFrame() {
        return engine != null ? engine.saveFrame() : null;
    }
}
