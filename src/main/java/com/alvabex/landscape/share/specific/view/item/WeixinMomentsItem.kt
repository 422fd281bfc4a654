/*
 * Adds a share-panel entry that shortens the share URL off the main thread, copies it to the
 * clipboard, then opens a confirmation dialog. The dialog's content is built once, when the item
 * is constructed. That content includes a guide image read from a file path, and an action that
 * opens the app with the package id given to jumpToApp and then dismisses the panel through the
 * callback.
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

class WeixinMomentsItem(private val context: Context, private val shareUrl: String):
    BaseItemView(context)
{
    private val imagePath = "guide_movement.png"
    /**
     * This is built eagerly, so the image file is read and all strings are resolved even if the
     * item is never clicked. The lambda reads shareCallback only when it runs, so a callback
     * assigned after construction is still used.
     */
    private val contentItem = ConfirmData(
        Drawable.createFromPath(ShareGuideImageUtils.getGuideImagePath(imagePath)),
        R.drawable.im,
        R.color.e4,
        context.resources.getString(R.string.a5u),
        context.resources.getString(R.string.a5v, context.resources.getString(R.string.ib)),
        context.resources.getString(R.string.a5t, context.resources.getString(R.string.ib)),
        {
            val notInstalledTip = context.resources.getString(R.string.p2)
            ShareUtils.jumpToApp(context, "com.tencent.mm", notInstalledTip)
            shareCallback?.onDismiss()
        }
    )

    override fun getSharePlatform(): String = "weixin_moments"

    override fun getIconResId(): Int = R.drawable.nc

    override fun getItemName(): String = XGContextCompat.getString(context, R.string.a5y)

    override fun onItemClick() {
        GlobalScope.launch(Dispatchers.IO) {
            val shortUrl = UrlShortener.shortenUrl(ShareUtils.appendShareUrlWithParams(shareUrl, 1))
            withContext(Dispatchers.Main) {
                ShareUtils.copyToClipboard(shortUrl)
                // The qualified this is needed because, inside withContext, a bare this refers to
                // the coroutine scope, not the item.
                ConfirmDialog(context, this@WeixinMomentsItem.contentItem).show()
            }
        }
    }

}
