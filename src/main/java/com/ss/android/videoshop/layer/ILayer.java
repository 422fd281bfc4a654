package com.ss.android.videoshop.layer;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.videoshop.api.LayerStateInquirer;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.event.IVideoLayerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One layer of a player: views stacked over the video by z-index, and a handler of the event types
 * it lists. Layers order by z-index, so a host holds them sorted.
 */
public interface ILayer extends Comparable<ILayer> {
    int getLayerType();

    int getZIndex();

    ArrayList<Integer> getSupportEvents();

    Set<Integer> getActivateEvents();

    boolean handleVideoEvent(IVideoLayerEvent event);

    boolean enableIgnoreNotifyEventResult();

    void onRegister(ILayerHost host);

    void onUnregister(ILayerHost host);

    void onActivate(List<Integer> activateEvents, VideoStateInquirer videoStateInquirer);

    boolean isActivated();

    void setActivated(boolean activated);

    LayerStateInquirer getLayerStateInquirer();

    /** Playback state of the host this layer is registered with; null when unregistered. */
    VideoStateInquirer getVideoStateInquirer();

    boolean hasUI();

    View getFirstAddedViewForGroup(ViewGroup viewGroup);

    View getLastAddedViewForGroup(ViewGroup viewGroup);

    boolean isShowing();

    /** Adds a view of this layer to a container of its host. */
    void addView2Host(View view, ViewGroup container, ViewGroup.LayoutParams params);

    /** Removes a view this layer added to its host. */
    void removeViewFromHost(View view);
}
