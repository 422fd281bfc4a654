/*
 * Turns a Throwable into an integer download error code by testing exception types in a fixed
 * order. It then rewrites some network-related codes to 12 when no network is available. The first
 * matching instanceof test wins, so the types tested above the IOException branch keep their own
 * codes instead of falling into 24.
 */
package com.alvabex.downloader;

import com.bytedance.common.utility.Logger;
import com.alvabex.downloader.util.NetworkUtils2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.SyncFailedException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;

public class ErrorCodeMapper {
    private static volatile IFixer __fixer_ly06__;

    public static int toErrorCode(Throwable e) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkApiException", "(Ljava/lang/Throwable;)I", null, new Object[]{e});
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        int errorCode;

        if (e instanceof ConnectTimeoutException) {
            errorCode = 13;
        } else if (e instanceof SocketTimeoutException) {
            errorCode = 14;
        } else if (e instanceof SocketException) {
            errorCode = 15;
            Logger.v("ErrorCode", "api socket exception: " + e);
        } else if (e instanceof SSLPeerUnverifiedException) {
            errorCode = 21;
            Logger.v("ErrorCode", "api ssl exception: " + e);
        } else if (e instanceof FileNotFoundException) {
            errorCode = 31;
            Logger.v("ErrorCode", "api file exception: " + e);
        } else if (e instanceof IOException) {
            errorCode = 24;
            Logger.v("ErrorCode", "api io exception: " + e);
        } else if (e instanceof DownloadException) {
            // A DownloadException that reaches this branch supplies its own code. That code is
            // only rewritten below if it is 24, 15 or 14.
            errorCode = ((DownloadException) e).getErrorCode();
            Logger.v("ErrorCode", "download exception: " + e);
        } else if (e instanceof SyncFailedException) {
            errorCode = 26;
            Logger.v("ErrorCode", "api io exception: " + e);
        } else {
            // Anything unmatched, including a null argument (every instanceof test fails for
            // null), maps to 18 and is logged at warning level.
            errorCode = 18;
            Logger.w("ErrorCode", "api exception: " + e);
        }

        // 无网络时将网络类错误映射为无网络错误
        if ((errorCode == 24 ||
                errorCode == 15 ||
                errorCode == 14) &&
                !NetworkUtils2.isNetworkAvailable(DownloadManager.inst().getContext())) {
            // Example: a SocketException gives 15, and while the device reports no network it
            // becomes 12. Codes such as 13 and 21 are never rewritten.
            errorCode = 12;
        }

        return errorCode;
    }
}
