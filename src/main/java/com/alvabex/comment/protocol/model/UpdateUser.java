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

/**
 * User parsed from JSON. Avatar data is held both in avatarUrl and in a derived AvatarInfo.
 */
public class UpdateUser extends BaseUser {
    private static volatile IFixer __fixer_ly06__;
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
        AvatarInfo avatarInfo2 = this.avatarInfo;
        // setAvatarUrl does not touch avatarInfo, so the URL is brought in sync here on read. This
        // returns null until an AvatarInfo is set.
        if (avatarInfo2 != null && !StringUtils.equal(avatarInfo2.getAvatarUrl(), this.avatarUrl)) {
            this.avatarInfo.setAvatarUrl(this.avatarUrl);
        }
        return this.avatarInfo;
    }

    public void setAvatarInfo(AvatarInfo avatarInfo2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo2}) == null) {
            this.avatarInfo = avatarInfo2;
        }
    }

    public void setAvatarUrl(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.avatarUrl = str;
        }
    }

    public UpdateUser(long j) {
        super(j);
    }

    public static UpdateUser extractUserAuthInfo(JSONObject jSONObject, UpdateUser updateUser) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extractUserAuthInfo", "(Lorg/json/JSONObject;Lcom/alvabex/comment/protocol/model/UpdateUser;)Lcom/alvabex/comment/protocol/model/UpdateUser;", null, new Object[]{jSONObject, updateUser})) == null)) {
            return (UpdateUser) fix.value;
        }
        // Does nothing without the user_auth_info key. When the key is present, earlier auth info
        // is cleared first. An empty value, or one that fails to parse, leaves it null, and a
        // parse failure is only logged.
        if (!(jSONObject == null || updateUser == null || !jSONObject.has("user_auth_info"))) {
            try {
                updateUser.commonUserAuthInfo = null;
                // optString turns a nested object into its JSON text, so both an object and a
                // JSON-encoded string are accepted.
                String optString = jSONObject.optString("user_auth_info", "");
                if (!TextUtils.isEmpty(optString)) {
                    updateUser.commonUserAuthInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(optString));
                }
            } catch (JSONException e) {
                Logger.e(StackTraces.getStackTrace(e));
            }
        }
        return updateUser;
    }

    public static UpdateUser extract(JSONObject jSONObject, boolean z) {
        long j;
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extract", "(Lorg/json/JSONObject;Z)Lcom/alvabex/comment/protocol/model/UpdateUser;", null, new Object[]{jSONObject, Boolean.valueOf(z)})) == null)) {
            return (UpdateUser) fix.value;
        }
        if (jSONObject == null) {
            return null;
        }
        // The id is taken from user_id, then id, then 0.
        if (jSONObject.has("user_id")) {
            j = jSONObject.optLong("user_id");
        } else {
            j = jSONObject.has("id") ? jSONObject.optLong("id") : 0;
        }
        // With z set, a negative id is rejected. An id of 0 passes either way.
        if (!z || j >= 0) {
            UpdateUser updateUser2 = new UpdateUser(j);
            if (!updateUser2.extractFields(jSONObject)) {
                return null;
            }
            return updateUser2;
        }
        return null;
    }

    @Override // com.alvabex.framework.entity.user.BaseUser
    public boolean extractFields(JSONObject jSONObject) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        boolean z = false;
        if (!(iFixer == null || (fix = iFixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{jSONObject})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        super.extractFields(jSONObject);
        // The name is taken from screen_name, then name, then user_name. If none is present, the
        // earlier name is kept.
        if (jSONObject.has("screen_name")) {
            this.screenName = jSONObject.optString("screen_name");
        } else if (jSONObject.has("name")) {
            this.screenName = jSONObject.optString("name");
        } else if (jSONObject.has("user_name")) {
            this.screenName = jSONObject.optString("user_name");
        }
        this.bottomBar = ImageInfo.optImageList(jSONObject, "author_badge", true);
        this.leftTopBar = ImageInfo.optImageList(jSONObject, "author_act_badge", true);
        // This must run before extractFromAuthVerifiedInfo, which builds the new AvatarInfo from
        // the current avatarUrl.
        setAvatarUrl(jSONObject.optString("avatar_url"));
        extractFromAuthVerifiedInfo(jSONObject.optString("auth_verified_info"));
        this.description = jSONObject.optString("description");
        this.band_url = jSONObject.optString("band_url");
        this.band_name = jSONObject.optString("band_name");
        this.verified = JsonOptUtils.optBoolean(jSONObject, "user_verified", false);
        this.role = jSONObject.optInt("role");
        if (this.mStatus != null) {
            // The friend flag only ever turns on. A payload without is_friend equal to 1 cannot
            // clear a flag already set.
            if (this.mStatus.isFriend() || jSONObject.optInt("is_friend") == 1) {
                z = true;
            }
            this.mStatus.setFriend(z);
        }
        extractUserAuthInfo(jSONObject, this);
        return true;
    }

    private void extractFromAuthVerifiedInfo(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extractFromAuthVerifiedInfo", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            // Each parse replaces avatarInfo. A missing auth_verified_info gives "", which fails
            // to parse and is logged, leaving no approve icon or auth_v.
            AvatarInfo avatarInfo2 = new AvatarInfo(this.avatarUrl, "");
            setAvatarInfo(avatarInfo2);
            try {
                JSONObject jSONObject = new JSONObject(str);
                avatarInfo2.setApproveUrl(jSONObject.optString("auth_v_icon"));
                avatarInfo2.setAuthV(jSONObject.optString("auth_v"));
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
        json.put("user_id", this.mUserId);
        json.put("screen_name", this.screenName);
        json.put("avatar_url", this.avatarUrl);
        json.put("description", this.description);
        json.put("user_verified", this.verified);
        json.put("role", this.role);
        JSONArray jSONArray = ImageInfo.toJsonArray(this.bottomBar);
        JSONArray jSONArray2 = ImageInfo.toJsonArray(this.leftTopBar);
        // Both badge keys are written only when author_badge converts to a non-null array.
        if (jSONArray != null) {
            json.put("author_badge", jSONArray);
            json.put("author_act_badge", jSONArray2);
        }
        return json;
    }
}
