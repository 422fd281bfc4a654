/*
 * Drives the identity check for a VerifyView. Two text watchers track whether the name and the ID
 * number are valid and keep the view's confirm control in step. The confirm listener requests a
 * verification URL with the entered name, ID, current user id and a callback scheme, and
 * queryPollingStatus later asks for the outcome. verifyResponse links the two requests: it is
 * stored when the URL request succeeds, supplies the token and transaction id for polling, and is
 * cleared once a poll answer arrives.
 */
package com.ss.android.account.verify;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alvabex.account.bean.ZhimaPollingResponse;
import com.alvabex.account.bean.ZhimaVerifyResponse;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.utils.ThrottledClickListener;
import com.alvabex.lightrx.Schedulers;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.verify.zhima.ZhimaRequests;
import com.ss.android.common.applog.AppLog;

public class ZhimaVerifyPresenter implements VerifyContract.VerifyPresenter {
  /**
   * When set, every method of this class hands its call to this object first and skips its own
   * body if the result is non-null.
   */
  private static volatile IFixer __fixer_ly06__;
  /**
   * Receives all callbacks; the two request paths also cast it to Activity for subscribe.
   */
  VerifyContract.VerifyView view;

  boolean nameValid;
  boolean cardValid;

  /**
   * Hold the last valid input only; nameValid and cardValid, not these fields, decide whether
   * confirm is enabled.
   */
  String name;
  String cardNumber;
  String callbackScheme;

  /**
   * Non-null only between a successful URL request and the next polling answer.
   */
  ZhimaVerifyResponse verifyResponse;

  public ZhimaVerifyPresenter(VerifyContract.VerifyView view, String fromProcess) {
    this.view = view;
    callbackScheme = "snssdk" + AppLog.getAppId() + "://zhimaVerify";

    if (!TextUtils.isEmpty(fromProcess) && fromProcess.contains(":miniapp")) {
      if (fromProcess.contains(":miniapp0")) {
        callbackScheme = "snssdk" + AppLog.getAppId() + "://zhimaVerify0";
      } else if (fromProcess.contains(":miniapp1")) {
        callbackScheme = "snssdk" + AppLog.getAppId() + "://zhimaVerify1";
      } else if (fromProcess.contains(":miniapp2")) {
        callbackScheme = "snssdk" + AppLog.getAppId() + "://zhimaVerify2";
      } else if (fromProcess.contains(":miniapp3")) {
        callbackScheme = "snssdk" + AppLog.getAppId() + "://zhimaVerify3";
      } else if (fromProcess.contains(":miniapp4")) {
        callbackScheme = "snssdk" + AppLog.getAppId() + "://zhimaVerify4";
      }
    }
  }

