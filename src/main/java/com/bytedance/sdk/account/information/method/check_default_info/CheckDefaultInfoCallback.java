/*
 * Callback type for checkDefaultInfo, bound to CheckDefaultInfoResponse through ApiRequestBase.
 */
package com.bytedance.sdk.account.information.method.check_default_info;

import com.bytedance.sdk.account.ApiRequestBase;

public abstract class CheckDefaultInfoCallback extends ApiRequestBase<CheckDefaultInfoResponse> {
}
