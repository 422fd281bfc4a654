// Stand-in for the account SDK (outside code, no registry serves it); the answer of a profile update: the profile the
// server now holds, and whether the new name or description waits for review.
package com.bytedance.sdk.account.information.method.update_user_info;

public class UpdateUserInfoResponse extends com.bytedance.sdk.account.api.model.ApiBase {
    public static class Audit {
        public boolean isAuditing;
    }

    public String errorMsg;
    public String logId;
    public com.bytedance.sdk.account.profile.UserProfile userProfile;
    public org.json.JSONObject data;
    public org.json.JSONObject extraJson;
    public Audit nameAudit;
    public Audit descAudit;
}
