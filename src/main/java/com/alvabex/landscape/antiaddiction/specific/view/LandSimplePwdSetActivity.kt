/*
 * Lets the user set, re-set or verify the minors-protection password on a landscape page, typing
 * each value into a LandSimplePwdContainer. onCreate reads the page mode from the intent and picks
 * the title and starting step. Every completed entry then reaches pwdSetListener, which moves
 * through the first-entry, confirmation and verification steps kept in inputStep. The password is
 * stored in SharedPrefHelper under "minors_protect_pwd", and a failure timestamp under a second
 * key enforces a 30-second lock after too many wrong tries.
 */
package com.alvabex.landscape.antiaddiction.specific.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.pad.SoftKeyboardUtils
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.commonui.utils.ToastUtils

import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager
import com.alvabex.landscape.antiaddiction.specific.request.AntiAddictionPasswordRequest
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.utility.dp
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

class LandSimplePwdSetActivity : TextureViewSafeActivity() {
    /**
     * One of the PAGE_MODE_* values, read from the intent in onCreate with PAGE_MODE_SET as the
     * default. It picks the title, the starting step and what a successful entry does.
     */
    private var pageMode = 0
    private var inputStep = 0 //0=输入第一次密码,1=输入第二次密码进行确认,2=已设置密码，输入密码进行验证
    private var keyboardSwitchView: View? = null
    private var bottomView: View? = null
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var pwdContainer: LandSimplePwdContainer? = null
    /**
     * Stored password, read once in onCreate. Step 2 compares entries against it, ignoring case.
     */
    private var localPassword: String? = null
    /**
     * Entry from step 0, kept so that step 1 can require the same value before saving it.
     */
    private var firstPassword: String? = null
    private var enterFrom: String? = null
    private var lastPage: String? = null
    private var keyboardHelper: SoftKeyboardUtils? = null
    /**
     * Laid-out y of the container, captured in onResume. Keyboard animations move the container
     * relative to this value.
     */
    private var containerY: Float = 0f
    private val keyboardHeightListener: SoftKeyboardUtils.SoftKeyboardListener = object : SoftKeyboardUtils.SoftKeyboardListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // When the keyboard shows, the container rises 20dp above containerY over 300ms; when
            // it hides, the container returns to containerY.
            if (keyboardHelper?.isKeyboardShown() == true) {
                pwdContainer?.animate()?.setDuration(300)?.y(containerY + (-20).dp.toFloat())
            } else {
                pwdContainer?.animate()?.setDuration(300)?.y(containerY)
            }
        }
    }

    private val pwdSetListener: LandSimplePwdContainer.PwdSetListener = object : LandSimplePwdContainer.PwdSetListener {
        override fun onPwdComplete(pwd: String) {
            // Empty entries are ignored, so no step advances and nothing is compared.
            if (TextUtils.isEmpty(pwd)) return
            when (inputStep) {
                0 -> {
                    //输入第一次的密码
                    val nextTip = resources.getString(if (pageMode == PAGE_MODE_SET) R.string.a5d else R.string.ji)
                    firstPassword = pwd
                    titleView?.text = nextTip
                    pwdContainer?.reset()
                    inputStep = 1
                }

                1 -> {
                    //输入第二次的密码进行密码一致与否判断
                    if (pwd.equals(firstPassword, true)) {
                        //密码匹配成功
                        AppSettings.inst().mMinorsProtectionSwitch.set(true)
                        // Saves the password under the key that onCreate loads into localPassword,
                        // so later verification pages check against it.
                        val cache = SharedPrefHelper.getInstance().getEditor(null)
                        cache.putString("minors_protect_pwd", pwd)
                        cache.apply()
                        // Sends the switch state "1" with the new password. The close path in step
                        // 2 sends "0" with an empty password.
                        AntiAddictionPasswordRequest.saveAntiAddictionConfig("1", pwd)
                        // The caller gets 101 after a plain set, and 102 for any other mode, such
                        // as the re-set after PAGE_MODE_OPEN_SWITCH.
                        setResult(if (pageMode == PAGE_MODE_SET) ACTIVITY_RESULT_CODE_SET_SUCCESS else ACTIVITY_RESULT_CODE_SET_SUCCESS_FROM_MODE_OPEN)

                        //还需要判断下当前处在的模式。如果是模式开启则弹出toast，如果是关闭或者验证密码则不需要

                        if (pageMode == PAGE_MODE_SET) {
                            // Only a first-time set reports opening, shows the success toast and
                            // logs the event. The event uses enterFrom, or "other" when none was
                            // passed.
                            AntiAddictionManager.openAntiAddictionSuccess(getActivity())
                            Toast.makeText(this@LandSimplePwdSetActivity, R.string.a59, Toast.LENGTH_SHORT).show()
                            AppLogCompat.onEventV3("open_teen_mode", "from_page", enterFrom ?: "other")
                        }
                        getPageMode()
                        finish()
                    } else {
                        // On a mismatch, inputStep stays at 1 and firstPassword is unchanged, so
                        // the user retries only the confirmation.
                        pwdContainer?.reset()
                        Toast.makeText(this@LandSimplePwdSetActivity, R.string.a58, Toast.LENGTH_SHORT).show()
                    }
                }
                2 -> {
                    //密码验证模式
                    val pwdErrorStartTimestamp = SharedPrefHelper.getInstance().getLong("minors_protect_pwd_error_timestamp", -1)
                    if (pwdErrorStartTimestamp >= 0) {
                        val now = System.currentTimeMillis()
                        if (now - pwdErrorStartTimestamp < 30000L) {
                            pwdContainer?.startShakeHint()
                            pwdContainer?.reset()
                            // Counts whole seconds left, truncated. For example, a lock begun
                            // 12,500 ms ago gives (30000 - 12500) / 1000 = 17.
                            val remainSeconds = (30000L - (now - pwdErrorStartTimestamp)) / 1000
                            val promptText = resources.getString(R.string.a57, remainSeconds)
                            Toast.makeText(this@LandSimplePwdSetActivity, promptText, Toast.LENGTH_SHORT).show()
                            // While the lock runs, entries are rejected before they are compared
                            // with the stored password.
                            return
                        } else {
                            //清空倒计时的历史记录：
                            pwdContainer?.clearInputTryCount()
                            val cache = SharedPrefHelper.getInstance().getEditor(null)
                            cache.putLong("minors_protect_pwd_error_timestamp", -1)
                            cache.apply()
                        }
                    }
                    if (pwd.equals(localPassword, true)) {
                        // Verification passed. Only modes 2 to 5 start at step 2, and the branches
                        // below handle 3, 4, 2 and 5 in that order.
                        if (PAGE_MODE_OPEN_SWITCH == pageMode) {
                            //页面模式为重新输入密码(密码验证成功)
                            titleView?.setText(if (pageMode == PAGE_MODE_SET) R.string.a5_ else R.string.jh)
                            inputStep = 0
                            pwdContainer?.reset()
                        } else if (pageMode == PAGE_MODE_CLOSE_AND_LIMIT) {
                            //通过密码进入的到达绑定的时间限制(过期/使用时长耗尽)页面
                            AntiAddictionManager.closeAntiAddictionOOT()
                            finish()
                        } else if (pageMode != PAGE_MODE_CLOSE_AND_PWD_SIMPLE) {
                            //关闭青少年模式并回到主页
                            setResult(RESULT_CODE_ANTI_ADDICTION_CLOSED)
                            AppSettings.inst().mMinorsProtectionSwitch.set(false)
                            AntiAddictionPasswordRequest.saveAntiAddictionConfig("0", "")
                            AntiAddictionManager.closeAntiAddictionSuccess()
                            AppLogCompat.onEventV3("close_teen_mode", "from_page", "other")
                            ToastUtils.showToast(this@LandSimplePwdSetActivity, R.string.iy)
                            AntiAddictionManager.redirectMainActivity(this@LandSimplePwdSetActivity, FeedCategory.instance.categoryRecommend)
                        } else {
                            //  关闭青少年模式
                            AntiAddictionManager.closeAntiAddictionCurfew()
                            finish()
                        }
                        antiAddictionClosePasswordRecordEvent(pwd)
                    } else {
                        //判断是否可以重试：剩余重试次数是否用完，用完则开始倒数30s计时，未用完则提示再次输入。
                        if (pwdContainer?.isUseUpTryCount() == true) {
                            pwdContainer?.startShakeHint()
                            pwdContainer?.reset()
                            if (pwdErrorStartTimestamp < 0) {
                                val cache = SharedPrefHelper.getInstance().getEditor(null)
                                // The lock check at the top of step 2 reads this timestamp on
                                // later entries.
                                cache.putLong("minors_protect_pwd_error_timestamp", System.currentTimeMillis())
                                cache.apply()
                            }
                            // Always 30000 / 1000 = 30 seconds, because an active lock would
                            // already have returned above.
                            val remainSeconds = 30000L / 1000
                            val promptText = resources.getString(R.string.a57, remainSeconds)
                            Toast.makeText(this@LandSimplePwdSetActivity, promptText, Toast.LENGTH_SHORT).show()
                        } else {
                            pwdContainer?.startShakeHint()
                            pwdContainer?.reset()
                            // Counts this miss. clearInputTryCount resets the count once a lock
                            // has expired.
                            pwdContainer?.increaseInputTryCount()
                            Toast.makeText(this@LandSimplePwdSetActivity, R.string.a58, Toast.LENGTH_SHORT).show()
                            antiAddictionClosePasswordRecordEvent(pwd)
                        }
                    }
                }
            }
        }
    }

    private fun antiAddictionClosePasswordRecordEvent(inputPassword: String?) {
        val logPb = JSONObject()
        try {
            logPb.put("local_password", localPassword)
            logPb.put("input_password", inputPassword)
            logPb.put("page_mode", pageMode)
        } catch (e: JSONException) {
        }
    }

    private fun initTitleBar() {
        backButton = findViewById<ImageView>(R.id.g4)
        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // keyboardSwitchView must already be looked up, and onCreate does that before calling
        // initTitleBar.
        keyboardSwitchView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                com.alvabex.framework.ui.transition.SoftKeyboardUtils.hideSoftInputFromWindow(pwdContainer)
            }
        })
    }

    private fun hideTitleBarBackBtn() {
        backButton?.visibility = View.GONE
    }

    fun getPageMode(): Int {
        return pageMode
    }

    fun forceQuit() {
        finish()
    }

    /**
     * Removes the exit animation and unregisters the keyboard listener. forceQuit and the
     * finishing success paths all go through here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
        keyboardHelper?.unregisterSoftKeyboardListener(keyboardHeightListener)
    }

    override fun onBackPressed() {
        // The back key is ignored in the two close modes, which also hide the back button.
        if(pageMode != PAGE_MODE_CLOSE_AND_LIMIT && pageMode != PAGE_MODE_CLOSE_AND_PWD_SIMPLE){
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any change away from landscape requests sensor landscape, so the page stays landscape in
        // either direction.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gm)
        keyboardSwitchView = findViewById<View>(R.id.hp)
        bottomView = findViewById<View>(R.id.hn)
        setSlideable(false)
        var intent = intent
        // Without an intent, nothing is initialised: the title bar, mode, views and listener all
        // stay unset.
        if (intent != null) {
            initTitleBar()
            pageMode = SafeIntentUtils.getIntExtraSafe(intent, "anti_addiction_pwd_page_mode", PAGE_MODE_SET)
            enterFrom = SafeIntentUtils.getStringExtraSafe(intent, "anti_addiction_pwd_enter_from")
            lastPage = SafeIntentUtils.getStringExtraSafe(intent, "anti_addiction_pwd_last_page")
            if (!TextUtils.isEmpty(lastPage)) {
                window?.setBackgroundDrawable(null)
            }

            titleView = findViewById<View>(R.id.aea) as TextView?
            pwdContainer = findViewById<View>(R.id.a6b) as LandSimplePwdContainer?
            //从本地存储中拿出青少年模式密码
            localPassword = SharedPrefHelper.getInstance().getString("minors_protect_pwd", "")
            // Must be registered before any entry completes, because every step change happens in
            // pwdSetListener.
            pwdContainer?.setPwdSetListener(pwdSetListener)
            // Modes 2 to 5 all start at step 2. PAGE_MODE_SET and any unknown mode start at step 0
            // with the same title.
            if (pageMode != PAGE_MODE_SET) {
                if (pageMode == PAGE_MODE_VERIFY) {
                    // 关闭青少年模式时的密码输入模式
                    titleView?.setText(R.string.a5b)
                    inputStep = 2
                } else if (pageMode == PAGE_MODE_OPEN_SWITCH) {
                    // 重新设置开关时的密码输入模式
                    titleView?.setText(R.string.a5a)
                    inputStep = 2
                } else if (pageMode == PAGE_MODE_CLOSE_AND_LIMIT) {
                    //页面模式为关闭青少年模式 + 到达绑定的时间限制(过期/使用时长耗尽)
                    titleView?.setText(R.string.a5c)
                    inputStep = 2
                    hideTitleBarBackBtn()
                } else if (pageMode == PAGE_MODE_CLOSE_AND_PWD_SIMPLE) {
                    //页面模式为关闭青少年模式
                    titleView?.setText(R.string.a5c)
                    inputStep = 2
                    hideTitleBarBackBtn()
                } else {
                    titleView?.setText(R.string.a5_)
                    inputStep = STEP_FIRST_INPUT
                }
            } else {
                titleView?.setText(R.string.a5_)
                inputStep = STEP_FIRST_INPUT
            }
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs after the container is laid out, which makes it.y its resting position
        // before the keyboard moves it.
        pwdContainer?.post(object : Runnable {
            override fun run() {
                pwdContainer?.let {
                    containerY = it.y
                    val helper = SoftKeyboardUtils(this@LandSimplePwdSetActivity)
                    SoftKeyboardUtils.focusAndShowInputMethod(it)
                    helper.registerSoftKeyboardListener(keyboardHeightListener)
                    keyboardHelper = helper
                }
            }
        })
    }

    /**
     * The page modes are the values of the "anti_addiction_pwd_page_mode" extra. The values 101 to
     * 103 are the codes passed to setResult.
     */
    companion object {
        private const val STEP_FIRST_INPUT = 0
        private const val PAGE_MODE_SET = 1
        private const val PAGE_MODE_VERIFY = 2
        private const val PAGE_MODE_OPEN_SWITCH = 3
        private const val PAGE_MODE_CLOSE_AND_LIMIT = 4
        private const val PAGE_MODE_CLOSE_AND_PWD_SIMPLE = 5
        private const val ACTIVITY_RESULT_CODE_SET_SUCCESS = 101
        private const val ACTIVITY_RESULT_CODE_SET_SUCCESS_FROM_MODE_OPEN = 102
        private const val RESULT_CODE_ANTI_ADDICTION_CLOSED = 103
    }
}
