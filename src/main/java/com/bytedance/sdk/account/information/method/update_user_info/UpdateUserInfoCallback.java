// Stand-in for the account SDK (outside code, no registry serves it); the callback of a profile update.
package com.bytedance.sdk.account.information.method.update_user_info;

public abstract class UpdateUserInfoCallback extends com.bytedance.sdk.account.ApiRequestBase<UpdateUserInfoResponse> {
}
