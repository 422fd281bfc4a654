/*
 * Supplies the WeChat share channel to the share framework: a WeChatShare that does the sharing,
 * an icon and display name from resources, the target package id, and whether the channel should
 * be filtered out. Every method first asks the static IFixer in __fixer_ly06__, when one is set,
 * and returns the value it yields whenever that result is non-null; otherwise the default body
 * runs. The context given to the constructor is used only to look up the display name.
 */
package com.bytedance.ug.sdk.share.wechat;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.share.api.ShareProvider;
import com.bytedance.ug.sdk.share.impl.utils.PackageUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class WeChatChannelProvider implements ShareProvider {

    /**
     * Volatile so each call reads the most recently installed fixer; while it is null, every
     * method runs its default body.
     */
    private static volatile IFixer __fixer_ly06__;
    public static final String PACKAGE_NAME = "com.tencent.mm";

    private Context mContext;

    public WeChatChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        WeChatShare weChatShare;
        FixerResult fix = null;
        // Read into a local so the null check and the call use the same instance even if the field
        // changes in between.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("getChannel", "(Landroid/content/Context;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShare;", this, new Object[] { context })) != null) {
            return (IShare) fix.value;
        }
        // A new WeChatShare is built on each call, using the context passed here rather than
        // mContext.
        weChatShare = new WeChatShare(context);
        return weChatShare;
    }

    @Override
    public IShareHandler getChannelHandler() {
        FixerResult fix = null;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("getChannelHandler", "()Lcom/bytedance/ug/sdk/share/impl/share/api/IShareHandler;", this, new Object[0])) != null) {
            return (IShareHandler) fix.value;
        }
        // By default this channel has no handler, so callers get null unless the fixer supplies
        // one.
        return null;
    }

    public int getChannelIcon() {
        FixerResult fix = null;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("getChannelIcon", "()I", this, new Object[0])) != null) {
            // The value is cast and unboxed, so the fixer must yield an Integer here.
            return ((Integer) fix.value).intValue();
        }
        return R.drawable.a4c;
    }

    @Override
    public String getChannelName() {
        FixerResult fix = null;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("getChannelName", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        // Resolved through the context given to the constructor, not the one passed to getChannel.
        return mContext.getString(R.string.a6c);
    }

    @Override
    public String getPackageName() {
        FixerResult fix = null;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        FixerResult fix = null;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("needFiltered", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Returns true, asking for the channel to be filtered, when no app with PACKAGE_NAME is
        // installed.
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }
}
