/*
 * Builds two non-cancelable landscape dialogs on LandscapeDialog.Builder. Each factory sets a
 * message, lays its buttons out horizontally, and attaches click listeners that forward to the
 * caller's primary or secondary listener. Caller listeners may be null: they are checked either
 * before a button is added or at click time. Both factories return the fixer's Dialog whenever it
 * supplies a non-null result.
 */
package com.ss.android.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.bytedance.sdk.account.session.SessionInfo;
import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class ConflictTipsDialogs {
    private static volatile IFixer __fixer_ly06__;

    /**
     * The primary button is always added. The secondary button is added only when
     * secondaryListener is non-null, so passing null produces a single-button dialog.
     */
    public static Dialog getBindWithDouyinConflictTipsDialog(Context context, final DialogInterface.OnClickListener primaryListener, final DialogInterface.OnClickListener secondaryListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBindWithDouyinConflictTipsDialog", "(Landroid/content/Context;Landroid/content/DialogInterface$OnClickListener;Landroid/content/DialogInterface$OnClickListener;)Landroid/app/Dialog;", null, new Object[]{context, primaryListener, secondaryListener});
            if (fix != null) {
                return (Dialog) fix.value;
            }
        }
        LandscapeDialog.Builder builder = new LandscapeDialog.Builder(context).setMessage(R.string.cp);
        if (secondaryListener != null) {
            builder.addButton(3, R.string.us, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, which}) == null) {
                        // No null check is needed here because the enclosing test already ensured
                        // secondaryListener is non-null.
                        secondaryListener.onClick(dialog, which);
                    }
                }
            });
        }
        // The primary listener is null-checked at click time, so a null primaryListener still
        // gives a clickable button that forwards nothing.
        Dialog tipsDialog = builder.addButton(2, R.string.a03, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, which}) == null) {
                    DialogInterface.OnClickListener listener = primaryListener;
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            }
        }).setButtonOrientation(LinearLayout.HORIZONTAL).create();
        // Back press and touches outside cannot cancel the dialog.
        tipsDialog.setCancelable(false);
        return tipsDialog;
    }

    public static Dialog getLoginWithMobileConflictTipsDialog(Context context, SessionInfo sessionInfo, String extraInfo, final DialogInterface.OnClickListener primaryListener, final DialogInterface.OnClickListener secondaryListener) {
        String message;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLoginWithMobileConflictTipsDialog", "(Landroid/content/Context;Lcom/bytedance/sdk/account/sso/BindConflictUser;Ljava/lang/String;Landroid/content/DialogInterface$OnClickListener;Landroid/content/DialogInterface$OnClickListener;)Landroid/app/Dialog;", null, new Object[]{context, sessionInfo, extraInfo, primaryListener, secondaryListener});
            if (fix != null) {
                return (Dialog) fix.value;
            }
        }
        // With session info, String.format fills the template's placeholders with screenName and
        // then mobile. Without it, a fixed message is used, so a null sessionInfo does not fail
        // here.
        if (sessionInfo != null) {
            message = String.format(context.getString(R.string.ej), sessionInfo.screenName, sessionInfo.mobile);
        } else {
            message = context.getString(R.string.ek);
        }
        // Unlike the other factory, both buttons are always added here, and each forwards to its
        // caller listener only if that listener is non-null at click time.
        Dialog tipsDialog = new LandscapeDialog.Builder(context).setMessage(message).setTitle(R.string.el).addButton(3, R.string.em, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, which}) == null) {
                    DialogInterface.OnClickListener listener = secondaryListener;
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            }
        }).addButton(2, R.string.en, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, which}) == null) {
                    DialogInterface.OnClickListener listener = primaryListener;
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            }
        }).setButtonOrientation(LinearLayout.HORIZONTAL).create();
        // As in the other factory, the dialog cannot be cancelled by back press or an outside
        // touch.
        tipsDialog.setCancelable(false);
        return tipsDialog;
    }
}
