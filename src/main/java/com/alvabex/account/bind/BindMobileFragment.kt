/*
 * Runs the step of a rebinding flow where the user types a new mobile number and asks for a
 * verification code. It shares an activity-scoped ChangeBindMobileViewModel with the flow's other
 * pages. A tap on the button sends the country code and digits to sendNewAuthCode. The result
 * comes back through authStatusObserver, which on success switches the shared page to
 * "new_auth_page" and detaches itself. pageObserver re-attaches it when the shared top page
 * returns to "new_mobile_page".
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
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.area.SelectAreaCodeActivity
import com.alvabex.account.commonView.AccountBigButton
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.UrlBuilder2
import com.alvabex.utility.XGContextCompat
import com.ss.android.account.bind.AccountBindingDialogs
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R

class BindMobileFragment : AbsFragment() {
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var countryCodeView: TextView? = null
    private var mobileInput: EditText? = null
    private var getAuthCodeButton: AccountBigButton? = null
    private var clearButton: ImageView? = null
    private var viewModel: ChangeBindMobileViewModel? = null
    /**
     * Every status first takes the button out of its loading state. On success the status moves
     * the flow to the next page and stores the number. On failure, error code 1001 shows a fixed
     * toast, 1057 opens a web dialog, and any other code toasts the server message.
     */
    private val authStatusObserver = object : Observer<NewMobileSendAuthStatus> {
        override fun onChanged(status: NewMobileSendAuthStatus) {
            getAuthCodeButton?.initStatus(true)
            when (status.isSuccess()) {
                true -> {
                    viewModel?.getShowChangeBindPages()?.value = "new_auth_page"
                    viewModel?.setNewBindMobile(getInputMobile())
                    // Detached so that status changes seen while another page is on top are not
                    // handled here; pageObserver re-adds it.
                    removeObserver()
                }
                false -> {
                    val errorCode = status.error()?.errorCode
                    when (errorCode) {
                        1001 ->
                            viewModel?.showToast(GlobalContext.getApplication().getString(R.string.yf))
                        // Opens the page from the error response, tagged with the app id
                        1057 ->
                            AccountBindingDialogs.showBindMobileWebViewAlertDialog(
                                activity,
                                status.error()?.errorMessage,
                                UrlBuilder2(status.error()?.url)
                                    .addParam("aid", AbsApplication.getInst().aid).toString(),
                                null,
                                getInputMobile(),
                                false
                            )
                        else ->
                            viewModel?.showToast(status.error()?.errorMessage)
                    }
                }
            }
        }
    }
    /**
     * Pages other than "new_mobile_page" are ignored. Calling addObserver while still attached is
     * harmless, because LiveData ignores a repeat observe with the same owner.
     */
    private val pageObserver = object : Observer<String> {
        override fun onChanged(page: String?) {
            when (page == "new_mobile_page") {
               true -> {
                   addObserver()
               }
               false -> {
               }
            }
        }
    }

    /**
     * The clear button starts hidden because the input starts empty; updateNextButton shows it
     * once text appears.
     */
    private fun initView(view: View) {
        backButton = view.findViewById(R.id.cr)
        titleView = view.findViewById(R.id.d2)
        subtitleView = view.findViewById(R.id.d1)
        countryCodeView = view.findViewById(R.id.co)
        mobileInput = view.findViewById(R.id.cu)
        getAuthCodeButton = view.findViewById(R.id.cy)
        clearButton = view.findViewById(R.id.cs)

        titleView?.text = GlobalContext.getApplication().getString(R.string.uj)
        subtitleView?.text = GlobalContext.getApplication().getString(R.string.vc)

        val drawable = XGContextCompat.getDrawable(context, R.drawable.ja)
        countryCodeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        getAuthCodeButton?.setText(GlobalContext.getApplication().getString(R.string.th))

        mobileInput?.requestFocus()
        // Posted with a 100 ms delay rather than called directly, so the keyboard request runs
        // after this setup returns.
        mobileInput?.postDelayed(object : Runnable {
            override fun run() {
                KeyboardUtils.showKeyboard(context, mobileInput)
            }
        }, 100L)

        clearButton?.visibility = View.GONE
    }

    private fun addObserver() {
        viewModel?.isNewMobileSendCodeStatus()?.observe(this, authStatusObserver)
    }

    private fun removeObserver() {
        viewModel?.isNewMobileSendCodeStatus()?.removeObserver(authStatusObserver)
    }

    private fun initClick() {
        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The page does not pop itself; it sets a shared flag for whoever observes it.
                viewModel?.getPopFragmentStack()?.value = true
            }
        })
        countryCodeView?.setOnClickListener(AreaCodeClickListener())
        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit re-checks both the clear button and whether the send button is enabled.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButton()
            }
        })

        clearButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mobileInput?.setText("")
            }
        })
        getAuthCodeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The checks run in order: network, then number format, then an in-flight request.
                // Any that fails stops the send, so repeated taps while loading send nothing more.
                if (viewModel?.isNetworkOnTip() == false) {
                    return@onClick
                }
                if (viewModel?.isMobileValidTip(getInputMobile()) == false) {
                    return@onClick
                }
                if (getAuthCodeButton?.isLoading == true) {
                    return@onClick
                }
                // The loading state ends only when authStatusObserver receives the next status.
                getAuthCodeButton?.loadingStatus()
                viewModel?.sendNewAuthCode(getInputMobile())
            }
        })
    }

    /**
     * The picker's callback strips "+" from the chosen code, falling back to "86" when the code is
     * empty, and formats it through R.string.k9. It then re-validates, because the combined number
     * has changed.
     */
    inner class AreaCodeClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            SelectAreaCodeActivity.start(requireContext()) { code, _ ->
                countryCodeView?.text = GlobalContext.getApplication().resources.getString(
                    R.string.k9, if (!TextUtils.isEmpty(code)) {
                        code?.replace("+", "")
                    } else {
                        "86"
                    }
                )
                updateNextButton()
            }
        }
    }

    private fun updateNextButton() {
        // The send button's enabled state comes from AccountUtils.isMobileNum on the combined
        // string, not on the digits alone.
        clearButton?.visibility = if (mobileInput?.text?.isEmpty() == true) View.GONE else View.VISIBLE
        getAuthCodeButton?.initStatus(AccountUtils.isMobileNum(getInputMobile()))
    }

    private fun getInputMobile(): String {
        // Joins the country view text and the input with one space. For example, "+86" and "123"
        // give "+86 123", and trim removes the leading space when the country text is empty.
        return "${countryCodeView?.text.toString()} ${mobileInput?.text.toString()}".trim()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            return AnimationUtils.loadAnimation(context, R.anim.ar)
        } else {
            // Backticks are needed because the resource name as is a Kotlin keyword.
            return AnimationUtils.loadAnimation(context, R.anim.`as`)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.aa, group, false)

        // The view model is scoped to the host activity so its state is shared across the flow's
        // fragments. Without an activity it stays null and every view-model call here does
        // nothing.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(ChangeBindMobileViewModel::class.java)
        }

        // The views must be bound before click listeners and observers use them.
        initView(view)
        initClick()

        viewModel?.getTopStackPage()?.observe(this, pageObserver)
        addObserver()

        return view
    }

    /**
     * Both observers are bound to the fragment's own lifecycle, not the view's, so LiveData
     * removes them when the fragment is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
