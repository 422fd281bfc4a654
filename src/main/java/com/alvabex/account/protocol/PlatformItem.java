/*
 * Defines the fixed set of login platforms. Each one pairs a platform name with a drawable and a
 * string resource, and carries mutable account state such as the login flag, nickname, avatar and
 * expiry times. getByName maps a name back to one of the five shared constants by scanning ALL,
 * unless the static fixer supplies a result first.
 */
package com.alvabex.account.protocol;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class PlatformItem {
    private static volatile IFixer __fixer_ly06__;
    public static final PlatformItem DOUYIN = new PlatformItem("aweme", R.drawable.yn, R.string.a85);
    public static final PlatformItem MOBILE = new PlatformItem("mobile", R.drawable.yj, R.string.a86);
    public static final PlatformItem QZONE = new PlatformItem("qzone_sns", R.drawable.yk, R.string.a87);
    public static final PlatformItem WEIBO = new PlatformItem("sina_weibo", R.drawable.yl, R.string.a88);
    public static final PlatformItem WEIXIN = new PlatformItem("weixin", R.drawable.ym, R.string.a89);
    /**
     * Sets the lookup order for getByName; a platform left out of this array can never be found by
     * name.
     */
    private static final PlatformItem[] ALL = {WEIBO, QZONE, MOBILE, WEIXIN, DOUYIN};
    public String mAvatar;
    public long mExpire;
    public long mExpireIn;
    public boolean mLogin;
    public long mModifyTime;
    public final String mName;
    public String mNickname;
    public long mNotTipExpiredTime = -1;
    public String mPlatformUid;
    public boolean mRecommendShowed;
    public int mResource;
    public final int mVerbose;

    public PlatformItem(String name, int resource, int verbose) {
        this.mResource = resource;
        this.mName = name;
        this.mVerbose = verbose;
        this.mLogin = false;
        this.mNickname = "";
        this.mAvatar = null;
        this.mRecommendShowed = false;
        this.mPlatformUid = "";
    }

    public static PlatformItem getByName(String name) {
        FixerResult result;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (result = iFixer.fix("getByName", "(Ljava/lang/String;)Lcom/alvabex/account/protocol/PlatformItem;", null, new Object[]{name})) == null)) {
            return (PlatformItem) result.value;
        }
        // This is a linear scan. TextUtils.equals treats two nulls as equal, but every constant
        // has a non-null name, so a null or unknown name reaches the warning and returns null.
        for (PlatformItem platformItem : ALL) {
            if (TextUtils.equals(platformItem.mName, name)) {
                // Returns the shared static instance itself, so writes to its mutable fields are
                // seen by every other holder of that constant.
                return platformItem;
            }
        }
        Logger.w("PlatformItem", "Could not find platform by name " + name);
        return null;
    }
}
