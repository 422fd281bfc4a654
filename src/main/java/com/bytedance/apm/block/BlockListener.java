/*
 * Base callback that tracks whether a block is in progress: onBlockStart sets a flag, onBlockEnd
 * clears it, and isBlocked reads it.
 */
package com.bytedance.apm.block;

public abstract class BlockListener {
    /**
     * Subclasses that override onBlockStart or onBlockEnd without calling super leave this flag
     * unchanged.
     */
    private boolean blocked = false;

    public void onBlockDetected(String stack, long startTime, long endTime) {
    }

    public void onBlockEnd(long cpuStartTime, long cpuEndTime, long systemStartTime, long systemEndTime, boolean isForeground) {
        this.blocked = false;
    }

    public void onBlockStart(String stack) {
        this.blocked = true;
    }

    public boolean isBlocked() {
        return this.blocked;
    }
}
