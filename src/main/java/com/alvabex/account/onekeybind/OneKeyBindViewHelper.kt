/*
 * Helpers for a mobile-number binding screen: they build a colored verification hint, enable or
 * disable confirm buttons, resend an auth code, and request a verification code. The code
 * request's callback either advances a OneKeyBindActivity to its code-input fragment or shows a
 * dialog or toast on error. Each function first passes its arguments to __fixer_ly06__ and returns
 * early when that call gives a non-null result. Both button-state functions end in updateBtnState,
 * and that field is the only state the functions share.
 */
package com.alvabex.account.onekeybind

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.Button
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.e.a.k
import com.bytedance.sdk.account.e.b.a.j
import com.alvabex.base.utils.ToastUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.UrlBuilder2
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.bind.AccountBindingDialogs
import com.ss.android.account.mobile.login.MobileLoginPresenter
import com.ss.android.account.customview.dialog.presenter.AccountMobileNumInputPresenter
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.CountdownTimer
import com.ss.android.account.v2.model.AccountModel
import com.ss.android.article.video.landscape.R

/**
 * While this is null, every function skips the early-return check and runs its own body.
 */
@Volatile
private var __fixer_ly06__: IFixer? = null

/**
 * Returns null if either argument is null. Otherwise the result is the a0g prefix followed by mobileNum.
 */
