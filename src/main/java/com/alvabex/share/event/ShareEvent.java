package com.alvabex.share.event;

/**
 * The fields of a share-token or poster event (evoke_app, evoke_confirm_ck, …) that
 * ShareEventManager.sendEvent reports, built from the recognized token or the scanned poster URL.
 */
public class ShareEvent {
    public String groupId;
    public String authorId;
    public String sharePlatform;
    public String shareContent;
    public String evokeType;
    public String shareUid;
    public String groupSource;
    public String userId;
    public String context;

    public static class Builder {
        private final ShareEvent event = new ShareEvent();

        public Builder setGroupId(String groupId) {
            event.groupId = groupId;
            return this;
        }

        public Builder setAuthorId(String authorId) {
            event.authorId = authorId;
            return this;
        }

        public Builder setShareContent(String shareContent) {
            event.shareContent = shareContent;
            return this;
        }

        public Builder setEvokeType(String evokeType) {
            event.evokeType = evokeType;
            return this;
        }

        public Builder setShareUid(String shareUid) {
            event.shareUid = shareUid;
            return this;
        }

        public Builder setGroupSource(String groupSource) {
            event.groupSource = groupSource;
            return this;
        }

        public Builder setUserId(String userId) {
            event.userId = userId;
            return this;
        }

        public Builder setContext(String context) {
            event.context = context;
            return this;
        }

        public ShareEvent build() {
            return event;
        }
    }
}
