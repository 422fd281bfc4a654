package com.ss.android.newmedia.util;

/**
 * Helpers around request results.
 */
public class AppUtil {
    /**
     * Whether an error type from NetworkExceptionUtils.checkApiException is a network failure
     * (12 no network, 13 connect timeout, 14 read timeout, 15 connection error), worth a retry,
     * rather than an answer of the server.
     */
    public static boolean isNetworkError(int errorType) {
        return errorType >= 12 && errorType <= 15;
    }
}
