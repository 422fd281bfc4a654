/*
 * Copies the content text, schema and description text from a ContentInfo protobuf message. The
 * copy is skipped when the static fixer hook handles the call or when the message is null.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public class ContentInfo {

    private static volatile IFixer __fixer_ly06__;
    public String content;
    public String schema;
    public String descText;

    public void parse(LvideoCommon.ContentInfo contentInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parse", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$ContentInfo;)V", this, new Object[]{contentInfo}) != null) {
            return;
        }
        // Returning early here keeps earlier values rather than clearing them.
        if (contentInfo == null) {
            return;
        }
        this.content = contentInfo.content;
        this.schema = contentInfo.schema;
        this.descText = contentInfo.descText;
    }
}
