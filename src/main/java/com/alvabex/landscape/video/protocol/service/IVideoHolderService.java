/*
 * Declares a service that creates the long and mid video holders inside a given ViewGroup and
 * wraps an InteractivePanelView as a BaseVideoLayer. It also stores PlayControlBase callbacks
 * added for a Context and returns them as a list for that Context.
 */
package com.alvabex.landscape.video.protocol.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener;
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener;
import com.alvabex.landscape.video.protocol.playcontrol.PlayControlBase;
import com.alvabex.landscape_baselist.protocol.interact.InteractivePanelView;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;

import java.util.List;

public interface IVideoHolderService {
    EpisodePlayListener getLongVideoHolder(ViewGroup viewGroup);

    BaseVideoLayer getInteractBridgeLayer(InteractivePanelView interactivePanelView);

    ShortEpisodeListener getMidVideoHolder(ViewGroup viewGroup);

    void addVideoLayerCallback(Context context, PlayControlBase playControlBase);

    List<PlayControlBase> getVideoLayerCallbacks(Context context);
}
