/*
 * Adds a "copy link" entry to the share panel. On click, it appends parameters to the share URL
 * and shortens it on the IO dispatcher. It then switches to Main to copy the short link to the
 * clipboard, show a toast and ask the callback to dismiss the panel.
 */
package com.alvabex.landscape.share.specific.view.item

import android.content.Context
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.landscape.share.specific.utils.ShareUtils
import com.alvabex.landscape.share.specific.utils.UrlShortener
import com.alvabex.landscape.share.specific.view.BaseItemView
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CopyLinkItem(private val context: Context, private val shareUrl: String):
    BaseItemView(context)
{
    // 分享渠道名
    override fun getSharePlatform(): String = "link"

    override fun getIconResId(): Int = R.drawable.kv

    override fun getItemName(): String = XGContextCompat.getString(context, R.string.a5x)

    override fun onItemClick() {
        GlobalScope.launch(Dispatchers.IO) {
            // 异步获取短链，获取短链后复制到剪贴板
            val shortUrl = UrlShortener.shortenUrl(ShareUtils.appendShareUrlWithParams(shareUrl, 8))
            // Clipboard, toast and dismiss touch UI state, so they run on the main thread only
            // after the IO-side shortening has returned.
            withContext(Dispatchers.Main) {
                ShareUtils.copyToClipboard(shortUrl)
                ToastUtils.showToast(context, R.string.a5r)
                shareCallback?.onDismiss()
            }
        }
    }
}
