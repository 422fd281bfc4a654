/*
 * Builds a phone-binding form with a phone input, a clear button, an agreement checkbox beside
 * linked agreement text, and a bind button that asks the shared BindMobileViewModel to send an
 * auth code to the entered number. The bind button's style is recomputed on every text change and
 * every checkbox tap, from phone length validity and agreement state together. The result of
 * sending the code comes back through sendAuthCodeSuccess. On success the view model's
 * showInputAuthCodeView is set, and on failure the button's loading state is cleared. The observer
 * is removed when this view leaves the window.
 */
package com.alvabex.account.onekeybind.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.onekeybind.BindMobileViewModel
import com.alvabex.base.extension.service
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.basic.XGButton
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.utility.GlobalContext
import com.ss.android.account.event.AccountUtils
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R

class OneKeyBindMobileView(val activity: FragmentActivity) : FrameLayout(activity) {
    //界面
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.a8, null, false)
    private val userAgreementImageView = contentView.findViewById<ImageView>(R.id.aho)!!
    private val userAgreementContent = contentView.findViewById<TextView>(R.id.ahn)!!

    private val agreementCheckHelper = UserAgreementManager()
    private var phoneTitleText = contentView.findViewById<TextView>(R.id.df)
    private var clearPhoneButton = contentView.findViewById<ImageView>(R.id.dl)!!
    private var phoneEditText = contentView.findViewById<EditText>(R.id.di)!!
    private var bindMobileButton: XGButton = contentView.findViewById(R.id.k4)!!

    /**
     * Taken lazily from the activity's provider, so other views under the same activity share this
     * instance and its LiveData.
     */
    private val bindMobileViewModel: BindMobileViewModel by lazy {
        ViewModelProviders.of(activity).get(BindMobileViewModel::class.java)
    }

    /**
     * False stops the spinner started by the bind click so the user can retry. True only sets
     * showInputAuthCodeView and leaves the spinner as it is.
     */
    private val bindStateObserver = Observer<Boolean> {
        if (!it) {
            bindMobileButton.showLoading(false)
            return@Observer
        }else{
            bindMobileViewModel.showInputAuthCodeView.value = true
        }
    }

    /**
     * initView runs after the agreement helper is set up, so the first button style already
     * reflects the checkbox state.
     */
    init {
        addView(contentView)
        initUserAgreement()
        agreementCheckHelper.initUserAgreement(3,userAgreementImageView)
        initView()
        initViewClickListener()
        // Observed with the activity as owner; onDetachedFromWindow also removes it, since this
        // view can go away before the activity does.
        bindMobileViewModel.sendAuthCodeSuccess.observe(activity,bindStateObserver)
    }

    private fun initView() {
        updateConfirmBtn()
    }

    /**
     * type is an index into the two-entry list handed to the terms screen: 0 opens the user
     * agreement and 1 the privacy policy.
     */
    private fun agreementClick(type: Int) {
        toAgreementUrl(context, arrayListOf(
                context.getString(R.string.ve) to AgreementSpanBuilder.getUserAgreement(),
                context.getString(R.string.vj) to AgreementSpanBuilder.getSimplePrivacyPolicy()
        ), type)
    }

    private fun toAgreementUrl(context: Context, list: java.util.ArrayList<Pair<String, String>>, index: Int) {
        service(IBrowserService::class.java).startTermsActivity(context,list,index)
    }

    /**
     * Only the style is switched here; the click handler repeats the agreement and phone length
     * checks itself.
     */
    private fun setLoginButtonIsEnable(loginButton: XGButton, enable: Boolean) {
        loginButton.setButtonStyle(if (enable) 105 else 106, 56797)
    }

    private fun isMobileValid(): Boolean {
        // The "+86 " prefix matches the format later passed to sendAuthCode, so the length check
        // sees the same string.
        return AccountUtils.checkPhoneNumLength("+86 ${phoneEditText.text}")
    }

    private fun updateConfirmBtn() {
        // An empty field hides the clear button; any typed character shows it.
        clearPhoneButton.visibility = if (phoneEditText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val isConfirmEnable = isMobileValid() && agreementCheckHelper.isUserAgreementChecked()
        setLoginButtonIsEnable(bindMobileButton, isConfirmEnable)
    }

    private fun initViewClickListener() {
        userAgreementImageView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // The checked state is toggled and the icon redrawn, then the button restyled,
                // because agreement is half of the enable condition.
                val checked = !agreementCheckHelper.isUserAgreementChecked()
                agreementCheckHelper.setUserAgreementChecked(checked)
                agreementCheckHelper.setUserAgreementImage(3, userAgreementImageView)
                updateConfirmBtn()
            }
        })
        clearPhoneButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text fires onTextChanged, which hides this button and restyles the
                // bind button through updateConfirmBtn.
                phoneEditText.setText("")
            }
        })

        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmBtn()
            }

        })

        bindMobileButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Checks run in order: network, then agreement, then phone length. Each failure
                // returns before the loading state starts.
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    ToastUtils.showToast(activity, activity.getString(R.string.l5))
                    return
                }
                // When the agreement is unchecked, the helper animates the checkbox and text
                // instead of sending anything.
                if (agreementCheckHelper.isNeedAgreementNotCheckAnimation()) {
                    agreementCheckHelper.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContent)
                    return
                }
                val isValid = AccountUtils.checkPhoneNumLength("+86 ${phoneEditText.text}".trim())
                if(!isValid){
                    ToastUtils.showToast(activity, activity.getString(R.string.uh))
                    return
                }
                // The loading state lasts until bindStateObserver receives false.
                bindMobileButton.showLoading(true)
                bindMobileViewModel.sendAuthCode("+86 ${phoneEditText.text}")
            }
        })
    }

    private fun initUserAgreement() {
        // Two colored link spans go over the agreement sentence: the privacy policy text opens
        // index 1 and the user agreement text opens index 0.
        AgreementSpanBuilder().addOriginContent(GlobalContext.getApplication().resources.getString(R.string.vf))
                .addTextConfig(ColorLinkSpan(GlobalContext.getApplication().resources.getColor(R.color.fq), GlobalContext.getApplication().resources.getString(R.string.vj)) {
                    agreementClick(1)
                })
                .addTextConfig(ColorLinkSpan(GlobalContext.getApplication().resources.getColor(R.color.fq), GlobalContext.getApplication().resources.getString(R.string.ve)) {
                    agreementClick(0)
                }).build(rootView.context,userAgreementContent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Balances the observe call made in init.
        bindMobileViewModel.sendAuthCodeSuccess.removeObserver(bindStateObserver)
    }

}
