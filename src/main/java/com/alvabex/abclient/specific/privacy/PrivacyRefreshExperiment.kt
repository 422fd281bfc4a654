package com.alvabex.abclient.specific.privacy

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates

class PrivacyRefreshExperiment : g() {

    companion object {

        /**
         * Evaluated once when the class loads, so isEnable() gives the same answer for the whole
         * process.
         */
        private val defaultEnable = AbClientDates.isEnabledByDate(2021, 11, 30)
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
    fun testGroupOne(): Int = 1500

    // 隐私组 版本二
    fun testGroupTwo(): Int = 2000
}
