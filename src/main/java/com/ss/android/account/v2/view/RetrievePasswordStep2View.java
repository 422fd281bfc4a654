/*
 * Operations the password step screen offers: a loading dialog, a resend countdown, toasts, and
 * errors for the whole form or for a single field.
 */
package com.ss.android.account.v2.view;

import com.ss.android.account.mvp.MvpView;

public interface RetrievePasswordStep2View extends MvpView {
   void showLoadingDialog();

   void dismissLoadingDialog();

   void updateWaitTime(int seconds);

   void showToast(int iconResId, int textResId);

   void showError(String message);

   void showAuthCodeError(String message);

   void showPasswordError(String message);
}
