package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.api.IVideoPlayConfiger;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.LayerStateInquirer;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.command.QualityDescCommand;
import com.ss.android.videoshop.command.ResolutionCommand;
import com.ss.android.videoshop.event.ResolutionChangeEvent;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.controller.VideoController;
import com.ss.android.videoshop.datasource.IPlayUrlConstructor;
import com.ss.android.videoshop.effect.VideoViewAnimator;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.ILayer;
import com.ss.android.videoshop.layer.stub.BaseVideoLayerHost;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttm.player.PlaybackParams;

import java.util.List;

/**
 * The player view: the video view at the bottom, the layer containers over it, the layer host
 * that routes events to the layers, and the controller that plays. Layer commands (play, pause,
 * seek, volume, speed, loop, clarity) are carried out here unless a play listener takes them.
 */
public class LayerHostMediaLayout extends FrameLayout implements VideoController.Host, BaseVideoLayerHost.IVideoLayerHostProxy {
    private final TextureContainerLayout textureContainer;
    private final RelativeLayout layerMainContainer;
    private final BaseVideoLayerHost layerHost = new BaseVideoLayerHost();
    private final PlayListenerDispatcher listeners = new PlayListenerDispatcher();
    private final VideoController controller;
    private PlayEntity playEntity;
    private boolean playCalled;
    private boolean dispatchingEvent;
    private boolean hideHostWhenRelease = true;
    private int textureLayout;

