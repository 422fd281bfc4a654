/*
 * Shows the anti-addiction status screen and sends the user to LandSimplePwdSetActivity in one of
 * three page modes. onCreate binds the views and reads the entry source from the intent. It then
 * uses the enabled flag captured when the instance was built: close and change-password buttons
 * show when it is set, and the trigger button shows otherwise. Every button path goes through
 * openSimplePwdSetActivity, which attaches the mode, the entry source and a fixed last-page value.
 * The content text gets a clickable span that opens a terms page through the browser service.
 */
package com.alvabex.landscape.antiaddiction.specific.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.ss.android.article.video.landscape.R

class AntiAddictionStatusActivity : TextureViewSafeActivity() {

    private var rootContainer : ViewGroup? = null
    private var backButton : ImageView? = null
    var mDisabledIcon : View? = null
    var mEnabledIcon : View? = null

    /**
     * 触发防沉迷
     */
    private var minorsProtectButton : TextView? = null

    /**
     * 关闭防沉迷
     */
    private var closeButton : TextView? = null

    /**
     * 修改防沉迷密码
     */
    private var changePwdButton : TextView? = null

    private var titleText : TextView? = null
    private var subtitleText : TextView? = null
    private var bottomText : TextView? = null
    private var extraText : TextView? = null
    private var contentText : TextView? = null
    /**
     * Read once when the instance is created, so the button layout in onCreate and the guards in
     * changeAddAddictionPwd and closeAddAddiction all use this snapshot, even if the state changes
     * while the screen is open.
     */
    private var isAntiAddictionEnabled = AntiAddictionManager.isAntiAddictionEnabled()
    // 防沉迷检查的入口页面
    private var enterFromPage : String? = null

    /**
     * 处理审核字段的 点击事件
     * @param text text
     */
    private fun processAppealSpannable(text: String): SpannableString {
        val builder = SpannableString(text)
        val clickableTitle = resources.getString(R.string.j7)
        // lastIndexOf means only the final occurrence of the phrase becomes clickable: if it
        // appears at 5 and at 30, only the one at 30 gets the span.
        val actionStartIndex = text.lastIndexOf(clickableTitle)
        if (actionStartIndex == -1) return builder
        if (actionStartIndex + clickableTitle.length - 1 >= text.length) return builder
        // When getActivity() yields null, the text is returned with no span attached.
        getActivity()?.let {
            val clickSpan = AppealClickableSpan(it)
            clickSpan.setListener(
                TermsClickAction(
                    it, this,
                    builder,
                    actionStartIndex,
                    clickableTitle
                )
            )
            // The span covers start up to start plus length, exclusive: a phrase of 4 characters
            // found at 30 covers characters 30 to 33.
            builder.setSpan(clickSpan, actionStartIndex, actionStartIndex + clickableTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * Click handler for the span. It builds a one-entry list pairing a resource title with the
     * terms page address and asks IBrowserService to open it at position 0.
     */
    class TermsClickAction(private val activity: Activity, private val statusActivity: AntiAddictionStatusActivity,
                           private val spannable: SpannableString,
                           private val index : Int, private val termName: String
                           ) : ThrottledAppealClickListener() {
        override fun onThrottledClick() {
            val termsInfoList = arrayListOf(Pair(statusActivity.resources.getString(R.string.iv),
                "https://terms.example/magic/page/ejs/5dcbddbe76682002411422bd?appType=app&isDark=1"))
            (service<IBrowserService>()).startTermsActivity(activity, termsInfoList, 0)
        }
    }


    /**
     * 触发防沉迷
     */
    private fun tryOpenMinorsProtectPage() {
        // Mode 1 is the trigger page; close uses 2 and change-password uses 3, so these numbers
        // must match what the password activity expects.
        openSimplePwdSetActivity(1)
    }

    /**
     * common method to open LandSimplePwdSetActivity
     * @param pageModel page model
     */
    private fun openSimplePwdSetActivity(pageModel : Int) {
        // Returns early when the utility does not count this as a single tap, so a rejected tap
        // starts no activity.
        if (!OnSingleTapUtils.isSingleTap()) {
            return
        }
        // The extra key strings are what the receiving activity gets, so renaming a key here
        // changes what arrives there.
        val intent = Intent(getActivity(), LandSimplePwdSetActivity :: class.java)
        SafeIntentUtils.putExtra(intent, "anti_addiction_pwd_page_mode", pageModel)
        SafeIntentUtils.putExtra(intent, "anti_addiction_pwd_enter_from", getEnterFromPage())
        SafeIntentUtils.putExtra(intent, "anti_addiction_pwd_last_page", "loginPage")
        getActivity().startActivity(intent)
    }

    /**
     * 修改触发防沉迷密码
     */
    private fun changeAddAddictionPwd() {
        // Besides hiding this button when the feature is off, the flag is checked again so mode 3
        // is never launched while protection is disabled.
        if (isAntiAddictionEnabled) {
            openSimplePwdSetActivity(3)
        }
    }

    /**
     * 关闭触发防沉迷
     */
    private fun closeAddAddiction() {
        // Same guard as the change path: mode 2 only opens while the captured flag is true.
        if (isAntiAddictionEnabled) {
            openSimplePwdSetActivity(2)
        }
    }

    /**
     * Falls back to "other" when the intent carried no entry source.
     */
    private fun getEnterFromPage() : String {
        var entrySource = "other"
        enterFromPage?.let {
            entrySource = it
        }
        return entrySource
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition after finish.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gk)
        // Read before any click listener is set, so getEnterFromPage already sees the intent value
        // on the first click.
        enterFromPage = SafeIntentUtils.getExtras(intent)?.getString("anti_addiction_status_enter_from")
        setSlideable(false)
        rootContainer = findView(R.id.a3c)
        backButton = findView(R.id.g4)
        minorsProtectButton = findView(R.id.a36)
        closeButton = findView(R.id.mv)
        changePwdButton = findView(R.id.teen_change_pwd)
        titleText = findView(R.id.abu)
        subtitleText = findView(R.id.abv)
        bottomText = findView(R.id.abw)
        extraText = findView(R.id.abx)
        contentText = findView(R.id.aby)
        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getActivity()?.onBackPressed()
            }
        })
        // Exactly one set of buttons is visible and wired; buttons left GONE get no listener.
        if (isAntiAddictionEnabled) {
            UIUtils.setViewVisibility(closeButton, View.VISIBLE)
            UIUtils.setViewVisibility(changePwdButton, View.VISIBLE)
            UIUtils.setViewVisibility(minorsProtectButton, View.GONE)
            closeButton?.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    closeAddAddiction()
                }
            })
            // This listener is not throttled, but openSimplePwdSetActivity still applies the
            // single-tap check.
            changePwdButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    changeAddAddictionPwd()
                }

            })
        } else {
            UIUtils.setViewVisibility(closeButton, View.GONE)
            UIUtils.setViewVisibility(changePwdButton, View.GONE)
            UIUtils.setViewVisibility(minorsProtectButton, View.VISIBLE)
            minorsProtectButton?.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    tryOpenMinorsProtectPage()
                }
            })
        }
        titleText?.text = resources.getString(R.string.jc)
        subtitleText?.text = resources.getString(R.string.jd)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it, the span
        // is drawn but clicks do nothing.
        contentText?.setMovementMethod(LinkMovementMethod.getInstance())
        contentText?.text = processAppealSpannable(resources.getString(R.string.jg))
        UIUtils.setViewVisibility(bottomText, View.VISIBLE)
        bottomText?.text = resources.getString(R.string.je)
    }
}
