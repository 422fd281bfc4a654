/*
 * Screen where the user enters a mobile number in a change-binding flow that is driven by a
 * ChangeBindMobileViewModel shared with the host activity. Each text edit refreshes the clear
 * button and enables the submit button only when the joined area code and number pass
 * AccountUtils.isMobileNum. Submit starts a trust check, and the alternate action starts an
 * unusable-number check. Three Boolean observers react to the results: they switch the flow by
 * writing a page name into the shared page LiveData, request an auth code, or show a dialog. After
 * any switch they detach, and they re-attach when the shared top page is "old_mobile_page" again.
 */
package com.alvabex.account.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.area.SelectAreaCodeActivity
import com.alvabex.account.commonView.AccountBigButton
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.lib.track.Event2
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R

class BindMobileFragment2 : AbsFragment() {
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var areaCodeView: TextView? = null
    private var mobileInput: EditText? = null
    private var submitButton: AccountBigButton? = null
    private var forgetMobileView: TextView? = null
    private var altActionView: TextView? = null
    private var viewModel: ChangeBindMobileViewModel? = null
    private var clearButton: ImageView? = null
    /**
     * Label sent with the feedback tracking event; it starts empty and is set to "disable_mobile"
     * or "forget_mobile" just before goFeedBackPage runs.
     */
    private var fromPage = ""

    private fun initView(view: View) {
        backButton = view.findViewById(R.id.cr)
        titleView = view.findViewById(R.id.d2)
        subtitleView = view.findViewById(R.id.d1)
        areaCodeView = view.findViewById(R.id.co)
        mobileInput = view.findViewById(R.id.cu)
        submitButton = view.findViewById(R.id.cy)
        forgetMobileView = view.findViewById(R.id.cv)
        altActionView = view.findViewById(R.id.cz)
        clearButton = view.findViewById(R.id.cs)
        titleView?.text = GlobalContext.getApplication().getString(R.string.uk)
        subtitleView?.text = GlobalContext.getApplication().getString(R.string.m5)
        val drawable = XGContextCompat.getDrawable(context, R.drawable.ja)
        areaCodeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        forgetMobileView?.visibility = View.VISIBLE
        altActionView?.visibility = View.VISIBLE
        mobileInput?.requestFocus()
        // The keyboard request is posted on the input with a 100 ms delay rather than made
        // directly, so it runs after focus has been requested.
        mobileInput?.postDelayed(
            { KeyboardUtils.showKeyboard(context, mobileInput) },
            100
        )
        // Hidden at start; updateNextButton shows it once the input holds any text.
        clearButton?.visibility = View.GONE
    }

