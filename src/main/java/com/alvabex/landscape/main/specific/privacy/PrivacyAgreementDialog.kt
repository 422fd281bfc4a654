/*
 * Shows a modal privacy consent dialog whose message contains two tappable phrases, and notifies
 * registered callbacks once the user accepts. show() builds the dialog on the first call and
 * reuses it after that. While building the message, the code also fills agreementLinks with a
 * title/URL pair for each document, and openPrivacyAgreement passes that list to the browser
 * service along with the tapped index. Declining dismisses the dialog and ends the process.
 * Accepting stores a flag, dismisses the dialog, and then runs and clears the callbacks.
 */
package com.alvabex.landscape.main.specific.privacy

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.landscape.main.protocol.PrivacyCallback
import com.alvabex.landscape.main.protocol.PrivacyDialog
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.toColor
import com.ss.android.article.video.landscape.R
import kotlin.system.exitProcess

class PrivacyAgreementDialog(private val context: Context) : PrivacyDialog {

    /**
     * Created on the first show and kept, so later calls reuse the same dialog and its message is
     * built only once.
     */
    private var dialog: LandscapeDialog? = null
    /**
     * Pending listeners. They are cleared after being notified, so each registration is called at
     * most once.
     */
    private val callbacks = ArrayList<PrivacyCallback>()
    /**
     * Pairs are added in a fixed order: user agreement first (index 0), privacy policy second
     * (index 1). This matches the type values 0 and 1 that the two spans pass.
     */
    private val agreementLinks = ArrayList<Pair<String, String>>()
    /**
     * Both URLs are read once, when the object is constructed, not each time the dialog is shown.
     */
    private val userAgreementUrl =
        LandscapeSettings.instance.grSettings.avTermServiceUrl.get()
    private val privacyPolicyUrl =
        LandscapeSettings.instance.grSettings.abVerPrivacyUrl.get()

    private fun openPrivacyAgreement(type: Int) {
        service(IBrowserService::class.java)
            .startPureTermsActivity(
                context,
                agreementLinks,
                type
            )
    }

    private fun showNewUserPrivacyDialog() {
        if (dialog == null) {
            dialog = LandscapeDialog.Builder(context)
                .setTitle(XGContextCompat.getString(context, R.string.ym), false, Gravity.CENTER, 3)
                .setMessage(getUserAgreementPrivacyStr(), Gravity.LEFT or Gravity.START, true, 5)
                .addButton(
                    3,
                    XGContextCompat.getString(context, R.string.yj),
                    DialogInterface.OnClickListener { di, _ ->
                        dialog?.dismiss()
                        // Ends the process right after dismissing, so the callbacks never run when
                        // the user declines.
                        exitProcess(0)
                    })
                .addButton(
                    2,
                    XGContextCompat.getString(context, R.string.yi),
                    DialogInterface.OnClickListener { di, _ ->
                        LandscapeSettings.instance.grSettings.privacyDialogClickKnown.set(true)
                        dialog?.dismiss()
                        callbackOnPrivacyOK()
                    }
                )
                .setCanceledOnTouchOutside(false)
                .create()
            // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the
            // only way to close the dialog.
            dialog?.setOnKeyListener(BackKeyListener)
        }
        dialog?.show()
    }

    private fun getUserAgreementPrivacyStr(): CharSequence {
        val description = context.getString(R.string.yk)
        val agreement = context.getString(R.string.yh)
        val privacy = context.getString(R.string.yl)
        val builder = SpannableStringBuilder()
        builder.append(description)
        agreementLinks.add(Pair(context.getString(R.string.yn), userAgreementUrl))
        // indexOf returns -1 when the phrase is missing, and then no span is set. Example: for the
        // description "Read the Terms" and the phrase "Terms", mStart is 9 and the span covers 9
        // to 14.
        var mStart = description.indexOf(agreement)
        if (mStart >= 0 && mStart + agreement.length <= description.length) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openPrivacyAgreement(0)
                    }

                    override fun updateDrawState(paint: TextPaint) {
                        // Overriding without calling super sets only the color, so the link is
                        // drawn without the default underline.
                        paint.color = R.color.fq.toColor
                    }
                },
                mStart,
                mStart + agreement.length,
                Spanned.SPAN_MARK_MARK
            )
        }
        mStart = description.indexOf(privacy)
        // The pair is added whether or not the phrase was found, so the indices stay aligned with
        // the span types.
        agreementLinks.add(Pair(context.getString(R.string.yo), privacyPolicyUrl))
        if (mStart >= 0 && mStart + privacy.length <= description.length) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openPrivacyAgreement(1)
                    }

                    override fun updateDrawState(paint: TextPaint) {
                        paint.color = R.color.fq.toColor
                    }
                },
                mStart,
                mStart + privacy.length,
                Spanned.SPAN_MARK_MARK
            )
        }
        return builder
    }

    private fun callbackOnPrivacyOK() {
        // Callbacks run in the order they were registered.
        callbacks.forEach { it.onPrivacyOK() }
        callbacks.clear()
    }

    override fun show() {
        showNewUserPrivacyDialog()
    }

    override fun addCallback(callback: PrivacyCallback) {
        callbacks.add(callback)
    }

    // Consumes the back key so the dialog cannot be dismissed with it.
    private object BackKeyListener : DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            // Returns true for both the down and up events of the back key. All other keys return
            // false and get default handling.
            return event.keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