    public LayerHostMediaLayout(Context context) {
        super(context);
        textureContainer = new TextureContainerLayout(context);
        addView(textureContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layerMainContainer = new RelativeLayout(context);
        addView(layerMainContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new VideoController(context, VideoContext.getVideoContext(context), this);
        layerHost.setHostProxy(this);
        textureContainer.getVideoView().setSurfaceListener(new TextureVideoView.SurfaceListener() {
            @Override
            public void onSurfaceChanged(Surface surface) {
                controller.setSurface(surface);
            }
        });
    }

    // ---- play ----
    public void setPlayEntity(PlayEntity entity) {
        this.playEntity = entity;
    }

    /** Sets the entity; with applySettings its loop, mute and texture layout apply now. */
    public void setPlayEntity(PlayEntity entity, boolean applySettings) {
        this.playEntity = entity;
        PlaySettings settings = entity != null ? entity.getPlaySettings() : null;
        if (applySettings && settings != null) {
            controller.setLoop(settings.isLoop());
            controller.setMute(settings.isMute());
            setTextureLayout(settings.getTextureLayout());
        }
    }

    @Override
    public PlayEntity getPlayEntity() {
        return playEntity;
    }

    public void play() {
        if (playEntity == null) {
            return;
        }
        playCalled = true;
        setVisibility(View.VISIBLE);
        VideoContext videoContext = VideoContext.getVideoContext(getContext());
        if (videoContext != null) {
            videoContext.setCurrent(this);
        }
        controller.play(playEntity);
    }

    public void pause() {
        controller.pause();
    }

    public void release() {
        controller.release(false);
        playCalled = false;
        if (hideHostWhenRelease) {
            setVisibility(View.GONE);
        }
    }

    public void seekTo(long position) {
        controller.seekTo(position);
    }

    /** Whether play was called since the last release. */
    public boolean I() {
        return playCalled;
    }

    public void setHideHostWhenRelease(boolean hide) {
        this.hideHostWhenRelease = hide;
    }

    public boolean isLoop() {
        return controller.isLoop();
    }

    public void setPlayBackParams(PlaybackParams params) {
        controller.setPlaybackParams(params);
    }

    public void setStartTime(int startTime) {
        controller.setStartTime(startTime);
    }

    public void setVideoEngineFactory(IVideoEngineFactory factory) {
        controller.setVideoEngineFactory(factory);
    }

    public void setVideoPlayConfiger(IVideoPlayConfiger configer) {
        controller.setVideoPlayConfiger(configer);
    }

    public void setPlayUrlConstructor(IPlayUrlConstructor constructor) {
        controller.setPlayUrlConstructor(constructor);
    }

    @Override
    public VideoStateInquirer getVideoStateInquirer() {
        return controller.getVideoStateInquirer();
    }

    public boolean isUseSurfaceView() {
        return controller.isUseSurfaceView();
    }

    // ---- listeners ----
    public void registerVideoPlayListener(IVideoPlayListener listener) {
        listeners.add(listener);
    }

    public void unregisterVideoPlayListener(IVideoPlayListener listener) {
        listeners.remove(listener);
    }

    @Override
    public IVideoPlayListener getPlayListener() {
        return listeners;
    }

    // ---- layers ----
    public void addLayers(ILayer... layers) {
        layerHost.addLayers(layers);
    }

    public void addLayers(List<? extends ILayer> layers) {
        layerHost.addLayers(layers);
    }

    public ILayer getLayer(int layerType) {
        return layerHost.getLayer(layerType);
    }

    /** The state inquirer of the layer that implements cls. */
    public <T extends LayerStateInquirer> T getLayerByInterface(Class<T> cls) {
        return layerHost.getLayerStateInquirer(cls);
    }

    public <T extends LayerStateInquirer> T getLayerIF(Class<T> cls) {
        return layerHost.getLayerStateInquirer(cls);
    }

    public <T extends LayerStateInquirer> T a(Class<T> cls) {
        return layerHost.getLayerStateInquirer(cls);
    }

    /** Sends an event to the layers; true when one of them handled it. */
    public boolean notifyEvent(IVideoLayerEvent event) {
        boolean wasDispatching = dispatchingEvent;
        dispatchingEvent = true;
        try {
            return layerHost.notifyEvent(event);
        } finally {
            dispatchingEvent = wasDispatching;
        }
    }

    public boolean a(IVideoLayerEvent event) {
        return notifyEvent(event);
    }

    public void a(IVideoLayerCommand command) {
        execCommand(command);
    }

    @Override
    public void notifyLayerEvent(IVideoLayerEvent event) {
        notifyEvent(event);
    }

    // ---- commands ----
    @Override
    public void execCommand(IVideoLayerCommand command) {
        if (command == null) {
            return;
        }
        if (listeners.onExecCommand(getVideoStateInquirer(), playEntity, command)) {
            return;
        }
        Object params = command.getParams();
        switch (command.getCommand()) {
            case 207:
                play();
                break;
            case 208:
                pause();
                break;
            case 209:
                if (params instanceof Number) {
                    seekTo(((Number) params).longValue());
                }
                break;
            case 213:
                if (params instanceof Number) {
                    // A step of the device volume (of the state inquirer's getMaxVolume())
                    controller.setVolume(((Number) params).floatValue());
                }
                break;
            case 214:
                controller.replay();
                break;
            case 217:
                if (params instanceof Number) {
                    PlaybackParams playbackParams = new PlaybackParams();
                    playbackParams.setSpeed(((Number) params).floatValue());
                    controller.setPlaybackParams(playbackParams);
                }
                break;
            case 220:
                if (params instanceof Boolean) {
                    controller.setLoop((Boolean) params);
                }
                break;
            case 211:
                if (command instanceof ResolutionCommand) {
                    ResolutionCommand resolution = (ResolutionCommand) command;
                    // 210 tells the layers a clarity switch was asked for; 117 follows once the
                    // engine has it.
                    notifyEvent(new ResolutionChangeEvent(210, resolution.getResolution(), resolution.isByUser()));
                    controller.configResolution(resolution.getResolution(), resolution.isByUser());
                }
                break;
            case 222:
                if (command instanceof QualityDescCommand) {
                    QualityDescCommand quality = (QualityDescCommand) command;
                    notifyEvent(new ResolutionChangeEvent(210, controller.getTargetResolutionByQuality(quality.getQualityDesc()),
                            quality.getQualityDesc(), quality.isByUser()));
                    controller.configResolutionByQuality(quality.getQualityDesc(), quality.isAutoQualityDesc(), quality.isByUser());
                }
                break;
            default:
                break;
        }
    }

    // ---- view ----
    public TextureContainerLayout getTextureContainer() {
        return textureContainer;
    }

    @Override
    public ViewGroup getLayerMainContainer() {
        return layerMainContainer;
    }

    @Override
    public ViewGroup getLayerRootContainer() {
        return this;
    }

    public int getTextureLayout() {
        return textureLayout;
    }

    public void setTextureLayout(int textureLayout) {
        this.textureLayout = textureLayout;
        textureContainer.getVideoView().setTextureLayout(textureLayout);
    }

    public void setTextureLayout(int textureLayout, VideoViewAnimator animator) {
        this.textureLayout = textureLayout;
        textureContainer.getVideoView().setTextureLayout(textureLayout, animator);
    }

    /** Crops the picture to this part of the frame; null shows the whole frame again. */
    public void setTextureCropStrategy(com.ss.android.videoshop.effect.NormalizedRect cropStrategy) {
        textureContainer.getVideoView().getOperator().setCropStrategy(cropStrategy);
    }

    public void setOptimizeBlackSide(boolean optimizeBlackSide) {
        textureContainer.getVideoView().getOperator().setOptimizeBlackSide(optimizeBlackSide);
    }

    public void setOptimizeNormalFillScreen(boolean optimizeNormalFillScreen) {
        textureContainer.getVideoView().getOperator().setOptimizeNormalFillScreen(optimizeNormalFillScreen);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        textureContainer.getVideoView().setVideoSize(width, height);
    }

    @Override
    public Surface getSurface() {
        return textureContainer.getVideoView().getSurface();
    }

    /** The current frame of the video at most this size, or null. */
    public Bitmap getVideoFrame(int width, int height) {
        TextureVideoView view = textureContainer.getVideoView();
        Bitmap bitmap = view.isAvailable() ? view.getBitmap(width, height) : null;
        if (bitmap == null && controller.getVideoEngine() != null) {
            bitmap = controller.getVideoEngine().saveFrame();
        }
        return bitmap;
    }

    // ---- host proxy ----
    @Override
    public PlayEntity getBindPlayEntity() {
        return playEntity;
    }

    @Override
    public Lifecycle getObservedLifecycle() {
        Context context = getContext();
        return context instanceof LifecycleOwner ? ((LifecycleOwner) context).getLifecycle() : null;
    }

    @Override
    public RectF getTextureRealRectF() {
        return textureContainer.getVideoView().getOperator().getRealViewRectF();
    }

    @Override
    public float getTextureScaleX() {
        return textureContainer.getVideoView().getScaleX();
    }

    @Override
    public float getTextureScaleY() {
        return textureContainer.getVideoView().getScaleY();
    }

    @Override
    public boolean isDispatchingEvent() {
        return dispatchingEvent;
    }
}
