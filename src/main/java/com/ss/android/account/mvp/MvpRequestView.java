package com.ss.android.account.mvp;

/**
 * A view that shows a loading state while its presenter's request runs.
 */
public interface MvpRequestView extends MvpView {
    enum ShowLoadingScene {
        Default,
        LoginLoading
    }

    enum DismissLoadingScene {
        Default,
        LoginSuccess,
        LoginFail
    }

    void showLoading(ShowLoadingScene scene);

    void dismissLoading(DismissLoadingScene scene);
}
