// Stand-in for the account SDK (outside code, no registry serves it); the callback of checking an SMS code:
// a(response) on success, a(response, error) on failure.
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.api.call.ValidateCodeResponse;

public abstract class k extends com.bytedance.sdk.account.api.a.a<ValidateCodeResponse> {
    @Override
    public void e(com.bytedance.sdk.account.api.a.b response) {
        a((ValidateCodeResponse) response);
    }

    public abstract void a(ValidateCodeResponse response);
}
