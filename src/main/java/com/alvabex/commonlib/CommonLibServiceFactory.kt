/*
 * Builds the ICommonLibService for the app: createService hands off to newService, which first
 * offers the call to the class's IFixer hook and returns the patched value when one comes back,
 * otherwise a new CommonLibServiceImpl.
 */
package com.alvabex.commonlib

import android.app.Application
import com.alvabex.commonlib.protocol.ICommonLibService
import com.veldavia.builddependencies.dependency.ServiceFactory
import com.veldavia.builddependencies.fixer.IFixer

class CommonLibServiceFactory : ServiceFactory<Any> {
    fun newService(application: Application): ICommonLibService {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix(
                "newService",
                "(Landroid/app/Application;)Lcom/alvabex/commonlib/protocol/ICommonLibService;",
                this,
                arrayOf<Any?>(application)
            )
            // A null result means the patch did not take over this call, so the default
            // implementation is built below.
            if (result != null) {
                return result.value as ICommonLibService
            }
        }
        return CommonLibServiceImpl()
    }

    override fun createService(application: Application): Any = newService(application)

    companion object {
        // Hot-patch hook for this class's methods
        @Volatile
        private var patchFixer: IFixer? = null
    }
}
