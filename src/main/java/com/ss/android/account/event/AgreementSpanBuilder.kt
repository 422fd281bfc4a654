/*
 * Builds a TextView text in which chosen substrings of an agreement text are colored and
 * clickable. Callers chain addOriginContent and addTextConfig, then call build. Each config names
 * a substring, and build colors that substring's first occurrence and attaches a click handler. On
 * a tap the handler uses the config's own handler if it has one, otherwise the default found by
 * exact link text in actionsByText. actionsByText is filled once in init from string resources.
 */
package com.ss.android.account.event

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.utility.GlobalContext
import com.ss.android.article.video.landscape.R

class AgreementSpanBuilder {
    /**
     * Stays empty until addOriginContent is called; build does nothing while it is null or empty.
     */
    private var originalContent: CharSequence? = ""
    private var highlightEnabled: Boolean = true
    private val userAgreementAction: (Context) -> Unit = UserAgreementAction()
    private val privacyPolicyAction: (Context) -> Unit = PrivacyPolicyAction()
    private val authorizationAction: (Context) -> Unit = AuthorizationAction()
    private val serviceProtocolAction: (Context) -> Unit = ServiceProtocolAction()
    /**
     * Maps link text to its default action, keyed by the exact resource strings. Two different
     * resources share authorizationAction, and a resource whose text equals an earlier key
     * replaces that entry.
     */
    private val actionsByText: MutableMap<String, (Context) -> Unit> = LinkedHashMap()
    /**
     * Configs are applied in the order they were added; duplicates are kept, and each one adds its
     * own spans.
     */
    private val textConfigs: MutableList<ColorLinkSpan> = ArrayList()

    companion object {
        // Read once when the companion object is initialized, so the getters keep returning that
        // value even if the setting changes later.
        private val userAgreementUrl: String = LandscapeSettings.instance.urlSettings.userAgreementUrl.get()
        private val simplePrivacyPolicyUrl: String = LandscapeSettings.instance.urlSettings.simplePrivacyPolicyUrl.get()
        private val awemeAgreementUrl: String = LandscapeSettings.instance.urlSettings.awemeAgreementUrl.get()

        fun getUserAgreement(): String = userAgreementUrl

        fun getSimplePrivacyPolicy(): String = simplePrivacyPolicyUrl

        fun getAwemeAgreement(): String = awemeAgreementUrl
    }

    init {
        // Keys come from the application's resources at construction time, not from the context
        // later passed to build.
        actionsByText[GlobalContext.getApplication().resources.getString(R.string.ve)] = userAgreementAction
        actionsByText[GlobalContext.getApplication().resources.getString(R.string.vj)] = privacyPolicyAction
        actionsByText[GlobalContext.getApplication().resources.getString(R.string.vi)] = authorizationAction
        actionsByText[GlobalContext.getApplication().resources.getString(R.string.vh)] = authorizationAction
        actionsByText[GlobalContext.getApplication().resources.getString(R.string.xz)] = serviceProtocolAction
    }

    /**
     * A null config is ignored; returns this so calls can be chained.
     */
    fun addTextConfig(colorLinkSpan: ColorLinkSpan?): AgreementSpanBuilder {
        if (colorLinkSpan != null) {
            this.textConfigs.add(colorLinkSpan)
        }
        return this
    }

    /**
     * Replaces any earlier content; null or empty content turns build into a no-op.
     */
    fun addOriginContent(content: CharSequence?): AgreementSpanBuilder {
        this.originalContent = content
        return this
    }

    // The default link handlers below intentionally do nothing
    class UserAgreementAction : (Context) -> Unit {
        override fun invoke(context: Context) {
        }
    }

    class PrivacyPolicyAction : (Context) -> Unit {
        override fun invoke(context: Context) {
        }
    }

    class AuthorizationAction : (Context) -> Unit {
        override fun invoke(context: Context) {
        }
    }

    class ServiceProtocolAction : (Context) -> Unit {
        override fun invoke(context: Context) {
        }
    }

    /**
     * Without a context or content the TextView is left untouched. Otherwise the loop visits every
     * config and exits only when the iterator is exhausted, at which point the spans are installed
     * on the TextView.
     */
    fun build(context: Context?, textView: TextView) {
        if (context != null && !TextUtils.isEmpty(this.originalContent)) {
            if (this.highlightEnabled) {
                textView.highlightColor = GlobalContext.getApplication().resources.getColor(R.color.s9)
            }
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(this.originalContent)
            val iterator = this.textConfigs.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val colorLinkSpan = iterator.next() as? ColorLinkSpan
                    if (colorLinkSpan != null) {
                        // A config without text is skipped; continue returns to the hasNext check.
                        val text = colorLinkSpan.getText() ?: continue
                        if (!TextUtils.isEmpty(text)) {
                            // Only the first occurrence gets spans. Example: for content "Read the
                            // Terms now" and text "Terms", indexOf is 9 and the spans cover 9 to
                            // 14. If the text is absent, indexOf is -1 and the config is skipped.
                            val indexOf = this.originalContent?.indexOf(text) ?: -1
                            if (indexOf >= 0 && text.length + indexOf <= this.originalContent!!.length) {
                                val clickableSpan: ClickableSpan =
                                    object : ClickableSpan() {
                                        override fun onClick(view: View) {
                                            // Taps are dropped unless
                                            // OnSingleTapUtils.isSingleTap() returns true.
                                            if (!OnSingleTapUtils.isSingleTap()) {
                                                return
                                            }
                                            // A handler set on the config wins over the default one for its text
                                            val action = colorLinkSpan.getHandler() ?: actionsByText[text] ?: return
                                            // The action receives the context that was passed to
                                            // build, captured when the span was created.
                                            action(context)
                                        }

                                        // Not calling super keeps ClickableSpan from applying its
                                        // link color and underline; the color comes from the
                                        // ForegroundColorSpan set below.
                                        override fun updateDrawState(textPaint: TextPaint) {
                                            textPaint.isUnderlineText = false
                                        }
                                    }
                                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the
                                // range part of the span, while text inserted at its end is not.
                                spannableStringBuilder.setSpan(clickableSpan, indexOf, text.length + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                // When the config gives no color, the link falls back to
                                // R.color.e.
                                val foregroundColorSpan = ForegroundColorSpan(colorLinkSpan.getColor() ?: GlobalContext.getApplication().resources.getColor(R.color.e))
                                spannableStringBuilder.setSpan(foregroundColorSpan, indexOf, text.length + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                } else {
                    // LinkMovementMethod routes taps to the ClickableSpans; without it the links
                    // are shown but do not respond.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = spannableStringBuilder
                    return
                }
            }
        }
    }
}
