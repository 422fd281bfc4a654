/*
 * Login hands the API delegate to a fresh AccountAnchor's anchor call.
 */
package com.alvabex.account

import com.alvabex.accountservice.AccountAnchor

class AccountDelegate {

    fun login(api: AccountApiDelegate) {
        AccountAnchor().anchor(api)
    }

    companion object

}
