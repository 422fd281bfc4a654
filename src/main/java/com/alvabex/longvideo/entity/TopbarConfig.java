/*
 * Fills a top bar config from an LvideoApi.TopbarConfig message: the icon URL message is parsed
 * into a new ImageUrl, and the action URL is copied. A null message returns early and leaves both
 * fields unchanged.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoApi;
import com.veldavia.builddependencies.fixer.IFixer;

public class TopbarConfig {
    private static volatile IFixer __fixer_ly06__;
    public ImageUrl icon;
    public String actionUrl;

    public void parse(LvideoApi.TopbarConfig topbarConfig) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parse", "(Lcom/alvabex/longvideo/entity/pb/LvideoApi$TopbarConfig;)V", this, new Object[]{topbarConfig}) != null) {
            return;
        }
        if (topbarConfig == null) {
            return;
        }
        // A new ImageUrl replaces the previous icon on every non-null call, even when iconUrl is
        // null.
        this.icon = new ImageUrl();
        this.icon.parseFromPb(topbarConfig.iconUrl);
        this.actionUrl = topbarConfig.actionUrl;
    }
}
