/*
 * Player layer that can be shown or hidden, optionally animated.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerShowable extends com.ss.android.videoshop.api.LayerStateInquirer {


    void show(boolean show, boolean anim);

    final class DefaultImpls {
        // Fills in the default argument anim = true.
        public static void show$default(PlayerShowable view, boolean show, boolean anim, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: show");
            }
            // Only mask bit 2 is consulted: mask 2 with anim false still calls show(show, true),
            // and a non-null handler throws before any call.
            view.show(show, (mask & 2) != 0 ? true : anim);
        }
    }

}
