/*
 * Copies a TextDiagram message into private fields and turns its image and top-left icon messages
 * into ImageUrl objects through ImageUrl.parseFromPb. On a null message, the id and the strings
 * reset to 0 or null.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class TextDiagramInfo {
    private static volatile IFixer __fixer_ly06__;
    private long textId;
    private String title;
    private String subTitle;
    private ImageUrl image;
    private String plainText;
    private ImageUrl topLeftIcon;
    private String schema;

    public final void parseFromPb(LvideoCommon.TextDiagram textDiagram) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$TextDiagram;)V", this, new Object[]{textDiagram}) != null) {
            return;
        }
        this.textId = textDiagram != null ? textDiagram.textId : 0L;
        this.title = textDiagram != null ? textDiagram.title : null;
        this.subTitle = textDiagram != null ? textDiagram.subTitle : null;
        // An ImageUrl is built only when the nested message is non-null. A missing image therefore
        // leaves this.image as it was (null on a fresh instance) instead of creating an empty
        // object.
        if (textDiagram != null) {
            LvideoCommon.ImageUrl imageUrl = textDiagram.imageUrl;
            if (imageUrl != null) {
                ImageUrl parsedImage = new ImageUrl();
                parsedImage.parseFromPb(imageUrl);
                this.image = parsedImage;
            }
        }
        // The same rule applies to the top-left icon: a null nested message keeps the previous
        // topLeftIcon.
        if (textDiagram != null) {
            LvideoCommon.ImageUrl topLeftIconPb = textDiagram.topLeftIcon;
            if (topLeftIconPb != null) {
                ImageUrl parsedIcon = new ImageUrl();
                parsedIcon.parseFromPb(topLeftIconPb);
                this.topLeftIcon = parsedIcon;
            }
        }
        this.schema = textDiagram != null ? textDiagram.schema : null;
        this.plainText = textDiagram != null ? textDiagram.plainText : null;
    }
}