    /**
     * On true, moves the flow to "new_mobile_page", detaches all three result observers and
     * re-inits the submit button as enabled. On false, asks the view model to send an auth code
     * using the joined number, and the button is left as it is.
     */
    private val trustMobileObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(trust: Boolean) {
            if (trust) {
                viewModel?.getShowChangeBindPages()?.value = "new_mobile_page"
                removeObserver()
                submitButton?.initStatus(true)
            } else {
                viewModel?.sendOldAuthCode(inputMobile)
            }
        }
    }

    /**
     * On true, shows a one-button dialog and stays on this page. On false, the outcome depends on
     * the third-party platforms the view model reports.
     */
    private val usableMobileObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(unUsable: Boolean) {
            context?.let { KeyboardUtils.hideKeyboard(it) }
            if (unUsable) {
                context?.let { context ->
                    LandscapeDialog.Builder(context)
                        .setTitle(context.getString(R.string.d_))
                        .setMessage(context.getString(R.string.f3))
                        .setButtonOrientation(LinearLayout.HORIZONTAL)
                        .addButton(
                            2,
                            context.getString(R.string.u6),
                            null
                        )
                        .create().show()
                }
            } else {
                val items = viewModel?.getThirdBindPlatform()
                // Covers both a null viewModel and an empty platform list; this path emits the
                // feedback event and keeps the observers attached.
                if (items.isNullOrEmpty()) {
                    fromPage = "disable_mobile"
                    goFeedBackPage()
                    return
                }
                mobileInput?.clearFocus()
                viewModel?.getShowChangeBindPages()?.value = "bind_third_page"
                removeObserver()
                submitButton?.initStatus(true)
            }
        }
    }

    /**
     * Always re-inits the submit button; only on true does it store the joined number as the old
     * bound mobile and switch to "old_auth_page".
     */
    private val sameMobileObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(same: Boolean) {
            submitButton?.initStatus(true)
            if (same) {
                viewModel?.setOldBindMobile(inputMobile)
                viewModel?.getShowChangeBindPages()?.value = "old_auth_page"
                removeObserver()
            }
        }
    }

    /**
     * The fragment itself is the lifecycle owner. LiveData ignores a repeat observe of the same
     * observer with the same owner, so calling this again does not duplicate callbacks.
     */
    private fun addObserver() {
        viewModel?.isTrustMobile()?.observe(this, trustMobileObserver)
        viewModel?.isCheckMobileUnusable()?.observe(this, usableMobileObserver)
        viewModel?.isInputMobileSameBindMobile()?.observe(this, sameMobileObserver)
    }

    /**
     * Called after every page switch, so that later result values meant for other pages do not act
     * on this screen.
     */
    private fun removeObserver() {
        viewModel?.isTrustMobile()?.removeObserver(trustMobileObserver)
        viewModel?.isCheckMobileUnusable()?.removeObserver(usableMobileObserver)
        viewModel?.isInputMobileSameBindMobile()?.removeObserver(sameMobileObserver)
    }

    private fun initViewClick() {
        // Navigation back is left to whoever observes the pop-stack LiveData.
        backButton?.setOnClickListener { viewModel?.getPopFragmentStack()?.value = true }
        areaCodeView?.setOnClickListener(AreaCodeClickListener())
        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        clearButton?.setOnClickListener { mobileInput?.setText("") }
        // The `== false` checks mean a null viewModel blocks nothing here. The verify result comes
        // back through trustMobileObserver.
        submitButton?.setOnClickListener {
            if (viewModel?.isNetworkOnTip() == false) {
                return@setOnClickListener
            }
            if (viewModel?.isMobileValidTip(inputMobile) == false) {
                return@setOnClickListener
            }
            // Stops a second verify request while the button still shows loading from the first.
            if (submitButton?.isLoading == true) {
                return@setOnClickListener
            }
            submitButton?.loadingStatus()
            viewModel?.trustMobileVerify(inputMobile)
        }
        forgetMobileView?.setOnClickListener {
            // Drops taps that come too soon after an earlier one.
            if (!OnSingleTapUtils.isSingleTap()) {
                return@setOnClickListener
            }
            fromPage = "forget_mobile"
            goFeedBackPage()
        }
        // Unlike submit, this path sets no loading state; its result arrives through
        // usableMobileObserver.
        altActionView?.setOnClickListener {
            if (!OnSingleTapUtils.isSingleTap()) {
                return@setOnClickListener
            }
            if (viewModel?.isNetworkOnTip() == false) {
                return@setOnClickListener
            }
            if (viewModel?.isMobileValidTip(inputMobile) == false) {
                return@setOnClickListener
            }
            viewModel?.checkMobileIsUnusable(inputMobile)
        }
    }

    private fun updateNextButton() {
        if (clearButton != null) {
            clearButton!!.visibility =
                if (mobileInput?.text?.length == 0) View.GONE else View.VISIBLE
        }
        // For example, area text "A" with input "123" gives "A 123", while an empty input gives
        // just "A" after the trim.
        val mobileValid = AccountUtils.isMobileNum(inputMobile)
        submitButton?.initStatus(mobileValid)
    }

    // Area code and number joined by a space
    private val inputMobile: String
        get() = "${areaCodeView?.text} ${mobileInput?.text}".trim()

    /**
     * Opens the area code picker. The callback fills the area code view through R.string.k9, using
     * "86" when the returned code is empty and stripping "+" otherwise, so "+44" becomes "44".
     */
    private inner class AreaCodeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            SelectAreaCodeActivity.start(
                v.context
            ) { areaCode, _ ->
                if (areaCodeView != null) {
                    areaCodeView!!.text = GlobalContext.getApplication().resources.getString(
                        R.string.k9,
                        if (TextUtils.isEmpty(areaCode)) "86" else areaCode?.replace("+", "")
                    )
                }
                // Re-runs validation, because changing the area code changes the joined number.
                updateNextButton()
            }
        }
    }

    /**
     * Only emits the "feedback_write_page_show" tracking event with from_page; no navigation
     * happens here.
     */
    private fun goFeedBackPage() {
        val event = Event2("feedback_write_page_show")
        event.put("from_page", fromPage)
        event.emit()
    }

    /**
     * Re-attaches the result observers when the flow returns to this page as the top page, for
     * example after backing out of a later page.
     */
    private val pageChangeObserver: Observer<String> = Observer<String> { value ->
        if (value == "old_mobile_page") {
            addObserver()
        }
    }

    /**
     * Picks R.anim.ar when entering and R.anim.as when leaving.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        return if (enter) AnimationUtils.loadAnimation(
            context,
            R.anim.ar
        ) else AnimationUtils.loadAnimation(context, R.anim.`as`)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.aa, container, false)
        val activity = activity
        if (activity != null) {
            // The view model is scoped to the activity, so every fragment of the flow shares its
            // state. Without an activity, viewModel stays null and every later call on it is
            // skipped.
            viewModel = ViewModelProviders.of(activity)[ChangeBindMobileViewModel::class.java]
        }
        initView(root)
        initViewClick()
        // The observers are attached after the views and click handlers exist, because their
        // callbacks touch submitButton and mobileInput.
        viewModel?.getTopStackPage()?.observe(this, pageChangeObserver)
        addObserver()
        return root
    }

    /**
     * Adds nothing beyond super; observers stay bound to the fragment's own lifecycle rather than
     * the view's.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
