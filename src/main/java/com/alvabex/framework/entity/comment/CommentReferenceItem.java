package com.alvabex.framework.entity.comment;

import org.json.JSONObject;

/**
 * The comment a reply answers ("reply_to_comment").
 */
public class CommentReferenceItem {
    public long id;
    public String text;
    public long userId;
    public String userName;

    /**
     * Reads the referenced comment; false when json names none.
     */
    public boolean extractFields(JSONObject json) {
        if (json == null) {
            return false;
        }
        id = json.optLong("id");
        text = json.optString("text");
        userId = json.optLong("user_id");
        userName = json.optString("user_name");
        return id > 0;
    }
}
