package com.alvabex.framework.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user by id with the current user's relation to them (mStatus).
 */
public class BaseUser {
    public final long mUserId;
    public final Status mStatus = new Status();

    /**
     * The relation between the current user and this one.
     */
    public static class Status {
        private boolean friend;
        private boolean blocked;
        private boolean blocking;

        public boolean isFriend() {
            return friend;
        }

        public void setFriend(boolean friend) {
            this.friend = friend;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        public boolean isBlocking() {
            return blocking;
        }

        public void setBlocking(boolean blocking) {
            this.blocking = blocking;
        }
    }

    public BaseUser(long userId) {
        mUserId = userId;
    }

    /**
     * Reads the relation flags; subclasses read their own fields after.
     */
    public boolean extractFields(JSONObject json) {
        if (json.has("is_blocked")) {
            mStatus.setBlocked(json.optInt("is_blocked") > 0 || json.optBoolean("is_blocked"));
        }
        if (json.has("is_blocking")) {
            mStatus.setBlocking(json.optInt("is_blocking") > 0 || json.optBoolean("is_blocking"));
        }
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("is_blocked", mStatus.isBlocked() ? 1 : 0);
        json.put("is_blocking", mStatus.isBlocking() ? 1 : 0);
        return json;
    }
}
