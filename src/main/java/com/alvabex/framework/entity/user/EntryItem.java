package com.alvabex.framework.entity.user;

import android.text.TextUtils;

import com.alvabex.commonui.view.avatar.AvatarInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A followable account (PGC or user), one instance per id for the whole process, so every view
 * of the same account shares its follow state. An entry made from an id alone is "id only" until
 * its profile is filled in (extractFields or buildSubscribeItem).
 */
public class EntryItem {
    private static final Map<Long, EntryItem> sCache = new HashMap<>();

    public final long mId;
    public String mName;
    public String mDescription;
    public String mIconUrl;
    public long mSubscribeCount;
    public long mGroupId;
    public String mShareUrl;
    /**
     * The kind of account; 1 for a PGC author.
     */
    public int mType;
    public CommonUserAuthInfo mUserAuthInfo;
    public AvatarInfo mAvatarInfo;
    public boolean mIsLoading;
    private boolean mSubscribed;
    private boolean mReverseSubscribed;
    private boolean mIdOnly = true;

    private EntryItem(long id) {
        mId = id;
    }

    /**
     * The entry of id, made when there is none yet.
     */
    public static synchronized EntryItem obtain(long id) {
        EntryItem item = sCache.get(id);
        if (item == null) {
            item = new EntryItem(id);
            sCache.put(id, item);
        }
        return item;
    }

    /**
     * The entry of id, or null when none was made.
     */
    public static synchronized EntryItem optObtain(long id) {
        return sCache.get(id);
    }

    public static synchronized void clearEntryCache() {
        sCache.clear();
    }

    /**
     * Marks every known entry as not followed (after the user logs out).
     */
    public static synchronized void clearAllSubscribeFlag() {
        for (EntryItem item : sCache.values()) {
            item.mSubscribed = false;
        }
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        mSubscribed = subscribed;
    }

    /**
     * Whether the account follows the current user.
     */
    public boolean isReverseSubscribed() {
        return mReverseSubscribed;
    }

    public void setReverseSubscribed(boolean reverseSubscribed) {
        mReverseSubscribed = reverseSubscribed;
    }

    public boolean isIdOnly() {
        return mIdOnly;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public AvatarInfo getAvatarInfo() {
        return mAvatarInfo;
    }

    public void setAvatarInfo(AvatarInfo avatarInfo) {
        mAvatarInfo = avatarInfo;
    }

    /**
     * As buildSubscribeItem with an icon URL, for callers that have the avatar as AvatarInfo.
     */
    public void buildSubscribeItem(String name, AvatarInfo avatarInfo, CommonUserAuthInfo authInfo) {
        if (avatarInfo != null) {
            mAvatarInfo = avatarInfo;
        }
        buildSubscribeItem(name, (String) null, authInfo);
    }

    /**
     * Fills the profile shown with the follow button.
     */
    public void buildSubscribeItem(String name, String iconUrl, CommonUserAuthInfo authInfo) {
        if (!TextUtils.isEmpty(name)) {
            mName = name;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            mIconUrl = iconUrl;
        }
        if (authInfo != null) {
            mUserAuthInfo = authInfo;
        }
        mIdOnly = false;
    }

    /**
     * Reads the profile the server sends for the entry.
     */
    public void extractFields(JSONObject json) {
        mName = json.optString("name", mName);
        mDescription = json.optString("description", mDescription);
        mIconUrl = json.optString("avatar_url", mIconUrl);
        mSubscribeCount = json.optLong("subscribe_count", mSubscribeCount);
        if (json.has("is_subscribe")) {
            mSubscribed = json.optBoolean("is_subscribe");
        }
        if (json.has("is_subscribed")) {
            mReverseSubscribed = json.optBoolean("is_subscribed");
        }
        mIdOnly = false;
    }
}
