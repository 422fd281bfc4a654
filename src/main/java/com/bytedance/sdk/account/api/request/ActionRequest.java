/*
 * Abstract request base whose replies are typed as JsonResponse through ApiRequestBase.
 */
package com.bytedance.sdk.account.api.request;

import com.bytedance.sdk.account.ApiRequestBase;
import com.bytedance.sdk.account.api.response.JsonResponse;

public abstract class ActionRequest extends ApiRequestBase<JsonResponse> {
}
