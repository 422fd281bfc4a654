/*
 * Fragment base that creates a presenter once, binds itself to it as the view and forwards
 * lifecycle events to it. onCreate builds the presenter through createPresenter with the hosting
 * activity. onCreateView inflates the layout, attaches the presenter and calls the subclass setup
 * hooks in a fixed order. onDestroyView tells the presenter to destroy and then detaches it, but
 * keeps the presenter itself, so a recreated view reattaches the same one. Each non-empty method
 * first asks the static sFixer hook, and a non-null result from the hook replaces the body.
 */
package com.ss.android.account.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvabex.framework.ui.AbsFragment;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.v2.view.ChangePwdActivity;

public abstract class MvpFragment<P extends MvpPresenter> extends AbsFragment implements MvpView {
    private static volatile IFixer sFixer;
    private P presenter;
    /**
     * A stored value with no effect inside this class. Subclasses set it, and it is exposed
     * through the public getDeviation.
     */
    private int deviation = 0;

    public int getDeviation() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("getDeviation", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        return this.deviation;
    }

    protected void setDeviation(int deviation) {
        if (sFixer == null || sFixer.fix("setDeviation", "(I)V", this, new Object[]{Integer.valueOf(deviation)}) == null) {
            this.deviation = deviation;
        }
    }

    public P getPresenter() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("getPresenter", "()Lcom/ss/android/account/mvp/MvpPresenter;", this, new Object[0])) != null) {
            return (P) ((MvpPresenter) fix.value);
        }
        return this.presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Calls super first, then forwards the result to the presenter. The null check covers
        // calls made before onCreate has created the presenter.
        if (sFixer == null || sFixer.fix("onActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            P presenter = this.presenter;
            if (presenter != null) {
                presenter.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    public abstract String getPageName();

    protected abstract void initData(View view, Bundle bundle);

    protected abstract void initListeners(View view);

    protected abstract void initViews(View view);

    /**
     * Only a ChangePwdActivity host can turn this mode on. Any other host gives false, and so does
     * a missing one, because instanceof on a null getActivity() is false.
     */
    protected boolean isHalfScreenMode() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("isHalfScreenMode", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (getActivity() instanceof ChangePwdActivity) {
            return ((ChangePwdActivity) getActivity()).isHalfScreenMode();
        }
        return false;
    }

    protected boolean isSmallScreenMode() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("isSmallScreenMode", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (getActivity() instanceof ChangePwdActivity) {
            return ((ChangePwdActivity) getActivity()).isSmallScreenMode();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (sFixer == null || sFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            // Creating the presenter only when the field is null keeps an existing presenter if
            // onCreate runs again on the same instance. The context passed is the hosting
            // activity.
            if (this.presenter == null) {
                this.presenter = createPresenter(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", this, new Object[]{layoutInflater, viewGroup, bundle})) != null) {
            return (View) fix.value;
        }
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The small layout serves both small-screen and half-screen modes. Inflating with a null
        // parent means no parent layout parameters are applied to the root view.
        View rootView = layoutInflater.inflate((isSmallScreenMode() || isHalfScreenMode()) ? getSmallScreenLayoutId() : getLayoutId(), null);
        // initViews runs before the presenter is attached, so the views exist by the time the
        // presenter's onCreate, which receives the fragment arguments and saved state, can reach
        // back into this view.
        initViews(rootView);
        P presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
            this.presenter.onCreate(getArguments(), bundle);
        }
        // Once the presenter is ready, the order is setUpComponents, then onViewReady, then
        // initData, and finally initListeners. This wires listeners only after data initialization
        // has run.
        setUpComponents();
        onViewReady();
        initData(rootView, bundle);
        initListeners(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (sFixer == null || sFixer.fix("onDestroyView", "()V", this, new Object[0]) == null) {
            super.onDestroyView();
            P p = this.presenter;
            if (p != null) {
                // onDestroy runs while the view is still attached, so the presenter can still
                // reach it during cleanup. detachView then drops the reference.
                p.onDestroy();
                this.presenter.detachView();
            }
        }
    }

    @Override
    public void onPause() {
        if (sFixer == null || sFixer.fix("onPause", "()V", this, new Object[0]) == null) {
            super.onPause();
            P p = this.presenter;
            if (p != null) {
                p.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        if (sFixer == null || sFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            super.onResume();
            P p = this.presenter;
            if (p != null) {
                p.onResume();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (sFixer == null || sFixer.fix("onSaveInstanceState", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onSaveInstanceState(bundle);
            P p = this.presenter;
            if (p != null) {
                // The presenter writes into the same Bundle after super has saved the fragment's
                // own state.
                p.onSaveInstanceState(bundle);
            }
        }
    }

    protected abstract void setUpComponents();

    protected void onViewReady() {
    }

    protected abstract int getLayoutId();

    protected abstract int getSmallScreenLayoutId();

    protected abstract P createPresenter(Context context);
}
