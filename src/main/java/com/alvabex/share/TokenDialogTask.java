/*
 * Wraps a Dialog as a blocking task for the task queue. The dialog is shown when the queue runs
 * the task, and the task reports completion only when the dialog is dismissed. Its name is fixed,
 * and its priority comes from the share dependency's token dialog priority, or Integer.MAX_VALUE
 * when no dependency is available.
 */
package com.alvabex.share;

import android.app.Dialog;
import android.content.DialogInterface;

import com.alvabex.utility.taskqueue.AbstractBlockTask;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TokenDialogTask extends AbstractBlockTask {
    private static volatile IFixer __fixer_ly06__;
    private Dialog dialog;

    public TokenDialogTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected String buildName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTaskName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return "token_dialog_task";
    }

    @Override
    protected int buildPriority() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTaskPriority", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
        if (shareDepend != null) {
            return shareDepend.getTokenDialogPriority();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            super.run();
            Dialog currentDialog = this.dialog;
            // With a null dialog, nothing is shown and no dismiss listener is registered, so
            // notifyFinish is not called from here.
            if (currentDialog != null) {
                // The listener is set before show so that every dismissal, even an immediate one,
                // calls notifyFinish. It replaces any dismiss listener already on the dialog.
                currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override // android.content.DialogInterface.OnDismissListener
                    public void onDismiss(DialogInterface dialog) {
                        IFixer innerFixer = __fixer_ly06__;
                        if (innerFixer == null || innerFixer.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) == null) {
                            TokenDialogTask.this.notifyFinish();
                        }
                    }
                });
                this.dialog.show();
            }
        }
    }
}
