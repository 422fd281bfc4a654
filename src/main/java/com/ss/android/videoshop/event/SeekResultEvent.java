/*
 * Layer event of type 208 describing a seek result: position, duration and a success flag. All
 * three are filled in after construction through setters and read 0, 0 and false until set. Each
 * setter defers to __fixer_ly06__ first and returns without assigning when it gives a non-null
 * result.
 */
package com.ss.android.videoshop.event;

import com.veldavia.builddependencies.fixer.IFixer;

public class SeekResultEvent extends CommonLayerEvent {
    private static volatile IFixer __fixer_ly06__;
    private long duration;
    private long position;
    private boolean success;

    public SeekResultEvent() {
        super(208);
    }

    public void setPosition(long position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("setPosition", "(J)V", this, new Object[]{position});
            if(r != null) return;
        }
        this.position = position;
    }

    public void setSuccess(boolean success) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("setSuccess", "(Z)V", this, new Object[]{success});
            if(r != null) return;
        }
        this.success = success;
    }

    public void setDuration(long duration) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("setDuration", "(J)V", this, new Object[]{duration});
            if(r != null) return;
        }
        this.duration = duration;
    }
}
