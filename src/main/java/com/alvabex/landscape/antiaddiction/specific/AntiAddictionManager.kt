/*
 * Enforces a daily usage limit and a nightly curfew for anti-addiction mode, and decides when to
 * offer the guide dialog that invites users to turn it on. State lives in this singleton and in
 * shared preferences, and a main-looper WeakHandler drives the timers by message code: 1000 when
 * the remaining allowance runs out, 1001 at curfew start, 1002 at curfew end, 1003 at the next
 * midnight to reset usage, and 1004 to repeat the server heartbeat each minute.
 * initAntiAddictionConfig has to run first. It restores cached config, fetches fresh config,
 * registers the foreground listener, parses the curfew window and schedules timers from the device
 * clock. Heartbeat responses then swap in server usage and server time and reschedule the same
 * timers. The open and close entry points reset counters, persist them and cancel pending timers.
 */
package com.alvabex.landscape.antiaddiction.specific

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.Gravity
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.state.StateQuery
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.antiaddiction.specific.data.AntHeartBeatData
import com.alvabex.landscape.antiaddiction.specific.data.AntiAddictionConf
import com.alvabex.landscape.antiaddiction.specific.data.AntiAddictionConfResponse
import com.alvabex.landscape.antiaddiction.specific.data.AntiHeartBeatData
import com.alvabex.landscape.antiaddiction.specific.data.IAntiHeartBeatApi
import com.alvabex.landscape.antiaddiction.specific.request.AntiAddictionConfRequests
import com.alvabex.landscape.antiaddiction.specific.teenmode.AntiDialogStrategy
import com.alvabex.landscape.antiaddiction.specific.view.AppealClickableSpan
import com.alvabex.landscape.antiaddiction.specific.view.LandSimplePwdSetActivity
import com.alvabex.landscape.antiaddiction.specific.view.ThrottledAppealClickListener
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.MessageParser
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.weakRef
import com.alvabex.utility.taskqueue.TaskScheduler
import com.google.protobuf.nano.MessageNano
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

/**
 * All handler messages arrive in handleMsg on the main thread, so the plain fields below are read
 * and written there, apart from the volatile ones that heartbeat callbacks set.
 */
object AntiAddictionManager : WeakHandler.IHandler {

    /**
     * Set from the network response or restored from prefs. While it is null, every reader falls
     * back to defaults: a 22:00 to 6:00 curfew, defaultTimeLimit, a dialog interval of 0 and one
     * allowed show.
     */
    private var antiAddictionConf: AntiAddictionConf? = null
    /**
     * True once the curfew dialog has been scheduled for the current window. It keeps repeated
     * checks inside the same window from showing the dialog again.
     */
    private var curfewStarted: Boolean = false

    /**
     * Absolute start of the curfew window: today's date at the configured start time. It is null
     * until handleAntiAddictionEnabled parses it, and while null no curfew is ever active.
     */
    private var curfewStartTime: Date? = null

    /**
     * Absolute end of the curfew window. It is moved to tomorrow's date when today's end would
     * fall before the start, so it always follows curfewStartTime.
     */
    private var curfewEndTime: Date? = null

    /**
     * Device time at which the user dismissed the current curfew. Comparing against it suppresses
     * the curfew for one window length.
     */
    private var closeCurfewTime = 0L
    /**
     * Server-clock counterpart of closeCurfewTime. It is preferred whenever a server time is
     * known.
     */
    private var closeCurfewTimeCloud = 0L

    /**
     * Server clock in milliseconds, taken from the heartbeat. It stays 0 until the first success,
     * and 0 makes delay and curfew checks use the device clock.
     */
    @Volatile
    private var cloudTime = 0L

    /**
     * Incremented for every heartbeat request, so that responses to superseded requests can be
     * recognised and dropped.
     */
    @Volatile
    private var heartBeatVersion = 0L

    /**
     * Guards checkUseEnoughTimeCloud so that each heartbeat does not reschedule the countdown
     * unless forced.
     */
    private var timeLimitStarted: Boolean = false
    /**
     * Guards checkCurfewEnable the same way for the curfew-start timer.
     */
    private var curfewTimerStarted: Boolean = false

    /**
     * Milliseconds of foreground use accumulated on this device, saved under
     * "anti_addiction_total_use_duration". A value of 0 also means "not loaded yet", so readers
     * reload it from prefs when it is 0.
     */
    private var totalUseDuration: Long = 0L

    /**
     * Usage total reported by the server, advanced by one minute per foreground heartbeat.
     */
    @Volatile
    private var cloudTotalUseTime: Long = 0L

    /**
     * Start of the current foreground interval. A value of 0 means no interval is open, so
     * onAppBackground adds nothing.
     */
    private var appForegroundTimeStamp = 0L
    private var showingGuideDialog = false
    private var showingTimeLimitDialog = false
    private var showingCurfewDialog: Boolean = false
    /**
     * Weak so that a dismissed dialog can be collected. It is used only to dismiss the guide
     * dialog once the mode gets enabled.
     */
    private var guideDialogRef: WeakReference<SSDialog>? = null

    private var initialized = false
    private var contextRef: WeakReference<Context>? = null

    /**
     * Read once when the object is created. Later changes to the setting do not reach it.
     */
    private val defaultTimeLimit = LandscapeSettings.instance.antiAddictionSettings.middleVideoEngineInstanceConfig.get().toLong()

    private var appForeground = true

    /**
     * Mirrors the persisted switch. The open and close entry points update the field and the
     * setting together.
     */
    private var antiAddictionEnabled: Boolean = LandscapeSettings.instance.antiAddictionSettings.dataLoaderSettings.enable()

    private var antiAddictionWasEnabled: Boolean =
        LandscapeSettings.instance.antiAddictionSettings.dataLoaderSettings.enable() // 判断反沉迷是否是从关闭到打开的过程，需要清理重新统计数据。

