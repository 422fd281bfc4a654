/*
 * Startup task that sends toasts and the lookup of the toast's activity through app code. run()
 * installs a UIUtils toast hook that forwards every toast to ToastUtils.showToast. It also sets
 * ToastUtils.activitySupplier to return ActivityStack's valid top activity. Each installed object
 * checks its own fixer field first, so a non-null fixer result overrides that single call.
 */
package com.alvabex.startup.task;

import android.app.Activity;
import android.content.Context;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.startup.Task2;
import com.alvabex.commonui.utils.ToastUtils;
import com.alvabex.framework.ui.ActivityStack;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

class ToastHookInitTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public ToastHookInitTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            UIUtils.setToastHook(new UIUtils.ToastHook() { // from class: com.alvabex.startup.task.ToastHookInitTask.1
                private static volatile IFixer __fixer_ly06__;

                @Override // com.bytedance.common.utility.UIUtils.ToastHook
                public boolean showToast(Context context, int icon, CharSequence text, long duration, int gravity) {
                    IFixer innerFixer = __fixer_ly06__;
                    FixerResult result;
                    if (innerFixer == null || (result = innerFixer.fix("showToast", "(Landroid/content/Context;ILjava/lang/CharSequence;JI)Z", this, new Object[]{context, Integer.valueOf(icon), text, Long.valueOf(duration), Integer.valueOf(gravity)})) == null) {
                        // Arguments are reordered for ToastUtils and gravity is dropped. The long
                        // duration is narrowed to int, so a value above Integer.MAX_VALUE wraps.
                        // The default path returns true whatever ToastUtils does.
                        ToastUtils.showToast(context, text, (int) duration, icon);
                        return true;
                    }
                    return ((Boolean) result.value).booleanValue();
                }
            });
            // Assigned straight to a static field, so the supplier from the latest run() call is
            // the one ToastUtils sees.
            ToastUtils.activitySupplier = new ToastUtils.ActivitySupplier() { // from class: com.alvabex.startup.task.ToastHookInitTask.2
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.commonui.utils.ToastUtils.ActivitySupplier
                public Activity getActivity() {
                    IFixer innerFixer = __fixer_ly06__;
                    FixerResult result;
                    if (innerFixer == null || (result = innerFixer.fix("getTopActivity", "()Landroid/app/Activity;", this, new Object[0])) == null) {
                        // Looked up on every call, so the result follows the current activity
                        // stack and not a value cached when the supplier was installed.
                        return ActivityStack.getValidTopActivity();
                    }
                    return (Activity) result.value;
                }
            };
        }
    }
}
