/*
 * Copies the image URL, the H5 URL and the half-screen web view flag from an Icon message. A null
 * message leaves all three fields as they were.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class IconInfo {
    private static volatile IFixer __fixer_ly06__;
    private String imageUrl;
    private String h5Url;
    private boolean halfScreenWebView;

    public final void parseFromPb(LvideoCommon.Icon icon) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Icon;)V", this, new Object[]{icon}) != null) {
            return;
        }
        // Returning early here keeps any values from an earlier call instead of resetting them to
        // defaults.
        if (icon == null) {
            return;
        }
        imageUrl = icon.imageUrl;
        h5Url = icon.h5Url;
        halfScreenWebView = icon.isHalfScreenWebView;
    }
}
