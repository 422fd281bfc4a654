/*
 * Single-method callback that hands an AccountShareInfo result to its implementer.
 */
package com.alvabex.account;

public interface LoginCompleteListener {

    void onResult(AccountShareInfo shareParams);
}