    /**
     * Bound to the main looper, so the timer messages and the postDelayed dialog runnables all run
     * on the UI thread.
     */
    private val handler = WeakHandler(Looper.getMainLooper(), this)

    /**
     * Prefixes today's date for the "yyyy-MM-dd HH:mm" parser. For example, "22:00" becomes
     * "<today> 22:00".
     */
    private fun buildCurfewFromTimeString(string: String): String {
        val date = Date()
        val datePart = getDateString(date)
        return "$datePart $string"
    }

    /**
     * Same as buildCurfewFromTimeString, but uses tomorrow's date when datePlus1 is set. That is
     * how a window crossing midnight gets its end date.
     */
    private fun buildCurfewToTimeString(string: String, datePlus1: Boolean): String {
        val calendar = Calendar.getInstance()
        if (datePlus1) {
            calendar.add(Calendar.DATE, 1)
        }
        val date = calendar.time
        val datePart = getDateString(date)
        return "$datePart $string"
    }

    private fun getDateString(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    /**
     * Returns midnight of the given day. It returns null if parsing fails, and configTimeDelay
     * treats null as "no delay" (-1).
     */
    private fun parseDateString(dateStr: String): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd").parse(dateStr)
        } catch (e: Exception) {
            null
        }
    }

    fun getAntiAddictionConf(): AntiAddictionConf? {
        return antiAddictionConf
    }

    /**
     * Runs its body only once per process and ignores a null context. Later calls do nothing, even
     * with another context.
     */
    fun initAntiAddictionConfig(context: Context?) {
        context ?: return
        if (!initialized) {
            loadDataFromSp()
            // The fetch is asynchronous, so the flow started below works with the cached config.
            // The fresh one only takes effect in later calculations.
            AntiAddictionConfRequests().fetchConfig(configCallback)
            ActivityStack.addAppBackGroundListener(foregroundListener)
            initialized = true
            processAntiAddictionFlow(context)
        }
    }

    /** The server's config is used from now on and kept for later starts (see loadDataFromSp). */
    private val configCallback = object : AntiAddictionConfRequests.ConfigCallback {
        // Nothing to do on completion. Only a received config changes state.
        override fun onFinished() {
        }

        override fun onConfigReceived(response: AntiAddictionConfResponse) {
            // A response without config data returns early, keeping the current config and writing
            // nothing to prefs.
            antiAddictionConf = response.data?.antiAddictionConf ?: return
            SharedPrefHelper.getInstance().sp.edit().putString("anti_addictioin_config_raw_data",
                Base64.encodeToString(MessageNano.toByteArray(response), Base64.NO_WRAP)).apply()
        }
    }

    fun redirectMainActivity(context: Context?, categoryName: String) {
        (service<IMainService>()).directToMainActivity(context, categoryName);
    }

    fun setAppForeground(isForeground: Boolean) {
        appForeground = isForeground
    }

    fun getCloudTime(): Long {
        return cloudTime
    }

    fun setTotalUseDuration(useDuration: Long) {
        totalUseDuration = useDuration;
    }

    /**
     * Enables the mode and restarts the counting from zero. It then reparses the curfew,
     * reschedules every timer and sends the user to the main screen's addiction category.
     */
    fun openAntiAddictionSuccess(context: Context?) {
        antiAddictionWasEnabled = antiAddictionEnabled
        antiAddictionEnabled = true
        LandscapeSettings.instance.antiAddictionSettings.dataLoaderSettings.set(true)
        if (showingGuideDialog) {
            guideDialogRef?.get()?.dismiss()
        }
        AntiAddictionListenerHub.INSTANCE.notifyStateChange(true)
        totalUseDuration = 0
        appForegroundTimeStamp = System.currentTimeMillis()
        // A curfew closure stays in force only when the mode was already on. Switching on from off
        // clears it so the curfew applies again.
        if (!antiAddictionWasEnabled) {
            closeCurfewTime = 0L
            closeCurfewTimeCloud = 0L
        }
        SharedPrefHelper.getInstance().sp.edit().apply {
            putLong("anti_addiction_total_use_duration", totalUseDuration)
            putLong("close_anti_addiction_curfew_timestamp", closeCurfewTime)
            putLong("close_anti_addiction_curfew_timestamp_cloud", closeCurfewTimeCloud)
            apply()
        }
        // The pending limit, curfew-start and curfew-end timers are dropped here.
        // handleAntiAddictionEnabled schedules them again from fresh state.
        handler.removeMessages(1000)
        handler.removeMessages(1001)
        handler.removeMessages(1002)
        handleAntiAddictionEnabled()
        redirectMainActivity(context, FeedCategory.instance.categoryRecommendAddiction)
    }

    fun setShowingGuideDialog(showingGuideDialog: Boolean) {
        this.showingGuideDialog = showingGuideDialog
    }

    fun getTotalUseDuration(): Long {
        return totalUseDuration
    }

    fun setCloudTotalUseTime(time: Long) {
        cloudTotalUseTime = time
    }

    fun getCloudTotalUseTime(): Long {
        return cloudTotalUseTime
    }

    fun setAppForegroundTimeStamp(appForegroundTimeStamp: Long) {
        this.appForegroundTimeStamp = appForegroundTimeStamp
    }

    fun getAppForegroundTimeStamp(): Long {
        return appForegroundTimeStamp
    }

    fun getAntiAddictionEnabled(): Boolean {
        return antiAddictionEnabled
    }

    fun getHandler(): WeakHandler {
        return handler
    }

    fun isShowingTimeLimitDialog(): Boolean {
        return showingTimeLimitDialog
    }

    /**
     * Dispatches the timer codes scheduled throughout this object. Unknown codes are ignored.
     */
    override fun handleMsg(msg: Message?) {
        msg ?: return
        when (msg.what) {
            1000 -> { //countdown time gets 0, show time out dialog
                startTimeOutMode()
            }
            1001 -> { //时间到达宵禁定点
                startCurfewMode()
            }
            1002 -> { //宵禁结束
                // At curfew end, a password page left open on top is closed so the user is not
                // stuck behind it.
                val activity = ActivityStack.getTopActivity()
                if (activity is LandSimplePwdSetActivity) {
                    activity.forceQuit()
                }
                clearUseTimeAndCountDown()
                curfewStarted = false
            }
            1003 -> {
                // Midnight reset: clear usage, then aim for the following midnight, using the
                // device clock because a base of 0 is passed.
                clearUseTimeAndCountDown()
                startClearUseTimeTask(0)
            }
            1004 -> {
                // Once the mode is off, the heartbeat loop ends here because no new request is
                // made.
                if (!antiAddictionEnabled) {
                    return
                }
                (msg.obj as? AntHeartBeatData)?.run {
                    val useTime = userDurationTime
                    // Adds a minute only while the app is in front and not on the password page.
                    // For example, useTime 1,200,000 becomes 1,260,000. A negative useTime is
                    // passed on unchanged and acts as the "day may have changed" marker in
                    // requestHeartBeat2.
                    val delta = if (appForeground && !checkInPasswordPage()) 60000L else 0L
                    setCloudTotalUseTime(if (useTime >= 0) useTime + delta else useTime)
                    requestHeartBeat2(getCloudTotalUseTime(), single, false)
                }
            }
            else -> {}
        }
    }

    fun isShowingCurfewDialog(): Boolean {
        return showingCurfewDialog
    }

    /**
     * Uses the interval stored when the guide was last shown, not the current config, together
     * with the last show time.
     */
    fun shouldAntiDialogShow(): Boolean {
        if (AppLaunchMonitor.isNewUserFirstLaunch()) {
            return false
        }
        val lastGuideDialogShowTimestamp = SharedPrefHelper.getInstance().sp.getLong("anti_dialog_guide_show_timestamp", 0L)
        val dialogInterval = SharedPrefHelper.getInstance().sp.getInt("anti_dialog_show_interval", 0)
        return checkDialogIntervalOverLimit(lastGuideDialogShowTimestamp, dialogInterval)
    }

    /**
     * Schedules message 1003 for the midnight after baseTime, or after now if baseTime is 0 or
     * less. For example, at 21:15 the delay is 2 h 45 min.
     */
    private fun startClearUseTimeTask(baseTime: Long) {
        val calendar = Calendar.getInstance()
        if (baseTime > 0L) {
            calendar.setTimeInMillis(baseTime)
        }
        calendar.add(Calendar.DATE, 1)
        val date = calendar.time
        // Formatting and reparsing drops the time of day, leaving midnight of the next day.
        val field = parseDateString(getDateString(date))
        val delay = configTimeDelay(field, baseTime)
        handler.removeMessages(1003)
        handler.sendEmptyMessageDelayed(1003, delay)
    }

    /**
     * Arms message 1000 for the remaining allowance. When nothing is left, no timer is set and
     * callers handle the expired case themselves.
     */
    private fun countDownLeftUseTime(baseTime: Long) {
        val leftTime = configLeftUseTime(baseTime)
        if (leftTime > 0) {
            handler.removeMessages(1000)
            handler.sendEmptyMessageDelayed(1000, leftTime)
        }
    }

    /**
     * Returns true when the limit is reached, either by userTime or by the local total. A negative
     * userTime skips the first test. For example, with a limit of 2,400,000 ms and a total of
     * 2,500,000, it returns true.
     */
    private fun checkUseEnoughTime(userTime: Long): Boolean {
        // The configured limit is multiplied by 1000 to match the millisecond durations it is
        // compared with.
        val timeLimit = antiAddictionConf?.let { it.timeLockLimit * 1000 } ?: defaultTimeLimit
        val timesUp = userTime >= 0 && userTime > timeLimit
        if (totalUseDuration == 0L) {
            totalUseDuration = SharedPrefHelper.getInstance().sp.getLong("anti_addiction_total_use_duration", 0L)
        }
        val notEnoughTime = totalUseDuration <= timeLimit && !timesUp
        return !notEnoughTime
    }

    /**
     * Remaining allowance in ms, based on the local total when baseTime is 0 or less. For example,
     * a limit of 2,400,000 and a total of 1,800,000 leave 600,000, so the timeout fires in 10
     * minutes.
     */
    private fun configLeftUseTime(baseTime: Long): Long {
        if (totalUseDuration == 0L) {
            totalUseDuration = SharedPrefHelper.getInstance().sp.getLong("anti_addiction_total_use_duration", 0L)
        }
        val timeLimit = antiAddictionConf?.let { it.timeLockLimit * 1000 } ?: defaultTimeLimit
        return timeLimit - if (baseTime <= 0L) totalUseDuration else baseTime
    }

    /**
     * Shows the blocking curfew dialog after 1.5 s, pauses playback, and schedules message 1002
     * for the curfew end.
     */
    private fun startCurfewMode() {
        // curfewStarted is cleared by closeAntiAddictionCurfew or at curfew end, so repeated
        // heartbeats inside the window do not show the dialog again.
        if (!curfewStarted && !showingCurfewDialog) {
            curfewStarted = true
            handler.postDelayed({
                val activity = ActivityStack.getTopActivity() ?: return@postDelayed
                // No dialog if the password page is already open in mode 4, the mode this dialog's
                // own button opens.
                if (activity is LandSimplePwdSetActivity && activity.getPageMode() == 4) {
                    return@postDelayed
                }
                LandscapeDialog.Builder(activity)
                    .setBackGround(R.drawable.a2f)
                    .setTitle(XGContextCompat.getString(activity, R.string.j1))
                    .setMessage(XGContextCompat.getString(activity, R.string.j0, getCurfewFromTime(), getCurfewEndTime()))
                    .setCanBackDismiss(false)
                    .addButton(101, XGContextCompat.getString(activity, R.string.iz)) { _, _ ->
                        val pwdIntent = Intent(activity, LandSimplePwdSetActivity::class.java)
                        SafeIntentUtils.putIntExtra(pwdIntent, "anti_addiction_pwd_page_mode", 4)
                        activity.startActivity(pwdIntent)
                    }
                    .setOnDismissListener {
                        showingCurfewDialog = false
                    }
                    .create()
                    .show()
                // The flag is set only after show(). The dismiss listener clears it, which lets
                // the next check raise the dialog again.
                showingCurfewDialog = true
                //stop play
                VideoContext.getVideoContext(activity)?.pause()
            }, 1500)
            // The delay is measured from server time when it is known. It is -1 once the end has
            // passed, and then no end timer is set.
            val delay = configTimeDelay(curfewEndTime, cloudTime)
            if (delay >= 0) {
                handler.removeMessages(1002)
                handler.sendEmptyMessageDelayed(1002, delay)
            }
        }
    }

    /**
     * Shows the usage-limit dialog after 1.5 s on the top activity and pauses playback. It does
     * not show it when the password page is already open in mode 5.
     */
    private fun startTimeOutMode() {
        if (showingTimeLimitDialog) {
            return
        }
        handler.postDelayed({
            val activity = ActivityStack.getTopActivity() ?: return@postDelayed
            if (activity is LandSimplePwdSetActivity && activity.getPageMode() == 5) {
                return@postDelayed
            }
            //time limit
            LandscapeDialog.Builder(activity)
                .setBackGround(R.drawable.a2f)
                .setTitle(XGContextCompat.getString(activity, R.string.j_))
                .setMessage(XGContextCompat.getString(activity, R.string.j9))
                .setCanBackDismiss(false)
                .addButton(101, XGContextCompat.getString(activity, R.string.j8)) { _, _ ->
                    val pwdIntent = Intent(activity, LandSimplePwdSetActivity::class.java)
                    SafeIntentUtils.putIntExtra(pwdIntent, "anti_addiction_pwd_page_mode", 5)
                    activity.startActivity(pwdIntent)
                }
                .setOnDismissListener {
                    showingTimeLimitDialog = false
                }
                .create().show()
            showingTimeLimitDialog = true
            //stop play
            VideoContext.getVideoContext(activity)?.pause()
        }, 1500)
        // Cancels a pending curfew-start timer while the limit dialog takes over.
        handler.removeMessages(1001)
    }

    /**
     * Starts a fresh day of usage. In the background the stamp becomes 0 so onAppBackground adds
     * nothing, and the countdown restarts with the full limit only in the foreground.
     */
    private fun clearUseTimeAndCountDown() {
        totalUseDuration = 0L
        cloudTotalUseTime = 0L
        appForegroundTimeStamp = if (appForeground) System.currentTimeMillis() else 0L
        SharedPrefHelper.getInstance().sp.edit()
            .putLong("anti_addiction_total_use_duration", totalUseDuration)
            .apply()
        if (appForeground) {
            countDownLeftUseTime(0)
        }
    }

    private fun checkInPasswordPage(): Boolean {
        return ActivityStack.getTopActivity() is LandSimplePwdSetActivity
    }

    private fun isOnFeedPage(): Boolean {
        return ActivityStack.getTopActivity() is StateQuery
    }

    /**
     * Sends one heartbeat, and on reply reschedules message 1004 a minute later with the usage to
     * report next. forceTimeOut set means no further heartbeat after a successful reply.
     */
    private fun requestHeartBeat2(baseTime: Long, forceTimeOut: Boolean, skipUpdateTime: Boolean) {
        // The message is obtained up front and is reused by whichever callback wins.
        val msg = handler.obtainMessage()
        msg.what = 1004
        heartBeatVersion++
        val sequence = heartBeatVersion
        val service = SorakaClient.getService2("https://heartbeat-api.example", IAntiHeartBeatApi::class.java)
        build(service.requestHeartBeat(baseTime))
            .onFailure {
                // A newer request has been sent since this one, so this stale result is dropped.
                if (sequence < heartBeatVersion) {
                    return@onFailure
                }
                msg.obj = AntHeartBeatData(baseTime, forceTimeOut)
                // Retries in a minute with the same baseTime, and the 1004 handler adds the
                // minute. Without network, local timers are rebuilt from the device clock.
                handler.sendMessageDelayed(msg, 60000L)
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    checkUseEnoughTimeAndCurfewOffline()
                }
            }
            .onSuccess { response ->
                if (sequence < heartBeatVersion) {
                    return@onSuccess
                }
                if (!skipUpdateTime) {
                    val data = AntiHeartBeatData.parseData(response)
                    data?.run {
                        setCloudTotalUseTime(userDurationTime)
                        // The server time comes in seconds and is converted to milliseconds.
                        setCloudTime(internetTime * 1000)
                        val queryTime = frontQueryTime * 1000
                        // A negative baseTime along with a query time on a different calendar day
                        // than server time means a new day, so server usage starts from 0.
                        if (baseTime < 0L && !checkInSameDay(queryTime, getCloudTime())) {
                            setCloudTotalUseTime(0L)
                        }
                        // With no local total yet, the server total is adopted and saved, and both
                        // checks are forced to reschedule their timers.
                        if (totalUseDuration == 0L) {//初始情况
                            totalUseDuration = cloudTotalUseTime
                            SharedPrefHelper.getInstance().sp.edit()
                                .putLong("anti_addiction_total_use_duration", totalUseDuration)
                                .apply()
                            checkUseEnoughTimeCloud(true)
                            checkCurfewEnable(true)
                        } else {
                            checkUseEnoughTimeCloud(false)
                            checkCurfewEnable(false)
                        }
                    }
                }
                // skipUpdateTime only skips the state update above. The loop still continues
                // unless forceTimeOut is set.
                if (!forceTimeOut) {
                    // Removes any retry already queued, so only one heartbeat chain stays alive.
                    handler.removeMessages(1004)
                    msg.obj = AntHeartBeatData(getCloudTotalUseTime(), forceTimeOut)
                    handler.sendMessageDelayed(msg, 60000L)
                }
            }
    }

    /**
     * Shows the limit dialog when the server total or the local total exceeds the limit, unless
     * the user is on the password page. Otherwise it arms the countdown and the midnight reset
     * from server values once, or again when forced.
     */
    private fun checkUseEnoughTimeCloud(forceUpdate: Boolean) {
        if (checkUseEnoughTime(cloudTotalUseTime) && !checkInPasswordPage()) {
            timeLimitStarted = false
            startTimeOutMode()
        } else {
            if (!timeLimitStarted || forceUpdate) {
                countDownLeftUseTime(cloudTotalUseTime)
                startClearUseTimeTask(cloudTime)
                timeLimitStarted = true
            }
        }
    }

    /**
     * Compares calendar days in the device's default time zone, ignoring the time of day.
     */
    private fun checkInSameDay(time1: Long, time2: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time1
        val year1 = calendar.get(Calendar.YEAR)
        val month1 = calendar.get(Calendar.MONTH)
        val date1 = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.timeInMillis = time2
        val year2 = calendar.get(Calendar.YEAR)
        val month2 = calendar.get(Calendar.MONTH)
        val date2 = calendar.get(Calendar.DAY_OF_MONTH)
        return (date2 == date1) && (month1 == month2) && (year1 == year2)
    }

    /**
     * Rebuilds every timer from the device clock, either at start or when a heartbeat fails
     * without network. The curfew takes precedence over the usage limit.
     */
    private fun checkUseEnoughTimeAndCurfewOffline() {
        startClearUseTimeTask(0)
        if (isCurfewEnable(0)) {
            startCurfewMode()
            return
        }
        val activity = ActivityStack.getTopActivity()
        // The curfew is not in effect, so a password page left open in curfew mode is closed and
        // its end timer is dropped.
        if (activity is LandSimplePwdSetActivity) {
            if (activity.getPageMode() == 4) {
                activity.forceQuit()
                handler.removeMessages(1002)
            }
        }
        //定时
        val startCurfewDelay = configTimeDelay(curfewStartTime)
        if (startCurfewDelay >= 0) {
            handler.removeMessages(1001)
            handler.sendEmptyMessageDelayed(1001, startCurfewDelay)
            // Cleared so that the next successful heartbeat reschedules the start from server
            // time.
            curfewTimerStarted = false
        }
        // Passing -1 makes only the local total count.
        if (checkUseEnoughTime(-1)) {
            startTimeOutMode()
            return
        }
        countDownLeftUseTime(0)
        timeLimitStarted = false
    }

    /**
     * Starts curfew mode when server time falls inside an unclosed window and the password page is
     * not on top. Otherwise it arms the curfew-start timer once, or again when forced.
     */
    private fun checkCurfewEnable(force: Boolean) {
        if (isCurfewEnable(cloudTime) && !checkInPasswordPage()) {
            curfewTimerStarted = false
            startCurfewMode()
        } else {
            if (!curfewTimerStarted || force) {
                val curfewStartDelay = configTimeDelay(curfewStartTime, cloudTime)
                if (curfewStartDelay >= 0) {
                    handler.removeMessages(1001)
                    handler.sendEmptyMessageDelayed(1001, curfewStartDelay)
                }
                curfewTimerStarted = true
            }
        }
    }

    /**
     * Milliseconds from baseTime, or from now, until destinationTime. It returns -1 when the
     * destination is null or already past. For example, a start at 22:00 checked at 21:00 gives
     * 3,600,000.
     */
    private fun configTimeDelay(destinationTime: Date?, baseTime: Long = 0L): Long {
        var currentTime = Date()
        if (baseTime > 0) {
            currentTime = Date(baseTime)
        }
        if (destinationTime != null && !destinationTime.before(currentTime)) {
            var diff = destinationTime.time - currentTime.time
            // Keeps the delay within one day, because a server clock behind the parsed dates could
            // otherwise stretch a timer by whole days.
            while(diff > 24 * 3600 * 1000) {
                diff -= (24 * 3600 * 1000)
            }
            return diff
        }
        return -1L
    }

    fun getCurfewFromTime(): String {
        return antiAddictionConf?.curfewTimeRange?.from ?: "22:00"
    }

    fun getCurfewEndTime(): String {
        return antiAddictionConf?.curfewTimeRange?.to ?: "6:00"
    }

    fun setCloudTime(time: Long) {
        cloudTime = time
    }

    /**
     * Same interval test as shouldAntiDialogShow, but it takes the interval from the current
     * config, with 0 when the config is absent.
     */
    private fun checkGuideDialogIntervalOverLimit(timestamp: Long): Boolean {
        val dialogInterval =(antiAddictionConf?.dialogInterval ?: 0)
        return checkDialogIntervalOverLimit(timestamp, dialogInterval)
    }

    /**
     * True when timestamp lies before midnight of the day dialogInterval days ago. For example,
     * with an interval of 3, anything before midnight three days back qualifies. With 0, anything
     * before today qualifies, and a timestamp of 0 always does.
     */
    private fun checkDialogIntervalOverLimit(timestamp: Long, dialogInterval: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -dialogInterval)
        val lastDate = calendar.time
        // The deprecated Date fields rebuild the date without its time of day, giving local
        // midnight.
        val now = Date(lastDate.year, lastDate.month, lastDate.date)
        return Date(timestamp).before(now)
    }

    /**
     * A configured count of 0, or a missing config, still allows one show.
     */
    private fun checkGuideDialogShowCountOverLimit(count: Int): Boolean {
        val dialogTimes = antiAddictionConf?.dialogTimes ?: 0
        val max = if (dialogTimes == 0) 1 else dialogTimes
        return count >= max
    }

    /**
     * Allowed only for a returning user with the mode off, no guide on screen, the privacy prompt
     * accepted and the strategy agreeing. Then either the interval has elapsed or the show count
     * is still below the maximum.
     */
    fun canShowAntiAddictionGuideDialog(): Boolean {
        if (AppLaunchMonitor.isNewUserFirstLaunch()) {
            return false
        }
        if (antiAddictionEnabled) {
            return false
        }
        if (showingGuideDialog) {
            return false
        }
        //需要在隐私声明弹窗之后
        if (!ServiceManager.getService(IMainService::class.java).isPrivacyOK) {
            return false
        }
        if (!AntiDialogStrategy.shouldShowAntiAddictionDialog()) {
            return false
        }
        val sp = SharedPrefHelper.getInstance().sp
        val lastGuideDialogShowCount = sp.getInt("anti_dialog_guide_show_count", 0)
        val lastGuideDialogShowTimestamp = sp.getLong("anti_dialog_guide_show_timestamp", 0)
        if (checkGuideDialogIntervalOverLimit(lastGuideDialogShowTimestamp)) {
            return true
        }
        if (!checkGuideDialogShowCountOverLimit(lastGuideDialogShowCount)) {
            return true
        }
        return false
    }

    /**
     * Queues the guide dialog through TaskScheduler, so it waits its turn behind other queued
     * dialogs. It also closes a guide dialog that is still open after the mode was enabled.
     */
    private fun tryShowAntiAddictionGuideDialog() {
        if (antiAddictionEnabled && showingGuideDialog) {
            guideDialogRef?.get()?.dismiss()
            return
        }
        if (canShowAntiAddictionGuideDialog()) {
            // Only one guide task may be queued at a time.
            if (!TaskScheduler.getInstance().contains("AntiAddictionDialogTask")) {
                AntiAddictionDialogTask(object : AntiAddictionDialogTask.TaskCallback {
                    override fun onTaskComplete(task: AntiAddictionDialogTask) {
                        // The task is completed unshown in the background, so the scheduler is not
                        // blocked.
                        if (ActivityStack.isAppBackGround()) {
                            task.notifyFinish()
                            return
                        }
                        (ActivityStack.getTopActivity() ?: return).apply {
                            showAntiAddictionGuideDialog(this, task)
                            val sp = SharedPrefHelper.getInstance().sp
                            sp.edit().apply {
                                val editCount = sp.getInt("anti_dialog_guide_show_count", 0)
                                val lastGuideDialogShowTimestamp = sp.getLong("anti_dialog_guide_show_timestamp", 0L)
                                // When the interval has elapsed, counting starts over. For
                                // example, with a stored count of 2 and an old timestamp, the new
                                // count is 1. The previous timestamp is read before it is
                                // overwritten below.
                                putInt("anti_dialog_guide_show_count", (if (checkGuideDialogIntervalOverLimit(lastGuideDialogShowTimestamp)) 0 else editCount) + 1)
                                putLong("anti_dialog_guide_show_timestamp", System.currentTimeMillis())
                                getAntiAddictionConf()?.let {
                                    putInt("anti_dialog_show_interval", it.dialogInterval)
                                }
                                apply()
                            }
                        }
                    }
                }).enqueue(TaskScheduler.getInstance())
                TaskScheduler.getInstance().tryStartTask()
            }
        }
    }

    /**
     * Builds the guide dialog. Confirming opens the status page, and every close path logs one
     * close event.
     */
    private fun showAntiAddictionGuideDialog(activity: Activity, task: AntiAddictionDialogTask) {
        val title = XGContextCompat.getString(activity, R.string.j6)
        val description = XGContextCompat.getString(activity, R.string.j3)
        val spannableDescription = processAppealSpannable(activity, description)
        var hasReport = false
        val builder = LandscapeDialog.Builder(activity)
            .setCanBackDismiss(true)
            .setOnCancelListener { _ ->
                if (!hasReport) {
                    sendCloseEvent("bottom", "blank_area")
                    hasReport = true
                }
            }
            .setNeedCloseButton(true, {
                if (!hasReport) {
                    sendCloseEvent("bottom", "close")
                    hasReport = true
                }
            })
            .setHeaderImage(R.drawable.a2g)
            .setTitle(title, false, gravity = Gravity.CENTER, maxLines = 3)
            .setMessage(spannableDescription, clickable = true, maxLines = 5)
            .addButton(
                3,
                XGContextCompat.getString(activity, R.string.j5)
            ) { _, _ ->
                if (!hasReport) {
                    sendCloseEvent("bottom", "confirm")
                    hasReport = true
                }
                val bundle = Bundle()
                bundle.putString(
                    "anti_addiction_status_enter_from",
                    if (isOnFeedPage()) "homepage" else "other"
                )
                service<ILandAntiAddictionService>().openAntiAddictionStatusActivity(activity, bundle)
            }
            .addButton(2, XGContextCompat.getString(activity, R.string.j4)) { _, _ ->
                if (!hasReport) {
                    sendCloseEvent("bottom", "iknow")
                    hasReport = true
                }
            }
            .setOnDismissListener { _ ->
                showingGuideDialog = false
                // Finishing the task on dismiss lets the scheduler move on to the next queued
                // task.
                task.notifyFinish()
            }
            .create()

        guideDialogRef = WeakReference(builder)
        builder.show()

        AppLogCompat.onEventV3("show_teen_mode_alert", "pop_up_style", "bottom", "from_page", if (isOnFeedPage()) "homepage" else "other")
        showingGuideDialog = true
    }

    /**
     * Makes the last occurrence of the appeal text clickable, opening the appeal page. If the text
     * is missing or there is no activity, it returns the plain string.
     */
    private fun processAppealSpannable(activity: Activity?, description: String): SpannableString {
        val spannableString = SpannableString(description)
        val appealString = XGContextCompat.getString(activity, R.string.j7)
        val start = description.lastIndexOf(appealString)
        if (start == -1) {
            return spannableString
        }
        // end is the last character's index, so this guard passes whenever the substring was
        // found.
        val end = start + appealString.length - 1
        if (end >= description.length) {
            return spannableString
        }

        if (activity != null) {
            val appealClickableSpan = AppealClickableSpan(activity)
            appealClickableSpan.setListener(object : ThrottledAppealClickListener() {
                override fun onThrottledClick() {
                    val termUrl = arrayListOf<Pair<String, String>>(
                            Pair(
                                    XGContextCompat.getString(activity, R.string.iv),
                                    "https://web.example/page/teen-mode-appeal?isDark=1"
                            )
                    )
                    val service = service<IBrowserService>()
                    service.startTermsActivity(activity, termUrl, 0)
                }
            })
            // The span covers [start, start + length) of the appeal text.
            spannableString.setSpan(
                appealClickableSpan,
                start,
                appealString.length + start,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
    
    /**
     * Restores the config saved by configCallback and the curfew closure times. An unparsable or
     * empty stored value leaves the config null, so defaults apply.
     */
    private fun loadDataFromSp() {
        val sp = SharedPrefHelper.getInstance().sp
        val dataString = sp.getString("anti_addictioin_config_raw_data", "")
        val data = MessageParser.parseFrom(dataString, AntiAddictionConfResponse())
        closeCurfewTime = sp.getLong("close_anti_addiction_curfew_timestamp", 0L)
        closeCurfewTimeCloud = sp.getLong("close_anti_addiction_curfew_timestamp_cloud", 0L)
        antiAddictionConf = data?.data?.antiAddictionConf
    }

    /**
     * The curfew applies when the time is inside the window and the user has not dismissed the
     * current window.
     */
    private fun isCurfewEnable(time: Long): Boolean {
        return !isCloseCurfewTimeStampValide(time) && isDuringCurfewTime(time)
    }

    /**
     * Checks the time of day by moving it onto the start date and then onto the end date. For a
     * window from 22:00 today to 06:00 tomorrow, 23:30 matches on the start date and 03:00 matches
     * on the end date.
     */
    private fun isDuringCurfewTime(time: Long): Boolean {
        if (this.curfewStartTime != null && this.curfewEndTime != null) {
            if (this.curfewStartTime!!.after(this.curfewEndTime!!)) {
                // Reached only when the end precedes the start. In that case no curfew is
                // reported.
                return false
            } else {
                val curTime = if (time > 0) Date(time) else Date()
                // Setting the day to 1 first keeps a date such as the 31st from rolling over when
                // the month is switched to a shorter one.
                curTime.date = 1
                curTime.year = this.curfewStartTime!!.year
                curTime.month = this.curfewStartTime!!.month
                curTime.date = this.curfewStartTime!!.date
                if ((this.curfewStartTime!!.before(curTime)) and this.curfewEndTime!!.after(curTime)) {
                    return true
                }
                curTime.date = 1
                curTime.year = this.curfewEndTime!!.year
                curTime.month = this.curfewEndTime!!.month
                curTime.date = this.curfewEndTime!!.date
                if ((this.curfewStartTime!!.before(curTime)) and this.curfewEndTime!!.after(curTime)) {
                    return true
                }

                return false
            }
        } else {
            return false
        }
    }

    /**
     * A closure stays valid for the length of one window after it was made. For example, a window
     * of 8 h closed at 23:00 suppresses the curfew until 07:00. A closure time later than the
     * checked time counts as invalid.
     */
    private fun isCloseCurfewTimeStampValide(time: Long): Boolean {
        return if (this.curfewStartTime != null && this.curfewEndTime != null) {
            // Uses the server clock when both the given time and the stored server closure are
            // known, and the device clock otherwise.
            if (time > 0 && closeCurfewTimeCloud > 0) {
                //优先使用云端时间对比
                val offset = time - closeCurfewTimeCloud
                if (offset < 0) {
                    return false
                }
                offset < this.curfewEndTime!!.time - this.curfewStartTime!!.time
            } else {
                if (closeCurfewTime != 0L) {
                    val offset = Date().time - closeCurfewTime
                    if (offset < 0) {
                        false
                    } else {
                        offset < this.curfewEndTime!!.time - this.curfewStartTime!!.time
                    }
                } else {
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * Logs the guide dialog's close event with its page, style and the element that closed it.
     */
    private fun sendCloseEvent(from_style: String, click_position: String) {
        val params = JSONObject()
        params.put("from_page", if (isOnFeedPage()) "homepage" else "other")
        params.put("pop_up_style", from_style)
        params.put("click_position", click_position)
        AppLogCompat.onEventV3("teen_mode_alert_close", params)
    }

    /**
     * Dismisses the curfew for the current window and persists when that happened. Outside the
     * window, only the started flag is reset. Afterwards the usage limit takes over.
     */
    fun closeAntiAddictionCurfew() {
        curfewStarted = false
        if (!isDuringCurfewTime(cloudTime)) {
            return
        }
        closeCurfewTime = System.currentTimeMillis()
        if (cloudTime > 0) {
            // The server closure is updated only when a server time is known. Otherwise the
            // previous value is kept.
            closeCurfewTimeCloud = cloudTime
        }
        SharedPrefHelper.getInstance().sp.edit()
            .putLong("close_anti_addiction_curfew_timestamp", closeCurfewTime)
            .putLong("close_anti_addiction_curfew_timestamp_cloud", closeCurfewTimeCloud)
            .apply()
        if (checkUseEnoughTime(-1)) {
            startTimeOutMode()
            return
        }
        countDownLeftUseTime(0)
    }

    /**
     * Called after the limit is lifted: usage restarts, and a second later the curfew is rechecked
     * using server time when online and device time otherwise.
     */
    fun closeAntiAddictionOOT() {
        clearUseTimeAndCountDown() //clear current, and reschedule task
        handler.postDelayed({
            if (isCurfewEnable(if (NetworkUtilsCompat.isNetworkOn()) {
                        getCloudTime()
                    } else {
                        0L
                    })
            ) {
                startCurfewMode()
            }
        }, 1000)
    }

    /**
     * Turns the mode off, zeroes and persists counters and closure times, and cancels the limit
     * and curfew timers. A pending heartbeat stops at the enabled check in handleMsg.
     */
    fun closeAntiAddictionSuccess() {
        LandscapeSettings.instance.antiAddictionSettings.dataLoaderSettings.set(false)
        antiAddictionEnabled = false
        AntiAddictionListenerHub.INSTANCE.notifyStateChange(false)
        totalUseDuration = 0
        appForegroundTimeStamp = 0
        closeCurfewTime = 0L
        closeCurfewTimeCloud = 0L
        SharedPrefHelper.getInstance().sp.edit().apply {
            putLong("anti_addiction_total_use_duration", totalUseDuration)
            putLong("close_anti_addiction_curfew_timestamp", closeCurfewTime)
            putLong("close_anti_addiction_curfew_timestamp_cloud", closeCurfewTimeCloud)
            apply()
        }
        handler.removeMessages(1000)
        handler.removeMessages(1001)
        handler.removeMessages(1002)
        cloudTotalUseTime = 0L
    }

    fun isAntiAddictionEnabled(): Boolean {
        return antiAddictionEnabled
    }

    /**
     * Keeps a weak reference to the context, offers the guide dialog on the main thread and, when
     * the mode is on, rebuilds the curfew window and timers.
     */
    private fun processAntiAddictionFlow(context: Context) {
        this.contextRef = context.weakRef()
        if (Looper.getMainLooper() == Looper.myLooper()) {
            tryShowAntiAddictionGuideDialog()
        } else {
            GlobalHandler.getMainHandler().post {
                tryShowAntiAddictionGuideDialog()
            }
        }
        if (!antiAddictionEnabled) {
            return
        }
        handleAntiAddictionEnabled()
    }

    /**
     * Starts a new foreground interval, parses the curfew window for today, and schedules the
     * offline checks on the main thread.
     */
    private fun handleAntiAddictionEnabled() {
        val curfewTimeRange = antiAddictionConf?.curfewTimeRange
        appForegroundTimeStamp = System.currentTimeMillis()
        //从云控拿到宵禁时间段
        //yyyy-MM-dd HH:mm
        val curfewFrom = curfewTimeRange?.from ?: "22:00"
        val curfewTo = curfewTimeRange?.to ?: "6:00"
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            // Both ends are first parsed on today's date. If the start is after the end, as with
            // 22:00 and 6:00, the end is reparsed on tomorrow's date.
            curfewStartTime = sdf.parse(buildCurfewFromTimeString(curfewFrom))
            curfewEndTime = sdf.parse(buildCurfewFromTimeString(curfewTo))
            curfewStartTime?.let {
                curfewEndTime = sdf.parse(buildCurfewToTimeString(curfewTo, it.after(curfewEndTime)))
            }
        } catch (e: Exception) {
            // On a parse error, whichever field had not been assigned yet keeps its previous
            // value, possibly null.
            Logger.d("AntiAddictionManager", "init currewtime failed!")
        }
        // The checks are posted to run on the main thread after the current message finishes.
        GlobalHandler.getMainHandler().post {
            checkUseEnoughTimeAndCurfewOffline()
        }
    }

    /**
     * Turns foreground time into usage: an interval opens when counting starts and is added to the
     * total when the app leaves the foreground.
     */
    private val foregroundListener = object : ActivityStack.OnAppBackGroundListener {
        override fun onAppBackground() {
            setAppForeground(false)
            if (!getAntiAddictionEnabled()) {
                return
            }
            // Adds the time since the stamp to the total and clears the stamp, so a repeated
            // background event adds nothing.
            if (getAppForegroundTimeStamp() != 0L) {
                val now = System.currentTimeMillis()
                val interval = now - getAppForegroundTimeStamp()
                setAppForegroundTimeStamp(0)
                setTotalUseDuration(getTotalUseDuration() + interval) //累加前台时间
                //将累计使用时间写回sp
                SharedPrefHelper.getInstance().sp.edit()
                    .putLong("anti_addiction_total_use_duration", getTotalUseDuration())
                    .apply()
            }
            // Stops the limit countdown. It is rescheduled from the saved total when the flow runs
            // again on foreground.
            getHandler().removeMessages(1000) //不在前台就停掉定时器
        }

        override fun onAppForeground() {
            setAppForeground(true)
            AntiDialogStrategy.tryRequestStrategy(null)
            // After 5 s, the flow runs again only if the app is still in front, which restarts the
            // interval stamp and the timers.
            getHandler().postDelayed({
                val curActivity = ActivityStack.getTopActivity()
                if (curActivity != null && !ActivityStack.isAppBackGround()) {
                    processAntiAddictionFlow(curActivity)
                }
            }, 5000)
        }
    }
}
