/*
 * Declares image sharing: a plain launch, or a launch from supplied content, a list of image Uris
 * and a callback whose interface has no methods.
 */
package com.bytedance.ug.sdk.share.api.b;

import android.net.Uri;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import java.util.ArrayList;

public interface ImageShareHandler {
    /**
     * 启动图片分享
     */
    void launch();

    /**
     * 根据外部传入的图片启动分享
     */
    void launchWithImages(ShareContent shareContent, ArrayList<Uri> images, Callback2 callback);

    /**
     * 回调
     */
    interface Callback2 {
    }
}
