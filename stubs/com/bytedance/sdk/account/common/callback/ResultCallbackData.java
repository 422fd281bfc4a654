// Stand-in for the account SDK (outside code, no registry serves it); the data part of an answer,
// with the passport server's finer error code and message.
package com.bytedance.sdk.account.common.callback;

public class ResultCallbackData {
    public int detailErrorCode;
    public String detailErrorMsg;
}
