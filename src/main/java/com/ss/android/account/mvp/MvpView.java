package com.ss.android.account.mvp;

/**
 * The view side of an account screen's presenter.
 */
public interface MvpView {
}
