/*
 * Runs a one-tap phone binding screen: it shows the current phone number and carrier agreement
 * text, makes the user accept an agreement checkbox, then asks the account SDK's AuthMobileApi to
 * bind and reacts to the result. onViewCreated fixes the setup order (new UserAgreementManager,
 * then initArguments, initView and initProtocolText, then page-show events). A confirm tap lazily
 * creates one AuthBindCallback, shows a loading dialog and starts the bind. Any dismissal of that
 * dialog cancels and clears the callback. On success it posts MobileBindEvent, sets the activity
 * result and closes the drawer; on failure it shows a web dialog or falls back to the normal bind
 * fragment.
 */
package com.alvabex.account.onekeybind.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.account.api.model.ApiResponse
import com.bytedance.sdk.account.mobile.entity.MobileBindResult
import com.bytedance.sdk.account.platform.AuthBindCallback
import com.bytedance.sdk.account.platform.api.AuthMobileApi
import com.bytedance.sdk.account.platform.base.AuthCallback
import com.bytedance.sdk.account.platform.base.AuthServiceLocator
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.bytedance.sdk.account.platform.base.RedirectAuthError
import com.alvabex.account.onekeybind.OneKeyBindActivity
import com.alvabex.account.onekeybind.OneKeyBindUtils
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.ui.SuperSlidingDrawer
import com.alvabex.base.utils.KeyboardUtils
import com.alvabex.base.utils.ToastUtils
import com.alvabex.commonui.view.SafeProgressDialog
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.login.panel.factory.UserAgreementManager
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.UrlBuilder2
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.SpipeData
import com.ss.android.account.bind.AccountBindingDialogs
import com.ss.android.account.bus.event.MobileBindEvent
import com.ss.android.account.event.AccountEventReporter
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.account.onekey.OneKeyLoginHelper
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider

/**
 * The nested listener classes keep a reference to this fragment and read and write its private
 * fields (panelFactory, bindCallback, source, position, agreementCheck) directly, so those fields
 * are the state shared between the view setup, the click handlers and the bind callback.
 */
