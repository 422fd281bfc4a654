/*
 * Binds the cover image found for the play entity's article and sizes the root view for it.
 * bindCover gets the origin article from the video entity, asks VideoPlaySetupService for its
 * cover info and loads that into the root view. resetCoverState resets the cover state and always
 * sizes the root view to a fixed 16:9 ratio, whatever the cover's real size.
 */
package com.alvabex.landscape.video.specific.layer.middle;

import android.view.View;

import com.bytedance.android.standard.tools.ui.UIUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.alvabex.base.utils.ImageBinder;
import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.feature.video.utils.PlayEntityUtils;
import com.alvabex.feature.video.utils.ScreenUtils;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.landscape.video.specific.blur.FrescoControllerListeners;
import com.alvabex.landscape.video.specific.layer.base.VideoCoverLayer;
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService;
import com.alvabex.utility.device.DeviceUtils;
import com.alvabex.utility.device.ScreenSizeMonitor;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class MiddleVideoCoverLayer extends VideoCoverLayer {
    /**
     * When this is non-null and its fix call returns a result, each method below returns that
     * result or skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public boolean bindCover() {
        Object originArticle;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("bindCover", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A missing video entity, or an origin article that is not an Article, leaves article
        // null; the service lookup still runs with that null.
        VideoEntity videoEntity = PlayEntityUtils.getVideoEntity(getPlayEntity());
        if (videoEntity != null) {
            originArticle = videoEntity.getOriginArticle();
        } else {
            originArticle = null;
        }
        Article article = originArticle instanceof Article ? (Article) originArticle : null;
        ImageInfo midVideoCoverInfo = VideoPlaySetupService.INSTANCE.getMidVideoCoverInfo(article);
        // Returns false without binding anything when no cover info is found.
        if (midVideoCoverInfo == null) {
            return false;
        }
        ImageBinder.bindImageSimple(getRootView(), midVideoCoverInfo, (BaseControllerListener) FrescoControllerListeners.createFrescoControllerLister(getCoverImageLoadListener()));
        return true;
    }

    @Override
    public void resetCoverState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateDefaultImmersive", "()V", this, new Object[0]) == null) {
            setCoverState(0);
            // Folded or non-foldable screens use the short side as the height; e.g. min 1080 gives
            // width 1080 / 9 * 16 = 1920.
            if (!DeviceUtils.isFoldScreenPhone() || ScreenSizeMonitor.INSTANCE.isFold()) {
                int min = Math.min(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
                UIUtils.updateLayout((View) getRootView(), (int) (((((float) min) / 9.0f) * 1.0f) * 16.0f), min);
                return;
            }
            // Unfolded foldables take the full width; e.g. 1800 gives height 1800 / 16 * 9 =
            // 1012.5, truncated to 1012.
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            UIUtils.updateLayout((View) getRootView(), screenWidth, (int) (((((float) screenWidth) / 16.0f) * 1.0f) * 9.0f));
        }
    }
}
