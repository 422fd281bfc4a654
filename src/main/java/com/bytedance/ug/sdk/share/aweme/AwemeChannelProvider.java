/*
 * Supplies the share SDK, through the ShareProvider contract, with the share channel for the one
 * external app named by PACKAGE_NAME. Each method except the constructor first reads the static
 * __fixer_ly06__ hook. If fix returns a non-null FixerResult, the method casts that result and
 * returns it; otherwise it runs its built-in logic. The constructor's context is kept only for
 * resolving the channel name, while getChannel builds its channel from the context passed to it.
 */
package com.bytedance.ug.sdk.share.aweme;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.share.api.ShareProvider;
import com.bytedance.ug.sdk.share.impl.support.PackageUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class AwemeChannelProvider implements ShareProvider {
    /**
     * Serves both as the installed-app check in needFiltered and as the value getPackageName
     * returns.
     */
    public static final String PACKAGE_NAME = "com.ss.android.ugc.aweme";
    // Hot-fix hook, set by the patch framework; when present it may replace each method's result.
    private static volatile IFixer __fixer_ly06__;
    /**
     * Needed by getChannelName; the constructor stores it without a null check.
     */
    private Context mContext;

    public AwemeChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The method is identified to the hook by its name plus its JVM type descriptor, with
            // the argument array passed alongside.
            FixerResult result = fixer.fix("getChannel",
                    "(Landroid/content/Context;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShare;", this,
                    new Object[]{context});
            if (result != null) {
                return (IShare) result.value;
            }
        }
        // A new AwemeChannel is created on every call; nothing is cached between calls.
        AwemeChannel douyinShareChannel =
                new AwemeChannel(context);
        return douyinShareChannel;
    }

    @Override
    public boolean needFiltered() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("needFiltered", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Filtering is the inverse of installation: when the package is absent the result is true,
        // so the channel is filtered.
        if (PackageUtils.isAppInstalled(PACKAGE_NAME)) {
            return false;
        } else {
            return true;
        }
    }

    public int getChannelIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getChannelIcon", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return R.drawable.a45;
    }

    @Override
    public String getChannelName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getChannelName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Resolved on each call through the stored context.
        return mContext.getString(R.string.a65);
    }

    @Override
    public String getPackageName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return PACKAGE_NAME;
    }

    @Override
    public IShareHandler getChannelHandler() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getChannelHandler",
                    "()Lcom/bytedance/ug/sdk/share/impl/share/api/IShareHandler;", this, new Object[0]);
            if (result != null) {
                return (IShareHandler) result.value;
            }
        }
        // Without a hook result, no handler is supplied and callers receive null.
        return null;
    }
}
