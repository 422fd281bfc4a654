/*
 * Switches a player layout between fill-screen and normal texture modes. setFillScreen first saves
 * the flag in the smart fill-screen settings, and it does so even when the layout is null. It then
 * sets texture layout 2 for fill or 0 for normal, logs the chosen mode and sends a
 * CommonLayerEvent with id 1000300 that carries the flag.
 */
package com.alvabex.landscape.video.specific.layout;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;
import com.ss.android.videoshop.effect.VideoViewAnimator;
import com.ss.android.videoshop.event.CommonLayerEvent;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.mediaview.LayerHostMediaLayout;

public final class FillScreenController {
    /**
     * The constructor is private, so INSTANCE is the only object, but setFillScreen is static and
     * needs no instance.
     */
    public static final FillScreenController INSTANCE = new FillScreenController();
    private static volatile IFixer __fixer_ly06__;

    private FillScreenController() {
    }

    public static void setFillScreen(LayerHostMediaLayout layerHostMediaLayout, boolean enableFull, VideoViewAnimator videoViewAnimator) {
        String logMessage;
        IFixer iFixer = __fixer_ly06__;
        // The fixer gets null as its target because the method is static.
        if (iFixer == null || iFixer.fix("setFillScreen", "(Lcom/ss/android/videoshop/mediaview/LayerHostMediaLayout;ZLcom/ss/android/videoshop/widget/VideoViewAnimator;)V", null, new Object[]{layerHostMediaLayout, Boolean.valueOf(enableFull), videoViewAnimator}) == null) {
            LandscapeSettings.Companion.getInstance().getSmartFillScreenSettings().getEnableFillScreen().set(Boolean.valueOf(enableFull));
            // With a null layout, only the saved setting changes. No layout, log or event update
            // happens.
            if (layerHostMediaLayout != null) {
                if (enableFull) {
                    layerHostMediaLayout.setTextureLayout(2, videoViewAnimator);
                    logMessage = "video service manager:2";
                } else {
                    layerHostMediaLayout.setTextureLayout(0, videoViewAnimator);
                    logMessage = "video service manager:0";
                }
                ALog.d("vs_TextureLayout", logMessage);
                // The event is sent only after the texture layout call, and only when a layout
                // exists.
                layerHostMediaLayout.notifyEvent((IVideoLayerEvent) new CommonLayerEvent(1000300, Boolean.valueOf(enableFull)));
            }
        }
    }
}
