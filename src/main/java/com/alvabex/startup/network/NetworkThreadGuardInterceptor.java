/*
 * Retrofit interceptor that passes each request on unchanged, but in debug mode first throws if
 * the request is made on the main thread. Both methods first offer the call to sFixer and use its
 * result in place of their own body when that result is non-null.
 */
package com.alvabex.startup.network;

import android.os.Looper;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.alvabex.base.utils.SettingDebugUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class NetworkThreadGuardInterceptor implements Interceptor {
    private static volatile IFixer sFixer;

    private void checkThread(String url) {
        // The thread check needs both a null sFixer result and debug mode, so non-debug builds
        // never throw here.
        if ((sFixer == null || sFixer.fix("checkThread", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) && SettingDebugUtils.isDebugMode()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new RuntimeException("Network Request must run in sub thread--" + url);
            }
        }
    }

    @Override
    public SsResponse intercept(Interceptor.Chain chain) throws Exception {
        if (sFixer != null) {
            FixerResult fix = sFixer.fix("intercept", "(Lcom/bytedance/retrofit2/intercept/Interceptor$Chain;)Lcom/bytedance/retrofit2/SsResponse;", this, new Object[]{chain});
            if (fix != null) {
                return (SsResponse) fix.value;
            }
        }
        checkThread(chain.request().getUrl());
        return chain.proceed(chain.request());
    }
}
