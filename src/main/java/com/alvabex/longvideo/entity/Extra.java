/*
 * Fills the hotspot cover, hotspot level and exposure type from an Extra protobuf message,
 * wrapping the cover in a new ImageUrl.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class Extra {

    private static volatile IFixer __fixer_ly06__;
    private ImageUrl hotspotCover;
    private int hotspotLevel;
    private int exposureType;


    public final void parseFromPb(LvideoCommon.Extra extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || (fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Extra;)V", this, new Object[]{extra})) == null) {
            if (extra == null) {
                return;
            }
            // A new ImageUrl replaces hotspotCover on every parse of a non-null message, even when
            // extra.hotspotCover is null.
            ImageUrl url = new ImageUrl();
            url.parseFromPb(extra.hotspotCover);
            hotspotCover = url;
            hotspotLevel = extra.hotspotLevel;
            exposureType = extra.exposureType;
        }
    }
}
