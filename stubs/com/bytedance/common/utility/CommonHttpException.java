// Stands in for the vendor base library's HTTP failure: carries the response code.
package com.bytedance.common.utility;

public class CommonHttpException extends Exception {
    private final int mResponseCode;

    public CommonHttpException(int responseCode, String message) {
        super(message);
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
