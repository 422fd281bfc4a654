// Stand-in for the account SDK (outside code, no registry serves it); the callback of checking an SMS code:
// a(response) on success, a(response, error) on failure.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.ValidateCodeResponse;

public abstract class ValidateCodeCallBack extends com.bytedance.sdk.account.impl.ResultCallback<ValidateCodeResponse> {
}
