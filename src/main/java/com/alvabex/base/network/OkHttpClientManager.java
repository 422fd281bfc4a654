/*
 * Lazily builds one process-wide OkHttpClient limited to HTTP/1.1 and returns that same instance
 * to every later caller. The first call derives it from the networking library's shared client and
 * keeps that client's other settings. If building throws IllegalArgumentException, a plain client
 * with 15-second connect, read and write timeouts is used instead.
 */
package com.alvabex.base.network;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.alvabex.base.utils.MainProcessUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class OkHttpClientManager {

    private static OkHttpClient sharedOkHttpClient;
    /**
     * When this hook is set and its fix call returns a non-null result, the method returns that
     * result's value and skips its own logic.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * synchronized so two threads cannot both see null and build separate clients.
     */
    public static synchronized OkHttpClient sharedClient() {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("sharedClient", "()Lokhttp3/OkHttpClient;", null, new Object[0])) == null)) {
            return (OkHttpClient) fix.value;
        }
        if (sharedOkHttpClient == null) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                sharedOkHttpClient = SsOkHttp3Client.inst(AbsApplication.getInst()).getOkHttpClient().newBuilder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
            } catch (IllegalArgumentException e) {
                // Fall back to a plain HTTP/1.1 client with fixed timeouts
                sharedOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
            }
            // Logs how many milliseconds the build took and whether this is the main process.
            if (Logger.debug()) {
                Logger.d("Launch", "OkHttpClientManager.sharedClient: time = " + (System.currentTimeMillis() - currentTimeMillis) + ", mainProcess = " + MainProcessUtils.isMainProcess());
            }
        }
        return sharedOkHttpClient;
    }
}
