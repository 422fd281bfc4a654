package com.ss.android.account.mvp;

import android.content.Intent;
import android.os.Bundle;

/**
 * The presenter of an account screen: attached to its view, told the screen's lifecycle.
 */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    /** Given the screen's arguments and saved state once the view is attached; nothing by default. */
    default void onCreate(Bundle arguments, Bundle savedInstanceState) {
    }

    void detachView();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);
}
