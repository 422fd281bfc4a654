/*
 * Sorts danmaku in ascending order of show time, so earlier items come first.
 */
package com.alvabex.danmaku

import com.alvabex.common.meteor.data.DanmakuData
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders danmaku data by show time.
 */
class TimeComparator<in T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments are cast to DanmakuData, so any other type throws ClassCastException.
        return compareValues((o1 as DanmakuData).getShowTime(), (o2 as DanmakuData).getShowTime())
    }
}
