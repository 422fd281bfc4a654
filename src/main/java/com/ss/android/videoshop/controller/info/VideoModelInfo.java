/*
 * Derives and caches resolution data from a bound VideoModel. It keeps a SparseArray of supported
 * infos, a list of infos that carry a non-empty key-7 string, and a count of non-null supported
 * entries. bindVideoModel fills all three from the model's VideoRef, resumeSnapShortInfo sets the
 * array and count from a snapshot instead, and reset empties everything. Getters return the cached
 * values, except getAllVideoInfoList, which returns a fresh copy; each method defers to the static
 * fixer hook first.
 */
package com.ss.android.videoshop.controller.info;

import android.text.TextUtils;
import android.util.SparseArray;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.controller.VideoSnapshotInfo;
import com.ss.android.videoshop.resolution.ResolutionNames;
import com.ss.android.videoshop.utils.VideoClarityUtils;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoModelInfo {
    private static volatile IFixer __fixer_ly06__;

    private VideoModel videoModel;
    /**
     * Counts the non-null values in the supported-info array, not its size.
     */
    private int resolutionCount;
    private SparseArray<VideoInfo> videoInfos = new SparseArray<>();
    /**
     * Starts as a CopyOnWriteArrayList but is replaced by a plain ArrayList on each bind;
     * getAllVideoInfoList hands out copies of it.
     */
    private List<VideoInfo> allVideoInfos = new CopyOnWriteArrayList<>();

    /**
     * Returns a new list, empty for a null ref or a null info list, that holds in order each info
     * whose string under key 7 is non-empty.
     */
    private List<VideoInfo> getSupportedVideoInfoList(VideoRef videoRef) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSupportedVideoInfoList", "(Lcom/ss/ttvideoengine/model/VideoRef;)Ljava/util/List;", this, new Object[]{videoRef});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList arrayList = new ArrayList<>();
        if (!(videoRef == null || videoRef.getVideoInfoList() == null)) {
            for (VideoInfo videoInfo : videoRef.getVideoInfoList()) {
                if (!TextUtils.isEmpty(videoInfo.getValueStr(7))) {
                    arrayList.add(videoInfo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Example: an array with values A, null, B gives a count of 2. The loop runs from the last
     * index down, which does not change the count.
     */
    private void updateVideoClarityInfo(VideoRef videoRef) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateVideoClarityInfo", "(Lcom/ss/ttvideoengine/model/VideoRef;)V", this, new Object[]{videoRef}) == null) {
            SparseArray<VideoInfo> supportVideoInfos = VideoClarityUtils.getSupportVideoInfos(videoRef);
            int i = 0;
            for (int size = supportVideoInfos.size() - 1; size >= 0; size--) {
                if (supportVideoInfos.valueAt(size) != null) {
                    i++;
                }
            }
            this.resolutionCount = i;
        }
    }

    /**
     * A null or empty quality maps to Standard, and so does a name that matches no entry.
     * Otherwise the resolution comes from the first entry, in the map's iteration order, whose
     * name equals quality.
     */
    public Resolution getTargetResolutionByQuality(String quality) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getTargetResolutionByQuality", "(Ljava/lang/String;)Lcom/ss/ttvideoengine/Resolution;", this, new Object[]{quality})) != null) {
            return (Resolution) fix.value;
        }
        if (TextUtils.isEmpty(quality)) {
            return Resolution.Standard;
        }
        for (Map.Entry<Resolution,String> entry : ResolutionNames.resolutionNames.entrySet()) {
            if (entry != null && quality.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return Resolution.Standard;
    }

    public VideoModel getVideoModel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoModel", "()Lcom/ss/ttvideoengine/model/VideoModel;", this, new Object[0]);
            if (fix != null) {
                return (VideoModel) fix.value;
            }
        }
        return this.videoModel;
    }

    /**
     * Leaves videoModel and the full info list untouched, so after a restore getVideoModel and
     * getAllVideoInfoList still reflect the last bind or reset.
     */
    public void resumeSnapShortInfo(VideoSnapshotInfo videoSnapshotInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resumeSnapShortInfo", "(Lcom/ss/android/videoshop/controller/VideoSnapshotInfo;)V", this, new Object[]{videoSnapshotInfo}) == null) {
            this.videoInfos = videoSnapshotInfo.getVideoInfos();
            this.resolutionCount = videoSnapshotInfo.getResolutionCount();
        }
    }

    /**
     * The field is set even for null, but the derived data is rebuilt only for a non-null model.
     * Binding null therefore keeps the array, list and count from the previous model.
     */
    public void bindVideoModel(VideoModel newVideoModel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindVideoModel", "(Lcom/ss/ttvideoengine/model/VideoModel;)V", this, new Object[]{newVideoModel}) == null) {
            this.videoModel = newVideoModel;
            VideoModel boundModel = this.videoModel;
            if (boundModel != null) {
                VideoRef videoRef = boundModel.getVideoRef();
                // The array, list and count are all taken from the same VideoRef, so they stay
                // consistent with each other.
                this.videoInfos = VideoClarityUtils.getSupportVideoInfos(videoRef);
                this.allVideoInfos = getSupportedVideoInfoList(videoRef);
                updateVideoClarityInfo(videoRef);
            }
        }
    }

    public SparseArray<VideoInfo> getVideoInfos() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoInfos", "()Landroid/util/SparseArray;", this, new Object[0]);
            if (fix != null) {
                return (SparseArray) fix.value;
            }
        }
        return this.videoInfos;
    }

    public List<VideoInfo> getAllVideoInfoList() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAllVideoInfoList", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // Returns a copy, so callers can iterate over or change it without touching the cached
        // list.
        return new CopyOnWriteArrayList(this.allVideoInfos);
    }

    public int getResolutionCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getResolutionCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.resolutionCount;
    }

    /**
     * Evaluated against the bound model on each call; returns false when no model is bound.
     */
    public boolean isSupportRealAbr() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportRealAbr", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return VideoFormatUtils.isSupportRealAbr(this.videoModel);
    }

    public void reset() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("reset", "()V", this, new Object[0]) == null) {
            this.videoModel = null;
            this.resolutionCount = 0;
            // Cleared in place rather than replaced, so an array returned earlier by getVideoInfos
            // becomes empty too.
            this.videoInfos.clear();
            this.allVideoInfos.clear();
        }
    }

    /**
     * True when no model is bound, when the model has no info list, or when no non-null info has a
     * non-empty string under key 32. A single such info is enough to return false.
     */
    public boolean isVideoModelQualityDescEmpty() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoModelQualityDescEmpty", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        VideoModel currentModel = this.videoModel;
        if (!(currentModel == null || currentModel.getVideoInfoList() == null)) {
            for (VideoInfo videoInfo : this.videoModel.getVideoInfoList()) {
                if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getValueStr(32))) {
                    return false;
                }
            }
        }
        return true;
    }
}
