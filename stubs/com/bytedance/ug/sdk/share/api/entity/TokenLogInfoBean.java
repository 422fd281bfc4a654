// Stands in for the share SDK's token's log data (com.bytedance.ug.sdk.share.api.entity.TokenLogInfoBean), filled from the
// token server's JSON by Gson.
package com.bytedance.ug.sdk.share.api.entity;

public class TokenLogInfoBean {
    private String groupId;
    private String userId;
    private String shareUserId;

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getShareUserId() {
        return shareUserId;
    }
}
