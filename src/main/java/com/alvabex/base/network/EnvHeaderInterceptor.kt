/*
 * A request interceptor that copies each request's headers, appends environment headers chosen by
 * env and channel, and passes the rebuilt request down the chain. BypassConfig.initInterceptor
 * creates it with a PPE or BOE name as channel. The debug flags are read again on every request,
 * so switching them after registration stops or restores the headers without removing the
 * interceptor.
 */
package com.alvabex.base.network

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.intercept.Interceptor
import com.alvabex.base.utils.DebugUtils
import com.veldavia.builddependencies.fixer.IFixer

// Adds the PPE or BOE environment headers to every request.
class EnvHeaderInterceptor(private val channel: String, private val env: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain?): SsResponse<*> {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("intercept", "(Lcom/bytedance/retrofit2/intercept/Interceptor\$Chain;)Lcom/bytedance/retrofit2/SsResponse;", this, arrayOf<Any?>(chain))
            if (fix != null) {
                return fix.value as SsResponse<*>
            }
        }
        // chain is dereferenced with !!, so a null chain throws NullPointerException.
        val request: Request = chain!!.request()
        val requestHeaders: MutableList<Header> = ArrayList()
        // Existing headers keep their order and the new ones are appended after them.
        requestHeaders.addAll(request.headers)
        if (DebugUtils.getInstance().getBoolean("key_enable_ppe", false) && !DebugUtils.getInstance().getBoolean("key_enable_boe", false)) {
            if ("ppe" == env) {
                requestHeaders.add(Header("X-USE-PPE", "1"))
                requestHeaders.add(Header("X-TT-ENV", channel))
            }
        }
        if (!DebugUtils.getInstance().getBoolean("key_enable_ppe", false) && DebugUtils.getInstance().getBoolean("key_enable_boe", false)) {
            if ("boe" == env) {
                // X-USE-BOE is sent only when key_boe_t_use_boe is also set, while X-TT-ENV goes
                // out in either case.
                if (DebugUtils.getInstance().getBoolean("key_boe_t_use_boe", false)) {
                    requestHeaders.add(Header("X-USE-BOE", "1"))
                }
                requestHeaders.add(Header("X-TT-ENV", channel))
            }
        }
        return chain.proceed(request.newBuilder().headers(requestHeaders).build())
    }

    companion object {
        @Volatile
        private var hotFixer: IFixer? = null
    }
}
