/*
 * Implements UpdateChecker by forwarding each call to the UpdateDialogHelper singleton captured
 * when the object is built. Each method first offers the call to __fixer_ly06__; when that field
 * is set and its fix call returns a non-null result, that result is returned instead, and for the
 * void method the forwarding is skipped.
 */
package com.alvabex.landscape.update.dialog;

import android.content.Context;

import com.alvabex.landscape.update.protocol.UpdateChecker;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DialogUpdateChecker implements UpdateChecker {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Fetched once at construction, so every call on this checker goes to the same helper
     * instance.
     */
    private UpdateDialogHelper dialogHelper = UpdateDialogHelper.getInstance();
    private FeatureUpdateHelper helper = FeatureUpdateHelper.getInstance();

    @Override
    public void showUpdateAvailDialog(Context context, String source, String position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showUpdateAvailDialog", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{context, source, position}) == null) {
            this.dialogHelper.showUpdateAvailDialog(context, source, position);
        }
    }

    /**
     * Uses the fix key checkUpdate rather than this method's own name, matching the helper method
     * it forwards to; isForceUpdate likewise uses isRealCurrentVersionOut.
     */
    @Override
    public boolean hasNewVersion() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("checkUpdate", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.dialogHelper.checkUpdate();
    }

    @Override
    public boolean isForceUpdate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isRealCurrentVersionOut", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.dialogHelper.isRealCurrentVersionOut();
    }

    @Override
    public boolean isUpdating() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isUpdating", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.dialogHelper.isUpdating();
    }
}
