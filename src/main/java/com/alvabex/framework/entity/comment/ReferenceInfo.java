/*
 * Parses the comment that another comment replies to (the reply_to_comment object passed in by
 * CommentItem.extractFields) into public fields. Every key is read with a default, so the only
 * failure it reports is a null object.
 */
package com.alvabex.framework.entity.comment;

import com.alvabex.framework.entity.user.CommonUserAuthInfo;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.base.utils.RichContentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class ReferenceInfo {
    private static volatile IFixer __fixer_ly06__;
    public RichContent richContent;
    public CommonUserAuthInfo userAuthInfo;
    public long commentId;
    public boolean isFollowed;
    public boolean isFollowing;
    public int isOwner;
    public int isPgcAuthor;
    public long userId;
    public int userRelation;
    public boolean userVerified;
    /**
     * Start empty; extractFields overwrites them, and optString gives empty strings for absent
     * keys.
     */
    public String userName = "";
    public String userProfileImageUrl = "";
    public String text = "";

    public ReferenceInfo() {
    }

    /**
     * Returns false only for a null object, which makes CommentItem drop the reference. Otherwise
     * it returns true, even if every key is missing.
     */
    public boolean extractFields(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (json == null) {
            return false;
        }
        this.commentId = json.optLong("id");
        this.userId = json.optLong("user_id");
        this.userName = json.optString("user_name");
        this.userProfileImageUrl = json.optString("user_profile_image_url");
        this.userVerified = JsonUtil.optBoolean(json, "user_verified", false);
        this.isPgcAuthor = json.optInt("is_pgc_author");
        this.isFollowed = JsonUtil.optBoolean(json, "is_followed", false);
        this.isFollowing = JsonUtil.optBoolean(json, "is_following", false);
        this.userRelation = json.optInt("user_relation");
        this.text = json.optString("text");
        this.isOwner = json.optInt("is_ownner");
        if (json.has("user_auth_info")) {
            // The value is read as a string and parsed as JSON; any failure leaves userAuthInfo as
            // it was.
            try {
                this.userAuthInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(json.optString("user_auth_info", "")));
            } catch (Throwable ignored) {
            }
        }
        if (json.has("content_rich_span")) {
            this.richContent = RichContentUtils.parseRichContent(json.optString("content_rich_span"));
        }
        return true;
    }
}
