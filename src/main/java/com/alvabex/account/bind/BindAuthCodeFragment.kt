/*
 * Runs the step that checks the currently bound mobile with an auth code before that mobile is
 * changed. The view model is scoped to the host activity, so this page and the other change-bind
 * pages share it: the page reads the old mobile from it and writes navigation requests into its
 * live data. Typing enables or disables the next button. Pressing next sends the code for
 * verification, and the result observer either moves on to the new mobile page or shows the code
 * in an error color. Observers are attached when the view is created and again whenever the top
 * page becomes "old_auth_page".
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
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.utility.GlobalContext
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R

class BindAuthCodeFragment : AbsFragment() {
    private var clearImage: ImageView? = null
    private var titleView: TextView? = null
    private var mobileView: TextView? = null
    private var authCodeEdit: EditText? = null
    private var resendView: TextView? = null
    private var nextButton: AccountBigButton? = null
    private var viewModel: ChangeBindMobileViewModel? = null

    /**
     * A null or non-zero value keeps resend disabled and shows the remaining seconds through
     * R.string.a3m. For example, 30 gives a disabled label formatted with 30. Only 0 re-enables
     * resend and shows R.string.a3l.
     */
    private val countdownObserver = object : Observer<Int> {
        override fun onChanged(second: Int?) {
            val sApplication = GlobalContext.getApplication()
            if (second == null || second != 0) {
                resendView?.isEnabled = false
                resendView?.text = sApplication.resources.getString(R.string.a3m, second)
                resendView?.setTextColor(
                    sApplication.resources.getColor(R.color.c)
                )
            } else {
                resendView?.isEnabled = true
                resendView?.text = sApplication.resources.getText(R.string.a3l)
                resendView?.setTextColor(sApplication.resources.getColor(R.color.e))
            }
        }
    }

    /**
     * initStatus(true) first takes the button out of loading, whatever the result. On success it
     * posts "new_mobile_page" and then detaches, so later timer or result emissions from the
     * shared view model no longer change this page.
     */
    private val submitStateObserver = object : Observer<Boolean> {
        override fun onChanged(enable: Boolean) {
            nextButton?.initStatus(true)
            if (enable) {
                viewModel?.getShowChangeBindPages()?.value = "new_mobile_page"
                removeObserver()
            } else {
                updateAuthCodeErrorTextColor()
            }
        }
    }

    /**
     * Detaching on success means that returning to this page needs this hook to observe the timer
     * and the result again.
     */
    private val pageObserver = object : Observer<String> {
        override fun onChanged(page: String?) {
            if (page == "old_auth_page") {
                addObserver()
            }
        }
    }

    private fun initView(view: View) {
        clearImage = view.findViewById(R.id.cr)
        titleView = view.findViewById(R.id.d2)
        mobileView = view.findViewById(R.id.d1)
        authCodeEdit = view.findViewById(R.id.cp)
        resendView = view.findViewById(R.id.d0)
        nextButton = view.findViewById(R.id.cy)

        titleView?.text = context?.getText(R.string.e_)
        // The mobile line is filled only when both the view model and the old mobile are present.
        viewModel?.let{
            it.getOldBindMobile()?.let { mobile ->
                mobileView?.text = GlobalContext.getApplication().getString(R.string.km, mobile)
            }
        }
        authCodeEdit?.requestFocus()

    }

    private fun addObserver() {
        viewModel?.apply {
            getAuthCodeTimer()?.observe(this@BindAuthCodeFragment, countdownObserver)
            isOldBindMobileVerifySuccess()?.observe(this@BindAuthCodeFragment, submitStateObserver)
        }
    }

    private fun removeObserver() {
        viewModel?.apply {
            getAuthCodeTimer()?.removeObserver(countdownObserver)
            isOldBindMobileVerifySuccess()?.removeObserver(submitStateObserver)
        }
    }

    private fun initClick() {
        clearImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends a pop request through the shared live data instead of popping the back
                // stack here.
                viewModel?.getPopFragmentStack()?.value = true
            }
        })

        authCodeEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // check input status
                updateNextBtn()
                // Restores the normal color, which clears the error color left by a failed
                // verification as soon as the user edits the code.
                updateAuthCodeTextColor()
            }
        })

        resendView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Resends only when the old mobile is known. The countdown observer then reflects
                // the timer the view model updates.
                viewModel?.getOldBindMobile()?.let {
                    viewModel?.sendOldAuthCode(it)
                }
            }

        })

        nextButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each guard returns early only when its check yields false. The loading check
                // stops a second request while one is pending.
                if (viewModel?.isNetworkOnTip() == false) {
                    return
                }
                if (viewModel?.isAuthCodeValid(authCode) == false) {
                    return
                }
                if (nextButton?.isLoading == true) {
                    return
                }
                nextButton?.loadingStatus()
                // check mobile and auth code
                viewModel?.verifyOldMobileByAuthCode(authCode)
            }
        })
    }

    private fun updateNextBtn() {
        // The button is enabled only while AccountUtils.checkAuthCodeV2 accepts the current text.
        val initStatus = AccountUtils.checkAuthCodeV2(authCode)
        nextButton?.initStatus(initStatus)
    }

    private fun updateAuthCodeTextColor() {
        authCodeEdit?.setTextColor(
            GlobalContext.getApplication().resources.getColor(R.color.e)
        )
    }

    private fun updateAuthCodeErrorTextColor() {
        authCodeEdit?.setTextColor(
            GlobalContext.getApplication().resources.getColor(R.color.d6)
        )
    }

    private val authCode: String
        /**
         * When the edit text is null, Kotlin's nullable toString yields the string "null".
         */
        private get() = authCodeEdit?.text.toString()

    /**
     * Uses one animation when the fragment enters and another when it exits.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.ar)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.`as`)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.a_, container, false)
        activity?.let {
            // Scoping to the activity shares state with the other change-bind fragments. With no
            // activity, viewModel stays null and every viewModel?. call does nothing.
            viewModel = ViewModelProviders.of(it).get(
                ChangeBindMobileViewModel::class.java
            )
        }
        // The view model must be set before these calls, because initView reads the old mobile and
        // the observers attach to its live data.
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
