/*
 * Adjusts ProgressDialog so that showing and dismissing do not throw into the caller and the
 * dialog is not shown over a finishing activity. show checks isViewValid first, and both show and
 * dismiss catch every throwable, passing it to Logger.throwException only when Logger.debug() is
 * true. Each listener setter passes its listener through DialogListenerWrapper.wrap, together with
 * the shared listenerContainer, before handing it to the platform dialog.
 */
package com.alvabex.commonui.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bytedance.common.utility.Logger;
import com.alvabex.utility.DialogListenerWrapper;
import com.alvabex.utility.SimpleStrongRefContainer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SafeProgressDialog extends ProgressDialog {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Passed to every DialogListenerWrapper.wrap call, so all four listener kinds share this one
     * container owned by the dialog.
     */
    private SimpleStrongRefContainer listenerContainer = new SimpleStrongRefContainer();
    /**
     * Checked by isViewValid; when it is null the dialog refuses to show.
     */
    protected Activity activity;

    public SafeProgressDialog(Activity activity) {
        super(activity);

        this.activity = activity;
    }

    public boolean isViewValid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isViewValid", "()Z", this, new Object[] {});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }
        boolean retV = true;
        // A null or finishing activity makes the view invalid, and show then returns without
        // showing.
        if (activity == null || activity.isFinishing()) {
            retV = false;
        }
        return retV;
    }

    @Override
    public void dismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("dismiss", "()V", this, new Object[] {}) != null) {
            return;
        }
        try {
            // Any throwable is dropped so callers can dismiss without guarding; it reaches
            // Logger.throwException only in debug mode.
            super.dismiss();
        } catch (Throwable t) {
            if (Logger.debug()) {
                Logger.throwException(t);
            }
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOnCancelListener", "(Landroid/content/DialogInterface$OnCancelListener;)V", this, new Object[] {listener}) != null) {
            return;
        }
        // The platform dialog holds only the wrapped listener, never the one passed in; the other
        // three setters below follow the same pattern.
        super.setOnCancelListener(DialogListenerWrapper.wrap(listenerContainer, listener));
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOnDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)V", this, new Object[] {listener}) != null) {
            return;
        }
        super.setOnDismissListener(DialogListenerWrapper.wrap(listenerContainer, listener));
    }

    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOnKeyListener", "(Landroid/content/DialogInterface$OnKeyListener;)V", this, new Object[] {onKeyListener}) != null) {
            return;
        }
        super.setOnKeyListener(DialogListenerWrapper.wrap(listenerContainer, onKeyListener));
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOnShowListener", "(Landroid/content/DialogInterface$OnShowListener;)V", this, new Object[] {listener}) != null) {
            return;
        }
        super.setOnShowListener(DialogListenerWrapper.wrap(listenerContainer, listener));
    }

    @Override
    public void show() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("show", "()V", this, new Object[] {}) != null) {
            return;
        }

        // Returns silently when the activity is gone, so a call to show does not guarantee the
        // dialog appeared.
        if (!isViewValid()) {
            return;
        }
        try {
            super.show();
        } catch (Throwable t) {
            if (Logger.debug()) {
                Logger.throwException(t);
            }
        }
    }

}
