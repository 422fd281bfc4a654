package com.ss.android.videoshop.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.api.IVideoContext;
import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.api.IVideoPlayConfiger;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.LifeCycleVideoHandler;
import com.ss.android.videoshop.api.VideoShop;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler;
import com.ss.android.videoshop.controller.VideoController;
import com.ss.android.videoshop.datasource.IPlayUrlConstructor;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.FullScreenChangeEvent;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.ILayer;
import com.ss.android.videoshop.mediaview.LayerHostMediaLayout;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.android.videoshop.mediaview.VideoFrameCallback;
import com.ss.ttvideoengine.TTVideoEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One per screen (activity): knows the media view that plays now and answers for it, forwards the
 * screen's lifecycle to the registered handlers (auto pause and resume), and keeps engines
 * prepared ahead for entities about to play.
 */
public class VideoContext implements IVideoContext {
    private static final Map<Context, VideoContext> CONTEXTS = new WeakHashMap<>();

    private final Context context;
    private WeakReference<LayerHostMediaLayout> current = new WeakReference<>(null);
    private final List<IVideoPlayListener> pendingListeners = new ArrayList<>();
    private Lifecycle currentLifecycle;
    private boolean rotateEnabled = true;
    private boolean fullScreen;
    // prepare ahead
    private IVideoEngineFactory prepareVideoEngineFactory;
    private IVideoPlayConfiger prepareVideoPlayConfiger;
    private IVideoPlayListener preparePlayListener;
    private IPlayUrlConstructor preparePlayUrlConstructor;
    private int maxPrepareCount = 1;
    private final LinkedHashMap<PlayEntity, VideoController> prepared = new LinkedHashMap<>();

    private VideoContext(Context context) {
        this.context = context;
    }

