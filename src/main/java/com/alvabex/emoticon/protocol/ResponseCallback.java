package com.alvabex.emoticon.protocol;

/**
 * T is the success payload type. Failures deliver only a BaseResponse2.
 */
public interface ResponseCallback<T> {
    void onError(BaseResponse2 baseResp);

    void onSuccess(T t);
}
