/*
 * Turns an agreement sentence into TextView text in which up to three phrases from string
 * resources are recoloured and made clickable without underline. initUserAgreement does the work,
 * and initUserAgreementNoConfirm passes it the default sentence. Both do nothing when the TextView
 * or context is null. Every method, those of the inner spans included, first consults its own
 * __fixer_ly06__ hook.
 */
package com.ss.android.account.event;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

@Deprecated
public class UserAgreementHelper {
    /**
     * Hook for the static methods. Each anonymous span below declares its own hook and passes
     * itself as the receiver.
     */
    private static volatile IFixer __fixer_ly06__;

    public static void initUserAgreement(Context context, String text, TextView tv) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("initUserAgreement", "(Landroid/content/Context;Ljava/lang/String;Landroid/widget/TextView;)V", null, new Object[]{context, text, tv}) == null) && tv != null && context != null) {
            tv.setHighlightColor(context.getResources().getColor(R.color.s9));
            // A null or empty sentence falls back to the same default string that
            // initUserAgreementNoConfirm passes in.
            if (TextUtils.isEmpty(text)) {
                text = context.getString(R.string.vf);
            }
            String userAgreement = context.getString(R.string.ve);
            String userAuthorization = context.getString(R.string.vj);
            String servicePublicAgreement = context.getString(R.string.vi);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(text);
            // indexOf finds only the first occurrence, so a phrase that appears twice is styled
            // once. Example: in "Read A and B" with phrase "A", the index is 5 and both spans
            // cover [5, 6).
            int userAgreementIndex = text.indexOf(userAgreement);
            if (userAgreementIndex >= 0 && userAgreementIndex + userAgreement.length() <= text.length()) {
                // Clearing the underline leaves only the colour from the next span as the phrase's
                // mark. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range
                // joins the span, but text inserted at its end does not.
                ssb.setSpan(new ClickableSpan() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("updateDrawState", "(Landroid/text/TextPaint;)V", this, new Object[]{ds}) == null) {
                            ds.setUnderlineText(false);
                        }
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                }, userAgreementIndex, userAgreement.length() + userAgreementIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.e)), userAgreementIndex, userAgreement.length() + userAgreementIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The second phrase gets the same first-match styling. Where it overlaps the first
            // phrase, both sets of spans stack on the shared characters.
            int userAuthorizationIndex = text.indexOf(userAuthorization);
            if (userAuthorizationIndex >= 0 && userAuthorizationIndex + userAuthorization.length() <= text.length()) {
                ssb.setSpan(new ClickableSpan() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("updateDrawState", "(Landroid/text/TextPaint;)V", this, new Object[]{ds}) == null) {
                            ds.setUnderlineText(false);
                        }
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                }, userAuthorizationIndex, userAuthorization.length() + userAuthorizationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.e)), userAuthorizationIndex, userAuthorization.length() + userAuthorizationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The third phrase is styled the same way; a phrase that is missing from the sentence
            // simply gets no span.
            int servicePublicAgreementIndex = text.indexOf(servicePublicAgreement);
            if (servicePublicAgreementIndex >= 0 && servicePublicAgreementIndex + servicePublicAgreement.length() <= text.length()) {
                ssb.setSpan(new ClickableSpan() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("updateDrawState", "(Landroid/text/TextPaint;)V", this, new Object[]{ds}) == null) {
                            ds.setUnderlineText(false);
                        }
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                }, servicePublicAgreementIndex, servicePublicAgreement.length() + servicePublicAgreementIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.e)), servicePublicAgreementIndex, servicePublicAgreement.length() + servicePublicAgreementIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so
            // removing this makes the phrases inert.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(ssb);
        }
    }

    /**
     * Always passes the default sentence string; a null context or view skips the call.
     */
    public static void initUserAgreementNoConfirm(Context context, TextView tv) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("initUserAgreementNoConfirm", "(Landroid/content/Context;Landroid/widget/TextView;)V", null, new Object[]{context, tv}) == null) && tv != null && context != null) {
            initUserAgreement(context, context.getString(R.string.vf), tv);
        }
    }
}
