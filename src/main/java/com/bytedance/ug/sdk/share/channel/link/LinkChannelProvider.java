/*
 * Declares the link share channel to the share framework. getChannel builds a new LinkShare on
 * each call, the icon and name come from a drawable and a string resource, the handler and package
 * name are null, and filtering is off. Each method checks the static fixer field first. A non-null
 * result from its fix call replaces the default with the result's value, cast to the method's
 * return type. Only getChannelName uses the stored Context.
 */
package com.bytedance.ug.sdk.share.channel.link;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.share.api.ShareProvider;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class LinkChannelProvider implements ShareProvider {
    /**
     * Static and volatile, so one fixer serves every instance and is seen across threads. While it
     * is null, the defaults below always apply.
     */
    private static volatile IFixer __fixer_ly06__;
    private Context mContext;

    public LinkChannelProvider(Context context) {
        this.mContext = context;
    }

    @Override // com.bytedance.ug.sdk.share.impl.share.api.ShareProvider
    public boolean needFiltered() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("needFiltered", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return false;
    }

    @Override // com.bytedance.ug.sdk.share.impl.share.api.ShareProvider
    public IShare getChannel(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The Context is also passed in the argument array, so a fixer can build its own
            // channel from it.
            FixerResult fix = iFixer.fix("getChannel", "(Landroid/content/Context;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShare;", this, new Object[]{context});
            if (fix != null) {
                return (IShare) fix.value;
            }
        }
        // Uses the context passed to this call, not mContext, and returns a new instance each
        // time.
        return new LinkShare(context);
    }

    @Override // com.bytedance.ug.sdk.share.impl.share.api.ShareProvider
    public IShareHandler getChannelHandler() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChannelHandler", "()Lcom/bytedance/ug/sdk/share/impl/share/api/IShareHandler;", this, new Object[0]);
            if (fix != null) {
                return (IShareHandler) fix.value;
            }
        }
        return null;
    }

    public int getChannelIcon() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChannelIcon", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Read by callers as a resource id, so a fixer result for this method must hold an
        // Integer.
        return R.drawable.a49;
    }

    @Override // com.bytedance.ug.sdk.share.impl.share.api.ShareProvider
    public String getChannelName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChannelName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // The name is resolved from resources on each call through the constructor's context,
        // which therefore must not be null.
        return this.mContext.getString(R.string.a69);
    }

    @Override // com.bytedance.ug.sdk.share.impl.share.api.ShareProvider
    public String getPackageName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }
}
