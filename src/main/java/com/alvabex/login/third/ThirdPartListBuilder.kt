/*
 * Second map step of ThirdPartLoginViewModel's pipeline. It appends entry names to the incoming
 * list in place and returns that same list. As a side effect it hands ThirdPartyAppChecker the
 * platforms that are permitted.
 */
package com.alvabex.login.third

import com.alvabex.base.appsetting.AppSettings
import com.alvabex.lightrx.functions.Func1
import com.alvabex.login.LoginActivity
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.event.ThirdPartyAppChecker
import com.ss.android.account.thirdlogin.ThirdLoginInvalidateHelper

class ThirdPartListBuilder(@ThirdPartLoginViewModel.Companion.LoginPageType
                           private val loginPageType: Int) : Func1<ArrayList<String>, ArrayList<String>> {
    override fun call(patchList: ArrayList<String>): ArrayList<String>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("call", "(Ljava/util/ArrayList;)Ljava/util/ArrayList;",
                    this, arrayOf<Any?>(patchList))
            if (result != null) {
                return result.value as ArrayList<String>?
            }
        }
        // Example: page type 2, with the entry enabled and third-party login visible, gets mobile
        // but no aweme, yet aweme still goes into the permitted list below.
        if (loginPageType != 3) {
            patchList.add("mobile")
        }
        if (ThirdLoginInvalidateHelper.isThirdLoginVisible()) {
            val dydEntranceEnable = AppSettings.inst().mDouyinEntryEnable.enable()
            if (!LoginActivity.isForbiddenDouyin() && dydEntranceEnable &&
                loginPageType != 2) {
                patchList.add("aweme")
            }
            val supportPlatform = mutableListOf(
                "qzone_sns",
                "sina_weibo",
                "weixin"
            )
            // The permitted list depends only on the settings switch, not on the forbidden check
            // or the page type, and it is left untouched when third-party login is hidden.
            if (dydEntranceEnable) {
                supportPlatform.add("aweme")
            }
            ThirdPartyAppChecker.setPermittedThirdList(supportPlatform)
        }
        return patchList
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
