package com.ss.android.videoshop.mediaview;

import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.utils.Error;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes every play callback on to the registered listeners, in the order they registered. A
 * command is taken by the first listener that returns true.
 */
class PlayListenerDispatcher implements IVideoPlayListener {
    private final CopyOnWriteArrayList<IVideoPlayListener> listeners = new CopyOnWriteArrayList<>();

    void add(IVideoPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void remove(IVideoPlayListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onEngineInitPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onEngineInitPlay(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onEnginePlayStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int startType) {
        for (IVideoPlayListener listener : listeners) {
            listener.onEnginePlayStart(videoStateInquirer, playEntity, startType);
        }
    }

    @Override
    public void onPrepare(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onPrepare(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onPrepared(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onPrepared(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onPreRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onPreRenderStart(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onRenderStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onRenderStart(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoPlay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoPlay(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoPause(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoPause(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoPreCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoPreCompleted(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoCompleted(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoCompleted(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoReplay(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoReplay(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoPreRelease(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoPreRelease(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onVideoReleased(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoReleased(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onProgressUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int current, int duration) {
        for (IVideoPlayListener listener : listeners) {
            listener.onProgressUpdate(videoStateInquirer, playEntity, current, duration);
        }
    }

    @Override
    public void onBufferingUpdate(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int percent) {
        for (IVideoPlayListener listener : listeners) {
            listener.onBufferingUpdate(videoStateInquirer, playEntity, percent);
        }
    }

    @Override
    public void onBufferStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onBufferStart(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onBufferEnd(VideoStateInquirer videoStateInquirer, PlayEntity playEntity) {
        for (IVideoPlayListener listener : listeners) {
            listener.onBufferEnd(videoStateInquirer, playEntity);
        }
    }

    @Override
    public void onLoadStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int loadState) {
        for (IVideoPlayListener listener : listeners) {
            listener.onLoadStateChanged(videoStateInquirer, playEntity, loadState);
        }
    }

    @Override
    public void onPlaybackStateChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int playbackState) {
        for (IVideoPlayListener listener : listeners) {
            listener.onPlaybackStateChanged(videoStateInquirer, playEntity, playbackState);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int width, int height) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoSizeChanged(videoStateInquirer, playEntity, width, height);
        }
    }

    @Override
    public void onPreVideoSeek(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long position) {
        for (IVideoPlayListener listener : listeners) {
            listener.onPreVideoSeek(videoStateInquirer, playEntity, position);
        }
    }

    @Override
    public void onVideoSeekStart(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, long position) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoSeekStart(videoStateInquirer, playEntity, position);
        }
    }

    @Override
    public void onVideoSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean success) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoSeekComplete(videoStateInquirer, playEntity, success);
        }
    }

    @Override
    public void onRenderSeekComplete(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean isLoop) {
        for (IVideoPlayListener listener : listeners) {
            listener.onRenderSeekComplete(videoStateInquirer, playEntity, isLoop);
        }
    }

    @Override
    public void onError(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Error error) {
        for (IVideoPlayListener listener : listeners) {
            listener.onError(videoStateInquirer, playEntity, error);
        }
    }

    @Override
    public void onVideoStatusException(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int status) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoStatusException(videoStateInquirer, playEntity, status);
        }
    }

    @Override
    public void onResolutionChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, Resolution resolution, boolean byUser) {
        for (IVideoPlayListener listener : listeners) {
            listener.onResolutionChanged(videoStateInquirer, playEntity, resolution, byUser);
        }
    }

    @Override
    public void onResolutionChangedByQuality(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, String qualityDesc, boolean isAutoQuality, boolean byUser) {
        for (IVideoPlayListener listener : listeners) {
            listener.onResolutionChangedByQuality(videoStateInquirer, playEntity, qualityDesc, isAutoQuality, byUser);
        }
    }

    @Override
    public void onStreamChanged(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, int type) {
        for (IVideoPlayListener listener : listeners) {
            listener.onStreamChanged(videoStateInquirer, playEntity, type);
        }
    }

    @Override
    public void onVideoEngineInfos(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, VideoEngineInfos infos) {
        for (IVideoPlayListener listener : listeners) {
            listener.onVideoEngineInfos(videoStateInquirer, playEntity, infos);
        }
    }

    @Override
    public void onFetchVideoModel(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean fromCache) {
        for (IVideoPlayListener listener : listeners) {
            listener.onFetchVideoModel(videoStateInquirer, playEntity, fromCache);
        }
    }

    @Override
    public boolean onExecCommand(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, IVideoLayerCommand command) {
        for (IVideoPlayListener listener : listeners) {
            if (listener.onExecCommand(videoStateInquirer, playEntity, command)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFullScreen(VideoStateInquirer videoStateInquirer, PlayEntity playEntity, boolean fullScreen, int orientation, boolean byGravity, boolean byUser) {
        for (IVideoPlayListener listener : listeners) {
            listener.onFullScreen(videoStateInquirer, playEntity, fullScreen, orientation, byGravity, byUser);
        }
    }
}
