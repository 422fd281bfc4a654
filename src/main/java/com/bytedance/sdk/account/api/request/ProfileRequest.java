/*
 * Abstract request base whose replies are typed as ProfileResponse through ApiRequestBase.
 */
package com.bytedance.sdk.account.api.request;

import com.bytedance.sdk.account.ApiRequestBase;
import com.bytedance.sdk.account.api.response.ProfileResponse;

public abstract class ProfileRequest extends ApiRequestBase<ProfileResponse> {
}
