/*
 * Collects the verification code sent to the new mobile number and submits it through
 * ChangeBindMobileViewModel, which is scoped to the activity and shared with the other change-bind
 * pages. onCreateView fetches the view model first, then binds views, wires listeners and
 * registers observers, because initView and the click handlers read the view model. Results come
 * back through LiveData: successObserver handles the verify result, and countdownObserver drives
 * the resend button. pageObserver registers both again when the top page becomes
 * "new_mobile_page". Navigation is requested by writing values into the view model's LiveData.
 */
package com.alvabex.account.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.commonView.AccountBigButton
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.lib.track.Event2
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R

class ChangeMobileCodeFragment : AbsFragment() {
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var phoneView: TextView? = null
    private var authCodeInput: EditText? = null
    private var getAuthCodeButton: TextView? = null
    private var nextButton: AccountBigButton? = null
    /**
     * Set from the hosting activity in onCreateView, so it stays null when there is no activity;
     * every use is null-safe and then does nothing.
     */
    private var viewModel: ChangeBindMobileViewModel? = null

    private fun initView(view: View) {
        backButton = view.findViewById(R.id.cr)
        titleView = view.findViewById(R.id.d2)
        phoneView = view.findViewById(R.id.d1)
        authCodeInput = view.findViewById(R.id.cp)
        getAuthCodeButton = view.findViewById(R.id.d0)
        nextButton = view.findViewById(R.id.cy)

        titleView?.text =
            GlobalContext.getApplication().getString(R.string.e_)
        // The phone line is filled only when the view model already holds the new number;
        // otherwise the layout's own text stays.
        viewModel?.getNewBindMobile()?.let {
            phoneView?.text =
                GlobalContext.getApplication().getString(R.string.km, it)
        }
        nextButton?.setText(GlobalContext.getApplication().getString(R.string.pq))
        authCodeInput?.requestFocus()
    }

    private fun addObserver() {
        // Both observers use this fragment as lifecycle owner; LiveData ignores adding the same
        // observer again with the same owner, so the repeat call from pageObserver has no extra
        // effect while they are still attached.
        viewModel?.isNewBindMobileVerifySuccess()?.observe(this, successObserver)
        viewModel?.getAuthCodeTimer()?.observe(this, countdownObserver)
    }

    /**
     * Called after a successful verify so a later emission cannot run the success handling again;
     * pageObserver attaches them again when this page returns.
     */
    private fun removeObserver() {
        viewModel?.isNewBindMobileVerifySuccess()?.removeObserver(successObserver)
        viewModel?.getAuthCodeTimer()?.removeObserver(countdownObserver)
    }

    private fun initClick() {
        backButton?.setOnClickListener {
            // Back does not pop the fragment itself; it asks for a pop by setting the view model's
            // stack flag.
            viewModel?.getPopFragmentStack()?.value = true
        }
        authCodeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit: it recomputes the next button and restores the normal text
            // colour, which clears the error colour left by a failed verify.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextBtn()
                updateAuthCodeTextColor()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Resend fires only when a new number is known; the view model's timer then disables this
        // button through countdownObserver.
        getAuthCodeButton?.setOnClickListener {
            viewModel?.getNewBindMobile()?.let { mobile ->
                viewModel?.sendNewAuthCode(mobile)
            }
        }
        // Guards run in order: network check, code validity, then the loading flag, which blocks a
        // second submit while one is in flight. Only when all pass is the button put into loading
        // and the code sent.
        nextButton?.setOnClickListener {
            if (viewModel?.isNetworkOnTip() == false) {
                return@setOnClickListener
            }
            if (viewModel?.isAuthCodeValid(getAuthCode()) == false) {
                return@setOnClickListener
            }
            if (nextButton?.isLoading == true) {
                return@setOnClickListener
            }
            nextButton?.loadingStatus()
            viewModel?.verifyNewMobileByAuthCode(getAuthCode())
        }
    }

    private fun updateNextBtn() {
        // The button's enabled state follows checkAuthCodeV2 on the current text and is recomputed
        // on each change.
        val success = AccountUtils.checkAuthCodeV2(getAuthCode())
        nextButton?.initStatus(success)
    }

    private fun updateAuthCodeTextColor() {
        authCodeInput?.setTextColor(
            GlobalContext.getApplication()
                .resources.getColor(R.color.e)
        )
    }

    private fun updateAuthCodeErrorTextColor() {
        authCodeInput?.setTextColor(
            GlobalContext.getApplication()
                .resources.getColor(R.color.d6)
        )
    }

    private fun getAuthCode(): String {
        return authCodeInput?.text.toString()
    }

    /**
     * initStatus(true) takes the button out of loading for both outcomes, so a failed attempt can
     * be retried.
     */
    private val successObserver = Observer<Boolean> { isSuccess ->
        nextButton?.initStatus(true)
        if (isSuccess) {
            // 手机号改绑成功，更新用户信息
            SpipeData.instance().refreshUserInfo(context)
            // 关闭键盘
            context?.let {
                KeyboardUtils.hideKeyboard(it)
            }
            authCodeInput?.clearFocus()
            // The flow moves on by publishing "success_page" to the view model instead of
            // navigating here.
            viewModel?.getShowChangeBindPages()?.value = "success_page"
            val event = Event2("change_mobile_success")
            event.put("from_page", viewModel?.getFromPage())
            // Records whether the view model reports a trusted environment, as "trust" or
            // "no_trust".
            event.put("recommend_change_method",
                if (viewModel?.isTrustEnv() == true) {
                    "trust"
                } else {
                    "no_trust"
                }
            )
            event.emit()
            // Detaching here keeps a later emission from firing the success path twice.
            removeObserver()
        } else {
            // A failed verify only recolours the input; the typed code stays so it can be edited.
            updateAuthCodeErrorTextColor()
        }
    }

    private val countdownObserver = object : Observer<Int> {
        override fun onChanged(time: Int?) {
            val app = GlobalContext.getApplication()
            // 0 means the countdown ended: the button is enabled and shows its idle label. Any
            // other value, e.g. 45, disables it and formats that number into R.string.a3m.
            if (time == 0) {
                getAuthCodeButton?.isEnabled = true
                getAuthCodeButton?.text =
                    app.resources.getText(R.string.a3l)
                getAuthCodeButton?.setTextColor(
                    app.resources.getColor(R.color.e)
                )
            } else {
                getAuthCodeButton?.isEnabled = false
                getAuthCodeButton?.text =
                    app.resources.getString(R.string.a3m, time)
                getAuthCodeButton?.setTextColor(
                    app.resources.getColor(R.color.c)
                )
            }
        }
    }

    /**
     * Reattaches the result and countdown observers when this page comes back to the top of the
     * stack, which undoes removeObserver from an earlier success.
     */
    private val pageObserver = object : Observer<String> {
        override fun onChanged(t: String?) {
            if (t == "new_mobile_page") {
                addObserver()
            }
        }
    }

    /**
     * The same enter and exit animations are used whatever transit and nextAnim are.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(
                context, R.anim.ar
            )
        } else {
            AnimationUtils.loadAnimation(
                context, R.anim.`as`
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.a_, container, false)
        // Must run before initView, which reads the new number from the view model.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(ChangeBindMobileViewModel::class.java)
        }
        initView(view)
        initClick()
        viewModel?.getTopStackPage()?.observe(this, pageObserver)
        addObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
