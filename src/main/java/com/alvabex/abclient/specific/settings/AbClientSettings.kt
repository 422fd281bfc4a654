package com.alvabex.abclient.specific.settings

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates

class AbClientSettings : g() {

    companion object {

        /**
         * Evaluated once when the class loads, so isEnable() gives the same answer for the whole
         * process.
         */
        private val defaultEnable = AbClientDates.checkDate(2021, 11, 30)
    }

    override fun getDefault(): Int {
        // Same value as contrastGroup(); keep the two in step.
        return 1000
    }

    override fun isSticky(): Boolean {
        return true
    }

    override fun isEnable(): Boolean {
        return defaultEnable
    }

    // 对照组
    fun contrastGroup(): Int = 1000

    // 隐私组 版本一
    fun privacyV1(): Int = 1500

    // 隐私组 版本二
    fun privacyV2(): Int = 2000
}
