/*
 * Turns a ShareItem value into its item view: each of the five handled values maps to one
 * BaseItemView subclass built with the same context and URL, and any other value gives null, which
 * SharePanelView skips.
 */
package com.alvabex.landscape.share.specific.view

import android.content.Context
import com.alvabex.landscape.share.protocol.ISharePanel.ShareItem
import com.alvabex.landscape.share.specific.view.item.CopyLinkItem
import com.alvabex.landscape.share.specific.view.item.QqShareItem
import com.alvabex.landscape.share.specific.view.item.QzoneItemView
import com.alvabex.landscape.share.specific.view.item.WeixinMomentsItem
import com.alvabex.landscape.share.specific.view.item.WeixinShareItem

/**
 * 分享面板items的工厂
 */
object ShareItemViewFactory {

    /**
     * 根据 @param[item] 返回一个 @return[BaseItemView]
     */
    fun createItem(context: Context, shareUrl: String, item: ShareItem): BaseItemView? {
        // A new instance on every call; nothing is cached, so each panel build gets fresh item
        // views.
        return when (item) {
            ShareItem.WECHAT -> WeixinShareItem(context, shareUrl)
            ShareItem.MOVEMENT -> WeixinMomentsItem(context, shareUrl)
            ShareItem.QQ -> QqShareItem(context, shareUrl)
            ShareItem.QZONE -> QzoneItemView(context, shareUrl)
            ShareItem.LINK -> CopyLinkItem(context, shareUrl)
            else -> null
        }
    }
}
