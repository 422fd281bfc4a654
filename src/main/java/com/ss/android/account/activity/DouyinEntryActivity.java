package com.ss.android.account.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Where the Douyin app returns after a Douyin authorisation (its class name travels in the
 * request). The Douyin authorisation service hands the answer to the pending request's callback;
 * this screen itself shows nothing and closes at once.
 */
public class DouyinEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
