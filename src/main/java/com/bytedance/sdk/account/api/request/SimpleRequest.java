/*
 * Abstract request base whose replies are typed as SimpleResponse through ApiRequestBase.
 */
package com.bytedance.sdk.account.api.request;

import com.bytedance.sdk.account.ApiRequestBase;
import com.bytedance.sdk.account.api.response.SimpleResponse;

public abstract class SimpleRequest extends ApiRequestBase<SimpleResponse> {
}
