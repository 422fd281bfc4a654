/*
 * Copies ten fields of a Property message into private fields: identifier, status, type, the time
 * values, offset, target name and open URL. A null message resets numbers to 0 and strings to
 * null. Every field is therefore overwritten on each call unless the static hook's fix call
 * returns non-null.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

public final class PropertyInfo {
    private static volatile IFixer __fixer_ly06__;
    private long propertyId;
    private int propertyStatus;
    private long effectiveTime;
    private long expirationTime;
    private String targetName;
    private long startTime;
    private long endTime;
    private long offset;
    private int propertyType;
    private String openUrl;

    public final void parseFromPb(LvideoCommon.Property property) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Property;)V", this, new Object[]{property}) != null) {
            return;
        }
        // Time and offset values are copied as raw longs with no unit conversion or range check,
        // so an end time earlier than a start time passes through unchanged.
        this.propertyId = property != null ? property.propertyId : 0L;
        this.propertyStatus = property != null ? property.propertyStatus : 0;
        this.effectiveTime = property != null ? property.effectiveTime : 0L;
        this.expirationTime = property != null ? property.expirationTime : 0L;
        this.targetName = property != null ? property.targetName : null;
        this.startTime = property != null ? property.startTime : 0L;
        this.endTime = property != null ? property.endTime : 0L;
        this.offset = property != null ? property.offset : 0L;
        this.propertyType = property != null ? property.propertyType : 0;
        this.openUrl = property != null ? property.openUrl : null;
    }
}
