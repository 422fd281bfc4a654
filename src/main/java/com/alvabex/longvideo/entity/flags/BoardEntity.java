/*
 * Copies the icon URL, name, open URL and type from an LvideoCommon.BoardInfo into this object's
 * fields, and each parseFromPb call overwrites all four.
 */
package com.alvabex.longvideo.entity.flags;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class BoardEntity {
    private static volatile IFixer __fixer_ly06__;

    private String iconUrl;
    private String boardName;
    private String openUrl;
    private Long boardType;

    public BoardEntity() {
    }

    public final void parseFromPb(LvideoCommon.BoardInfo boardInfo) {
        IFixer iFixer = __fixer_ly06__;
        // The local body runs when __fixer_ly06__ is unset or its fix call returns null. A null
        // boardInfo nulls every field, so boardType becomes null, not 0.
        if (iFixer == null || iFixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$BoardInfo;)V", this, new Object[]{boardInfo}) == null) {
            this.iconUrl = boardInfo != null ? boardInfo.iconUrl : null;
            this.boardName = boardInfo != null ? boardInfo.boardName : null;
            this.openUrl = boardInfo != null ? boardInfo.openUrl : null;
            this.boardType = boardInfo != null ? Long.valueOf(boardInfo.boardType) : null;
        }
    }
}
