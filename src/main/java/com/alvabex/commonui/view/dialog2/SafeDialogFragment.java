/*
 * Wraps DialogFragment so that showing and dismissing never pass an Exception to the caller. Each
 * of the four overrides runs the superclass method inside a try block and discards any Exception,
 * while Errors still propagate. Callers therefore get no signal that a show or dismiss did not
 * happen. Each override first offers its call to the static __fixer_ly06__ hook and skips its body
 * when that hook returns a non-null result.
 */
package com.alvabex.commonui.view.dialog2;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.veldavia.builddependencies.fixer.IFixer;

public class SafeDialogFragment extends DialogFragment {
    private static volatile IFixer __fixer_ly06__;

    /**
     * A public no-argument constructor lets the framework recreate the fragment, for example after
     * a configuration change or a process restart.
     */
    public SafeDialogFragment() {
    }

    @Override
    public void dismissAllowingStateLoss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissAllowingStateLoss", "()V", this, new Object[0]) == null) {
            try {
                super.dismissAllowingStateLoss();
            } catch (Exception ex) {//NOSONAR

            }

        }
    }

    @Override
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            try {
                super.dismiss();
            } catch (Exception ex) {//NOSONAR
            }

        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "(Landroidx/fragment/app/FragmentManager;Ljava/lang/String;)V", this, new Object[]{manager, tag}) == null) {
            try {
                super.show(manager, tag);
            } catch (Exception ex) {//NOSONAR
            }

        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) == null) {
            try {
                super.onDismiss(dialog);
            } catch (Exception ex) {//NOSONAR
            }

        }
    }
}
