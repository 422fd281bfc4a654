/*
 * Supplies a share panel with a second channel tied to com.tencent.mobileqq. It differs from
 * QqFriendChannelProvider only in its icon and label resources. It hands out the same QqShare
 * class, so whether a share reaches QZone depends on the channel type inside the ShareContent, not
 * on this provider. Each method returns the value of a non-null FixerResult from __fixer_ly06__
 * when that field is set, and otherwise runs its own body.
 */
package com.bytedance.ug.sdk.share.qq.channel;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.share.api.ShareProvider;
import com.bytedance.ug.sdk.share.impl.utils.PackageUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class QqZoneChannelProvider implements ShareProvider {
    /**
     * getPackageName and needFiltered repeat this string as literals rather than reading this
     * constant.
     */
    public static final String PACKAGE_NAME = "com.tencent.mobileqq";
    private static volatile IFixer __fixer_ly06__;
    /**
     * This is used only by getChannelName to resolve the label string, so it must be non-null
     * before that call.
     */
    private Context mContext;

    public QqZoneChannelProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // A null FixerResult means the body below runs. A non-null one replaces it with its
            // value, even when that value is null.
            FixerResult fix = fixer.fix("getChannel", "(Landroid/content/Context;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShare;", this, new Object[]{context});
            if (fix != null) {
                return (IShare) fix.value;
            }
        }
        // A new QqShare is built per call from the given Context, the same class the friend
        // channel returns.
        return new QqShare(context);
    }

    @Override
    public IShareHandler getChannelHandler() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getChannelHandler", "()Lcom/bytedance/ug/sdk/share/impl/share/api/IShareHandler;", this, new Object[0]);
            if (fix != null) {
                return (IShareHandler) fix.value;
            }
        }
        // Without a fixer result, this channel offers no handler object.
        return null;
    }

    public int getChannelIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getChannelIcon", "()I", this, new Object[0]);
            if (fix != null) {
                // The unboxing expects a non-null Integer in fix.value; anything else throws here.
                return ((Integer) fix.value).intValue();
            }
        }
        return R.drawable.a48;
    }

    @Override
    public String getChannelName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getChannelName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mContext.getString(R.string.a68);
    }

    @Override
    public String getPackageName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "com.tencent.mobileqq";
    }

    // The channel is hidden when QQ is not installed
    @Override
    public boolean needFiltered() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("needFiltered", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // This checks the same package as the friend channel and is re-evaluated on every call, so
        // both providers give the same answer unless a fixer result overrides one of them.
        return !PackageUtils.isAppInstalled("com.tencent.mobileqq");
    }
}
