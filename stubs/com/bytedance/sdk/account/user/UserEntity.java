// Stand-in for the account SDK (outside code, no registry serves it); a user as the passport server describes it:
// the raw JSON (plus the extra JSON some answers carry beside it), which extract() reads into the
// fields a subclass keeps.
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

    public UserEntity(JSONObject json, JSONObject extraJson) {
        this(json);
    }

    /** Reads the fields a subclass keeps from the raw JSON (the base keeps only the JSON). */
    public void extract() throws Exception {
    }

    public JSONObject getRawJson() {
        return json;
    }

    public JSONObject toJson() {
        return json;
    }
}
