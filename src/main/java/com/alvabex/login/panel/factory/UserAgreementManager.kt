/*
 * Tracks whether the user has ticked the login agreement box, draws that box and shakes it when
 * the user goes on without ticking it. initUserAgreement reads the app setting into auditLevel and
 * seeds userAgreementChecked from it (at level 1, from a saved preference flag), then draws the
 * box. setUserAgreementChecked and setUserAgreementImage update the box later.
 * isNeedAgreementNotCheckAnimation tells callers whether to call userAgreementNotCheckAnimation.
 * getAuditLevel and isNeedAgreementNotCheckAnimation read the cached auditLevel, so before
 * initUserAgreement runs they see level 0. Each method first asks the static fixer and, when it
 * gives a non-null result, uses that instead of running its own body.
 */
package com.alvabex.login.panel.factory

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class UserAgreementManager : UserAgreementAudit {
    /**
     * Preference key that holds 0, which is also the default when absent, until
     * setHasAgreedAuditLevelNormal writes 1.
     */
    private val agreementSpKey = "account_login_agreement_first_agree"

    /**
     * Holds 0 or 1 as read from settings, and 2 for any other setting value; it stays 0 until
     * getAgreementAuditLevel runs.
     */
    private var auditLevel = 0
    private var userAgreementChecked = false

    /**
     * Shakes the view sideways: translationX runs through 0, -10dp, +5dp, -2dp and back to 0 over
     * 400 ms. Nothing happens for a null view or when no app context is available, because the dp
     * values need a context.
     */
    private fun playNotSelectAgreementAnimation(view: View?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("playNotSelectAgreementAnimation", "(Landroid/view/View;)V", this, arrayOf<Any?>(view)) != null) {
            return
        }
        view ?: return
        AbsApplication.getAppContext()?.run {
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                -1 * UIUtils.dip2Px(this, 10f),
                UIUtils.dip2Px(this, 5f),
                -1 * UIUtils.dip2Px(this, 2f),
                0f
            ).apply {
                duration = 400
                start()
            }
        }
    }

    private fun getAgreementAuditLevel(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("getAgreementAuditLevel", "()I", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as Int
            }
        }

        // Reads the setting on every call and caches the mapped value, so getAuditLevel returns it
        // afterwards; for example, a setting of 5 gives 2.
        when (AppSettings.inst().userAgreementAuditLevel.get()) {
            0 -> {
                auditLevel = 0
            }
            1 -> {
                auditLevel = 1
            }
            else -> {// 其他值都按 2 处理，此时隐藏协议勾选框
                auditLevel = 2
            }
        }

        return auditLevel
    }

    override fun getAuditLevel(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("getAuditLevel", "()I", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as Int
            }
        }

        return auditLevel
    }

    /**
     * Shows a toast only when agreeCheck and its context are non-null, then shakes both views;
     * each shake is skipped on its own for a null view.
     */
    override fun userAgreementNotCheckAnimation(agreeCheck: ImageView?, agreementText: TextView?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("userAgreementNotCheckAnimation", "(Landroid/widget/ImageView;Landroid/widget/TextView;)V", this, arrayOf(agreeCheck, agreementText)) != null) {
            return
        }

        agreeCheck?.run {
            context?.run {
                ToastUtils.showToast(this, resources.getString(R.string.fz), 1)
            }
        }
        playNotSelectAgreementAnimation(agreeCheck)

        playNotSelectAgreementAnimation(agreementText)
    }

    override fun initUserAgreement(curLoginStyle: Int?, userAgreementImageView: ImageView) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initUserAgreement", "(Ljava/lang/Integer;Landroid/widget/ImageView;)V", this, arrayOf(curLoginStyle, userAgreementImageView)) != null) {
            return
        }
        // Level 0 always starts unchecked. Level 1 starts checked only once the saved key is no
        // longer 0, that is, after setHasAgreedAuditLevelNormal. Level 2 hides the box and leaves
        // userAgreementChecked unchanged.
        when (getAgreementAuditLevel()) {
            0 -> {
                userAgreementChecked = false
                setUserAgreementImage(curLoginStyle, userAgreementImageView)
            }
            1 -> {
                userAgreementChecked = !isAgreedInAuditLevelNormal()
                setUserAgreementImage(curLoginStyle, userAgreementImageView)
            }
            2 -> {
                userAgreementImageView.visibility = View.GONE
            }
        }

        // Runs at every level, even when the box was just hidden, and widens its touch area by
        // 35dp.
        XGUIUtils.expandClickRegion(userAgreementImageView, 35.dpInt)
    }

    /**
     * Changes only the flag; callers must call setUserAgreementImage to redraw the box.
     */
    override fun setUserAgreementChecked(checked: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setUserAgreementChecked", "(Z)V", this, arrayOf(checked)) != null) {
            return
        }
        userAgreementChecked = checked
    }

    override fun setUserAgreementImage(curLoginStyle: Int?, userAgreementImageView: ImageView) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setUserAgreementImage", "(Ljava/lang/Integer;Landroid/widget/ImageView;)V", this, arrayOf(curLoginStyle, userAgreementImageView)) != null) {
            return
        }
        // A checked box always uses bu; an unchecked box uses bw only for style 3, so a null or
        // any other style gets bv.
        if (userAgreementChecked) {
            userAgreementImageView.setImageDrawable(XGContextCompat.getDrawable(userAgreementImageView.context, R.drawable.bu))
        } else {
            if (curLoginStyle != 3) {
                userAgreementImageView.setImageDrawable(XGContextCompat.getDrawable(userAgreementImageView.context, R.drawable.bv))
            } else {
                userAgreementImageView.setImageDrawable(XGContextCompat.getDrawable(userAgreementImageView.context, R.drawable.bw))
            }

        }
    }

    override fun isUserAgreementChecked(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("isUserAgreementChecked", "()Z", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }
        return userAgreementChecked
    }

    override fun isAgreedInAuditLevelNormal(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("isAgreedInAuditLevelNormal", "()Z", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }
        // True while the key is 0 or absent, and false once setHasAgreedAuditLevelNormal has
        // stored 1.
        return SharedPrefHelper.getInstance().sp.getInt(agreementSpKey, 0) == 0
    }

    override fun setHasAgreedAuditLevelNormal() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setHasAgreedAuditLevelNormal", "()V", this, arrayOf()) != null) {
            return
        }
        // apply() writes to disk in the background but updates the in-memory value at once, so an
        // immediate isAgreedInAuditLevelNormal already sees 1.
        SharedPrefHelper.getInstance().sp.edit().putInt(agreementSpKey, 1).apply()
    }

    override fun isNeedAgreementNotCheckAnimation(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("isNeedAgreementNotCheckAnimation", "()Z", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }
        // Level 2 hides the box, so no shake is needed; at other levels the shake is needed only
        // while unchecked. It reads the cached field, not the setting.
        return auditLevel != 2 && !userAgreementChecked
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
