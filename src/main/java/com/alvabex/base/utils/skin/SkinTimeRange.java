package com.alvabex.base.utils.skin;

/**
 * Times are multiplied by 1000 before comparing with the millisecond clock; the range is
 * half-open.
 */
public class SkinTimeRange {
    // in seconds
    public long startTime;

    // in seconds
    public long endTime;
}
