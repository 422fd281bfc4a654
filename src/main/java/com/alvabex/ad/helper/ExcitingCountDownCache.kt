/*
 * Holds a lazily created LongSparseArray that maps long keys to Long values.
 */
package com.alvabex.ad.helper

import android.util.LongSparseArray

object ExcitingCountDownCache {
    private val mExcitingCountDown: LongSparseArray<Long> by lazy {
        LongSparseArray()
    }
}
