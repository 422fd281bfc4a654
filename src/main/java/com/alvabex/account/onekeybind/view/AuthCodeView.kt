/*
 * Shows the verification-code step of binding a phone number, driven by a BindMobileViewModel
 * shared across the activity. The view inflates its layout, puts the entered number into the
 * subtitle, and styles the submit button from AccountUtils.checkAuthCodeV2 on every text change.
 * Tapping the send text asks the view model for a code. Tapping the button checks the network and
 * the code, shows loading and calls bindMobile. Two LiveData observers are added in init and
 * removed on detach; they handle the bind result and the resend countdown.
 */
package com.alvabex.account.onekeybind.view

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.onekeybind.BindMobileViewModel
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.utility.GlobalContext
import com.ss.android.account.event.AccountUtils
import com.ss.android.article.video.landscape.R

class AuthCodeView(val activity: FragmentActivity): FrameLayout(activity) {
    /**
     * The init block reads bindMobileViewModel through this delegate, so the delegate must be
     * declared above init to be set when it runs.
     */
    private val bindMobileViewModelDelegate =
        lazy {
            ViewModelProviders.of(activity).get(BindMobileViewModel::class.java)
        }

    /**
     * Every result clears the button's loading state. A false result turns the code red, and it
     * stays red until the next edit calls updateAuthCodeNormalTextColor.
     */
    private val buttonEnableObserver = object : Observer<Boolean> {
        override fun onChanged(b: Boolean) {
            loginButton.showLoading(false)
            if (!b) {
                updateAuthCodeErrorTextColor()
            }
        }
    }

    private val countdownObserver = object : Observer<Int?> {
        override fun onChanged(integer: Int?) {
            val application: Application = GlobalContext.getApplication()
            // Only an exact 0 re-enables resending. Null or any other value, such as 59, disables
            // the text and formats that value into the countdown string.
            if (integer == null || integer != 0) {
                sendCodeText.setEnabled(false)
                sendCodeText.text = application.resources.getString(R.string.a3m, integer)
                sendCodeText.setTextColor(application.resources.getColor(R.color.fs))
            } else {
                sendCodeText.setEnabled(true)
                sendCodeText.text = application.resources.getText(R.string.a3l)
                sendCodeText?.setTextColor(application.resources.getColor(R.color.fq))
            }
        }
    }

    private val inputAuthCodeView =
        LayoutInflater.from(activity).inflate(R.layout.a7, null, false)
    /**
     * These property initializers run before the init block below, which relies on all four views
     * already being found.
     */
    private  val subTitleView = inputAuthCodeView.findViewById<TextView>(R.id.ck)!!
    private var authCodeEditText= inputAuthCodeView.findViewById<EditText>(R.id.dj)!!
    private var sendCodeText = inputAuthCodeView.findViewById<TextView>(R.id.dr)!!
    private var loginButton = inputAuthCodeView.findViewById<XGButton>(R.id.k4)!!
    /**
     * The view is added and styled before the listeners and observers are attached. A LiveData
     * that already holds a value will call its observer at once.
     */
    init {
        addView(inputAuthCodeView)
        this.initView()
        this.initViewClickListener()
        bindMobileViewModel.bindMobileSuccess.observe(activity, buttonEnableObserver)
        bindMobileViewModel.authCodeTimer.observe( activity, countdownObserver)

    }

    private val bindMobileViewModel: BindMobileViewModel
        get() {
            return bindMobileViewModelDelegate.value
        }

    private fun initView() {
        subTitleView.text =
            activity.getString(R.string.km, bindMobileViewModel.inputMobileNum)
        updateConfirmBtn()
    }
    // Applies the enabled (105) or disabled (106) button style
    private fun setLoginButtonEnable(
        button: XGButton, enable: Boolean) {
        button.setButtonStyle(
            if (enable) 105 else 106,
            56797)
    }
    private fun initViewClickListener() {
        // On each edit, the button style follows the new text, and any error colour from a failed
        // bind is reset.
        authCodeEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmBtn()
                updateAuthCodeNormalTextColor()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        sendCodeText.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                bindMobileViewModel.sendAuthCode(bindMobileViewModel.inputMobileNum)
            }
        })
        loginButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                //判断网络是否连接
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    ToastUtils.showToast(activity, activity.getString(R.string.l5))
                    return
                }

                // The code is checked again at click time, so an invalid code shows a toast
                // instead of starting a bind.
                val authCode = authCodeEditText.text
                val authCodeIsCorrect = AccountUtils.checkAuthCodeV2(authCode)
                if (!authCodeIsCorrect) {
                    ToastUtils.showToast(activity, activity.getString(R.string.ug))
                    return
                }
                // Loading stays on until bindMobileSuccess emits, which lets buttonEnableObserver
                // turn it off.
                loginButton.showLoading(true)
                bindMobileViewModel.bindMobile(
                    "${authCodeEditText.text}"
                )
            }

        })
    }

    private fun updateConfirmBtn() {
        val authCode = authCodeEditText.text
        val authCodeIsCorrect = AccountUtils.checkAuthCodeV2(authCode)
        setLoginButtonEnable(loginButton, authCodeIsCorrect)
    }

    private fun updateAuthCodeNormalTextColor() {
        val application: Application = GlobalContext.getApplication()
        authCodeEditText.setTextColor(application.resources.getColor(R.color.fq))

    }

    private fun updateAuthCodeErrorTextColor() {
        val application: Application = GlobalContext.getApplication()
        authCodeEditText.setTextColor(application.resources.getColor(R.color.d6))
    }

    /**
     * The observers were registered with the activity as lifecycle owner. Removing them here stops
     * them from updating this view after it leaves the window but while the activity lives on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindMobileViewModel.bindMobileSuccess.removeObserver(buttonEnableObserver)
        bindMobileViewModel.authCodeTimer.removeObserver(countdownObserver)
    }
}
