/*
 * Holds the login entry names for a page and fills them asynchronously. requestThirdPartLoginInfo
 * starts from ThirdPartEntranceCache, narrows the list through WeiboEntryFilter, then extends it
 * through ThirdPartListBuilder on the async scheduler. The result is set on the LiveData on the
 * main thread, where observers of getThirdPartListData receive it.
 */
package com.alvabex.login.third

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.lightrx.functions.Consumer
import com.veldavia.builddependencies.fixer.IFixer

class ThirdPartLoginViewModel : ViewModel() {

    /**
     * Created on first access, so every caller gets the same LiveData for this view model.
     */
    private val thirdPartListLazy = lazy { MutableLiveData<List<String>>() }

    fun getThirdPartListData(): MutableLiveData<List<String>> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getThirdPartListData", "()Landroidx/lifecycle/MutableLiveData;",
                    this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as MutableLiveData<List<String>>
            }
        }
        return thirdPartListLazy.value
    }

    fun requestThirdPartLoginInfo(context: Context, @LoginPageType loginPageType: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("requestThirdPartLoginInfo", "(Landroid/content/Context;I)V",
                        this, arrayOf<Any?>(context, loginPageType)) != null) {
            return
        }
        // WeiboEntryFilter starts a fresh list, so the result is at most sina_weibo followed by
        // the builder's additions, for example sina_weibo, mobile, aweme.
        ThirdPartEntranceCache.onFailure()
                .map(WeiboEntryFilter(loginPageType, context))
                .map(ThirdPartListBuilder(loginPageType))
                .subscribeOn(Schedulers.asyncThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {patchList ->
                    getThirdPartListData().value = patchList
                })
    }
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @Retention(AnnotationRetention.RUNTIME)
        annotation class LoginPageType
    }
}
