/*
 * Pairs a name supplied by each subclass with a long value fixed at construction; getValue returns
 * that value unless the static fixer is set and returns a non-null result, which is returned
 * instead.
 */
package com.alvabex.feature.video.player.qos;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class QosMetric {
    private static volatile IFixer __fixer_ly06__;
    private final long value;

    public abstract String getName();

    public QosMetric(long value) {
        this.value = value;
    }

    public final long getValue() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getValue", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return this.value;
    }
}
