/*
 * Copies text, text color and background color from a Label message. A null label resets all three
 * to null rather than keeping older values.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LabelInfo {
    private static volatile IFixer __fixer_ly06__;
    private String text;
    private String textColor;
    private String bgColor;

    public final void parseFromPb(LvideoCommon.Label label) {
        IFixer fixer = __fixer_ly06__;
        // A non-null result from the static hook's fix call skips the copy and leaves the three
        // fields unchanged.
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Label;)V", this, new Object[]{label}) != null) {
            return;
        }
        this.text = label != null ? label.text : null;
        this.textColor = label != null ? label.textColor : null;
        this.bgColor = label != null ? label.bgColor : null;
    }
}
