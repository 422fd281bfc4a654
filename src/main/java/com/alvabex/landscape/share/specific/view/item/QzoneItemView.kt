/*
 * Shortens the share link on a background coroutine, then on the main thread copies it to the
 * clipboard and shows a guide dialog. The dialog data is built once and carries an action that
 * opens the QQ package and dismisses through shareCallback.
 */
package com.alvabex.landscape.share.specific.view.item

import android.content.Context
import android.graphics.drawable.Drawable

import com.alvabex.landscape.share.specific.dialog.ConfirmData
import com.alvabex.landscape.share.specific.dialog.ConfirmDialog
import com.alvabex.landscape.share.specific.utils.ShareGuideImageUtils
import com.alvabex.landscape.share.specific.utils.ShareUtils
import com.alvabex.landscape.share.specific.utils.UrlShortener
import com.alvabex.landscape.share.specific.view.BaseItemView
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QzoneItemView(
    context: Context,
    private val shareUrl: String,
) : BaseItemView(context) {

    private val context = context

    private val guideImageName = "guide_qzone.png"

    /**
     * Built at construction, so the guide image is read and strings resolved even if the item is
     * never tapped; createFromPath gives null if the file can't be decoded.
     */
    private val shareGuideInfo: ConfirmData = ConfirmData(
        Drawable.createFromPath(ShareGuideImageUtils.getGuideImagePath(guideImageName)),
        R.drawable.ik,
        R.color.e3,
        context.resources.getString(R.string.a5u),
        context.resources.getString(R.string.a5v, context.resources.getString(R.string.i4)),
        context.resources.getString(R.string.a5t, context.resources.getString(R.string.i4)),
        {
            // The action called from the dialog opens the app and then notifies shareCallback, if
            // it is set.
            ShareUtils.jumpToApp(context, "com.tencent.mobileqq", context.resources.getString(R.string.oy))
            shareCallback?.onDismiss()
        }
    )

    override fun getSharePlatform(): String = "qzone"

    override fun getIconResId(): Int = R.drawable.x1

    override fun getItemName(): String = XGContextCompat.getString(context, R.string.a60)

    override fun onItemClick() {
        // This coroutine runs on Dispatchers.Default, keeping the shortening call off the main
        // thread.
        GlobalScope.launch {
            // 缩短链接
            val shortUrl = UrlShortener.shortenUrl(ShareUtils.appendShareUrlWithParams(shareUrl, 3))
            withContext(Dispatchers.Main) {
                // 复制链接到粘贴板
                ShareUtils.copyToClipboard(shortUrl)
                // 弹窗
                ConfirmDialog(context, shareGuideInfo).show()
            }
        }
    }
}