  @Override
  public TextWatcher getNameTextWatcher() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult ret = fixer.fix("getNameTextWatcher", "()Landroid/text/TextWatcher;", this, new Object[0]);
      if (ret != null) return (TextWatcher) ret.value;
    }
    return new TextWatcher() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}) != null) {
          return;
        }
        // Any non-empty text counts as a valid name; clearing the field sets nameValid false but
        // keeps the old name.
        nameValid = s != null && s.length() > 0;
        if (nameValid) {
          name = s.toString();
        }
        updateConfirmState();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
  }

  @Override
  public TextWatcher getCardTextWatcher() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult ret = fixer.fix("getCardTextWatcher", "()Landroid/text/TextWatcher;", this, new Object[0]);
      if (ret != null) return (TextWatcher) ret.value;
    }
    return new TextWatcher() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}) != null) {
          return;
        }
        // Accepts exactly 18 characters: a non-zero digit and five more digits, a year from 1800
        // to 2099, a month 01 to 12, a day 01 to 31, three digits, and a final digit or X/x. A
        // month of "13" or a day of "00" leaves cardValid false.
        String regex = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
        cardValid = s != null && s.toString().matches(regex);
        if (cardValid) {
          cardNumber = s.toString();
        }
        updateConfirmState();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
  }

  @Override
  public View.OnClickListener getConfirmClickListener() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult ret = fixer.fix("getConfirmClickListener", "()Landroid/view/View$OnClickListener;", this, new Object[0]);
      if (ret != null) return (View.OnClickListener) ret.value;
    }
    return new ThrottledClickListener() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void onThrottledClick(View view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("doClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
          return;
        }
        // Both requests pass the view to subscribe as an Activity, so a view that is not an
        // Activity makes the click do nothing.
        if (!(ZhimaVerifyPresenter.this.view instanceof Activity)) {
          return;
        }
        Activity act = (Activity) ZhimaVerifyPresenter.this.view;
        if ("from_anti_addiction".equals(ZhimaVerifyPresenter.this.view.getCertificationType())) {
          AppLogCompat.onEventV3("certification_application_teen_mode");
        }

        // The request runs on an async thread and onNext is delivered on the main thread, where
        // the view is updated.
        ZhimaRequests.getVerifyObservable(name, cardNumber, SpipeData.instance().getUserId(), callbackScheme)
                .subscribeOn(Schedulers.asyncThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Activity) ZhimaVerifyPresenter.this.view, new Subscriber<ZhimaVerifyResponse>() {

                  private static volatile IFixer __fixer_ly06__;

                  @Override
                  public void onError(Throwable throwable) {
                  }

                  @Override
                  public void onNext(ZhimaVerifyResponse response) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onNext", "(Lcom/alvabex/account/bean/ZhimaVerifyResponse;)V", this, new Object[]{response}) != null) {
                      return;
                    }
                    if (ZhimaVerifyPresenter.this.view != null) {
                      // Only status 0 with a result object counts as success; the response is kept
                      // so a later resume can poll, and the view opens the returned URL. Any other
                      // response passes the server prompt, or "", and the status code to the view.
                      if (response.statusCode == 0 && response.zhimaVerifyResult != null) {
                        verifyResponse = response;
                        ZhimaVerifyPresenter.this.view.onAliVerifyUrlSuccess(response.zhimaVerifyResult.url);
                      } else { //do error process
                        ZhimaVerifyPresenter.this.view.onAliVerifyUrlFailed(response.requestError != null ? response.requestError.prompts : "", response.statusCode);
                      }
                    }
                  }

                  @Override
                  public void onCompleted() {
                  }
                });
      }
    };
  }

  @Override
  public void queryPollingStatus() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("queryPollingStatus", "()V", this, new Object[0]) != null) {
      return;
    }
    // Without a stored response there is no token or transaction id to poll with, so the call
    // returns.
    if (verifyResponse == null || verifyResponse.zhimaVerifyResult == null || !(view instanceof Activity)) {
      return;
    }

    ZhimaRequests.getPollingObservable(verifyResponse.zhimaVerifyResult.zhimaToken, verifyResponse.zhimaVerifyResult.transactionId)
            .subscribeOn(Schedulers.asyncThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Activity) view, new Subscriber<ZhimaPollingResponse>() {
              private static volatile IFixer __fixer_ly06__;

              @Override
              public void onError(Throwable throwable) {
              }

              @Override
              public void onNext(ZhimaPollingResponse response) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onNext", "(Lcom/alvabex/account/bean/ZhimaPollingResponse;)V", this, new Object[]{response}) != null) {
                  return;
                }
                if (response == null) {
                  return;
                }
                // Success needs status 0, a result object and isVerified all at once; status 0
                // with isVerified false reports false along with status code 0.
                boolean verified = response.statusCode == 0 && response.zhimaPollingResult != null && response.zhimaPollingResult.isVerified;
                if (verified) {
                  // Only a success is written to SpipeData; a failure leaves the stored status as
                  // it was.
                  SpipeData.instance().setZhimaVerifyStatus(true);
                }

                if (view != null) {
                  view.onPollingVerifyStatus(verified, response.statusCode);
                }
                // Clearing after reporting makes hasVerified false, so later resumes do not poll
                // again.
                verifyResponse = null;
              }

              @Override
              public void onCompleted() {
              }
            });
  }

  /**
   * True means a verification URL was obtained and not yet polled, not that the user passed
   * verification.
   */
  @Override
  public boolean hasVerified() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult ret = fixer.fix("hasVerified", "()Z", this, new Object[0]);
      if (ret != null) return ((Boolean) ret.value).booleanValue();
    }
    return verifyResponse != null;
  }

  /**
   * Enables confirm only when both fields are valid; the watchers call it after every change to
   * either field.
   */
  void updateConfirmState() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("updateConfirmState", "()V", this, new Object[0]) != null) {
      return;
    }
    if (view != null) {
      view.enableConfirm(nameValid && cardValid);
    }
  }
}