fun getVerifyHint(context: Context?, mobileNum: CharSequence?): SpannableStringBuilder? {
    // A non-null fix result replaces the whole computation, and its value is cast to the return
    // type, so it may also be null.
    __fixer_ly06__?.fix("getVerifyHint", "(Landroid/content/Context;Ljava/lang/CharSequence;)Landroid/text/SpannableStringBuilder;", null, arrayOf(context, mobileNum))?.let { return it.value as SpannableStringBuilder? }
    if (context == null || mobileNum == null) {
        return null
    }
    val spannableStringBuilder = SpannableStringBuilder()
    val prefix = context.getString(R.string.a0g)
    spannableStringBuilder.append(prefix).append(mobileNum)
    // The color covers only the appended mobileNum, not the
    // prefix, and text typed later at the end inherits it.
    spannableStringBuilder.setSpan(ForegroundColorSpan(R.color.g.toColor), prefix.length, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableStringBuilder
}

/**
 * Requests a fresh auth code first and then starts the countdown; either step is skipped when its
 * object is null, so the other still runs.
 */
fun retryVerify(activity: Activity?, authCodeHelper: CountdownTimer?, authCodeInputPresenter: MobileLoginPresenter?) {
    __fixer_ly06__?.let {
        if (it.fix("retryVerify", "(Landroid/app/Activity;Lcom/ss/android/account/utils/AuthCodeHelper;Lcom/ss/android/account/customview/dialog/presenter/AccountAuthCodeInputPresenter;)V", null, arrayOf(activity, authCodeHelper, authCodeInputPresenter)) != null) {
            return
        }
    }

    authCodeInputPresenter?.requestAuthCode(true)
    authCodeHelper?.start()
}

/**
 * A null charSequence leaves the button untouched; otherwise the button is enabled exactly when
 * AccountUtils.checkMobileNumLength accepts the text.
 */
fun updateMobileConfirmBtnState(charSequence: CharSequence?, button: Button?) {
    __fixer_ly06__?.let {
        if (it.fix("updateMobileConfirmBtnState", "(Ljava/lang/CharSequence;Landroid/widget/Button;)V", null, arrayOf(charSequence, button)) != null) {
            return
        }
    }

    charSequence?.let {
        updateBtnState(AccountUtils.checkMobileNumLength(it), button)
    }

}

fun tryVerifyMobile(phoneNumber: String?, profileKey: String?, activity: Activity?, mobileNumInputPresenter: AccountMobileNumInputPresenter?) {
    __fixer_ly06__?.let {
        if (it.fix("tryVerifyMobile", "(Ljava/lang/String;Ljava/lang/String;Landroid/app/Activity;Lcom/ss/android/account/customview/dialog/presenter/AccountMobileNumInputPresenter;)V", null, arrayOf(phoneNumber, profileKey, activity, mobileNumInputPresenter)) != null) {
            return
        }
    }

    // A profile key switches the code request type from 8 to 24
    val isForce = !TextUtils.isEmpty(profileKey)
    // A new callback is built on each call and captures phoneNumber, profileKey and activity, so
    // onSuccess forwards the same values that were requested.
    val callback = object : j() {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        override fun onSuccess(response: MobileApiResponse<k>) {
            __fixer_ly06__?.let {
                if (it.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, arrayOf(response)) != null) {
                    return
                }
            }
            val bundle = Bundle()
            bundle.putString("mobile_num", phoneNumber)
            bundle.putString("profile_key", profileKey)
            // Only a OneKeyBindActivity can advance; with any other activity, or null, a
            // successful request changes nothing on screen.
            if (activity != null && activity is OneKeyBindActivity) {
                activity.goVerifyCodeInputFragment(bundle)
            }
        }

        override fun onError(response: MobileApiResponse<k>, errorCode: Int) {
            __fixer_ly06__?.let {
                if (it.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, arrayOf(response, errorCode)) != null) {
                    return
                }
            }
            val errorData = response.mobileObj
            // Codes 1001 and 1057 open dialogs; any other code shows a toast with the text from
            // AccountModel.getErrorMessage.
            when (errorCode) {
                1001 -> {
                    // Falls back to an empty string when errorData or its tips field is null.
                    val confirmMessage: String = errorData?.mConfirmSwitchBindTips ?: ""
                    AccountBindingDialogs.showBindMobileExistAlertDialog(activity, AccountModel.getErrorMessage(activity, errorData), confirmMessage, phoneNumber.toString(), "", null, null)
                    return
                }

                1057 -> if (errorData != null) {
                    // The dialog URL is errorData.d with the application's aid added as a
                    // parameter.
                    val urlBuilder = UrlBuilder2(errorData.d)
                    urlBuilder.addParam("aid", AbsApplication.getInst().aid)
                    AccountBindingDialogs.showBindMobileWebViewAlertDialog(activity, AccountModel.getErrorMessage(activity, errorData), urlBuilder.toString(), null, phoneNumber.toString(), true)
                    return
                } else {
                    // With no errorData, code 1057 shows neither a dialog nor a toast.
                    return
                }

                else -> ToastUtils.showToast(activity, AccountModel.getErrorMessage(activity, errorData))
            }
        }
    }
    // Without a presenter no request is sent and the callback is never called. Example: profileKey
    // "abc" gives type 24, while null or "" gives 8.
    if (mobileNumInputPresenter != null) {
        mobileNumInputPresenter.requestAuthCode(phoneNumber.toString(), if (isForce) 24 else 8, false, callback)
    }
}

fun updateVerifyCodeConfirmBtnState(enable: Boolean, btnConfirm: Button?) {
    __fixer_ly06__?.let {
        if (it.fix("updateVerifyCodeConfirmBtnState", "(ZLandroid/widget/Button;)V", null, arrayOf(enable, btnConfirm)) != null) {
            return
        }
    }

    updateBtnState(enable, btnConfirm)
}

private fun updateBtnState(enable : Boolean, button: Button?) {
    __fixer_ly06__?.let {
        if (it.fix("updateBtnState", "(ZLandroid/widget/Button;)V", null, arrayOf(enable, button)) != null) {
            return
        }
    }
    // Both branches set the same background resource, so only the enabled flag and the text color,
    // j5 or j_, tell the states apart.
    val colorRes : Int
    if (enable) {
        button?.setBackgroundResource(R.drawable.l0)
        button?.isEnabled = true
        colorRes = R.color.j5
    } else {
        button?.setBackgroundResource(R.drawable.l0)
        button?.isEnabled = false
        colorRes = R.color.j_
    }
    // The color is applied once after the branch; with a null button every call here is a no-op.
    button?.setTextColor(colorRes.toColor)
}
