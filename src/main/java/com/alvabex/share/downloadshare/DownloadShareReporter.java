package com.alvabex.share.downloadshare;

import com.alvabex.share.utils.ShareUtils;

/**
 * Reports a tap on the share button of the video-downloaded dialog, with the platform the share
 * style stands for (ShareDataUtils.getShareStyle: 0 WeChat, 1 Moments, 2 QQ, 3 QZone, other the
 * system share).
 */
public class DownloadShareReporter {

    public static void report(int shareStyle) {
        String platform;
        switch (shareStyle) {
            case 0:
                platform = "weixin";
                break;
            case 1:
                platform = "weixin_moments";
                break;
            case 2:
                platform = "qq";
                break;
            case 3:
                platform = "qzone";
                break;
            default:
                platform = "system";
                break;
        }
        ShareUtils.logEventV3Strings("share_download_done_pop_click", "share_platform", platform);
    }
}
