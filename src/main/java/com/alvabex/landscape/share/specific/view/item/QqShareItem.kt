/*
 * Share-sheet entry for the "qq" platform. A click appends share parameters (with 2) to shareUrl
 * and shortens the result on a background coroutine. Back on the main thread, it copies the short
 * link to the clipboard and shows a ConfirmDialog built from shareItemModel. Confirming launches
 * the QQ package through ShareUtils.jumpToApp, then reports dismissal to shareCallback.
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

class QqShareItem(context: Context, private val shareUrl: String) : BaseItemView(context) {

    private val context = context
    /**
     * The guide image file is resolved through ShareGuideImageUtils; Drawable.createFromPath
     * returns null when that file cannot be decoded.
     */
    private val guideImageName = "guide_qq.png"

    override fun getSharePlatform(): String {
        return "qq"
    }

    // Guide dialog shown after the link is copied; confirming opens QQ.
    private val shareItemModel = ConfirmData(
        Drawable.createFromPath(ShareGuideImageUtils.getGuideImagePath(guideImageName)),
        R.drawable.ij,
        R.color.e2,
        context.resources.getString(R.string.a5u),
        context.resources.getString(R.string.a5v, context.resources.getString(R.string.i3)),
        context.resources.getString(R.string.a5t, context.resources.getString(R.string.i3)),
        {
            ShareUtils.jumpToApp(
                context,
                "com.tencent.mobileqq",
                context.resources.getString(R.string.oy)
            )
            // Runs after the jump attempt; if shareCallback is null, nothing is notified.
            shareCallback?.onDismiss()
        }
    )

    override fun getIconResId(): Int {
        return R.drawable.oa
    }

    override fun getItemName(): String {
        return XGContextCompat.getString(context, R.string.a5z)
    }

    override fun onItemClick() {
        // With no dispatcher given, GlobalScope.launch runs on Dispatchers.Default, and the job is
        // not cancelled when this view goes away.
        GlobalScope.launch {
            val qqString = shareUrl
            val shortQqString = UrlShortener.shortenUrl(
                ShareUtils.appendShareUrlWithParams(
                    qqString,
                    2
                )
            )
            // Clipboard access and showing a dialog must happen on the main thread, so only these
            // steps switch back.
            withContext(Dispatchers.Main) {
                ShareUtils.copyToClipboard(shortQqString)
                val dialog = ConfirmDialog(
                    context,
                    shareItemModel
                )
                dialog.show()
            }
        }
    }
}
