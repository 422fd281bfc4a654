package com.ss.android.account.dbtring;

/**
 * The captcha check the account SDK asks for when a request needs one.
 */
public interface IBdTruing {
}
