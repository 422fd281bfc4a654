/*
 * Copies series id, rank, tab and album id from an LvSeriesInfo message. A null message resets the
 * numbers to 0 and the tab to null.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SeriesInfo {
    private static volatile IFixer __fixer_ly06__;
    private long seriesId;
    private long rank;
    private String tab;
    private long albumId;

    public final void parseFromPb(LvideoCommon.LvSeriesInfo seriesInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$LvSeriesInfo;)V", this, new Object[]{seriesInfo}) != null) {
            return;
        }
        // The message field named id is stored here as seriesId, so readers of this entity find it
        // under that name.
        this.seriesId = seriesInfo != null ? seriesInfo.id : 0L;
        this.rank = seriesInfo != null ? seriesInfo.rank : 0L;
        this.tab = seriesInfo != null ? seriesInfo.tab : null;
        this.albumId = seriesInfo != null ? seriesInfo.albumId : 0L;
    }
}
