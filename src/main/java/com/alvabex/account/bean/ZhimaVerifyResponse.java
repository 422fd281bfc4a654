package com.alvabex.account.bean;

/**
 * Answer of starting a verification: a result when statusCode is 0, else the error.
 */
public class ZhimaVerifyResponse {
    public int statusCode;
    public ZhimaVerifyResult zhimaVerifyResult;
    public RequestError requestError;
}
