/*
 * Abstract request base whose replies are typed as UserInfoResult through ApiRequestBase.
 */
package com.bytedance.sdk.account.api.request;

import com.bytedance.sdk.account.ApiRequestBase;
import com.bytedance.sdk.account.api.response.UserInfoResult;

public abstract class UserInfoRequest extends ApiRequestBase<UserInfoResult> {
}
