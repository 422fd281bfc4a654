/*
 * Drives a QR-code login panel by reacting to state events published through the base controller's
 * subscribe/notifyState channel. Rendering builds the agreement text and asks QRCodeLoginPresenter
 * for a code. The agreement checkbox, presenter results, expiry and login responses then each
 * toggle one shared overlay (expiredContainer) between showing a fresh code, an error, an expiry
 * refresh prompt or an agreement prompt. A successful scan is tracked and handed to
 * LoginViewModel. The checked flag on userAgreementAudit is the shared state every handler
 * consults before fetching or refreshing a code.
 */
package com.alvabex.login.controller

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.base.utils.ToastUtils
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.login.state.QRCodeExpireState
import com.alvabex.login.state.QRCodeLoginResponse
import com.alvabex.login.state.QRCodeLoginState
import com.alvabex.login.state.QRCodeObtainState
import com.alvabex.login.state.UserAgreementState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.viewmodel.QRCodeLoginPresenter
import com.alvabex.utility.GlobalContext
import com.ss.android.account.SpipeData
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class QRCodeLoginController(
        private val rootView: View,
        lifecycle: LifecycleOwner
) : BaseLoginController<QRCodeLoginState>(lifecycle) {
    /**
     * Every lookup uses !!, so a missing id throws while the controller is being built. The
     * lookups below that call getContentView() search the same rootView.
     */
    private val qrCodeImageView: ImageView = rootView.findViewById(R.id.et)!!
    private val expiredContainer: View = rootView.findViewById(R.id.en)!!
    private val expiredTipTextView: TextView = rootView.findViewById(R.id.er)!!
    private val expiredTipRefreshContainer: View = rootView.findViewById(R.id.eq)!!
    private val expiredTipRefreshTextView: TextView = rootView.findViewById(R.id.ep)!!
    private val qrCodeContainer: FrameLayout = rootView.findViewById(R.id.em)!!
    private val agreementCheckContainer: View = getContentView().findViewById(R.id.ahp)!!
    private val userAgreementImageView: ImageView = getContentView().findViewById(R.id.aho)!!
    private val userAgreementContent: TextView=getContentView().findViewById(R.id.ahn)!!

    init {
        // Set before initAction() so the handlers see the agreement audit.
        userAgreementAudit = UserAgreementManager()
        ToastUtils.showToast(GlobalContext.getApplication(),
            GlobalContext.getApplication().resources.getString(R.string.fz))
        initAction()
    }

    private fun initAction() {
        // A checked agreement hides the overlay and requests a fresh code. An unchecked one turns
        // the overlay into the agreement prompt. Only events with isShowAnimation set also animate
        // and toast, and the checkbox listener below always posts false for that flag.
        subscribe(UserAgreementState::class.java, Observer {

            if (it.isChecked) {
                expiredContainer.visibility = View.GONE
                of<QRCodeLoginPresenter>()?.getQRCode()
            } else {

                if (it.isShowAnimation) {
                    userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContent)
                    ToastUtils.showToast(GlobalContext.getApplication(),
                        GlobalContext.getApplication().resources.getString(R.string.fz))
                }
                showAgreementTip()
            }

        })
        subscribe(QRCodeObtainState::class.java, Observer {
            // A successful fetch clears the overlay and shows the bitmap. A failed one shows the
            // overlay with the g8 text.
            if (it.isSuccess) {
                expiredContainer.visibility = View.GONE
                qrCodeImageView.setImageBitmap(it.bitmap)
            } else {
                expiredTipTextView.setText(R.string.g8)
                expiredTipTextView.visibility = View.VISIBLE
                expiredContainer.visibility = View.VISIBLE
            }


            // Runs after the success or failure branch, so with the agreement unchecked the
            // agreement prompt replaces the error tip. A null audit skips this step.
            if (userAgreementAudit != null && !userAgreementAudit!!.isUserAgreementChecked) {
                showAgreementTip()
            }


        })
        subscribe(QRCodeExpireState::class.java, Observer {
            expiredContainer.visibility = View.VISIBLE
            expiredTipRefreshContainer.visibility = View.VISIBLE

            // With the agreement checked, the state's tip text and the g5 label are shown.
            // Otherwise, including when the audit is null, the overlay gets the same hidden tip
            // and g7 label as showAgreementTip().
            if (userAgreementAudit != null && userAgreementAudit!!.isUserAgreementChecked) {
                expiredTipTextView.visibility = View.VISIBLE
                expiredTipTextView.setText(it.tipText)
                expiredTipRefreshTextView.setText(GlobalContext.getApplication().resources.getString(R.string.g5))
            } else {
                expiredTipTextView.visibility = View.GONE
                expiredTipRefreshTextView.setText(GlobalContext.getApplication().resources.getString(R.string.g7))
            }

        })
        subscribe(QRCodeLoginResponse::class.java, Observer {
            // Only successful responses are handled here. The result is tracked first, then the
            // login method is recorded both as 11 and as "scan_code", and then LoginViewModel
            // receives the user info before loginFinish.
            if (it.isSuccess) {
                val jsonObject = JSONObject()
                jsonObject.put("login_method", "scan_code")
                jsonObject.put("status", "success")
                jsonObject.put("is_new_user", SpipeData.instance().isNewUser)
                sendPanelTrack("uc_login_result", jsonObject)
                SpipeData.instance().restoreLoginMethod(11)
                setLastLoginMethod("scan_code")
                of<LoginViewModel>()?.onLoginSuccess(it.userInfo)
                of<LoginViewModel>()?.loginFinish(it.loginState)
            }
        })
        // Refresh the QR code only once the user agreement has been accepted
        expiredContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A null audit counts as unchecked: the toast still shows, but the ?. call skips
                // the animation.
                if (userAgreementAudit!=null&&userAgreementAudit!!.isUserAgreementChecked) {
                    of<QRCodeLoginPresenter>()?.getQRCode()
                } else {
                    ToastUtils.showToast(GlobalContext.getApplication(),
                        GlobalContext.getApplication().resources.getString(R.string.fz))
                    userAgreementAudit?.userAgreementNotCheckAnimation(userAgreementImageView, userAgreementContent)
                }
            }
        })
        // Toggles the agreement checkbox and broadcasts the new state
        agreementCheckContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Flips the current flag. When the audit is null this always yields true, and the
                // image update is skipped. The state is still broadcast, so the UserAgreementState
                // handler then requests a QR code.
                var isChecked = userAgreementAudit == null || !userAgreementAudit!!.isUserAgreementChecked
                userAgreementAudit?.isUserAgreementChecked = isChecked
                userAgreementAudit?.setUserAgreementImage(currentState.style, userAgreementImageView)
                notifyState(UserAgreementState(isChecked, false))

            }
        })
    }


    /**
     * Reuses the expired overlay as a cover over the code. It hides the tip text and shows only
     * the g7 refresh label, so no code is usable until the agreement is checked.
     */
    private fun showAgreementTip() {
        expiredContainer.visibility = View.VISIBLE
        expiredTipTextView.visibility = View.GONE
        expiredTipRefreshTextView.setText(GlobalContext.getApplication().resources.getString(R.string.g7))
    }

    override fun getContentView(): View {
        return rootView
    }

    override fun renderState(state: QRCodeLoginState?) {

        // Only loginMethod, style and title are copied from the incoming state. A null state keeps
        // the current values.
        if (state != null) {
            currentState.loginMethod = state.loginMethod
            currentState.style = state.style
            currentState.title = state.title
        }

        val context = rootView.context
        // The third-party login views are inflated into qrCodeContainer only when the view's
        // context is a FragmentActivity. Otherwise that step is skipped silently.
        if (context is FragmentActivity) {
            inflateThirdPartLoginView(context, qrCodeContainer, 5, currentState.style)
        }
        val withOrigin = AgreementSpanBuilder().addOriginContent(GlobalContext.getApplication().resources.getString(
            R.string.vf))
        // Both link colours follow the same rule: style 3 selects fq, and any other style selects
        // e.
        val color = if (currentState.style == 3) GlobalContext.getApplication().resources.getColor(
            R.color.fq) else GlobalContext.getApplication().resources.getColor(R.color.e)
        val withFirst = withOrigin.addTextConfig(ColorLinkSpan(color,
            GlobalContext.getApplication().resources.getString(R.string.vj)))
        val color1 = if (currentState.style == 3) GlobalContext.getApplication().resources.getColor(
            R.color.fq) else GlobalContext.getApplication().resources.getColor(R.color.e)
        val withSecond = withFirst.addTextConfig(ColorLinkSpan(color1,
            GlobalContext.getApplication().resources.getString(R.string.ve)))
        withSecond.build(rootView.context,userAgreementContent)

        uiDiff?.doDiff(this)
        val jsonObject = JSONObject()
        jsonObject.put("login_suggest_method", "scan_code")
        sendPanelTrack("uc_login_notify", jsonObject)


        // Every render requests a new code, even when the agreement is unchecked. The
        // QRCodeObtainState handler then covers the code with the agreement prompt.
        of<QRCodeLoginPresenter>()?.getQRCode()


    }

    /**
     * Supplies the state used as currentState before the first renderState call fills in its
     * fields.
     */
    override fun createDefaultState(): QRCodeLoginState {
        return QRCodeLoginState()
    }

    /**
     * Does nothing. Tracking in this controller goes through the explicit sendPanelTrack calls.
     */
    override fun handleTrack(jsonObject: JSONObject) {

    }
}
