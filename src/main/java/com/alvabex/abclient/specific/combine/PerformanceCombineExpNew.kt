package com.alvabex.abclient.specific.combine

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates

/**
 * 按日期开启的实验配置，各取值固定
 */
class PerformanceCombineExpNew : g() {


    override fun getDefault(): Int {
        return 0
    }

    override fun isSticky(): Boolean {
        return true
    }

    override fun isEnable(): Boolean {
        return enabledByDate
    }


    //对照组
    fun contrastGroup(): Int {
        return 0
    }

    fun testGroupOne(): Int {
        return 5
    }

    fun testGroupTwo(): Int {
        return 4
    }

    fun enabledByDate(): Boolean = isEnable()

    companion object {
        /**
         * Evaluated once when the class is first loaded, so isEnable keeps the same answer for the
         * rest of the process.
         */
        private val enabledByDate = AbClientDates.isEnabledByDate(2021, 10, 30)
    }
}
