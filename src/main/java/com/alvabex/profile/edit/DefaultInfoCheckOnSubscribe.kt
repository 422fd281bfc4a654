/*
 * Wraps an account default-info check as a lightrx source of one Boolean. Subscribing stores the
 * subscriber and starts the AccountInfoApi request, and the callback emits true only when the
 * response says the info is not default. A null response or an error emits false, and no path
 * signals completion or error.
 */
package com.alvabex.profile.edit

import android.content.Context
import com.bytedance.sdk.account.controller.AccountInfoApi
import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoCallback
import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoResponse
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Subscriber
import com.veldavia.builddependencies.fixer.IFixer

class DefaultInfoCheckOnSubscribe(private val context: Context) :
    Observable.OnSubscribe<Boolean> {

    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }

    /**
     * The callback reads this field when it fires, so a later call replaces it and sends a
     * still-pending result to the newer subscriber.
     */
    private var subscriber: Subscriber<in Boolean>? = null

    override fun call(subscriber: Subscriber<in Boolean>?) {
        val fixer = fixer
        // A non-null result from the fixer skips the request, so nothing is emitted.
        if (fixer == null || fixer.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, arrayOf(subscriber)) == null) {
            this.subscriber = subscriber
            AccountInfoApi.instance(context).checkDefaultInfo(
                4,
                object : CheckDefaultInfoCallback() {
                    override fun onSuccess(response: CheckDefaultInfoResponse?) {
                        if (response != null) {
                            this@DefaultInfoCheckOnSubscribe.subscriber?.onNext(!response.isDefault)
                        } else this@DefaultInfoCheckOnSubscribe.subscriber?.onNext(false)
                    }

                    override fun onError(response: CheckDefaultInfoResponse?, errorCode: Int) {
                        this@DefaultInfoCheckOnSubscribe.subscriber?.onNext(false)
                    }
                }
            )
        }
    }
}
