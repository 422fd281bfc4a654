package com.ss.android.account.v2.model;

import android.os.Message;

import com.alvabex.lightrx.Subscriber;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.activity.mobile.MobileApi;
import com.ss.android.article.video.landscape.R;

/**
 * Turns one stream result into a single AccountCallback call.
 */
class AccountModel$1 extends Subscriber<Object> {
    private static volatile IFixer __fixer_ly06__ = null;
    final AccountModel this$0;
    final AccountCallback val$callback;

    AccountModel$1(AccountModel this$0, AccountCallback accountCallback) {
        this.this$0 = this$0;
        this.val$callback = accountCallback;
    }

    /**
     * Completion reports nothing. The callback hears only from onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{e}) != null) {
            return;
        }
        // Every stream error is reported as code 1024 with a local message. validateErrorMsg falls
        // back to prompt or a code-based string only when that message is empty.
        MobileApi.MobileQueryObj callbackData = new AccountModel$1$1(this, 0);
        callbackData.errorCode = 1024;
        callbackData.errorMessage = this.this$0.appContext.getString(R.string.h_);
        this.val$callback.onError(callbackData.errorCode, this.this$0.validateErrorMsg(callbackData), callbackData);
    }

    @Override
    public void onNext(Object t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onNext", "(Ljava/lang/Object;)V", this, new Object[]{t}) != null) {
            return;
        }
        // A Message with what 0 is success, and any other what is an error with code 1.
        // Non-Message items, or a non-String obj, reach no callback.
        if (t instanceof Message) {
            Message msg = (Message) t;
            if (msg.what != 0) {
                if (msg.obj instanceof String) {
                    this.val$callback.onError(1, (String) msg.obj, null);
                }
            } else if (msg.obj instanceof String) {
                this.val$callback.onSuccess((String) msg.obj);
            }
        }
    }
}
