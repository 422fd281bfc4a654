/*
 * Pairs the base success flag and error code with a typed callback payload.
 */
package com.bytedance.sdk.account.api.model;

import com.bytedance.sdk.account.common.callback.ResultCallbackData;

public class ApiResponse<T extends ResultCallbackData> extends ApiBase {
    public T data;

    public ApiResponse(boolean isApiSuccess, int errorCode, T data) {
        super(isApiSuccess, errorCode);
        this.data = data;
        // The payload must be non-null, or this line throws NullPointerException.
        this.detailErrorCode = data.detailErrorCode;
        this.detailErrorMsg = data.detailErrorMsg;
    }
}
