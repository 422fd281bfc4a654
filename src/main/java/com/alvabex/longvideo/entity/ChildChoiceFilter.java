/*
 * Copies the gender and age choice arrays from a ChildChoiceCell message into this filter. A null
 * cell clears both arrays to null.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ChildChoiceFilter {
    private static volatile IFixer __fixer_ly06__;
    private LvideoCommon.ChildChoice[] genderChoices;
    private LvideoCommon.ChildChoice[] ageChoices;

    public final void parseFromPb(LvideoCommon.ChildChoiceCell childChoiceCell) {
        IFixer fixer = __fixer_ly06__;
        // When the static hook is set and its fix call returns a non-null result, the method
        // returns before either array is assigned.
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$ChildChoiceCell;)V", this, new Object[]{childChoiceCell}) != null) {
            return;
        }
        genderChoices = childChoiceCell != null ? childChoiceCell.gender : null;
        ageChoices = childChoiceCell != null ? childChoiceCell.age : null;
    }
}
