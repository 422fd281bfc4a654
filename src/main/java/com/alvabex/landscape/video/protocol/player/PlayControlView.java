/*
 * Play-control layer contract covering showing controls, scheduling and cancelling auto-dismiss,
 * resetting, and reporting the current control mode.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayControlView extends com.ss.android.videoshop.api.LayerStateInquirer {

    void showControlsPair(boolean show, boolean anim);

    void showPlayControl(boolean show, boolean animate, boolean show1, boolean show2, boolean show3, boolean show4, boolean show5);

    void cancelAutoDismiss();

    void resetPlayControl();

    void autoDismissPlayControl(boolean animated);

    int getControlMode();

    final class DefaultImpls {
        // Fills in default arguments: show1 and show2 follow animate, show3 = false, show4 and show5 = true.
        public static void showPlayControl$default(PlayControlView view, boolean show, boolean animate, boolean show1,
                boolean show2, boolean show3, boolean show4, boolean show5, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPlayControl");
            }
            // Bits 4 through 0x40 map to show1 through show5 in order, and bits 1 and 2 are never
            // checked; for example, mask 0x7C with animate true calls showPlayControl(show, true,
            // true, true, false, true, true), while mask 0 passes every argument unchanged.
            view.showPlayControl(show, animate, (mask & 4) != 0 ? animate : show1, (mask & 8) != 0 ? animate : show2,
                    (mask & 0x10) != 0 ? false : show3, (mask & 0x20) != 0 ? true : show4,
                    (mask & 0x40) != 0 ? true : show5);
        }
    }
}
