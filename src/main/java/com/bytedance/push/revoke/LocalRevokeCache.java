/*
 * Holds one revoke record and converts it to and from a JSONObject using the keys ts, rid,
 * revoke_id and sender. parse and toJson each defer to the static IFixer first and use its value
 * when it returns a non-null result.
 */
package com.bytedance.push.revoke;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalRevokeCache {
    private static volatile IFixer __fixer_ly06__;
    public long requestId;
    public int sender;
    public long timestamp;
    public long revokeId;

    public static LocalRevokeCache parse(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parse", "(Lorg/json/JSONObject;)Lcom/bytedance/push/model/LocalRevokeCache;", null, new Object[]{json});
            if (fix != null) {
                return (LocalRevokeCache) fix.value;
            }
        }
        // Null input gives null. Any missing or non-numeric key becomes 0 through optLong/optInt;
        // for example, {"rid":5} parses to requestId 5 with every other field 0.
        if (json == null) {
            return null;
        }
        LocalRevokeCache localRevokeCache = new LocalRevokeCache();
        localRevokeCache.timestamp = json.optLong("ts");
        localRevokeCache.requestId = json.optLong("rid");
        localRevokeCache.revokeId = json.optLong("revoke_id");
        localRevokeCache.sender = json.optInt("sender");
        return localRevokeCache;
    }

    public JSONObject toJson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("toJson", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        JSONObject json = new JSONObject();
        // A JSONException is swallowed, and whatever was put before it is still returned.
        try {
            json.put("ts", this.timestamp);
            json.put("rid", this.requestId);
            json.put("revoke_id", this.revokeId);
            json.put("sender", this.sender);
        } catch (JSONException unused) {
        }
        return json;
    }
}
