// Stand-in for the account SDK (outside code, no registry serves it); a user as the passport server describes it.
package com.bytedance.sdk.account.user;

import org.json.JSONObject;

public class UserEntity {
    private JSONObject json;

    public UserEntity() {
        json = new JSONObject();
    }

    public UserEntity(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** Reads the fields a subclass keeps from the JSON (the base keeps only the JSON). */
    public void extract(JSONObject json) throws Exception {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }
}
