/*
 * Picks the VideoInfo to preload for a VideoModel, with a path chosen by which entity is given: a
 * VideoEntity goes through a chain of clarity lookups with fallbacks, and an Episode goes through
 * one fixed ClaritySelector call. Every method first asks the shared static fixer, and a non-null
 * FixerResult replaces that method's own result. A null model, a model without a video ref, or
 * neither entity yields null.
 */
package com.alvabex.landscape.video.specific.preload.resolution;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.feature.video.player.resolution.ResolutionIndex;
import com.alvabex.landscape.video.protocol.preload.info.PreloadInfoProvider;
import com.alvabex.landscape.video.specific.clarity.ClarityManager;
import com.alvabex.landscape.video.specific.clarity.ClaritySelector;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.media.VideoCodecSettings;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.utils.VideoClarityUtils;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public class PreloadResolver implements PreloadInfoProvider {
    /**
     * Fixer slot shared by all instances; while it is null, every method runs its own body. Each
     * method reads it once into a local before using it.
     */
    private static volatile IFixer __fixer_ly06__;

    private final VideoInfo getMidPreloadResolution(VideoModel videoModel, VideoEntity videoEntity) {
        VideoInfo videoInfo;
        IFixer fixer = __fixer_ly06__;
        // Any non-null FixerResult ends the method with its value, even when that value is null;
        // only a null result falls through to the lookup below.
        if (fixer != null) {
            FixerResult fix = fixer.fix("getMidPreloadResolution", "(Lcom/ss/ttvideoengine/model/VideoModel;Lcom/alvabex/feature/video/entity/VideoEntity;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, new Object[]{videoModel, videoEntity});
            if (fix != null) {
                return (VideoInfo) fix.value;
            }
        }
        if (videoModel != null) {
            var videoRef = videoModel.getVideoRef();
            if (videoRef != null) {
                int i = 0;
                // Precondition: videoEntity must be non-null here, and getPreloadResolution only
                // reaches this path when it is.
                var isPortrait = videoEntity.isPortrait();
                // i becomes 1 when the model is a DASH source, or when the low-resolution list
                // setting is on and the model supports seamless switching. Only i != 0 is passed
                // on, so a non-DASH model with the setting off passes false.
                if (videoModel.isDashSource() || (AppSettings.inst().mBashMp4SupportListLowResolution.enable() && VideoCodecSettings.isSupportSeamlessSwitch(videoModel))) {
                    i = 1;
                }
                videoInfo = ClarityManager.INSTANCE.getPreloadVideoInfo(videoRef, true, i != 0, isPortrait, null);
                // First fallback: when the clarity manager returns nothing, take the VideoInfo at
                // the standard resolution index.
                if (videoInfo == null) {
                    videoInfo = VideoClarityUtils.getVideoInfo(videoRef, ResolutionIndex.standardIndex);
                }
                // Last fallback, tried only when the clarity fallback setting is enabled;
                // otherwise a null from both lookups is returned as it is.
                if (videoInfo == null && AppSettings.inst().mClarityFallbackEnable.enable()) {
                    videoInfo = ClarityManager.INSTANCE.findSuiteVideoInfo(videoRef);
                }
                return videoInfo;
            }
        }
        return null;
    }

    private final VideoInfo getLongPreloadResolution(VideoModel videoModel, Episode episode) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getLongPreloadResolution", "(Lcom/ss/ttvideoengine/model/VideoModel;Lcom/alvabex/longvideo/entity/Episode;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, new Object[]{videoModel, episode});
            if (fix != null) {
                return (VideoInfo) fix.value;
            }
        }
        if (videoModel != null) {
            var videoRef = videoModel.getVideoRef();
            if (videoRef != null) {
                // Long videos skip the settings checks and the fallbacks: the flags are fixed at
                // true, true, false with a null last argument, and a null from the selector is
                // returned directly.
                return ClaritySelector.INSTANCE.getPreloadVideoInfo(videoRef, true, true, false, null);
            }
        }
        return null;
    }

    @Override
    public VideoInfo getPreloadResolution(VideoModel videoModel, VideoEntity videoEntity, Episode episode) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPreloadResolution", "(Lcom/ss/ttvideoengine/model/VideoModel;Lcom/alvabex/feature/video/entity/VideoEntity;Lcom/alvabex/longvideo/entity/Episode;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, new Object[]{videoModel, videoEntity, episode});
            if (fix != null) {
                return (VideoInfo) fix.value;
            }
        }
        // VideoEntity takes precedence, so when both entities are given the Episode is not used.
        if (videoEntity != null) {
            // 中视频
            return getMidPreloadResolution(videoModel, videoEntity);
        } else if (episode != null) {
            // 长视频
            return getLongPreloadResolution(videoModel, episode);
        } else {
            return null;
        }
    }
}
