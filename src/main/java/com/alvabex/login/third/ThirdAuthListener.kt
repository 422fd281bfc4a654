/*
 * Reports the result of a third-party sign-in and follows up on it. An instance receives
 * onThirdAuthResult only while it is added to SpipeData's third-party auth listeners, between
 * registerAuthListener and unregisterAuthListener. Each result emits a uc_login_result track event
 * chained to this node, whose parent is the node passed in. A successful result also stores which
 * channel was used. One second later, if the user is still not logged in after a WeChat or QQ
 * attempt, a dialog is shown on the held activity.
 */
package com.alvabex.login.third

import androidx.fragment.app.FragmentActivity
import com.alvabex.account.LogParams
import com.alvabex.account.protocol.OnThirdAuthListener
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountEventReporter
import com.ss.android.article.video.landscape.R

class ThirdAuthListener(
    private val activity: FragmentActivity,
    private val logParams: LogParams,
    private val parentNode: ITrackNode?
) : OnThirdAuthListener, ITrackNode {

    fun registerAuthListener() {
        SpipeData.instance().addThirdAuthListener(this)
    }

    fun unregisterAuthListener() {
        SpipeData.instance().removeThirdAuthListener(this)
    }

    /**
     * Runs for every auth outcome. resultCode 0, -1 and 1 each add a status; any other code emits
     * the event with only login_method and is_native.
     */
    override fun onThirdAuthResult(
        platform: String?,
        resultCode: Int,
        authCode: Int,
        errorMsg: String?
    ) {

        Event2("uc_login_result")
            .put("login_method", AccountEventReporter.getThirdLoginMethod(platform))
            .put("is_native", 1)
            .apply {
                when (resultCode) {
                    0 -> {
                        // 授权失败
                        put("status", "fail")
                            .put("auth_code", authCode)
                            .put("error_code", authCode)
                    }
                    -1 -> {
                        // 取消授权
                        put("status", "cancel")
                    }
                    // On success the platform key is normalized before saving, so aweme and
                    // aweme_v2 are both stored as douyin, and qzone_sns is stored as qq.
                    1 -> {
                        put("status", "success")
                            .put("is_new_user", SpipeData.instance().isNewUser)

                        // 保存上一次登录的渠道
                        SharedPrefHelper.getInstance().sp.edit().putString(
                            "account_last_login_method",
                            when (platform) {
                                "qzone_sns" -> {
                                    "qq"
                                }
                                "weixin" -> {
                                    "weixin"
                                }
                                "sina_weibo" -> {
                                    "weibo"
                                }
                                "aweme", "aweme_v2" -> {
                                    "douyin"
                                }
                                else -> ""
                            }
                        ).apply()
                    }
                }
            }
            .chain(this)
            .emit()

        // 微信或QQ授权后仍未登录，弹窗提示
        GlobalHandler.getMainHandler().postDelayed({
            // This is checked after the 1000 ms delay rather than at once, and for any resultCode,
            // so a cancelled or failed WeChat or QQ attempt also gets the dialog.
            if (!SpipeData.instance().isLogin) {
                if ("weixin" == platform || "qzone_sns" == platform) {
                    LandscapeDialog.Builder(activity)
                        .setTitle(GlobalContext.getApplication().getString(R.string.kt))
                        .setMessage(AppSettings.inst().mThirdLoginToast.get())
                        .addButton(
                            2,
                            GlobalContext.getApplication().getString(R.string.ku),
                            null
                        )
                        .create()
                        .show()
                }
            }
        }, 1000)
    }

    fun getActivity(): FragmentActivity {
        return activity
    }

    /**
     * Gives the emitted event its parent in the tracking chain; it may be null.
     */
    override fun parentTrackNode() = parentNode

    override fun referrerTrackNode() = super<ITrackNode>.referrerTrackNode()

    override fun fillTrackParams(params: TrackParams) {
        super<ITrackNode>.fillTrackParams(params)
    }
}
