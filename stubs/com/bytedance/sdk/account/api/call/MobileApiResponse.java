// Stand-in for the account SDK (outside code, no registry serves it); the answer of a mobile request, its query
// object in k (also data and mobileObj).
package com.bytedance.sdk.account.api.call;

public class MobileApiResponse<T> extends com.bytedance.sdk.account.api.a.b {
    public T k;
    public T data;
    public T mobileObj;
    public int errorCode;
    public String errorMessage;

    public MobileApiResponse(boolean success, int error, T obj) {
        super(success, error);
        k = obj;
        data = obj;
        mobileObj = obj;
        errorCode = error;
    }
}
