/*
 * Startup task that installs JSON adapters, a social host, an account-auth callback, a Lottie init
 * callback and two frequent-function flags into global singletons. run does the JSON and host
 * injections inside one try block. It then registers the Lottie callback and sets the flags, so a
 * failure in the first group does not stop the last two steps. Each method first passes its call
 * to the static fixer holder. It skips its own body when that call returns a non-null result.
 */
package com.alvabex.startup.task

import com.bytedance.article.depend.gson.CallbackRegistry
import com.bytedance.article.gson.GsonConverter
import com.bytedance.startup.Task2
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.json.GsonHelper
import com.alvabex.base.utils.ArticleFactory
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.dex.party.account.AccountAuthDependAdapter
import com.ss.android.newmedia.host.SocialHostImpl

class DependInjectTask(async: Boolean) : Task2(async) {

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null
    }

    /**
     * Kept as a field so injectLottie always passes the same singleton callback object.
     */
    private val lottieInit: com.airbnb.lottie.e.c.a = LottieInitCallback

    private object LottieInitCallback : com.airbnb.lottie.e.c.a {

        @Volatile
        @JvmStatic
        private var lottieFixerHolder: IFixer? = null

        /**
         * Passes five true flags to the builder only when the Lottie total optimization switch is
         * enabled; otherwise it does nothing beyond the fixer check.
         */
        override fun a() {
            if (lottieFixerHolder?.fix("callInit", "()V", this, arrayOf<Any?>()) != null) return
            if (AppSettings.inst().mLottieOptTotalSwitch.enable()) {
                com.airbnb.lottie.e.b.a(com.airbnb.lottie.e.b.b_2().apply {
                    a(true)
                    b(true)
                    c(true)
                    d(true)
                    e(true)
                })
            }
        }
    }


    private fun optIpcFeature() {
        if (fixerHolder?.fix("optIpcFeature", "()V", this, arrayOf<Any?>()) != null) return

        // Turn on the frequent-function optimization flags
        BaseApplication.sFrequentFunctionOptEnable = true
        XGUIUtils.sFrequentFunctionOptEnable = true
    }

    private fun injectLottie() {
        if (fixerHolder?.fix("injectLottie", "()V", this, arrayOf<Any?>()) != null) return

        com.airbnb.lottie.e.c.a(lottieInit)
    }

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        // The order inside the try matters: a throw from any call skips every call after it. For
        // example, if SocialHostImpl.init throws, the account adapter is never registered.
        try {
            GsonConverter.getInstance().setAdapter(GsonHelper())
            JsonUtil.setJsonInstanceFactory(ArticleFactory.getInstance())
            SocialHostImpl.init()
            CallbackRegistry.getInstance().register(AccountAuthDependAdapter())
        } catch (e: Throwable) {
            // Injection failures are ignored
        }
        // Runs even when injection failed, because the catch above swallows every Throwable.
        injectLottie()
        optIpcFeature()
    }
}
