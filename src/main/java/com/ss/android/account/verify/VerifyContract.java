/*
 * Pairs the callbacks the verification screen implements with the operations its presenter offers:
 * the presenter drives the screen through VerifyView, and the screen wires its inputs and resume
 * polling through VerifyPresenter.
 */
package com.ss.android.account.verify;

import android.text.TextWatcher;
import android.view.View;

public interface VerifyContract {
  interface VerifyView {
    void onAliVerifyUrlSuccess(String url);

    void onAliVerifyUrlFailed(String prompt, int statusCode);

    void enableConfirm(boolean enable);

    void onPollingVerifyStatus(boolean verified, int statusCode);

    String getCertificationType();
  }

  interface VerifyPresenter {
    TextWatcher getNameTextWatcher();

    TextWatcher getCardTextWatcher();

    View.OnClickListener getConfirmClickListener();

    void queryPollingStatus();

    boolean hasVerified();
  }
}
