// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); an error of the Weibo app or SDK.
package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
