package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.api.IVideoPlayConfiger;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.datasource.IPlayUrlConstructor;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.ILayer;
import com.ss.ttm.player.PlaybackParams;

/**
 * A media view to drop into a layout or a list item: it holds one LayerHostMediaLayout and
 * passes the app's calls on to it.
 */
public class SimpleMediaView extends FrameLayout {
    private final LayerHostMediaLayout layerHostMediaLayout;

    public SimpleMediaView(Context context) {
        this(context, null);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layerHostMediaLayout = new LayerHostMediaLayout(context);
        addView(layerHostMediaLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LayerHostMediaLayout getLayerHostMediaLayout() {
        return layerHostMediaLayout;
    }

    public void setPlayEntity(PlayEntity playEntity) {
        layerHostMediaLayout.setPlayEntity(playEntity);
    }

    public void setPlayEntity(PlayEntity playEntity, boolean applySettings) {
        layerHostMediaLayout.setPlayEntity(playEntity, applySettings);
    }

    public PlayEntity getPlayEntity() {
        return layerHostMediaLayout.getPlayEntity();
    }

    public void play() {
        layerHostMediaLayout.play();
    }

    public void release() {
        layerHostMediaLayout.release();
    }

    public boolean isPlayed() {
        return getVideoStateInquirer().isPlayed();
    }

    public boolean isLoop() {
        return layerHostMediaLayout.isLoop();
    }

    public void setPlayBackParams(PlaybackParams params) {
        layerHostMediaLayout.setPlayBackParams(params);
    }

    public void setHideHostWhenRelease(boolean hide) {
        layerHostMediaLayout.setHideHostWhenRelease(hide);
    }

    public void setVideoEngineFactory(IVideoEngineFactory factory) {
        layerHostMediaLayout.setVideoEngineFactory(factory);
    }

    public void setVideoPlayConfiger(IVideoPlayConfiger configer) {
        layerHostMediaLayout.setVideoPlayConfiger(configer);
    }

    public void setPlayUrlConstructor(IPlayUrlConstructor constructor) {
        layerHostMediaLayout.setPlayUrlConstructor(constructor);
    }

    public VideoStateInquirer getVideoStateInquirer() {
        return layerHostMediaLayout.getVideoStateInquirer();
    }

    public void registerVideoPlayListener(IVideoPlayListener listener) {
        layerHostMediaLayout.registerVideoPlayListener(listener);
    }

    public void unregisterVideoPlayListener(IVideoPlayListener listener) {
        layerHostMediaLayout.unregisterVideoPlayListener(listener);
    }

    public void addLayers(ILayer... layers) {
        layerHostMediaLayout.addLayers(layers);
    }

    public ILayer getLayer(int layerType) {
        return layerHostMediaLayout.getLayer(layerType);
    }

    public boolean notifyEvent(IVideoLayerEvent event) {
        return layerHostMediaLayout.notifyEvent(event);
    }
}
