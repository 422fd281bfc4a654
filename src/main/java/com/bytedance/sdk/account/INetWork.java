// Stand-in for the account SDK (outside code, no registry serves it); the network the app lends the SDK.
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.HttpHeader;
import com.ss.android.HttpResponse;

import java.util.List;
import java.util.Map;

public interface INetWork {
    HttpResponse executeGet(int maxLength, String url, List<HttpHeader> headers) throws Exception;

    HttpResponse executePost(int maxLength, String url, Map<String, String> params, List<HttpHeader> headers) throws Exception;

    HttpResponse postFile(int maxLength, String url, Map<String, String> params, String fileParam, String filePath, List<HttpHeader> headers) throws Exception;

    int checkResponseException(Context context, Throwable throwable);
}
