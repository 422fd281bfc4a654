package com.ss.android.account.v2.model;

import com.ss.android.account.activity.mobile.MobileApi;

/**
 * MobileQueryObj built in AccountModel$1.onError. It keeps its creator only as outer.
 */
class AccountModel$1$1 extends MobileApi.MobileQueryObj {
    final AccountModel$1 outer;

    AccountModel$1$1(AccountModel$1 outer, int callbackType) {
        super(callbackType);
        this.outer = outer;
    }
}
