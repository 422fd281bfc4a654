/*
 * Builds a user from a JSON object and writes one back to JSON. extract takes the id from user_id,
 * then id, then 0, and calls extractFields. extractFields fills the base fields, then the name,
 * badges, avatar URL, verification details and role, merges the friend flag and finally parses the
 * auth info through extractUserAuthInfo. The avatar URL and the AvatarInfo built from it are held
 * apart, and getAvatarInfo copies the current URL into the AvatarInfo whenever the two differ.
 * toJson adds the main fields to the base class's JSON.
 */
package com.alvabex.comment.protocol.model;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.base.utils.JsonOptUtils;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.user.BaseUser;
import com.alvabex.framework.entity.user.CommonUserAuthInfo;
import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUser extends BaseUser {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Rebuilt on every extractFields call from avatarUrl and the auth_verified_info text.
     */
    private AvatarInfo avatarInfo;
    public String avatarUrl;
    public String band_name;
    public String band_url;
    public List<ImageInfo> bottomBar;
    public List<ImageInfo> leftTopBar;
    public CommonUserAuthInfo commonUserAuthInfo;
    public String description;
    public String screenName;
    public boolean verified;
    private int role;

    public AvatarInfo getAvatarInfo() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getAvatarInfo", "()Lcom/alvabex/commonui/view/avatar/AvatarInfo;", this, new Object[0])) != null) {
            return (AvatarInfo) fix.value;
        }
        AvatarInfo info = this.avatarInfo;
        // setAvatarUrl changes only avatarUrl, so the URL is copied into the AvatarInfo here
        // before it is handed out; a null AvatarInfo is returned as null.
        if (info != null && !StringUtils.equal(info.getAvatarUrl(), this.avatarUrl)) {
            this.avatarInfo.setAvatarUrl(this.avatarUrl);
        }
        return this.avatarInfo;
    }

    public void setAvatarInfo(AvatarInfo avatarInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo}) == null) {
            this.avatarInfo = avatarInfo;
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) == null) {
            this.avatarUrl = avatarUrl;
        }
    }

    public UpdateUser(long userId) {
        super(userId);
    }

    public static UpdateUser extractUserAuthInfo(JSONObject json, UpdateUser updateUser) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extractUserAuthInfo", "(Lorg/json/JSONObject;Lcom/alvabex/comment/protocol/model/UpdateUser;)Lcom/alvabex/comment/protocol/model/UpdateUser;", null, new Object[]{json, updateUser})) == null)) {
            return (UpdateUser) fix.value;
        }
        // Without a json, a user or the user_auth_info key, the user comes back untouched;
        // otherwise the old auth info is cleared first, so an empty value or a parse failure
        // leaves it null.
        if (!(json == null || updateUser == null || !json.has("user_auth_info"))) {
            try {
                updateUser.commonUserAuthInfo = null;
                // optString also turns a nested object into its JSON text, so the value may be an
                // object or a string holding JSON, and both are parsed by the new JSONObject.
                String authInfo = json.optString("user_auth_info", "");
                if (!TextUtils.isEmpty(authInfo)) {
                    updateUser.commonUserAuthInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(authInfo));
                }
            } catch (JSONException e) {
                Logger.e(StackTraces.getStackTrace(e));
            }
        }
        return updateUser;
    }

    public static UpdateUser extract(JSONObject json, boolean rejectNegativeId) {
        long userId;
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extract", "(Lorg/json/JSONObject;Z)Lcom/alvabex/comment/protocol/model/UpdateUser;", null, new Object[]{json, Boolean.valueOf(rejectNegativeId)})) == null)) {
            return (UpdateUser) fix.value;
        }
        if (json == null) {
            return null;
        }
        // user_id takes precedence over id; with neither key the id is 0, so {"id": 7} gives 7 and
        // {} gives 0.
        if (json.has("user_id")) {
            userId = json.optLong("user_id");
        } else {
            userId = json.has("id") ? json.optLong("id") : 0;
        }
        // A negative id is rejected only with rejectNegativeId; an id of 0 passes either way.
        if (!rejectNegativeId || userId >= 0) {
            UpdateUser user = new UpdateUser(userId);
            // The extractFields override below returns true unless the fixer supplies a result, so
            // null here comes only from that result.
            if (!user.extractFields(json)) {
                return null;
            }
            return user;
        }
        return null;
    }

    @Override // com.alvabex.framework.entity.user.BaseUser
    public boolean extractFields(JSONObject json) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        boolean friend = false;
        if (!(iFixer == null || (fix = iFixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        super.extractFields(json);
        // The first key present among screen_name, name and user_name wins; with none of them, the
        // previous screenName is kept.
        if (json.has("screen_name")) {
            this.screenName = json.optString("screen_name");
        } else if (json.has("name")) {
            this.screenName = json.optString("name");
        } else if (json.has("user_name")) {
            this.screenName = json.optString("user_name");
        }
        this.bottomBar = ImageInfo.optImageList(json, "author_badge", true);
        this.leftTopBar = ImageInfo.optImageList(json, "author_act_badge", true);
        // The avatar URL must be set before extractFromAuthVerifiedInfo, because that method
        // builds the new AvatarInfo from it.
        setAvatarUrl(json.optString("avatar_url"));
        extractFromAuthVerifiedInfo(json.optString("auth_verified_info"));
        this.description = json.optString("description");
        this.band_url = json.optString("band_url");
        this.band_name = json.optString("band_name");
        this.verified = JsonOptUtils.optBoolean(json, "user_verified", false);
        this.role = json.optInt("role");
        // The friend flag is only turned on here: an existing friend stays a friend even when
        // is_friend is 0 or absent, while is_friend 1 on a non-friend sets it to true.
        if (this.mStatus != null) {
            if (this.mStatus.isFriend() || json.optInt("is_friend") == 1) {
                friend = true;
            }
            this.mStatus.setFriend(friend);
        }
        extractUserAuthInfo(json, this);
        return true;
    }

    private void extractFromAuthVerifiedInfo(String authVerifiedInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extractFromAuthVerifiedInfo", "(Ljava/lang/String;)V", this, new Object[]{authVerifiedInfo}) == null) {
            // The AvatarInfo is installed before parsing. A missing auth_verified_info makes
            // optString give an empty string, which JSONObject rejects, so a missing or malformed
            // value still leaves an AvatarInfo that holds the URL, with no approve icon or auth
            // text set here.
            AvatarInfo info = new AvatarInfo(this.avatarUrl, "");
            setAvatarInfo(info);
            try {
                JSONObject json = new JSONObject(authVerifiedInfo);
                info.setApproveUrl(json.optString("auth_v_icon"));
                info.setAuthV(json.optString("auth_v"));
            } catch (JSONException e) {
                Logger.e(StackTraces.getStackTrace(e));
            }
        }
    }

    @Override // com.alvabex.framework.entity.user.BaseUser
    public JSONObject toJson() throws JSONException {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("toJson", "()Lorg/json/JSONObject;", this, new Object[0])) == null)) {
            return (JSONObject) fix.value;
        }
        JSONObject json = super.toJson();
        // user_id is written explicitly, matching the key extract reads first.
        json.put("user_id", this.mUserId);
        json.put("screen_name", this.screenName);
        json.put("avatar_url", this.avatarUrl);
        json.put("description", this.description);
        json.put("user_verified", this.verified);
        json.put("role", this.role);
        JSONArray badges = ImageInfo.toJsonArray(this.bottomBar);
        JSONArray actBadges = ImageInfo.toJsonArray(this.leftTopBar);
        // author_act_badge is written only when the author_badge array is non-null.
        if (badges != null) {
            json.put("author_badge", badges);
            json.put("author_act_badge", actBadges);
        }
        return json;
    }
}
