/*
 * Lets a share panel offer WeChat: a click appends parameters to the share link, shortens it off
 * the main thread, copies it to the clipboard and opens a confirmation dialog. The dialog model is
 * built once in the constructor from a guide image file and localized texts. Confirming launches
 * the WeChat package and reports dismissal through the inherited share callback.
 */
package com.alvabex.landscape.share.specific.view.item

import android.content.Context
import android.graphics.drawable.Drawable
import com.alvabex.utility.XGContextCompat
import com.alvabex.landscape.share.specific.dialog.ConfirmData
import com.alvabex.landscape.share.specific.dialog.ConfirmDialog
import com.alvabex.landscape.share.specific.utils.ShareGuideImageUtils
import com.alvabex.landscape.share.specific.utils.ShareUtils
import com.alvabex.landscape.share.specific.utils.UrlShortener
import com.alvabex.landscape.share.specific.view.BaseItemView
import com.ss.android.article.video.landscape.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeixinShareItem(private val context: Context, private val shareUrl: String) :
    BaseItemView(context) {

    private val guideImageName = "guide_wechat.png"
    /**
     * Built once in init, so its texts and guide image are fixed when the item is created.
     */
    private val dialogModel: ConfirmData

    init {
        val guideImagePath = ShareGuideImageUtils.getGuideImagePath(guideImageName)
        // Drawable.createFromPath returns null if the file is absent or can't be decoded, so the
        // dialog may get no guide image.
        val guideImageDrawable = Drawable.createFromPath(guideImagePath)
        val titleText = context.resources.getString(R.string.a5u)
        val confirmText = context.resources.getString(R.string.a5v, context.resources.getString(R.string.ia))
        val cancelText = context.resources.getString(R.string.a5t, context.resources.getString(R.string.ia))
        // Confirm action: open WeChat (a toast is shown when it isn't installed), then dismiss
        dialogModel = ConfirmData(guideImageDrawable, R.drawable.il, R.color.e4, titleText, confirmText, cancelText) {
            ShareUtils.jumpToApp(context, "com.tencent.mm", context.resources.getString(R.string.p2))
            // Safe call: if no callback is set, only the app jump happens.
            shareCallback?.onDismiss()
        }
    }

    override fun getSharePlatform(): String {
        return "weixin"
    }

    override fun getIconResId(): Int {
        return R.drawable.vm
    }

    override fun getItemName(): String {
        return XGContextCompat.getString(context, R.string.a62)
    }

    override fun onItemClick() {
        // Shorten the link in the background, then copy it and show the guide dialog on the main thread
        GlobalScope.launch {
            var shortUrl = shareUrl
            shortUrl = ShareUtils.appendShareUrlWithParams(shortUrl, 0)
            shortUrl = UrlShortener.shortenUrl(shortUrl)
            // The clipboard write and the dialog run on the main thread, only after shortening
            // returns.
            withContext(Dispatchers.Main) {
                ShareUtils.copyToClipboard(shortUrl)
                ConfirmDialog(context, dialogModel).show()
            }
        }
    }
}
