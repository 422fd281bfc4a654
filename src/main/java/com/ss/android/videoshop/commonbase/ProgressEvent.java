/*
 * Layer event created with code 1051 that records a playback position, a duration and a flag at
 * construction. The class offers no setters, so the values stay as constructed; getPosition and
 * getDuration return them unless the static fixer supplies a result.
 */
package com.ss.android.videoshop.commonbase;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.event.CommonLayerEvent;

public class ProgressEvent extends CommonLayerEvent {
    private static volatile IFixer __fixer_ly06__;

    private long position;
    private long duration;
    private boolean flagged;

    public ProgressEvent(long position, long duration, boolean flagged) {
        super(1051);
        this.position = position;
        this.duration = duration;
        this.flagged = flagged;
    }

    public long getPosition() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getPosition", "()J", this, new Object[0]);
            if (fixerResult != null) {
                // The cast unboxes a Long, so a fixer value of another boxed type, such as an
                // Integer, throws ClassCastException instead of widening.
                return (long) fixerResult.value;
            }
        }

        return position;
    }

    public long getDuration() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDuration", "()J", this, new Object[0]);
            if (fixerResult != null) {
                return (long) fixerResult.value;
            }
        }

        return duration;
    }
}
