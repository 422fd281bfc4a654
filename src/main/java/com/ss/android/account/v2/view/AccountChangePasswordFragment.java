/*
 * Reuses the second password-retrieval step's screen for changing a password. initViews builds the
 * parent's views first. When the host is a ChangePwdActivity, it then sets that activity's title,
 * and it always replaces the confirm button text. createPresenter supplies a
 * ChangePasswordPresenter. Each method first passes a key and signature to the static IFixer, and
 * a non-null result from it replaces the method's own work.
 */
package com.ss.android.account.v2.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.mvp.BasePresenter;
import com.ss.android.account.v2.password.ChangePasswordPresenter;
import com.ss.android.article.video.landscape.R;

public class AccountChangePasswordFragment extends RetrievePasswordStep2Fragment implements RetrievePasswordStep2View {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set in initViews only when the host activity is a ChangePwdActivity; while it is null,
     * adjustChangePasswordFragment skips the title and still sets the button text.
     */
    private ChangePwdActivity activity;

    @Override
    public String getPageName() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // ChangePwdActivity.showFragment uses this name as the transaction tag and back-stack
        // name, so changing it changes which existing fragment findFragmentByTag reuses.
        return (iFixer == null || (fix = iFixer.fix("fragmentClassTag", "()Ljava/lang/String;", this, new Object[0])) == null) ? "AccountChangePasswordFragment" : (String) fix.value;
    }

    public static AccountChangePasswordFragment getInstance(Bundle args) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getInstance", "(Landroid/os/Bundle;)Lcom/ss/android/account/v2/view/AccountChangePasswordFragment;", null, new Object[]{args})) == null)) {
            return (AccountChangePasswordFragment) fix.value;
        }
        AccountChangePasswordFragment accountChangePasswordFragment = new AccountChangePasswordFragment();
        // ChangePwdActivity passes an empty Bundle, so the arguments carry no data here.
        accountChangePasswordFragment.setArguments(args);
        return accountChangePasswordFragment;
    }

    private void adjustChangePasswordFragment() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("adjustChangePasswordFragment", "()V", this, new Object[0]) == null) {
            ChangePwdActivity changePwdActivity = this.activity;
            if (changePwdActivity != null) {
                changePwdActivity.setTitleContent(getString(R.string.lz));
            }
            super.setConfirmBtnText(getString(R.string.pv));
        }
    }

    @Override
    protected void initViews(View rootView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindView", "(Landroid/view/View;)V", this, new Object[]{rootView}) == null) {
            // The parent builds its views first, so the confirm button exists before its text is
            // replaced, and the host is captured before adjustChangePasswordFragment reads it.
            super.initViews(rootView);
            if (getActivity() instanceof ChangePwdActivity) {
                this.activity = (ChangePwdActivity) getActivity();
            }
            adjustChangePasswordFragment();
        }
    }

    @Override
    protected BasePresenter createPresenter(Context context) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("createPresenter", "(Landroid/content/Context;)Lcom/ss/android/account/mvp/AbsMvpPresenter;", this, new Object[]{context})) == null) ? new ChangePasswordPresenter(context) : (BasePresenter) fix.value;
    }
}
