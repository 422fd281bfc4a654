package com.bytedance.ug.sdk.deeplink;

/**
 * One read of the clipboard and what followed from it: the time the check began, which the
 * clipboard monitor reports the duration against.
 */
public class ClipboardTrace {
    private final long startTime = System.currentTimeMillis();

    public long getStartTime() {
        return startTime;
    }
}
