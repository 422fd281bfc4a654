/*
 * Handles a tap on an item in the panel opened for a long image. An image-share item gets the
 * content unchanged. Any other item gets it only after the bitmap is saved to a local file and the
 * content is switched to the image type. Nothing happens when the activity is gone, no bitmap is
 * set, or saving yields no path.
 */
package com.bytedance.ug.sdk.share.channel.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareContentType;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.panel.SharePanelConfig;
import com.bytedance.ug.sdk.share.impl.image.ImageSaver;
import com.bytedance.ug.sdk.share.impl.panel.base.ShareChannel;
import com.bytedance.ug.sdk.share.impl.panel.base.SharePanelController;
import com.veldavia.builddependencies.fixer.IFixer;

public class ImageItemClickHandler extends SharePanelController {
    private static volatile IFixer __fixer_ly06__;

    public ImageItemClickHandler(SharePanelConfig panelConfig, ShareChannel shareChannel) {
        super(panelConfig, shareChannel);
    }

    @Override // com.bytedance.ug.sdk.share.impl.panel.base.SharePanelController
    protected void onItemClick(IPanelItem panelItem, View view, ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        // The body runs only when no fixer is installed or its fix call returns null. A non-null
        // result means the call was already handled.
        if (iFixer == null || iFixer.fix("onItemClick", "(Lcom/bytedance/ug/sdk/share/api/panel/IPanelItem;Landroid/view/View;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{panelItem, view, shareContent}) == null) {
            // The controller holds the activity weakly, so it may already have been collected, and
            // then the click is dropped.
            Activity activity = mActivityRef.get();
            if (activity != null) {
                if (shareContent.getShareChanelType() == ShareChannelType.IMAGE_SHARE) {
                    panelItem.onItemClick(activity, view, shareContent);
                    return;
                }
                // Other channels share the bitmap through a saved local image
                Bitmap image = shareContent.getImage();
                if (image != null) {
                    com.bytedance.ug.sdk.share.common.helper.ShareContentHelper.prepareImageShare(shareContent);
                    // A null or empty path leaves the content as it is, and the item is never told
                    // of the click.
                    String imagePath = new ImageSaver().saveImage(image);
                    if (!TextUtils.isEmpty(imagePath)) {
                        shareContent.setImageUrl(imagePath);
                        shareContent.setShareContentType(ShareContentType.IMAGE);
                        shareContent.setSystemShareType(ShareContentType.IMAGE);
                        panelItem.onItemClick(activity, view, shareContent);
                    }
                }
            }
        }
    }
}
