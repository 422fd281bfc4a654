/*
 * Installs a new AccountProvider as the implementation behind the given delegate, and does nothing
 * when the delegate is null.
 */
package com.alvabex.accountservice

import com.alvabex.account.AccountApiDelegate

class AccountAnchor {
    fun anchor(accountApiDelegate: AccountApiDelegate?) {
        accountApiDelegate?.setImplementation(com.alvabex.accountservice.AccountProvider())
    }
}
