/*
 * Describes the Weibo share channel to the share framework: its label from resources, its icon,
 * whether it is filtered out, and factories for the channel and its result handler.
 */
package com.bytedance.ug.sdk.share.weibo.channel;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.share.api.ShareProvider;
import com.bytedance.ug.sdk.share.impl.support.PackageUtils;
import com.ss.android.article.video.landscape.R;

public class WeiboChannelProvider implements ShareProvider {

    public static final String PACKAGE_NAME = "com.sina.weibo";
    /**
     * Used only to resolve the channel label; getChannel works with the context passed to it.
     */
    private Context mContext;

    public WeiboChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.a6b);
    }

    public int getChannelIcon() {
        return R.drawable.a4b;
    }

    @Override
    public boolean needFiltered() {
        // True when the package in PACKAGE_NAME is not installed on the device.
        return !PackageUtils.isPackageInstalled(PACKAGE_NAME);
    }

    @Override
    public IShare getChannel(Context context) {
        // Each call builds a new WeiboShareChannel, and each of those creates and registers its
        // own Weibo API instance.
        return new WeiboShareChannel(context);
    }

    @Override
    public IShareHandler getChannelHandler() {
        return new WeiboShareResultHandler();
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }
}
