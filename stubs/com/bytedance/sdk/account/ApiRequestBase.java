// Stand-in for the account SDK (outside code, no registry serves it); the base of a request callback: onSuccess or
// onError is told the answer.
package com.bytedance.sdk.account;

public abstract class ApiRequestBase<T extends com.bytedance.sdk.account.api.model.ApiBase> extends com.bytedance.sdk.account.api.call.AbsApiCall<T> {
    @Override
    public void onResponse(T response) {
        if (response != null && response.success) {
            onSuccess(response);
        } else {
            onError(response, response == null ? -1 : response.errorCode);
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onError(T response, int errorCode);
}
