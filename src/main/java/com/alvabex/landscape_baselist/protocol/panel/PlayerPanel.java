/*
 * Player controls that a list panel for BaseListEntity items implements: play, pause, stop and
 * release video, report whether it is playing, and take video layer events. PlayableHolderHelper
 * lets callers leave out the autoPlay argument.
 */
package com.alvabex.landscape_baselist.protocol.panel;

import com.alvabex.landscape_baselist.protocol.RefreshCallback;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;

public interface PlayerPanel<T extends BaseListEntity> extends RefreshCallback {
    boolean isPlaying();

    void onVideoLayerEvent(IVideoLayerEvent iVideoLayerEvent);

    void onVideoStop();

    void pauseVideo();

    void playVideo(boolean autoPlay);

    void releaseVideo();

    public final class PlayableHolderHelper {
        /**
         * Bit 1 of mask means autoPlay was left out, and it then defaults to true. For example,
         * mask 1 gives playVideo(true). A non-null handler throws instead.
         */
        public static void playVideo$default(PlayerPanel playerPanel, boolean autoPlay, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playVideo");
            } else {
                if ((mask & 1) != 0) {
                    autoPlay = true;
                }
                playerPanel.playVideo(autoPlay);
            }
        }
    }
}
