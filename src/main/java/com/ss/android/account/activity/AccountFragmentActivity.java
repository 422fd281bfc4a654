/*
 * Hosts the account fragment supplied by the account service inside a title-bar screen. init
 * copies four launch extras (animation flag, swipe flag, source and entry point) into fields and
 * lets the base class set itself up. It then passes the same four values to the fragment as
 * arguments and swaps the fragment into the container under the tag "account_fragment".
 */
package com.ss.android.account.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvabex.account.IAccountService;
import com.alvabex.framework.ui.TitleBarActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class AccountFragmentActivity extends TitleBarActivity {

    /**
     * When this static hook is set and its fix call returns non-null for a method, that method's
     * own body is skipped.
     */
    private static volatile IFixer __fixer_ly06__;
    String fromSource = "";
    private String enterFrom;
    private boolean useAnim = false;
    private boolean useSwipe = false;

    @Override
    protected void init() {
        Fragment fragment;
        FragmentTransaction beginTransaction;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        // With no intent, both flags stay false, fromSource keeps its initializer and enterFrom
        // stays null, and these are the values the bundle receives.
        Intent intent = getIntent();
        if (intent != null) {
            this.useAnim = SafeIntentUtils.getBooleanExtraSafe(intent, "use_anim", false);
            this.useSwipe = SafeIntentUtils.getBooleanExtraSafe(intent, "use_swipe", false);
            this.fromSource = SafeIntentUtils.getStringExtraSafe(intent, "from");
            this.enterFrom = SafeIntentUtils.getStringExtraSafe(intent, "enter_from");
        }
        // The extras are read before the base init, and titleText is used only after the base init
        // has run.
        super.init();
        this.titleText.setText(R.string.a78);
        fragment = ServiceManager.getService(IAccountService.class).getAccountDepend().getAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_anim", this.useAnim);
        bundle.putBoolean("use_swipe", this.useSwipe);
        bundle.putString("from", this.fromSource);
        bundle.putString("enter_from", this.enterFrom);
        fragment.setArguments(bundle);
        beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.a0i, fragment, "account_fragment");
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, but the change may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }
}
