/*
 * Progress dialog with the same guards as SSDialog: show is skipped unless the activity is present
 * and not finishing, and failures in show and dismiss surface only when Logger.debug() is true.
 * Listeners pass through DialogListenerWrapper with a per-dialog strong-ref container before
 * registration. Unlike SSDialog it takes an Activity directly and does nothing with orientation,
 * picture-in-picture or toasts. Each method other than the constructor first consults the static
 * __fixer_ly06__ hook and skips its own code when fix returns a result.
 */
package com.alvabex.commonui.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.bytedance.common.utility.Logger;
import com.alvabex.utility.SimpleStrongRefContainer;
import com.alvabex.utility.DialogListenerWrapper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SSProgressDialog extends ProgressDialog {
    private static volatile IFixer __fixer_ly06__;
    /**
     * A null here makes isViewValid false and turns show into a no-op.
     */
    protected Activity activity;
    /**
     * Shared by the four wrapped listener setters.
     */
    private SimpleStrongRefContainer strongRefContainer = new SimpleStrongRefContainer();

    public SSProgressDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    public boolean isViewValid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isViewValid", "()Z", this, new Object[0]);
            if (result != null) {
                // A non-null hook result is returned as the answer without checking the activity.
                return (Boolean) result.value;
            }
        }
        Activity activity = this.activity;
        // Valid only while the activity exists and is not finishing.
        return activity != null && !activity.isFinishing();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            try {
                super.dismiss();
            } catch (Throwable t) {
                // Passed to Logger.throwException only when Logger.debug() is true; otherwise the
                // failure is ignored.
                if (Logger.debug()) {
                    Logger.throwException(t);
                }
            }
        }
    }

    @Override // android.app.Dialog
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnCancelListener", "(Landroid/content/DialogInterface$OnCancelListener;)V", this, new Object[]{listener}) == null) {
            // Registers the wrapper built from the container and listener rather than the listener
            // itself; the other setters follow the same pattern.
            super.setOnCancelListener(DialogListenerWrapper.wrap(this.strongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)V", this, new Object[]{listener}) == null) {
            super.setOnDismissListener(DialogListenerWrapper.wrap(this.strongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnKeyListener", "(Landroid/content/DialogInterface$OnKeyListener;)V", this, new Object[]{listener}) == null) {
            super.setOnKeyListener(DialogListenerWrapper.wrap(this.strongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnShowListener", "(Landroid/content/DialogInterface$OnShowListener;)V", this, new Object[]{listener}) == null) {
            super.setOnShowListener(DialogListenerWrapper.wrap(this.strongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            // Returns without displaying when the activity is missing or finishing.
            if (!isViewValid()) {
                return;
            }
            try {
                super.show();
            } catch (Throwable t) {
                // Rethrown only when Logger.debug() is true; otherwise show fails silently.
                if (Logger.debug()) {
                    throw t;
                }
            }
        }
    }
}
