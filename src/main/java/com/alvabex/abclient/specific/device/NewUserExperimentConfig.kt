/*
 * Supplies an experiment configuration to the base class g: an integer of 0, a true flag, and an
 * enable flag fixed from whether the current time precedes a set calendar instant. Every method
 * first offers its call to the shared __fixer_ly06__ hook and returns the hook's value whenever
 * one comes back. The companion also classifies the user once, storing 1 or 2 in app settings so
 * later calls answer alike.
 */
package com.alvabex.abclient.specific.device

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AppSettingsProxy
import com.alvabex.abclient.specific.base.HostProxy
import com.veldavia.builddependencies.fixer.IFixer
import java.util.Calendar
import kotlin.jvm.JvmStatic

class NewUserExperimentConfig : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getDefault", "()Ljava/lang/Integer;", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 0
    }

    override fun b(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isSticky", "()Z", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Boolean
        }
        return true
    }

    override fun c(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isEnable", "()Z", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Boolean
        }
        // enabledByDate is computed once, so a process started before the cutoff keeps returning
        // true after it passes.
        return enabledByDate
    }

    companion object {
        // Hot-fix hook checked at the start of each method.
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * When this initializer runs, __fixer_ly06__ has just been set to null, so the Calendar
         * path yields the cutoff.
         */
        private val enabledByDate = System.currentTimeMillis() < getDateMillis(2021, 8, 4)

        @JvmStatic
        val isNewUserExperiment: Boolean
            get() {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val fixValue = fix.fix("isNewUserExperiment", "()Z", this, arrayOf<Any>())
                    if (fixValue != null) return fixValue.value as Boolean
                }

                // The user type is decided once and stored so the group stays stable.
                var type = AppSettingsProxy.instance.getInt("new_user_first_feed_opt_androidQ_exp_user_type")
                // Zero or negative means the user has not been classified yet.
                if (type <= 0) {
                    type = if (HostProxy.instance.isNewUserFirstLaunch()) {
                        1
                    } else {
                        2
                    }

                    AppSettingsProxy.instance.setInt("new_user_first_feed_opt_androidQ_exp_user_type", type)
                }

                // Only type 1 counts as the new-user group; 2 or any other positive value returns
                // false.
                return type == 1
            }

        fun getDateMillis(year: Int, month: Int, day: Int): Long {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue = fix.fix("getTime", "(III)J", this, arrayOf(year, month, day))
                if (fixValue != null) return fixValue.value as Long
            }
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, and the time is midnight in the default time zone.
            calendar.set(year, month, day, 0, 0, 0)
            return calendar.timeInMillis
        }
    }
}
