/*
 * Prepares content for the platform share sheet. buildShareUrlWithParams appends tracking query
 * parameters to a share URL. handleSystemShareInner uses it to build a plain-text ACTION_SEND
 * intent from string-resource templates, then opens a chooser.
 */
package com.alvabex.share.system;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.share.IShareData;
import com.alvabex.utility.UrlBuilder2;
import com.ss.android.article.video.landscape.R;

/**
 * @Description 系统分享辅助类
 */

public class SystemShareHelper {

    private static final String TAG = "SystemShareHelper";

    /**
     * 为分享url加上参数,参数包括utm_source，utm_medium
     *
     * @param shareUrl 原始的分享url
     * @param channel  分享渠道
     * @return 带参数的shareUrl
     */
    public static String buildShareUrlWithParams(String shareUrl, String channel) {
        // An empty shareUrl returns an empty string rather than a URL made only of parameters.
        if (StringUtils.isEmpty(shareUrl)) return "";
        UrlBuilder2 builder = new UrlBuilder2(shareUrl);

        //add wxshare_count=1
        if (!StringUtils.isEmpty(channel) && ("weixin".equals(channel) || "weixin_moments".equals(channel))) {
            // For channel weixin, the URL gains wxshare_count=1, utm_source=weixin,
            // utm_medium=android and utm_campaign=client_share. An empty channel adds only the
            // last two.
            builder.addParam("wxshare_count", 1);
        }

        //add utm_source
        if (!StringUtils.isEmpty(channel)) {
            builder.addParam("utm_source", channel);
        }

        //add utm_medium
        builder.addParam("utm_medium", "android");

        //add utm_campaign
        builder.addParam("utm_campaign", "client_share");

        String finalShareUrl = builder.build();
        if (Logger.debug()) {
            Logger.d(TAG, "buildShareUrlWithParams: finalShareUrl = " + finalShareUrl);
        }
        return finalShareUrl;
    }

    /**
     * 处理系统分享的具体业务
     */
    public static void handleSystemShareInner(Context context, IShareData shareData) {
        // Does nothing if the context or the share data is missing.
        if (context == null || shareData == null) return;
        String shareTmpl = context.getString(R.string.ox);
        String systemTitleTmpl = context.getString(R.string.ow);
        String actionTitle = context.getString(R.string.op);

        // 系统分享添加utm参数
        String shareUrl = buildShareUrlWithParams(shareData.getShareUrl(5), "native_share");

        // The template receives the title, the URL and the action title in that order. These
        // format calls run outside the try, so an exception from them reaches the caller.
        String shareContent = String.format(shareTmpl, shareData.getTitle(5), shareUrl, actionTitle);
        String shareTitle = String.format(systemTitleTmpl, shareData.getTitle(5));
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            SafeIntentUtils.putStringExtra(sendIntent, Intent.EXTRA_TEXT, shareContent);
            SafeIntentUtils.putStringExtra(sendIntent, Intent.EXTRA_SUBJECT, shareTitle);
            sendIntent.setType("text/plain");
            Intent chooser = SafeIntentUtils.createChooserSafe(sendIntent, context.getString(R.string.oo));
            // The chooser is the intent actually started, so it also needs NEW_TASK to launch from
            // a non-Activity context.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            // Failures in building or starting the chooser are only logged.
            Logger.d(TAG, "system realShare exception: " + e);
        }
    }
}