    /** The video context of the screen the context belongs to, made on first use. */
    public static VideoContext getVideoContext(Context context) {
        if (context == null) {
            return null;
        }
        Context key = findActivity(context);
        if (key == null) {
            key = context;
        }
        synchronized (CONTEXTS) {
            VideoContext videoContext = CONTEXTS.get(key);
            if (videoContext == null) {
                videoContext = new VideoContext(key);
                CONTEXTS.put(key, videoContext);
                if (key instanceof LifecycleOwner) {
                    final Context owner = key;
                    ((LifecycleOwner) key).getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                source.getLifecycle().removeObserver(this);
                                synchronized (CONTEXTS) {
                                    CONTEXTS.remove(owner);
                                }
                            }
                        }
                    });
                }
            }
            return videoContext;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the device is on wifi now. */
    public static boolean isWifiOn() {
        Context app = VideoShop.getAppContext();
        if (app == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** Called by a media layout when it starts to play: it becomes the current one. */
    public void setCurrent(LayerHostMediaLayout layout) {
        LayerHostMediaLayout old = current.get();
        if (old == layout) {
            return;
        }
        if (old != null) {
            old.release();
            for (IVideoPlayListener listener : pendingListeners) {
                old.unregisterVideoPlayListener(listener);
            }
        }
        current = new WeakReference<>(layout);
        for (IVideoPlayListener listener : pendingListeners) {
            layout.registerVideoPlayListener(listener);
        }
        // The engine prepared ahead for this video (under the entity the prepare helper built) is
        // no longer needed
        PlayEntity entity = layout.getPlayEntity();
        for (PlayEntity key : new ArrayList<>(prepared.keySet())) {
            if (entity != null && entity.getVideoId() != null && entity.getVideoId().equals(key.getVideoId())) {
                prepared.remove(key).release(false);
            }
        }
    }

    public LayerHostMediaLayout getLayerHostMediaLayout() {
        return current.get();
    }

    public boolean isCurrentView(SimpleMediaView view) {
        return view != null && view.getLayerHostMediaLayout() == current.get();
    }

    public PlayEntity getPlayEntity() {
        LayerHostMediaLayout layout = current.get();
        return layout != null ? layout.getPlayEntity() : null;
    }

    public VideoStateInquirer getVideoStateInquirer() {
        LayerHostMediaLayout layout = current.get();
        return layout != null ? layout.getVideoStateInquirer() : null;
    }

    @Override
    public TTVideoEngine getVideoEngine() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null ? inquirer.getVideoEngine() : null;
    }

    // ---- control of the current view ----
    public void play() {
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.play();
        }
    }

    public void pause() {
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.pause();
        }
    }

    public void release() {
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.release();
        }
    }

    public void seekTo(long position) {
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.seekTo(position);
        }
    }

    public void setStartTime(int startTime) {
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.setStartTime(startTime);
        }
    }

    public boolean notifyEvent(IVideoLayerEvent event) {
        LayerHostMediaLayout layout = current.get();
        return layout != null && layout.notifyEvent(event);
    }

    public ILayer getLayer(int layerType) {
        LayerHostMediaLayout layout = current.get();
        return layout != null ? layout.getLayer(layerType) : null;
    }

    public void addLayers(java.util.List<? extends ILayer> layers) {
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.addLayers(layers);
        }
    }

    /** Listeners here hear whichever media view is current. */
    public void registerVideoPlayListener(IVideoPlayListener listener) {
        if (listener == null || pendingListeners.contains(listener)) {
            return;
        }
        pendingListeners.add(listener);
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.registerVideoPlayListener(listener);
        }
    }

    public void unregisterVideoPlayListener(IVideoPlayListener listener) {
        pendingListeners.remove(listener);
        LayerHostMediaLayout layout = current.get();
        if (layout != null) {
            layout.unregisterVideoPlayListener(listener);
        }
    }

    // ---- state of the current view ----
    public boolean isPlaying() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null && inquirer.isPlaying();
    }

    public boolean isPaused() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null && inquirer.isPaused();
    }

    public boolean isPlayed() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null && inquirer.isPlayed();
    }

    public boolean isStarted() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null && inquirer.isStarted();
    }

    public boolean isReleased() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer == null || inquirer.isReleased();
    }

    public boolean isPlayCompleted() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null && inquirer.isVideoPlayCompleted();
    }

    /** No patch (ad) videos play inside this player. */
    public boolean isVideoPatchPlaying() {
        return false;
    }

    public int getDuration() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null ? inquirer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        VideoStateInquirer inquirer = getVideoStateInquirer();
        return inquirer != null ? inquirer.getCurrentPosition() : 0;
    }

    // ---- frames ----
    @Override
    public Bitmap getVideoFrame(int width, int height) {
        LayerHostMediaLayout layout = current.get();
        return layout != null ? layout.getVideoFrame(width, height) : null;
    }

    @Override
    public void getVideoFrame(VideoFrameCallback callback, int width, int height) {
        if (callback != null) {
            callback.onVideoFrameReceive(getVideoFrame(width, height));
        }
    }

    @Override
    public Bitmap getVideoFrameMax(int width, int height, boolean flag) {
        return getVideoFrame(width, height);
    }

    @Override
    public void getVideoFrameMax(VideoFrameCallback callback, int width, int height, boolean flag) {
        getVideoFrame(callback, width, height);
    }

    // ---- screen ----
    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public boolean isHalfScreen() {
        return !fullScreen;
    }

    @Override
    public boolean isFullScreening() {
        return false;
    }

    @Override
    public boolean isEnteringFullScreen() {
        return false;
    }

    @Override
    public boolean isExitingFullScreen() {
        return false;
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            notifyEvent(new FullScreenChangeEvent(false, 0));
        }
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public boolean isRotateToFullScreenEnable() {
        return rotateEnabled;
    }

    // ---- lifecycle ----
    public Lifecycle getCurrentLifecycle() {
        return currentLifecycle;
    }

    /** Forwards the lifecycle's events to the handler, with this context. */
    public void registerLifeCycleVideoHandler(Lifecycle lifecycle, final LifeCycleVideoHandler handler) {
        if (lifecycle == null || handler == null) {
            return;
        }
        currentLifecycle = lifecycle;
        if (handler instanceof AutoPauseResumeLifeCycleHandler) {
            ((AutoPauseResumeLifeCycleHandler) handler).setLifecycle(lifecycle);
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                switch (event) {
                    case ON_CREATE:
                        handler.onLifeCycleOnCreate(owner, VideoContext.this);
                        break;
                    case ON_START:
                        handler.onLifeCycleOnStart(owner, VideoContext.this);
                        break;
                    case ON_RESUME:
                        currentLifecycle = owner.getLifecycle();
                        handler.onLifeCycleOnResume(owner, VideoContext.this);
                        break;
                    case ON_PAUSE:
                        handler.onLifeCycleOnPause(owner, VideoContext.this);
                        break;
                    case ON_STOP:
                        handler.onLifeCycleOnStop(owner, VideoContext.this);
                        break;
                    case ON_DESTROY:
                        handler.onLifeCycleOnDestroy(owner, VideoContext.this);
                        owner.getLifecycle().removeObserver(this);
                        releaseAllPreparedVideoControllers();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // ---- prepare ahead ----
    public void setPrepareVideoEngineFactory(IVideoEngineFactory factory) {
        this.prepareVideoEngineFactory = factory;
    }

    public void setPrepareVideoPlayConfiger(IVideoPlayConfiger configer) {
        this.prepareVideoPlayConfiger = configer;
    }

    public IVideoPlayListener getPreparePlayListener() {
        return preparePlayListener;
    }

    public void setPreparePlayListener(IVideoPlayListener listener) {
        this.preparePlayListener = listener;
    }

    public IPlayUrlConstructor getPreparePlayUrlConstructor() {
        return preparePlayUrlConstructor;
    }

    public void setPreparePlayUrlConstructor(IPlayUrlConstructor constructor) {
        this.preparePlayUrlConstructor = constructor;
    }

    public int getMaxPrepareCount() {
        return maxPrepareCount;
    }

    public void setMaxPrepareCount(int count) {
        this.maxPrepareCount = count;
    }

    /** Builds and loads an engine for the entity; the oldest prepared one goes past the limit. */
    public void prepare(final PlayEntity entity) {
        if (entity == null || prepared.containsKey(entity)) {
            return;
        }
        final IVideoPlayListener listener = preparePlayListener;
        VideoController controller = new VideoController(context, this, new VideoController.Host() {
            @Override
            public IVideoPlayListener getPlayListener() {
                return listener != null ? listener : new IVideoPlayListener.Stub();
            }

            @Override
            public void notifyLayerEvent(IVideoLayerEvent event) {
            }

            @Override
            public android.view.Surface getSurface() {
                return null;
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });
        controller.setVideoEngineFactory(prepareVideoEngineFactory);
        controller.setVideoPlayConfiger(prepareVideoPlayConfiger);
        controller.setPlayUrlConstructor(preparePlayUrlConstructor);
        prepared.put(entity, controller);
        while (prepared.size() > Math.max(1, maxPrepareCount)) {
            PlayEntity oldest = prepared.keySet().iterator().next();
            VideoController old = prepared.remove(oldest);
            if (old != null) {
                old.release(false);
            }
        }
        controller.prepare(entity);
    }

    /** Whether an engine has been prepared ahead for the video with this id. */
    public boolean isPrepared(String videoId) {
        if (videoId == null) {
            return false;
        }
        for (PlayEntity entity : prepared.keySet()) {
            if (videoId.equals(entity.getVideoId())) {
                return true;
            }
        }
        return false;
    }

    public List<PlayEntity> getPreparePlayEntityList() {
        return new ArrayList<>(prepared.keySet());
    }

    public void releaseAllPreparedVideoControllers() {
        for (VideoController controller : new ArrayList<>(prepared.values())) {
            controller.release(false);
        }
        prepared.clear();
    }
}
