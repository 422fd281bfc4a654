package com.alvabex.landscape.video.protocol.episode;

import com.alvabex.landscape_baselist.protocol.block.FeedListProtocol;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;

/**
 * The player of one list item, as the list sees it.
 */
public interface IVideoHolder {
    void bindViewHolderContext(FeedListProtocol viewHolderContext);

    /** Plays the bound video; type tells who asked, autoType whether it started by itself. */
    void play(int type, boolean autoType);

    void notifyEvent(IVideoLayerEvent event);

    void addLayer(BaseVideoLayer layer);

    /** Whether this item's player is the one its screen plays now. */
    boolean isActive();

    boolean isPlaying();

    boolean isPlayed();

    /** Whether the next item must not start after this one (it loops). */
    boolean isPlayNextDisabled();

    boolean isAutoPlayNextEnabled();

    void registerVideoPlayListener(IVideoPlayListener listener);

    void unregisterVideoPlayListener(IVideoPlayListener listener);

    /** The item left the screen. */
    void recycle();

    /** The item is gone: the player is released. */
    void release();
}
