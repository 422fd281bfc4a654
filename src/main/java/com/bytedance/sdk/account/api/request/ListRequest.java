/*
 * Abstract request base whose replies are typed as ListResponse through ApiRequestBase.
 */
package com.bytedance.sdk.account.api.request;

import com.bytedance.sdk.account.ApiRequestBase;
import com.bytedance.sdk.account.api.response.ListResponse;

public abstract class ListRequest extends ApiRequestBase<ListResponse> {
}
