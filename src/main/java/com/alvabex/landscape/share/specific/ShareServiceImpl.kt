/*
 * Builds share UI around a URL taken from an article, an episode or a plain string. The panel
 * overloads construct a SharePanelView, attach the optional track node to it and return it without
 * showing it. The dialog overloads create a ShareGuideDialog and show it immediately, so they need
 * a context that can display a dialog. The string overload covers content that is neither an
 * article nor an episode.
 */
package com.alvabex.landscape.share.specific

import android.content.Context
import android.view.ViewGroup
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.landscape.share.protocol.ISharePanel
import com.alvabex.landscape.share.protocol.IShareService
import com.alvabex.landscape.share.specific.dialog.ShareGuideDialog
import com.alvabex.landscape.share.specific.view.SharePanelView
import com.alvabex.lib.track.ITrackNode
import com.alvabex.longvideo.entity.Episode

class ShareServiceImpl : IShareService {
    override fun getSharePanel(
        context: Context,
        group: ViewGroup?,
        article: Article,
        node: ITrackNode?,
        callback: ShareCallback?
    ): ISharePanel {
        val panel = SharePanelView(context, group, article.mShareUrl, callback)
        // The node may be null and is handed to addChild unchanged.
        panel.addChild(node)
        return panel
    }

    override fun getSharePanel(
        context: Context,
        group: ViewGroup?,
        episode: Episode,
        node: ITrackNode?,
        callback: ShareCallback?
    ): ISharePanel {
        val panel = SharePanelView(context, group, episode.shareUrl, callback)
        panel.addChild(node)
        return panel
    }

    override fun showShareDialog(context: Context, article: Article, node: ITrackNode?, callback: ShareCallback?) {
        val shareUrl = article.mShareUrl
        // Note the argument order: the callback comes before the node here, unlike in this
        // method's own signature.
        ShareGuideDialog(context, shareUrl, callback, node).show()
    }

    override fun showShareDialog(context: Context, episode: Episode, node: ITrackNode?, callback: ShareCallback?) {
        val shareUrl = episode.shareUrl
        ShareGuideDialog(context, shareUrl, callback, node).show()
    }

    override fun showShareDialog(context: Context, shareUrl: String, node: ITrackNode?, callback: ShareCallback?) {
        ShareGuideDialog(context, shareUrl, callback, node).show()
    }
}
