/*
 * Supplies the account service through a generic ServiceFactory: createService delegates to
 * newService and returns its result typed as Any.
 */
package com.alvabex.accountservice

import android.app.Application
import com.alvabex.account.IAccountService
import com.veldavia.builddependencies.dependency.ServiceFactory
import com.veldavia.builddependencies.fixer.IFixer

class AccountServiceFactory : ServiceFactory<Any> {
    override fun createService(application: Application): Any {
        return newService(application)
    }

    fun newService(application: Application): IAccountService {
        var fixValue = __fixer_ly06__?.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/account/IAccountService;", this, arrayOf<Any?>(application))

        // A null fixer result means no override, so each call builds a new AccountServiceImpl;
        // otherwise the override value must be an IAccountService or the cast throws.
        return if (fixValue == null)
           AccountServiceImpl()
        else fixValue.value as IAccountService
    }

    companion object {
        // Set by the hotfix framework by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
