/*
 * Keeps per-video information: a VideoModelInfo that lives as long as the holder, plus optional
 * subtitle and engine-map info. Model updates and snapshot restores are passed through to the
 * VideoModelInfo, while the subtitle and engine entries are plain references that stay null until
 * set. reset returns all three to their empty state, clearing the model info in place rather than
 * replacing it. Each method runs its body only when no fixer is installed or the fixer returns no
 * result.
 */
package com.ss.android.videoshop.controller.info;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.controller.VideoSnapshotInfo;
import com.ss.ttvideoengine.model.VideoModel;

public class VideoInfoHolder {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Never reassigned here, so callers holding the object from getVideoModelInfo see later binds
     * and resets.
     */
    private VideoModelInfo videoModelInfo = new VideoModelInfo();
    /**
     * Null until setVideoSubtitleInfo is called, and null again after reset.
     */
    private VideoSubtitleInfo subtitleInfo;
    private VideoEngineMapInfo engineMapInfo;

    public void reset() {
        IFixer iFixer = __fixer_ly06__;
        // The model info is cleared in place, so references obtained earlier from
        // getVideoModelInfo observe the cleared state.
        if (iFixer == null || iFixer.fix("reset", "()V", this, new Object[0]) == null) {
            this.videoModelInfo.reset();
            this.subtitleInfo = null;
            this.engineMapInfo = null;
        }
    }

    /**
     * Restores resolution data from a snapshot without binding a VideoModel. The snapshot must not
     * be null, because VideoModelInfo reads from it directly.
     */
    public void resumeVideoSnapshotInfo(VideoSnapshotInfo videoSnapshotInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resumeVideoSnapshotInfo", "(Lcom/ss/android/videoshop/controller/VideoSnapshotInfo;)V", this, new Object[]{videoSnapshotInfo}) == null) {
            this.videoModelInfo.resumeSnapShortInfo(videoSnapshotInfo);
        }
    }

    /**
     * Rebinding derives the resolution array, list and count from the new model's VideoRef; a null
     * model leaves them as they were.
     */
    public void updateVideoModel(VideoModel videoModel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateVideoModel", "(Lcom/ss/ttvideoengine/model/VideoModel;)V", this, new Object[]{videoModel}) == null) {
            this.videoModelInfo.bindVideoModel(videoModel);
        }
    }

    public void setVideoSubtitleInfo(VideoSubtitleInfo videoSubtitleInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setVideoSubtitleInfo", "(Lcom/ss/android/videoshop/controller/info/VideoSubtitleInfo;)V", this, new Object[]{videoSubtitleInfo}) == null) {
            this.subtitleInfo = videoSubtitleInfo;
        }
    }

    public VideoModelInfo getVideoModelInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoModelInfo", "()Lcom/ss/android/videoshop/controller/info/VideoModelInfo;", this, new Object[0]);
            if (fix != null) {
                return (VideoModelInfo) fix.value;
            }
        }
        return this.videoModelInfo;
    }

    public VideoSubtitleInfo getVideoSubtitleInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoSubtitleInfo", "()Lcom/ss/android/videoshop/controller/info/VideoSubtitleInfo;", this, new Object[0]);
            if (fix != null) {
                return (VideoSubtitleInfo) fix.value;
            }
        }
        return this.subtitleInfo;
    }

    public void setVideoEngineInfo(VideoEngineMapInfo videoEngineMapInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setVideoEngineInfo", "(Lcom/ss/android/videoshop/controller/info/VideoEngineMapInfo;)V", this, new Object[]{videoEngineMapInfo}) == null) {
            this.engineMapInfo = videoEngineMapInfo;
        }
    }

    public VideoEngineMapInfo getVideoEngineMapInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoEngineMapInfo", "()Lcom/ss/android/videoshop/controller/info/VideoEngineMapInfo;", this, new Object[0]);
            if (fix != null) {
                return (VideoEngineMapInfo) fix.value;
            }
        }
        return this.engineMapInfo;
    }
}
