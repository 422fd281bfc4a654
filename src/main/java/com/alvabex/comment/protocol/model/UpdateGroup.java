/*
 * Model of the group an update item points to, parsed from a JSON object by the static parse.
 * parse sets the final ids through the constructor and the display fields through extract, and
 * both consult the static fixer first.
 */
package com.alvabex.comment.protocol.model;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class UpdateGroup {
    private static volatile IFixer __fixer_ly06__ = null;
    public final int aggrType;
    public final long groupId;
    public final long itemId;
    public int itemType;
    public boolean liveOn;
    public int mediaType;
    public String roomId;
    public String thumbUrl;
    public String title;

    public UpdateGroup(long groupId, long itemId, int aggrType) {
        this.groupId = groupId;
        this.aggrType = aggrType;
        this.itemId = itemId;
    }

    public static UpdateGroup parse(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extract", "(Lorg/json/JSONObject;)Lcom/alvabex/comment/protocol/model/UpdateGroup;", null, new Object[]{json});
            if (fix != null) {
                return (UpdateGroup) fix.value;
            }
        }
        if (json == null) {
            return null;
        }
        long extractedId = 0;
        long groupId = json.optLong("group_id");
        // A missing or non-positive group_id rejects the object, so a group returned without the
        // fixer always has a groupId above 0.
        if (groupId <= 0) {
            return null;
        }
        UpdateGroup updateGroup = new UpdateGroup(groupId, json.optLong("item_id"), json.optInt("aggr_type"));
        // extract returns true, so once past the id check, parse returns the group.
        if (updateGroup.extract(json)) {
            extractedId = groupId;
        }
        if (extractedId == 0) {
            return null;
        }
        return updateGroup;
    }

    public boolean extract(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // Absent keys give 0, false or empty strings, and item_id and aggr_type, read earlier in
        // parse, default to 0.
        this.itemType = json.optInt("item_type");
        this.title = json.optString("title");
        this.thumbUrl = json.optString("thumb_url");
        this.mediaType = json.optInt("media_type");
        this.liveOn = json.optBoolean("live_on");
        this.roomId = json.optString("room_id");
        return true;
    }
}
