/*
 * Loading indicator layer that shows or hides loading, optionally animated.
 */
package com.alvabex.landscape.video.protocol.player;

public interface LoadingView extends com.ss.android.videoshop.api.LayerStateInquirer  {

    void showLoading(boolean show, boolean anim);

    final class DefaultImpls {
        // Fills in the default argument anim = false.
        public static void showLoading$default(LoadingView view, boolean show, boolean anim, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
            }
            // Only mask bit 2 is checked, so show is passed through as given; for example, mask 2
            // with anim true still calls showLoading(show, false).
            view.showLoading(show, (mask & 2) != 0 ? false : anim);
        }
    }

}
