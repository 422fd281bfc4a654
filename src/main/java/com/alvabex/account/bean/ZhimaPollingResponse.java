package com.alvabex.account.bean;

/**
 * Polling answer: a result when statusCode is 0, else the error.
 */
public class ZhimaPollingResponse {
    public int statusCode;
    public ZhimaPollingResult zhimaPollingResult;
    public RequestError requestError;
}
