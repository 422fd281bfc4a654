package com.ss.android.account.verify;

/**
 * A separate instance of the real-name verification screen; its own class gives it its own
 * callback scheme (zhimaVerify4), so several verifications can return to the right screen.
 */
public class UserVerifyActivity4 extends UserVerifyActivity {
}
