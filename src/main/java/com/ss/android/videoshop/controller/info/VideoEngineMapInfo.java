/*
 * Wraps one video engine info record in a map keyed by its key, so holders such as VideoInfoHolder
 * can keep it. createMapInfo copies selected fields into a fresh VideoEngineInfos, and the private
 * constructor stores the resulting single-entry map. Each method first asks the static fixer hook;
 * when a fixer is set and returns a result, that value is returned in place of the method's own
 * work.
 */
package com.ss.android.videoshop.controller.info;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.HashMap;
import java.util.Map;

public class VideoEngineMapInfo {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Holds exactly one entry when built by createMapInfo; the getter hands out this map itself,
     * not a copy.
     */
    private Map<String,VideoEngineInfos> videoEngineInfoMap;

    private VideoEngineMapInfo(Map<String,VideoEngineInfos> videoEngineInfoMap) {
        this.videoEngineInfoMap = videoEngineInfoMap;
    }

    /**
     * The argument must not be null, since getKey is called on it at once. Only the key, URL
     * infos, object, hit cache size and a non-empty play-task key are carried over; every other
     * field of the copy keeps the value a new VideoEngineInfos starts with.
     */
    public static VideoEngineMapInfo createMapInfo(VideoEngineInfos videoEngineInfos) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateVideoEngineMapInfo", "(Lcom/ss/ttvideoengine/VideoEngineInfos;)Lcom/ss/android/videoshop/controller/info/VideoEngineMapInfo;", null, new Object[]{videoEngineInfos});
            if (fix != null) {
                return (VideoEngineMapInfo) fix.value;
            }
        }
        VideoEngineInfos infosCopy = new VideoEngineInfos();
        Map<String,VideoEngineInfos> videoEngineInfoMap = new HashMap<>();
        String key = videoEngineInfos.getKey();
        infosCopy.setKey(key);
        infosCopy.setUrlInfos(videoEngineInfos.getUrlInfos());
        infosCopy.setObject(videoEngineInfos.getObject());
        infosCopy.setUsingMDLHitCacheSize(videoEngineInfos.getUsingMDLHitCacheSize());
        String usingMDLPlayTaskKey = videoEngineInfos.getUsingMDLPlayTaskKey();
        // A null or empty task key is skipped, so the copy keeps its own initial value for it.
        if (!TextUtils.isEmpty(usingMDLPlayTaskKey)) {
            infosCopy.setUsingMDLPlayTaskKey(usingMDLPlayTaskKey);
        }
        // Keyed by the copied key, so a source with a null key gives a map whose only key is null,
        // which HashMap accepts.
        videoEngineInfoMap.put(infosCopy.getKey(),infosCopy);
        return new VideoEngineMapInfo(videoEngineInfoMap);
    }

    public Map<String,VideoEngineInfos> getVideoEngineInfoMap() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoEngineInfoMap", "()Ljava/util/Map;", this, new Object[0]);
            if (fix != null) {
                return (Map<String,VideoEngineInfos>) fix.value;
            }
        }
        return this.videoEngineInfoMap;
    }
}
