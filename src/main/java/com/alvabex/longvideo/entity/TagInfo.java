/*
 * Copies the tag name from a TagInfo message into a public field. A null message leaves the field
 * unchanged.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public class TagInfo {
    private static volatile IFixer __fixer_ly06__;
    public String tagName;

    public void parseFromPb(LvideoCommon.TagInfo tagInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$TagInfo;)V", this, new Object[]{tagInfo}) != null) {
            return;
        }
        // Returning early, rather than assigning null, keeps a tag name set by an earlier call.
        if (tagInfo == null) {
            return;
        }
        this.tagName = tagInfo.tagName;
    }
}
