/*
 * Copies a Subscribe message into private fields and builds two ImageUrl objects, one for its
 * image and one for its recommend icon, through ImageUrl.parseFromPb. A null message resets
 * strings to null and numbers to 0. Both image fields keep whatever they held before.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SubscribeInfo {
    private static volatile IFixer __fixer_ly06__;
    private long agid;
    private String title;
    private String content;
    private ImageUrl image;
    private String buttonText;
    private int status;
    private String detailSchema;
    private String toast;
    private String onlineTime;
    private String logPb;
    private String recommendText;
    private ImageUrl recommendIcon;

    public final void parseFromPb(LvideoCommon.Subscribe subscribe) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Subscribe;)V", this, new Object[]{subscribe}) != null) {
            return;
        }
        this.agid = subscribe != null ? subscribe.agid : 0L;
        this.title = subscribe != null ? subscribe.title : null;
        this.content = subscribe != null ? subscribe.content : null;
        // Both ImageUrl objects are created whenever the message is non-null, even when img or
        // recommendIcon is null. In that case image and recommendIcon are non-null objects whose
        // contents depend on how ImageUrl.parseFromPb handles a null argument.
        if (subscribe != null) {
            ImageUrl imageUrl = new ImageUrl();
            imageUrl.parseFromPb(subscribe.img);
            this.image = imageUrl;
            ImageUrl recommendIconUrl = new ImageUrl();
            recommendIconUrl.parseFromPb(subscribe.recommendIcon);
            this.recommendIcon = recommendIconUrl;
        }
        this.buttonText = subscribe != null ? subscribe.buttonText : null;
        this.status = subscribe != null ? subscribe.status : 0;
        this.detailSchema = subscribe != null ? subscribe.detailSchema : null;
        this.toast = subscribe != null ? subscribe.toast : null;
        this.onlineTime = subscribe != null ? subscribe.onlineTime : null;
        // logPb is kept here as the raw string, with no JSON parsing.
        this.logPb = subscribe != null ? subscribe.logPb : null;
        this.recommendText = subscribe != null ? subscribe.recommendText : null;
    }
}
