package com.ss.android.videoshop.api;

import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.utils.Error;

/**
 * Playback callbacks of one media view, each with the player's state and the entity it plays.
 * Listeners extend Stub and override only what they need.
 */
public interface IVideoPlayListener {
    void onEngineInitPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onEnginePlayStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int startType);

    void onPrepare(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onPrepared(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onPreRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoPause(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoPreCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoReplay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoPreRelease(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onVideoReleased(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onProgressUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int current, int duration);

    void onBufferingUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int percent);

    void onBufferStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onBufferEnd(VideoStateInquirer videoStateInquirer, PlayEntity playEntity);

    void onLoadStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int loadState);

    void onPlaybackStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int playbackState);

    void onVideoSizeChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int width, int height);

    void onPreVideoSeek(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long position);

    void onVideoSeekStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long position);

    void onVideoSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean success);

    void onRenderSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean isLoop);

    void onError(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Error error);

    void onVideoStatusException(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int status);

    void onResolutionChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Resolution resolution, boolean byUser);

    void onResolutionChangedByQuality(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, String qualityDesc, boolean isAutoQuality, boolean byUser);

    void onStreamChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int type);

    void onVideoEngineInfos(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, VideoEngineInfos infos);

    void onFetchVideoModel(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean fromCache);

    boolean onExecCommand(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, IVideoLayerCommand command);

    void onFullScreen(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean fullScreen, int orientation, boolean byGravity, boolean byUser);

    class Stub implements IVideoPlayListener {
        @Override
        public void onEngineInitPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onEnginePlayStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int startType) {
        }

        @Override
        public void onPrepare(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onPrepared(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onPreRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoPause(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoPreCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoReplay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoPreRelease(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoReleased(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onProgressUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int current, int duration) {
        }

        @Override
        public void onBufferingUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int percent) {
        }

        @Override
        public void onBufferStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onBufferEnd(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onLoadStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int loadState) {
        }

        @Override
        public void onPlaybackStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int playbackState) {
        }

        @Override
        public void onVideoSizeChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int width, int height) {
        }

        @Override
        public void onPreVideoSeek(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long position) {
        }

        @Override
        public void onVideoSeekStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long position) {
        }

        @Override
        public void onVideoSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean success) {
        }

        @Override
        public void onRenderSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean isLoop) {
        }

        @Override
        public void onError(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Error error) {
        }

        @Override
        public void onVideoStatusException(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int status) {
        }

        @Override
        public void onResolutionChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Resolution resolution, boolean byUser) {
        }

        @Override
        public void onResolutionChangedByQuality(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, String qualityDesc, boolean isAutoQuality, boolean byUser) {
        }

        @Override
        public void onStreamChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int type) {
        }

        @Override
        public void onVideoEngineInfos(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, VideoEngineInfos infos) {
        }

        @Override
        public void onFetchVideoModel(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean fromCache) {
        }

        @Override
        public boolean onExecCommand(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, IVideoLayerCommand command) {
            return false;
        }

        @Override
        public void onFullScreen(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean fullScreen, int orientation, boolean byGravity, boolean byUser) {
        }
    }
}
