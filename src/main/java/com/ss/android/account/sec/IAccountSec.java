package com.ss.android.account.sec;

/**
 * The account security module the SDK sets up with the app.
 */
public interface IAccountSec {
}
