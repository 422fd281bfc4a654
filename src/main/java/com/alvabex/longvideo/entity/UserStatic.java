/*
 * Copies one property-usage record from a LvideoCommon.UserStatic message: the property type and
 * the available, used and expired counts. UserCell creates one of these for each element of its
 * userStatic array.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public class UserStatic {

    private static volatile IFixer __fixer_ly06__;
    public int propertyType;
    public long availableNum;
    public long usedNum;
    public long expiredNum;

    public void parseFromPb(LvideoCommon.UserStatic userStatic) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$UserStatic;)V", this, new Object[]{userStatic}) != null) {
            return;
        }
        // On a null message the fields stay at zero on a fresh object, which is what happens for a
        // null array entry passed by UserCell.
        if (userStatic == null) {
            return;
        }
        this.propertyType = userStatic.propertyType;
        this.availableNum = userStatic.availableNum;
        this.usedNum = userStatic.usedNum;
        this.expiredNum = userStatic.expiredNum;
    }
}
