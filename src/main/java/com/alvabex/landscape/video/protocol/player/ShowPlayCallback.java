/*
 * Layer that shows or hides the play control, optionally animated, with an optional Kotlin
 * callback.
 */
package com.alvabex.landscape.video.protocol.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShowPlayCallback extends com.ss.android.videoshop.api.LayerStateInquirer {

    void showPlay(boolean show, boolean anim, Function0<Unit> callback);

    final class DefaultImpls {
        // Fills in default arguments: anim = true, callback = null.
        public static void showPlay$default(ShowPlayCallback view, boolean show, boolean anim, Function0 callback,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPlay");
            }
            // Bit 2 covers anim, bit 4 covers callback, and bit 1 is not checked; for example,
            // mask 6 with anim false and a callback calls showPlay(show, true, null).
            view.showPlay(show, (mask & 2) != 0 ? true : anim, (mask & 4) != 0 ? (Function0) null : callback);
        }
    }

}
