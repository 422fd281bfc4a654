/*
 * Maps a share channel type to the object that performs the share, and to the handler that
 * receives that channel's activity result. Copy-link, system and SMS channels are built directly
 * from the given context. The other channels are looked up in the provider registry, and the
 * result is null when no provider is registered. Both methods first ask the static fixer hook and
 * return its value when it gives a non-null result.
 */
package com.bytedance.ug.sdk.share.impl.channel;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.api.IShare;
import com.bytedance.ug.sdk.share.impl.channel.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.channel.api.ShareProvider;
import com.bytedance.ug.sdk.share.impl.provider.ShareProviderRegistry;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ShareFactory {

    private static volatile IFixer __fixer_ly06__;

    public static IShare getShare(Context context, ShareChannelType shareChannelType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShare", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/panel/ShareChannelType;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShare;", null, new Object[]{context, shareChannelType});
            if (fix != null) {
                return (IShare) fix.value;
            }
        }
        // This check runs after the hook, so the hook can still answer for null arguments;
        // otherwise a null context or type yields no channel.
        if (context == null || shareChannelType == null) {
            return null;
        }
        switch (shareChannelType) {
            case COPY_LINK:
                return new CopyLinkShare(context);
            case SYSTEM:
                return new SystemShare(context);
            case SMS:
                return new SmsShare(context);
            default:
                // Other channels are supplied by registered providers
                ShareProvider a2 = ShareProviderRegistry.getShareProvider(shareChannelType);
                // An unregistered channel type yields null rather than an error, so callers must
                // check the result.
                if (a2 == null) {
                    return null;
                }
                return a2.getChannel(context);
        }
    }

    public static IShareHandler getShareResultOnActivityResult(ShareChannelType shareChannelType) {
        IFixer iFixer = __fixer_ly06__;
        ShareProvider shareProvider = null;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShareResultOnActivityResult", "(Lcom/bytedance/ug/sdk/share/api/panel/ShareChannelType;)Lcom/bytedance/ug/sdk/share/impl/share/api/IShareHandler;", null, new Object[]{shareChannelType});
            if (fix != null) {
                return (IShareHandler) fix.value;
            }
        }
        if (shareChannelType == null) {
            return null;
        }
        // Only these five channel types have activity-result handlers, each taken from its
        // registered provider. Every other type, including copy-link, system and SMS, gets null,
        // as does one of the five with no provider registered.
        switch (shareChannelType) {
            case FACEBOOK:
            case MESSENGER:
            case QQ:
            case QZONE:
            case WEIBO:
                shareProvider = ShareProviderRegistry.getShareProvider(shareChannelType);
                if (shareProvider != null) {
                    return shareProvider.getChannelHandler();
                }
                return null;
            default:
                return null;
        }
    }
}
