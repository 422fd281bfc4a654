/*
 * Handles the confirm-button tap on the verification screen: it hides the keyboard, checks the
 * entered code, and sends it through the OneKeyBindVerifyFragment's presenter. A non-empty
 * profileKey on the fragment routes the code to bindLogin. Otherwise it goes to bind with a
 * timestamp, and the outcome is reported as events. Both paths read and write the fragment's state
 * directly (mInputResult, mobileNum, profileKey, loadingDialog), so the fragment's initView must
 * have filled it before a tap can reach this listener. On success either path sets the hosting
 * OneKeyBindActivity's result to 101 and closes its sliding drawer; on failure the error message
 * is shown through the fragment.
 */
package com.alvabex.account.onekeybind.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.alvabex.account.onekeybind.OneKeyBindActivity
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.ui.SuperSlidingDrawer
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.base.utils.ToastUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.SpipeData
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.bus.event.BindMobileEvent
import com.ss.android.account.event.AccountEventReporter
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.v2.model.Callback2
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider

/**
 * The button is kept only for its context, used to hide the keyboard and to find the activity
 * after error 1041; every other input and output goes through the fragment.
 */
internal class BindClickListener(
    private val button: Button,
    private val fragment: OneKeyBindVerifyFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each handler here opens the same way: if the companion's fixer is set and its fix call
        // returns non-null, the whole body is skipped; with no fixer the body always runs.
        val fix = __fixer_ly06__
        if (fix == null || fix.fix("onClick", "(Landroid/view/View;)V", this,
                arrayOf(view)) == null) {
            KeyboardUtils.hideKeyboard(button.context)
            // An invalid code stops here with only the fragment's onAuthCodeInvalid callback, and
            // no request is sent.
            if (!AccountUtils.checkAuthCode(fragment.mInputResult)) {
                fragment.onAuthCodeInvalid()
            } else {
                val authCode = fragment.mInputResult
                // The branch depends on profileKey alone: for example profileKey "abc" routes to
                // bindLogin, while a null or empty key routes to bind.
                if (!TextUtils.isEmpty(fragment.profileKey)) {
                    // mPresenter is null until the fragment's initView has run, and in that case
                    // the tap sends nothing.
                    fragment.mPresenter?.bindLogin(fragment.mobileNum.toString(),
                        authCode.toString(), fragment.profileKey, object :
                            Callback2<UserInfoThread.UserInfo> {
                            override fun onError(errorCode: Int, errorMessage: String?, extra: Any?) {
                                val fix = __fixer_ly06__
                                if (fix == null || fix.fix("onError",
                                        "(ILjava/lang/String;Ljava/lang/Object;)V", this,
                                        arrayOf(errorCode, errorMessage, extra)) == null) {
                                    // Dismisses the loading dialog only if it exists and is
                                    // showing; the let block maps a hidden dialog to null so
                                    // dismiss is skipped.
                                    fragment.loadingDialog?.let {
                                        if (it.isShowing) {
                                            it
                                        } else {
                                            null
                                        }
                                    }?.dismiss()
                                    // Error code 1041: a key carried in extra replaces
                                    // fragment.profileKey. If the key is non-empty after that, it
                                    // is passed to jumpToNormalBind, but only when the button's
                                    // context is a OneKeyBindActivity. The error text is shown in
                                    // every case.
                                    if (errorCode == 1041) {
                                        if (extra is com.bytedance.sdk.account.e.a.a) {
                                            fragment.profileKey = extra.d
                                        }
                                        if (!TextUtils.isEmpty(fragment.profileKey)) {
                                            val bundle = Bundle()
                                            bundle.putString("profile_key", fragment.profileKey)
                                            val context = button.context
                                            if (context != null && context is OneKeyBindActivity) {
                                                context.jumpToNormalBind(bundle)
                                            }
                                        }
                                    }
                                    fragment.showError(errorMessage)
                                }
                            }

                            override fun onSuccess(userInfo: UserInfoThread.UserInfo?) {
                                val fix = __fixer_ly06__
                                if (fix == null || fix.fix("onSuccess",
                                        "(Lcom/ss/android/account/app/UserInfoThread\$UserInfo;)V",
                                        this, arrayOf(userInfo)) == null) {
                                    fragment.loadingDialog?.let {
                                        if (it.isShowing) {
                                            it
                                        } else {
                                            null
                                        }
                                    }?.dismiss()
                                    // The activity-side effects need the fragment to be attached
                                    // to a OneKeyBindActivity; with any other host, or none, only
                                    // the dialog is dismissed.
                                    val nonnull =
                                        fragment.activity as? OneKeyBindActivity
                                    if (nonnull != null) {
                                        nonnull.setResult(101)
                                        // The drawer is looked up through the activity's view
                                        // cache, and a missing view just skips the close
                                        // animation.
                                        val findViewById =
                                            nonnull.findCachedViewById(R.id.rt) as SuperSlidingDrawer?
                                        if (findViewById != null) {
                                            findViewById.animateClose()
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    // Only this path reports events: a click event now, then a result event with 1
                    // for success, or 0 plus the error code and message for failure.
                    AccountEventReporter.bindMobileClickEvent(fragment.source, fragment.position,
                        "sms_bind")
                    // The request timestamp is the current epoch time in milliseconds, passed as a
                    // decimal string.
                    val currentTimeMillis = System.currentTimeMillis().toString()
                    fragment.mPresenter?.bind(fragment.mobileNum.toString(), authCode.toString(),
                        currentTimeMillis, object : Callback2<Void?> {
                            override fun onError(errorCode: Int, errorMessage: String?, extra: Any?) {
                                val fix = __fixer_ly06__
                                if (fix == null || fix.fix("onError",
                                        "(ILjava/lang/String;Ljava/lang/Object;)V", this,
                                        arrayOf(errorCode, errorMessage, extra)) == null) {
                                    AppLogCompat.onEventV3("passport_one_bind_mobile_xg",
                                        "platform", "mobile", "result", "fail", "user_id",
                                        SpipeData
                                            .instance().userId.toString())
                                    // The first element of extractMobileNum's result is cast to
                                    // String? and reported; if extraction returns null, null is
                                    // reported instead.
                                    AccountEventReporter.bindMobileResultEvent(fragment.source,
                                        fragment.position, "sms_bind",
                                        AccountUtils.extractMobileNum(fragment.mobileNum)?.first as String?,
                                        0, errorCode.toString(), errorMessage)
                                    fragment.showError(errorMessage)
                                }
                            }

                            override fun onSuccess(result: Void?) {
                                val fix = __fixer_ly06__
                                if (fix == null || fix.fix("onSuccess", "(Ljava/lang/Void;)V", this,
                                        arrayOf(result)) == null) {
                                    fragment.loadingDialog?.let {
                                        if (it.isShowing) {
                                            it
                                        } else {
                                            null
                                        }
                                    }?.dismiss()
                                    // Broadcasts BindMobileEvent(true) on the message bus before
                                    // the toast and log events; only this success path posts it.
                                    BusProvider.post(BindMobileEvent(true))
                                    ToastUtils.showToast(fragment.activity, R.string.xx)
                                    AppLogCompat.onEventV3("passport_one_bind_mobile_xg", "platform",
                                        "mobile", "result", "success", "user_id",
                                        SpipeData.instance().userId.toString())
                                    AccountEventReporter.bindMobileResultEvent(fragment.source,
                                        fragment.position, "sms_bind",
                                        AccountUtils.extractMobileNum(fragment.mobileNum)?.first as String?,
                                        1, null, null)
                                    // Same host handling as the bindLogin success: result 101 and
                                    // drawer close, both skipped when the host is not a
                                    // OneKeyBindActivity.
                                    val nonnull =
                                        fragment.activity as? OneKeyBindActivity
                                    if (nonnull != null) {
                                        nonnull.setResult(101)
                                        val findViewById =
                                            nonnull.findCachedViewById(R.id.rt) as SuperSlidingDrawer?
                                        if (findViewById != null) {
                                            findViewById.animateClose()
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
