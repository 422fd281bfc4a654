/*
 * Abstract request base whose replies are typed as RawJsonResponse through ApiRequestBase.
 */
package com.bytedance.sdk.account.api.request;

import com.bytedance.sdk.account.ApiRequestBase;
import com.bytedance.sdk.account.api.response.RawJsonResponse;

public abstract class JsonRequest extends ApiRequestBase<RawJsonResponse> {
}