class OneKeyBindFragment : AbsFragment() {
    companion object {
        // Hotfix hook: when it returns a result, the original method body is skipped.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * These four are filled only by initArguments from the fragment arguments. source and position
     * get fallback values there, but only when an arguments bundle exists.
     */
    private var securityPhone: String? = null
    private var netType: String? = null
    /**
     * Created on the first confirm tap and reused while non-null. It is set back to null when the
     * loading dialog is dismissed or the fragment is destroyed, so the next tap builds a fresh
     * callback.
     */
    private var bindCallback: AuthBindCallback? = null
    /**
     * Built once by showLoadingDialog and reused for every later bind attempt in this fragment.
     */
    private var loadingDialog: Dialog? = null
    private var source: String? = null
    private var position: String? = null
    private var agreementCheck: ImageView? = null
    /**
     * Assigned in onViewCreated before initView runs. It holds the agreement checked state that
     * gates the confirm button and is read lazily by both click listeners.
     */
    private var panelFactory: UserAgreementManager? = null

    /**
     * Wires every view of the inflated layout. It must run after panelFactory is set, or the
     * checkbox starts without its initial agreement image.
     */
    private fun initView(view: View) {
        val fix = __fixer_ly06__
        // The fix call receives the method name, a JVM-style descriptor, the receiver and the
        // argument array. The same null-or-skip check opens every method and callback below, each
        // reading the __fixer_ly06__ of its own enclosing class.
        if (fix != null && fix.fix("initView", "(Landroid/view/View;)V", this, arrayOf<Any?>(view)) != null) {
            return
        }
        val safeActivity = this.activity
        if (safeActivity != null) {
            // Only an OneKeyBindActivity host gets its title set; any other host activity still
            // has the keyboard hidden.
            when (safeActivity) {
                is OneKeyBindActivity -> safeActivity.setTitleContent(getString(R.string.a08))
            }
            KeyboardUtils.hideKeyboard(safeActivity)
        }
        this.agreementCheck = view.findViewById(R.id.agq)
        val imageView = this.agreementCheck
        if (imageView != null) {
            // Draws the checkbox in its starting state before the toggle listener is attached, so
            // the first tap flips a state that is already shown.
            panelFactory?.initUserAgreement(null, imageView)
            imageView.setOnClickListener(AgreementCheckClickListener(imageView, this))
        }
        view.findViewById<TextView>(R.id.aga)?.text = OneKeyBindUtils.getPhoneNumber()
        view.findViewById<TextView>(R.id.afi)?.text = OneKeyBindUtils.getAuthTypeText(this.activity)
        // Switches to the normal bind flow. The safe cast makes this tap do nothing when the host
        // is not OneKeyBindActivity.
        view.findViewById<TextView>(R.id.ag9)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fix2 = __fixer_ly06__
                if (fix2 == null || fix2.fix(
                        "onClick",
                        "(Landroid/view/View;)V",
                        this,
                        arrayOf<Any?>(v)
                    ) == null
                ) {
                    (this@OneKeyBindFragment.activity as? OneKeyBindActivity)?.goNormalBindFragment()
                }
            }
        })
        // The confirm button gets a listener that holds both the button, whose context the error
        // toast uses, and this fragment.
        view.findViewById<Button>(R.id.gd)?.let { confirmBindBtn ->
            confirmBindBtn.setOnClickListener(ConfirmBindClickListener(confirmBindBtn, this))
        }
    }

    /**
     * Reads fragment.panelFactory at click time, not at construction, so a tap while the manager
     * is null changes nothing.
     */
    private class AgreementCheckClickListener(
        private val imageView: ImageView, private val fragment: OneKeyBindFragment
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            val iFixer = __fixer_ly06__
            // checked ends up as the inverse of the current checked state, so each tap toggles the
            // agreement and then redraws the checkbox image.
            var checked = true
            if (iFixer != null && iFixer.fix(
                    "onClick",
                    "(Landroid/view/View;)V",
                    this,
                    arrayOf<Any?>(view)
                ) != null
            ) {
                return
            }
            val userAgreementManager = fragment.panelFactory
            if (userAgreementManager != null) {
                if (userAgreementManager.isUserAgreementChecked()) {
                    checked = false
                }
                userAgreementManager.setUserAgreementChecked(checked)
                userAgreementManager.setUserAgreementImage(null, imageView)
            }
        }

        /**
         * This companion shadows the fragment's field of the same name, so the onClick above
         * consults this class's own __fixer_ly06__.
         */
        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs the bind: it reports the click, builds the shared callback if needed, shows the loading
     * dialog and calls AuthMobileApi.bind. If the agreement gate fails, it plays the not-checked
     * animation instead.
     */
    private class ConfirmBindClickListener(
        private val button: Button, private val fragment: OneKeyBindFragment
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            val iFixer = __fixer_ly06__
            if (iFixer == null || iFixer.fix(
                    "onClick",
                    "(Landroid/view/View;)V",
                    this,
                    arrayOf<Any?>(view)
                ) == null
            ) {
                val userAgreementManager = fragment.panelFactory
                // The bind path runs when there is no manager or isNeedAgreementNotCheckAnimation
                // returns false. Otherwise control goes to the else branch, which animates the
                // checkbox and protocol text.
                if (userAgreementManager == null || !userAgreementManager.isNeedAgreementNotCheckAnimation()) {
                    AccountEventReporter.bindMobileClickEvent(
                        fragment.source, fragment.position, "oneclick_bind"
                    )
                    // A callback left over from an earlier tap is reused as is; a new one is built
                    // only after an earlier dismissal or onDestroy has cleared it.
                    if (fragment.bindCallback == null) {
                        fragment.bindCallback = object :
                            AuthBindCallback(fragment.activity) {
                            // Inside this anonymous class, __fixer_ly06__ resolves to
                            // ConfirmBindClickListener's companion field.
                            override fun onBindError(error: AuthorizeErrorResponse?) {
                                val callbackFixer = __fixer_ly06__
                                if (callbackFixer == null || callbackFixer.fix(
                                        "onBindError",
                                        "(Lcom/bytedance/sdk/account/platform/base/AuthorizeErrorResponse;)V",
                                        this,
                                        arrayOf<Any?>(error)
                                    ) == null
                                ) {
                                    // Dismissing also fires the dismiss listener from
                                    // showLoadingDialog, which cancels and clears
                                    // fragment.bindCallback.
                                    fragment.dismissLoadingDialog()
                                    // A flat key/value array (platform=one_key, result=fail,
                                    // user_id=current id) that is spread into the varargs of
                                    // onEventV3.
                                    val param = arrayOf(
                                        "platform",
                                        "one_key",
                                        "result",
                                        "fail",
                                        "user_id",
                                        SpipeData.instance().getUserId().toString()
                                    )
                                    AppLogCompat.onEventV3(
                                        "passport_one_bind_mobile_xg",
                                        *param
                                    )
                                    // The failure path passes 0 and the success path passes 1 in
                                    // this position. The SDK error code and message are passed
                                    // along, and both are null when error is null.
                                    AccountEventReporter.bindMobileResultEvent(
                                        fragment.source,
                                        fragment.position,
                                        "oneclick_bind",
                                        0,
                                        error?.errorCode,
                                        error?.errorMessage
                                    )
                                    OneKeyLoginHelper.getPhoneInfo(null)
                                    // The error code string is parsed with toIntOrNull, so a null
                                    // error, a null code or a non-numeric code becomes 0 and takes
                                    // the else branch. For example, "1057" enters this branch,
                                    // while "abc" shows the toast and switches fragments.
                                    if ((error?.errorCode?.toIntOrNull() ?: 0) == 1057) {
                                        // When the code matches but the error is not a
                                        // RedirectAuthError, neither branch's actions run: no
                                        // toast, no dialog and no fragment switch.
                                        if (error is RedirectAuthError) {
                                            val optString =
                                                error.json.optString("next_url")
                                            // The slice is the 11 characters that end just before
                                            // the last one: for a 40-character next_url it takes
                                            // indices 28 to 38. A next_url shorter than 12
                                            // characters gives an empty slice.
                                            var substring = if (optString.length >= 12) optString.substring(
                                                optString.length - 12, optString.length - 1
                                            ) else ""
                                            // The next_url from the error JSON is the base URL,
                                            // with the application's aid appended as a query
                                            // parameter.
                                            val builder =
                                                UrlBuilder2(optString)
                                            builder.addParam(
                                                "aid",
                                                AbsApplication.getInst().aid
                                            )
                                            val url = builder.toString()
                                            // Shows the SDK error message with the built URL and
                                            // the 11-character slice computed above. The return
                                            // ends the callback here.
                                            AccountBindingDialogs.showBindMobileWebViewAlertDialog(
                                                fragment.activity,
                                                error.errorMessage,
                                                url,
                                                null,
                                                substring,
                                                true
                                            )
                                            return
                                        }
                                    } else {
                                        // Every other error code shows a toast on the button's
                                        // context and hands off to the normal bind fragment when
                                        // hosted by OneKeyBindActivity.
                                        ToastUtils.showToast(
                                            button.context, R.string.a0j
                                        )
                                        val safeActivity = fragment.activity
                                        val oneKeyBindActivity =
                                            safeActivity as? OneKeyBindActivity
                                        oneKeyBindActivity?.goNormalBindFragment()
                                    }
                                }
                            }


                            // Runs after a successful bind. It records the agreement level, clears
                            // the dialog, reports the result and notifies the host.
                            override fun onBindSuccess(response: ApiResponse<MobileBindResult>?) {
                                val callbackFixer = __fixer_ly06__
                                if (callbackFixer == null || callbackFixer.fix(
                                        "onBindSuccess",
                                        "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V",
                                        this,
                                        arrayOf<Any?>(response)
                                    ) == null
                                ) {
                                    // The agreement state is updated first, before the dialog,
                                    // toast and event steps that follow.
                                    fragment.panelFactory?.setHasAgreedAuditLevelNormal()
                                    fragment.dismissLoadingDialog()
                                    ToastUtils.showToast(
                                        fragment.activity, R.string.xx
                                    )
                                    val param = arrayOf(
                                        "platform",
                                        "one_key",
                                        "result",
                                        "success",
                                        "user_id",
                                        SpipeData.instance().getUserId().toString()
                                    )
                                    AppLogCompat.onEventV3(
                                        "passport_one_bind_mobile_xg",
                                        *param
                                    )
                                    AccountEventReporter.bindMobileResultEvent(
                                        fragment.source,
                                        fragment.position,
                                        "oneclick_bind",
                                        1,
                                        null,
                                        null
                                    )
                                    // Broadcasts the successful bind on the message bus so that
                                    // subscribers outside this screen can react.
                                    BusProvider.post(MobileBindEvent(true))
                                    val activity = fragment.activity
                                    if (activity is OneKeyBindActivity) {
                                        // Result code 101 is set only when the host is
                                        // OneKeyBindActivity, which then animates its sliding
                                        // drawer closed. If the drawer view is absent, the
                                        // nullable cast skips the close.
                                        activity.setResult(101)
                                        (activity.findViewById<View>(R.id.rt) as SuperSlidingDrawer?)?.animateClose()
                                    }
                                }
                            }


                        }
                    }
                    // If the service lookup returns null, no dialog is shown and no bind starts,
                    // but the callback built above stays stored for the next tap.
                    val authMobileApi = AuthServiceLocator.getService(AuthMobileApi::class.java)
                    if (authMobileApi != null) {
                        // The dialog is shown before bind is called, so the result callbacks
                        // always have a dialog to dismiss.
                        fragment.showLoadingDialog()
                        authMobileApi.bind(fragment.bindCallback as AuthCallback?)
                    }
                } else {
                    fragment.panelFactory?.userAgreementNotCheckAnimation(
                        fragment.agreementCheck,
                        fragment.view?.findViewById<TextView>(R.id.agp)
                    )
                }
            }
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Reads the four string arguments. A missing source becomes "others" and a missing position
     * becomes "click_others". When the fragment has no arguments bundle, all four fields stay null
     * and no defaults are applied.
     */
    private fun initArguments() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "initArguments",
                "()V",
                this,
                arrayOf<Any>()
            ) == null
        ) {
            arguments?.let { bundle ->
                this.securityPhone = bundle.getString("security_phone")
                this.netType = bundle.getString("net_type")
                this.source = bundle.getString("source")
                this.position = bundle.getString("position")
                if (source == null) {
                    source = "others"
                }
                if (position == null) {
                    position = "click_others"
                }
            }
        }
    }

    /**
     * Builds the agreement text under the checkbox. It must run after initArguments because
     * netType selects the operator name shown, and after the view exists because the result is
     * written into that view's TextView.
     */
    private fun initProtocolText() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "initProtocolText",
                "()V",
                this,
                arrayOf<Any>()
            ) == null
        ) {
            // The network type read from the arguments picks the platform name, which is formatted
            // into the operator terms string and also becomes the text of the first coloured span.
            val showingPlatformName = OneKeyLoginHelper.getShowingPlatformName(
                GlobalContext.getApplication(),
                this.netType
            )
            val agreePrefix =
                GlobalContext.getApplication().resources.getString(R.string.a0n)
            val operatorTerms = GlobalContext.getApplication().resources.getString(
                R.string.a0l, *arrayOf(showingPlatformName)
            )
            val agreementSuffix =
                GlobalContext.getApplication().resources.getString(R.string.a0o)
            val fragment = this
            // Content is agreePrefix + operatorTerms, a line break, then agreementSuffix. Each
            // ColorLinkSpan colours the text it names within that content. The span on
            // operatorTerms has an empty click action, so it is coloured but does nothing when
            // tapped.
            AgreementSpanBuilder()
                .addOriginContent(agreePrefix + operatorTerms + "\n" + agreementSuffix)
                .addTextConfig(
                    ColorLinkSpan(
                        fragment.resources.getColor(R.color.e),
                        operatorTerms, { })
                )
                .addTextConfig(
                    ColorLinkSpan(
                        GlobalContext.getApplication().resources.getColor(R.color.e),
                        GlobalContext.getApplication().resources.getString(R.string.vj)
                    )
                )
                .addTextConfig(
                    ColorLinkSpan(
                        GlobalContext.getApplication().resources.getColor(R.color.e),
                        GlobalContext.getApplication().resources.getString(R.string.ve)
                    )
                )
                .build(this.context, this.view!!.findViewById<TextView>(R.id.agp))
        }
    }

    /**
     * Creates the dialog only once and only when the fragment is attached to an activity, then
     * shows it. With no activity, nothing is created or shown, but the bind still proceeds.
     */
    private fun showLoadingDialog() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "showLoadingDialog",
                "()V",
                this,
                arrayOf<Any>()
            ) == null
        ) {
            val safeActivity = this.activity
            if (safeActivity != null) {
                if (this.loadingDialog == null) {
                // The dialog is stored in loadingDialog before its dismiss listener is attached,
                // so later calls skip creation and simply show the same instance.
                SafeProgressDialog(safeActivity).also {loadingDialog = it}.also {
                    it.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface?) {
                            val fix = __fixer_ly06__
                            if (fix == null || fix.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, arrayOf<Any?>(dialog)) == null) {
                                // Any dismissal, whether from a bind result or from other code
                                // closing the dialog, cancels the pending bind and clears the
                                // callback so that the next tap creates a new one.
                                this@OneKeyBindFragment.bindCallback?.cancel()
                                this@OneKeyBindFragment.bindCallback = null
                            }
                        }

                    })
                }
                }
                this.loadingDialog?.show()
            }
        }
    }

    /**
     * Dismisses the dialog only while it is showing, so calling this twice, or before any dialog
     * exists, does nothing.
     */
    private fun dismissLoadingDialog() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "dismissLoadingDialog",
                "()V",
                this,
                arrayOf<Any>()
            ) == null
        ) {
            val dialog = this.loadingDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * A non-null fixer result supplies the view through its value field. Otherwise the layout is
     * inflated with attachToRoot false, because the fragment framework adds the returned view to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix(
                "onCreateView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;",
                this,
                arrayOf<Any?>(inflater, viewGroup, bundle)
            )
            if (result != null) {
                return result.value as View?
            }
        }
        return inflater.inflate(
            R.layout.b6, viewGroup, false
        )
    }

    /**
     * After super, it dismisses the dialog and also cancels and clears the callback directly. The
     * dismiss listener only runs when a showing dialog is dismissed, so without the direct cancel
     * a callback created without a dialog would stay pending.
     */
    override fun onDestroy() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "onDestroy",
                "()V",
                this,
                arrayOf<Any>()
            ) == null
        ) {
            super.onDestroy()
            dismissLoadingDialog()
            this.bindCallback?.cancel()
            this.bindCallback = null
        }
    }

    /**
     * Unlike the other overrides, this one has no fixer check and only delegates to super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The call order matters: panelFactory must exist before initView, and initArguments must run
     * before initProtocolText and the two events, which read netType, source and position.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "onViewCreated",
                "(Landroid/view/View;Landroid/os/Bundle;)V",
                this,
                arrayOf<Any?>(
                    view,
                    bundle
                )
            ) == null
        ) {
            super.onViewCreated(view, bundle)
            this.panelFactory = UserAgreementManager()
            initArguments()
            initView(view)
            initProtocolText()
            AccountEventReporter.bindMobilePageShowEvent(
                this.source, this.position, "user", "oneclick_bind", this.netType
            )
            // Logs the page view with is_one_key set to "1" and the current user id, next to the
            // AccountEventReporter page-show event above.
            AppLogCompat.onEventV3(
                "bind_phone_show_xg",
                "is_one_key",
                "1",
                "user_id",
                SpipeData.instance().getUserId().toString()
            )
        }
    }
}
