/*
 * Decides whether to open the edit-profile page for users who still have a default avatar or name,
 * and opens it. checkShowEditProfileDialog gates on device type, an experiment flag and account
 * state, then checkShowEditProfileConfig applies a persisted show count and a per-show day
 * interval read from settings. When the page is shown, it starts once the soft keyboard reports
 * hidden or after a fallback delay. The count and day stamp are written back so the next call sees
 * them. The interval list and max count are shared object state refreshed on each check.
 */
package com.alvabex.profile

import android.content.Context
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.base.utils.ImSoftKeyboardUtils
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.profile.edit.ProfileEditLogger
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.agilelogger.ALog

object ProfileEditChecker {

    /**
     * Set to showIntervalDays.size whenever settings are read; the default matches the three
     * default intervals.
     */
    private var maxShowCount = 3

    /**
     * Indexed by how many times the page has already been shown, for example with the defaults the
     * second show needs 5 days since the stored day.
     */
    private var showIntervalDays: MutableList<Int> = mutableListOf(3, 5, 7)

    private fun updateConfigFromSettings() {
        // If the setting is null, the previous list and count stay as they are.
        val settingsConfigString = AppSettings.inst().mEditProfileDialogControlPeriod.get()
            ?: return

        showIntervalDays.clear()
        // Pieces that do not parse as integers are dropped, including ones with spaces; for
        // example "2,x,4" yields [2, 4] and a max count of 2.
        val e = settingsConfigString.split(",").toList()
        e.forEach {
            val intOrNull = it.toIntOrNull()
            if (intOrNull != null) {
                showIntervalDays.add(intOrNull)
            }
        }
        maxShowCount = showIntervalDays.size
        ALog.i(
            "interaction_profile_edit_settings",
            "on get settingsConfigString:$settingsConfigString"
        )
    }

    private fun updateShowSettings(count: Int) {
        // Stores the incremented count with today's day number, so a stored -1 becomes 0 and the
        // interval bypass applies only once.
        val currentShowCount = (count + 1)
        val currentTimestampDay = currentTimestampDay()
        AppSettings.inst().mEditUserProfileDialog.set(currentShowCount)
        AppSettings.inst().mLastShowEditProfileTimestamp.set(currentTimestampDay)
        ALog.i(
            "interaction_profile_edit_settings",
            "updateShowSettings currentShowCount:$currentShowCount,currentTimestampDay:$currentTimestampDay"
        )
    }

    private fun showEditProfileDialog(context: Context, enterSource: String) {
        //等软键盘收起后再启动编辑资料页，300ms 后兜底启动
        val activity = XGUIUtils.safeCastActivity(context)
        if (activity != null) {
            // Prevents a second start, since both the keyboard listener and the delayed fallback
            // may try to open the page.
            var hasStart = false
            val window = activity.window
            val assistActivity = ImSoftKeyboardUtils.assistActivity(
                activity, window.decorView, object : ImSoftKeyboardUtils.InputShowListener {
                    override fun inputShow(inputShow: Boolean, imHeight: Int) {
                        //imHeight==0是因为软键盘收起会变成0，这时候也要弹
                        if (!inputShow || imHeight == 0) {
                            if (!hasStart) {
                                ProfileEditLogger.logInteraction("keyboard trigger start activity $inputShow,$imHeight")
                                doStartEditProfileDialog(
                                    context,
                                    enterSource
                                )
                                hasStart = true
                            }
                        }
                    }
                }
            )
            // The fallback runs after 300 ms whether or not a keyboard event arrived, and it is
            // also where the listener is detached.
            GlobalHandler.getMainHandler().postDelayed({
                if (!hasStart) {
                    ProfileEditLogger.logInteraction("post delay start activity")
                    doStartEditProfileDialog(context, enterSource)
                    hasStart = true
                }
                //无论如何，都必须移除listener
                assistActivity.removeListener()
                ProfileEditLogger.logInteraction("post delay remove listener")
            }, 300)
            // The keyboard is hidden only after the listener is registered, so the close event can
            // trigger the start.
            KeyboardUtils.hideKeyboard(activity)
        } else {
            // Without an activity there is no keyboard to wait for, so the page just starts after
            // 250 ms.
            GlobalHandler.getMainHandler().postDelayed({
                doStartEditProfileDialog(context, enterSource)
            }, 250)
        }
    }

    private fun isShowDialog(currentTimestampDay: Long, currentShowCount: Int): Boolean {
        val lastShowEditProfileTimestamp =
            (AppSettings.inst().mLastShowEditProfileTimestamp.get()).toLong()
        // Compares whole days: last shown on day 19000 and today 19004, with count 1 and intervals
        // [3, 5, 7], gives 4 >= 5, which is false.
        return (currentTimestampDay - lastShowEditProfileTimestamp >= showIntervalDays[currentShowCount])
    }

    private fun currentTimestampDay(): Long {
        // Converts milliseconds to days since the epoch with truncation, so a new day begins at
        // UTC midnight.
        return System.currentTimeMillis() / 86400 / 1000
    }

    private fun doStartEditProfileDialog(context: Context, enterSource: String) {
        context.startActivity(
            ServiceManager.getService(IAccountService::class.java).accoutManager.getProfileUpdateIntent(
                context,
                enterSource
            )
        )
    }

    private fun checkShowEditProfileConfig(context: Context, enterSource: String): Boolean {
        val currentShowCount =
            (AppSettings.inst().mEditUserProfileDialog.get()).toInt()
        // In debug mode, a stored count of -100 forces the page on every call and leaves the count
        // unchanged.
        if (SettingDebugUtils.isDebugMode() && currentShowCount == -100) {
            showEditProfileDialog(context, enterSource)
            return true
        }
        // Settings are re-read before the limit check so maxShowCount reflects the current
        // configuration.
        updateConfigFromSettings()
        if (currentShowCount >= maxShowCount) {
            return false
        }
        val currentTimestampDay = currentTimestampDay()
        //-1表示跳过间隔检查，直接展示
        return if (currentShowCount == -1 || isShowDialog(
                currentTimestampDay,
                currentShowCount
            )
        ) {
            // The start itself is deferred, so the count is persisted before the page actually
            // appears.
            showEditProfileDialog(context, enterSource)
            updateShowSettings(currentShowCount)
            true
        } else {
            false
        }
    }


    /**
     * 展示编辑资料页
     * @param context
     * @param enterSource 从那个页面进入的编辑资料页
     * @param skipSettings 为 true 时不展示，直接返回 false
     */
    fun checkShowEditProfileDialog(
        context: Context?,
        enterSource: String?,
        skipSettings: Boolean
    ): Boolean {
        if (context != null && enterSource != null) {
            // Tablets never get the page.
            if (PadDeviceUtils.isPad()) {
                return false
            }
            val accountSpipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
            val enable =
                (AppSettings.inst().mEditDefaultProfileExperiment.get()).toInt()
            val isDefaultUser =
                accountSpipeData.isDefaultAvatar || accountSpipeData.isDefaultName
            // An experiment value of 0, or an account with neither a default avatar nor a default
            // name, also ends in false.
            if (!skipSettings && enable != 0 && isDefaultUser) {
                return checkShowEditProfileConfig(context, enterSource)
            }
        }
        return false
    }
}
