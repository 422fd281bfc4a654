/*
 * Classifies a network Throwable into an integer error type. The instanceof chain picks a code by
 * exception class, and a code of 15 or 14 becomes 12 when a context is given and
 * NetworkUtilsCompat reports the network off.
 */
package com.alvabex.base.utils;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;

public class NetworkExceptionUtils {
    private static volatile IFixer __fixer_ly06__;

    public static int checkApiException(Context ctx, Throwable exp) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("checkApiException", "(Landroid/content/Context;Ljava/lang/Throwable;)I", null, new Object[]{ctx, exp});
            if (obj != null) {
                return ((Integer) obj.value).intValue();
            }
        }
        int errorType;
        // Order matters because the IOException branch near the end would also match the standard
        // socket, SSL and host exceptions tested first.
        if (exp instanceof ConnectTimeoutException) {
            errorType = 13;
        } else if (exp instanceof SocketTimeoutException) {
            errorType = 14;
        } else if ((exp instanceof SocketException) || (exp instanceof NetworkNotAvailabeException)) {
            errorType = 15;
            Logger.v("BaseUtils", "api socket exception: " + exp);
        } else if ((exp instanceof SSLPeerUnverifiedException) || (exp instanceof SSLHandshakeException)) {
            errorType = 21;
            Logger.v("BaseUtils", "api ssl exception: " + exp);
        } else if (exp instanceof HttpResponseException) {
            int statusCode = ((HttpResponseException) exp).getStatusCode();
            errorType = statusCode == 503 ? 19 : 16;
            Logger.w("BaseUtils", "server error: " + exp);
        } else if (exp instanceof CronetIOException) {
            int statusCode2 = ((CronetIOException) exp).getStatusCode();
            // For Cronet errors a status of 0 is treated like a socket error (15); 503 gives 19
            // and any other status 16.
            errorType = statusCode2 == 503 ? 19 : statusCode2 != 0 ? 16 : 15;
        } else if (exp instanceof UnknownHostException) {
            errorType = 24;
        } else if (exp instanceof IOException) {
            errorType = 15;
            Logger.v("BaseUtils", "api io exception: " + exp);
        } else {
            Logger.w("BaseUtils", "api exception: " + exp);
            errorType = 18;
        }
        // Only 15 and 14 are rechecked, e.g. a SocketTimeoutException while offline returns 12 but
        // while online stays 14; a null ctx skips the check.
        return (ctx == null || !(errorType == 15 || errorType == 14) || NetworkUtilsCompat.isNetworkOn()) ? errorType : 12;
    }
}
