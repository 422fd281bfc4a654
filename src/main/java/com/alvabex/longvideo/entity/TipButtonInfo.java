/*
 * Fills a tip button from a TipButton message: its content is parsed into a fresh ContentInfo, and
 * the highlight flag and tag name are copied. A null message returns early and leaves every field
 * unchanged.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public class TipButtonInfo {
    private static volatile IFixer __fixer_ly06__;
    public ContentInfo contentInfo;
    public boolean highlight;
    public String tagName;

    public void parse(LvideoCommon.TipButton tipButton) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parse", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$TipButton;)V", this, new Object[]{tipButton}) != null) {
            return;
        }
        if (tipButton == null) {
            return;
        }
        // A new ContentInfo replaces the old one on every non-null call, even when
        // tipButton.contentInfo is null.
        ContentInfo contentInfo = new ContentInfo();
        contentInfo.parse(tipButton.contentInfo);
        this.contentInfo = contentInfo;
        this.highlight = tipButton.isHighlight;
        this.tagName = tipButton.tagName;
    }
}
