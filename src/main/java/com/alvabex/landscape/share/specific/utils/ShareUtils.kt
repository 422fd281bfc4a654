/*
 * Share helpers that add tracking parameters to share URLs, open another app by package name, and
 * copy text to the clipboard.
 */
package com.alvabex.landscape.share.specific.utils

import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.android.ClipboardCompat
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.utility.UrlBuilder2
import com.ss.android.common.util.ToolUtils

object ShareUtils {

    @JvmStatic
    fun appendShareUrlWithParams(shareUrl: String, platform: Int): String {
        return UrlBuilder2(shareUrl).apply {
            addParam("utm_medium", "android")
            addParam("utm_campaign", "client_share")
            // Only the listed codes set utm_source. Any other code, such as 4, leaves just
            // utm_medium and utm_campaign.
            when (platform) {
                0 -> addParam("utm_source", "wechat_friend")
                1 -> addParam("utm_source", "wechat_moment")
                2 -> addParam("utm_source", "qq")
                3 -> addParam("utm_source", "qq_zone")
                7 -> addParam("utm_source", "ban_download")
                8 -> addParam("utm_source", "copy_link")
            }
        }.build()
    }

    @JvmStatic
    fun jumpToApp(context: Context, packageName: String, uninstallTips: String) {
        // If the app is not installed, the caller's tips text is shown as a toast and nothing is
        // launched.
        if (!ToolUtils.isInstalledApp(context, packageName)) {
            ToastUtils.showToast(context,uninstallTips)
            return
        }
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        // The launch intent comes from ToolUtils and is started from the given context.
        val intent = ToolUtils.getLaunchIntentForPackage(context, packageName)
        context.startActivity(intent)
    }

    @JvmStatic
    fun copyToClipboard(shareContentText: String) {
        // Uses the current valid top activity instead of a passed context, with an empty clip
        // label.
        ClipboardCompat.setText(ActivityStack.getValidTopActivity(), "", shareContentText)
    }
}
