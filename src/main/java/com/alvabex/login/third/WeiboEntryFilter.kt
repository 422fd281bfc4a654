/*
 * First map step of the login-entry pipeline. From the incoming platform list it keeps sina_weibo
 * and nothing else, and only when every condition below holds. Its own path always returns a new
 * list, which ThirdPartListBuilder then extends.
 */
package com.alvabex.login.third

import android.content.Context
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.lightrx.functions.Func1
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.event.ThirdPartyAppChecker
import com.ss.android.account.thirdlogin.ThirdLoginInvalidateHelper

class WeiboEntryFilter(@ThirdPartLoginViewModel.Companion.LoginPageType
                       private val loginPageType: Int, private val context: Context?) : Func1<List<String>, ArrayList<String>> {
    override fun call(list: List<String>): ArrayList<String>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("call", "(Ljava/util/List;)Ljava/util/ArrayList;", this, arrayOf<Any?>(list))
            if (result != null) {
                return result.value as ArrayList<String>?
            }
        }
        val weiboDialogEntranceAllowed = ArrayList<String>()
        // Example: weixin and sina_weibo on a phone, with page type 3, the matching package name,
        // visible third-party login and Weibo installed, give sina_weibo; the same input on a pad
        // gives an empty list.
        if (!PadDeviceUtils.isPad()) {
            if (GlobalContext.getApplication().packageName == "com.ss.android.article" +
                    ".video" && loginPageType == 3 &&
                ThirdLoginInvalidateHelper.isThirdLoginVisible() && list.contains("sina_weibo")
                && ThirdPartyAppChecker.isWeiboInstalled(context)) {
                weiboDialogEntranceAllowed.add("sina_weibo")
            }
        }
        return weiboDialogEntranceAllowed
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
