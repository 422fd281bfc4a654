/*
 * Wraps a video to be preloaded, whose source may be a VideoEntity, an EpisodeDetail or both, and
 * gives uniform getters for title, vid, category, id and start position. Each getter prefers the
 * entity, then the episode, and returns null (or 0 for the start time) when both are null. Every
 * getter first asks the static IFixer hook and returns its value whenever the result is non-null.
 * getStartTime builds on getVid, looking up saved playback progress before asking
 * VideoPlaySetupService for a default start.
 */
package com.alvabex.landscape.video.specific.preload;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService;
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.longvideo.entity.VideoInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.cache.ProgressCache;

public class PreloadVideoInfo {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Either source may be null. When both are set, the getters read only the entity, and the
     * episode is used only as a fallback.
     */
    private final VideoEntity entity;
    private final EpisodeDetail episode;

    public PreloadVideoInfo(VideoEntity entity, EpisodeDetail episode) {
        this.entity = entity;
        this.episode = episode;
    }

    public final String getTitle() {
        IFixer iFixer = __fixer_ly06__;
        String title = null;
        FixerResult result;
        // A non-null hook result skips the lookup entirely. Its value is cast to String, so the
        // hook must supply that type.
        if (!(iFixer == null || (result = iFixer.fix("title", "()Ljava/lang/String;", this, new Object[0])) == null)) {
            return (String) result.value;
        }
        VideoEntity videoEntity = this.entity;
        if (videoEntity != null) {
            return videoEntity.getTitle();
        }
        EpisodeDetail episodeDetail = this.episode;
        if (episodeDetail != null) {
            // On the episode path the subTitle serves as the title. With no episode, title stays
            // null.
            title = episodeDetail.subTitle;
        }
        return title;
    }

    public final String getVid() {
        IFixer iFixer = __fixer_ly06__;
        String vid = null;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("vid", "()Ljava/lang/String;", this, new Object[0])) == null)) {
            return (String) result.value;
        }
        VideoEntity videoEntity = this.entity;
        if (videoEntity != null) {
            return videoEntity.getVid();
        }
        EpisodeDetail episodeDetail = this.episode;
        if (episodeDetail != null) {
            // The vid sits on the nested VideoInfo, so both the episode and its videoInfo must be
            // non-null to yield one.
            VideoInfo videoInfo = episodeDetail.videoInfo;
            if (videoInfo != null) {
                vid = videoInfo.vid;
            }
        }
        return vid;
    }

    public final String getCategory() {
        IFixer iFixer = __fixer_ly06__;
        String category = null;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("category", "()Ljava/lang/String;", this, new Object[0])) == null)) {
            return (String) result.value;
        }
        VideoEntity videoEntity = this.entity;
        if (videoEntity != null) {
            return videoEntity.getCategory();
        }
        EpisodeDetail episodeDetail = this.episode;
        if (episodeDetail != null) {
            category = episodeDetail.getTimestamp();
        }
        return category;
    }

    public final Long getId() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("id", "()Ljava/lang/Long;", this, new Object[0])) == null)) {
            return (Long) result.value;
        }
        VideoEntity videoEntity = this.entity;
        if (videoEntity != null) {
            // Boxes the entity's group id, while the episode path boxes episodeId. Null is
            // returned only when neither source exists.
            return Long.valueOf(videoEntity.getGroupId());
        }
        EpisodeDetail episodeDetail = this.episode;
        if (episodeDetail != null) {
            return Long.valueOf(episodeDetail.episodeId);
        }
        return null;
    }

    public final long getStartTime() {
        IFixer iFixer = __fixer_ly06__;
        long startTime = 0;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("startTime", "()J", this, new Object[0])) == null)) {
            return ((Long) result.value).longValue();
        }
        // Saved progress is keyed by getVid(), which itself goes through the hook and the
        // entity-then-episode order. A null vid is passed on unchanged.
        Long tryGetVideoProgress = ProgressCache.tryGetVideoProgress(getVid());
        if (tryGetVideoProgress != null) {
            startTime = tryGetVideoProgress.longValue();
        }
        // Only a positive saved position is used. For example, a cached 45000 is returned
        // directly, while a cached 0 or a missing entry leaves startTime at 0 and falls through to
        // VideoPlaySetupService.
        if (startTime > 0) {
            return startTime;
        }
        VideoEntity videoEntity = this.entity;
        if (videoEntity != null) {
            return VideoPlaySetupService.INSTANCE.getMidVideoStartTime(videoEntity);
        }
        EpisodeDetail episodeDetail = this.episode;
        if (episodeDetail != null) {
            return VideoPlaySetupService.INSTANCE.getLongVideoStartTime((Episode) episodeDetail);
        }
        // With no saved progress and neither source, playback starts from 0.
        return 0;
    }

    public final VideoEntity getEntity() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Returns the stored entity unless the hook gives a non-null result.
        return (iFixer == null || (result = iFixer.fix("getEntity", "()Lcom/alvabex/feature/video/entity/VideoEntity;", this, new Object[0])) == null) ? this.entity : (VideoEntity) result.value;
    }

    public final EpisodeDetail getEpisode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Same pattern as getEntity: the stored episode is returned unless the hook supplies a
        // non-null result.
        return (iFixer == null || (result = iFixer.fix("getEpisode", "()Lcom/alvabex/landscape_baselist/protocol/entity/LandscapeEpisode;", this, new Object[0])) == null) ? this.episode : (EpisodeDetail) result.value;
    }
}
