/*
 * Describes one share channel to the share SDK: it builds the channel's IShare as a
 * DouyinShareChannel, supplies its label and icon from app resources, reports the target package
 * name, and asks to be filtered out when that package is not installed. Each method first consults
 * the static fixer field; when the fixer is set and returns a non-null FixerResult, that result's
 * value is returned instead of running the method's own body.
 */
package com.bytedance.ug.sdk.share.aweme;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.share.api.ShareProvider;
import com.bytedance.ug.sdk.share.impl.utils.PackageUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class DouyinChannelProvider implements ShareProvider {
    /**
     * Null by default, which lets every method run its own body; being static and volatile, one
     * value applies to all instances and is read fresh on each call.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Also used by DouyinShareChannel, both as its package name and as the target package when
     * building file-provider URIs.
     */
    public static final String PACKAGE_NAME = "com.ss.android.ugc.aweme";
    private Context mContext = null;

    /**
     * The context must be non-null, since getChannelName reads a string resource from it.
     */
    public DouyinChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getChannel", "(Landroid/content/Context;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShare;", this, new Object[]{context});
            if (fixResult != null) {
                return (IShare) fixResult.value;
            }
        }
        // A new channel object is built on each call, using the caller's context rather than the
        // stored one.
        return new DouyinShareChannel(context);
    }

    @Override
    public String getChannelName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getChannelName", "()Ljava/lang/String;", this, new Object[0]);
            if (fixResult != null) {
                return (String) fixResult.value;
            }
        }
        return mContext.getString(R.string.a64);
    }

    public int getChannelIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getChannelIcon", "()I", this, new Object[0]);
            if (fixResult != null) {
                return ((Integer) fixResult.value).intValue();
            }
        }
        return R.drawable.a45;
    }

    @Override
    public String getPackageName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fixResult != null) {
                return (String) fixResult.value;
            }
        }
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("needFiltered", "()Z", this, new Object[0]);
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // True when the package is absent, so the channel is hidden; an installed package keeps it
        // visible.
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }

    @Override
    public IShareHandler getChannelHandler() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getChannelHandler", "()Lcom/bytedance/ug/sdk/share/impl/share/api/IShareHandler;", this, new Object[0]);
            if (fixResult != null) {
                return (IShareHandler) fixResult.value;
            }
        }
        // This channel has no dedicated handler, so null is returned unless the fixer supplies
        // one.
        return null;
    }
}
