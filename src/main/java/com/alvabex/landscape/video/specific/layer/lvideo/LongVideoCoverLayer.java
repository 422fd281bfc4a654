/*
 * Binds and sizes the cover image for the episode of the current play entity. bindCover looks up
 * the episode's cover info through VideoPlaySetupService and loads it into the root view.
 * resetCoverState resets the cover state and sizes the root view to that cover's aspect ratio,
 * falling back to 16:9 when no cover info exists.
 */
package com.alvabex.landscape.video.specific.layer.lvideo;

import android.view.View;

import com.bytedance.android.standard.tools.ui.UIUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.alvabex.base.utils.ImageBinder;
import com.alvabex.feature.longvideo.params.PlayEntityParamsKt;
import com.alvabex.feature.video.utils.ScreenUtils;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.landscape.video.specific.blur.FrescoControllerListeners;
import com.alvabex.landscape.video.specific.layer.base.VideoCoverLayer;
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.utility.device.DeviceUtils;
import com.alvabex.utility.device.ScreenSizeMonitor;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LongVideoCoverLayer extends VideoCoverLayer {
    /**
     * When this is non-null and its fix call returns a result, each method below returns that
     * result or skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public boolean bindCover() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("bindCover", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A missing cover makes bindCover return false without touching the view; otherwise the
        // image is bound with a listener built around getCoverImageLoadListener.
        ImageInfo longVideoCoverInfo = VideoPlaySetupService.INSTANCE.getLongVideoCoverInfo(PlayEntityParamsKt.getEpisode(getPlayEntity()));
        if (longVideoCoverInfo == null) {
            return false;
        }
        ImageBinder.bindImageSimple(getRootView(), longVideoCoverInfo, (BaseControllerListener) FrescoControllerListeners.createFrescoControllerLister(getCoverImageLoadListener()));
        return true;
    }

    @Override
    public void resetCoverState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateDefaultImmersive", "()V", this, new Object[0]) == null) {
            Episode episode = PlayEntityParamsKt.getEpisode(getPlayEntity());
            ImageInfo longVideoCoverInfo = VideoPlaySetupService.INSTANCE.getLongVideoCoverInfo(episode);
            // Fall back to a 16:9 cover when no cover info is available
            int width = 16;
            if (longVideoCoverInfo != null) {
                width = longVideoCoverInfo.mWidth;
            }
            int height = 9;
            if (longVideoCoverInfo != null) {
                height = longVideoCoverInfo.mHeight;
            }
            setCoverState(0);
            // Non-foldable phones, and foldables while folded, use the screen's short side as the
            // height; e.g. min 1080 with a 16x9 cover gives width 1080 / 9 * 16 = 1920.
            if (!DeviceUtils.isFoldScreenPhone() || ScreenSizeMonitor.INSTANCE.isFold()) {
                int min = Math.min(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
                UIUtils.updateLayout((View) getRootView(), (int) ((((((float) min) * 1.0f) / ((float) height)) * 1.0f) * ((float) width)), min);
                return;
            }
            // An unfolded foldable fills the screen width instead; e.g. width 1800 with 16x9 gives
            // height 1800 / 16 * 9 = 1012.5, truncated to 1012.
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            UIUtils.updateLayout((View) getRootView(), screenWidth, (int) ((((((float) screenWidth) * 1.0f) / ((float) width)) * 1.0f) * ((float) height)));
        }
    }
}
