/*
 * Base presenter that keeps a Context, a reference to its attached view and a lazily created
 * main-thread Handler for subclasses. The view is present only between attachView and detachView,
 * and hasMvpView lets subclasses check for it before use. The lifecycle callbacks are empty
 * defaults for subclasses to override. Each non-empty method first asks the static sFixer hook,
 * and a non-null result from the hook replaces the body.
 */
package com.ss.android.account.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private static volatile IFixer sFixer;
    private Context context;
    /**
     * Volatile so that the double-checked locking in getHandler publishes a fully built Handler to
     * other threads.
     */
    private volatile Handler handler;
    /**
     * Set by attachView and cleared by detachView, so it is null whenever no view is attached.
     */
    protected V mvpView;

    public BasePresenter(Context context) {
        this.context = context;
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void attachView(V v) {
        if (sFixer == null || sFixer.fix("attachView", "(Lcom/ss/android/account/mvp/MvpView;)V", this, new Object[]{v}) == null) {
            this.mvpView = v;
        }
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void detachView() {
        if (sFixer == null || sFixer.fix("detachView", "()V", this, new Object[0]) == null) {
            this.mvpView = null;
        }
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void onDestroy() {
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void onPause() {
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void onResume() {
    }

    @Override // com.ss.android.account.mvp.MvpPresenter
    public void onSaveInstanceState(Bundle bundle) {
    }

    protected Context getContext() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0])) != null) {
            return (Context) fix.value;
        }
        return this.context;
    }

    protected V getMvpView() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("getMvpView", "()Lcom/ss/android/account/mvp/MvpView;", this, new Object[0])) != null) {
            return (V) ((MvpView) fix.value);
        }
        return this.mvpView;
    }

    protected boolean hasMvpView() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("hasMvpView", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return this.mvpView != null;
    }

    /**
     * Creates the Handler on the first call and binds it to the main Looper, so posted work runs
     * on the UI thread whichever thread asked. The second null check inside the lock stops two
     * racing threads from each creating a Handler.
     */
    protected Handler getHandler() {
        FixerResult fix;
        if (sFixer != null && (fix = sFixer.fix("getHandler", "()Landroid/os/Handler;", this, new Object[0])) != null) {
            return (Handler) fix.value;
        }
        if (this.handler == null) {
            synchronized (this) {
                if (this.handler == null) {
                    this.handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return this.handler;
    }
}
