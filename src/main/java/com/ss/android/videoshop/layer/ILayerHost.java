package com.ss.android.videoshop.layer;

import android.content.Context;
import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.ss.android.videoshop.api.LayerStateInquirer;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * What a layer sees of the view that holds it: containers, the other layers, the player state and
 * the entity, and the channels for events (to layers) and commands (to the player).
 */
public interface ILayerHost {
    int findPositionForLayer(ILayer layer, ViewGroup viewGroup);

    ViewGroup getLayerRootContainer();

    ViewGroup getLayerMainContainer();

    <T extends LayerStateInquirer> T getLayerStateInquirer(Class<T> cls);

    ILayer getLayer(int layerType);

    void execCommand(IVideoLayerCommand command);

    boolean notifyEvent(IVideoLayerEvent event);

    <T> T getData(Class<T> cls);

    Object getData();

    VideoStateInquirer getVideoStateInquirer();

    boolean isDispatchingEvent();

    Context getContext();

    PlayEntity getPlayEntity();

    PlayEntity getBindPlayEntity();

    Lifecycle getObservedLifecycle();

    float getTextureScaleX();

    float getTextureScaleY();

    RectF getTextureRealRectF();

    /** Short form of execCommand. */
    default void a(IVideoLayerCommand command) {
        execCommand(command);
    }

    /** Short form of notifyEvent. */
    default boolean a(IVideoLayerEvent event) {
        return notifyEvent(event);
    }
}
