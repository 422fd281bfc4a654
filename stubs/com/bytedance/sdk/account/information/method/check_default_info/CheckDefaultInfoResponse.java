// Stand-in for the account SDK (outside code, no registry serves it); whether the profile field asked about is no
// longer the default one (its caller negates it into SpipeData's default flag).
package com.bytedance.sdk.account.information.method.check_default_info;

public class CheckDefaultInfoResponse extends com.bytedance.sdk.account.api.model.ApiBase {
    public boolean isDefault;
}
