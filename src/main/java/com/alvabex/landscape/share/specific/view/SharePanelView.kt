/*
 * Builds a share panel: getView inflates the panel layout and, the first time it runs with a
 * non-null share URL, creates one BaseItemView per entry in shareItems, sizes and styles it, and
 * adds it to the items container. isSetUp keeps that build to one run. The panel is the parent
 * track node of every item, and its own tracking calls go to a private SimpleTrackNode.
 */
package com.alvabex.landscape.share.specific.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvabex.landscape.share.protocol.ISharePanel
import com.alvabex.landscape.share.protocol.ISharePanel.ShareItem
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class SharePanelView(
    private val context: Context,
    private val container: ViewGroup?,
    private val shareUrl: String?,
    private val shareCallback: ShareCallback?,
) : ISharePanel, TrackParentNode {

    /**
     * The container only supplies layout params; the view is not attached to it.
     */
    private val rootView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.ko, container, false)
    }

    /**
     * Display order of the items; an entry the factory does not handle adds nothing.
     */
    private var shareItems: List<ISharePanel.ShareItem> = listOf(
        ShareItem.WECHAT,
        ShareItem.MOVEMENT,
        ShareItem.QQ, ShareItem.QZONE, ShareItem.LINK
    )

    private var isSetUp = false

    /**
     * The default of 56 goes through dpInt and is applied to each item's touch area.
     */
    private var itemHeightPx = 56.dpInt

    private var itemWidthPx = 56.dpInt

    /**
     * Applied to each item label in sp.
     */
    private var textSize = 12

    private var clickListener: View.OnClickListener? = null

    private fun setupView() {
        for (item in shareItems) {
            shareUrl?.let { url ->
                val itemsContainer = rootView.findViewById<ViewGroup>(R.id.a_j)!!
                val shareItem = ShareItemViewFactory.createItem(context, url, item)
                shareItem?.let {
                    // Must come before the size and text setters below, which use the views this
                    // binds.
                    val itemView = it.generateView(clickListener)
                    // Each item's tracking node gets the panel as its parent.
                    it.setParentTrackNode(this)
                    it.setItemHeight(itemHeightPx)
                    it.setItemWidth(itemWidthPx)
                    it.setTextSize(textSize)
                    it.setCallback(shareCallback)
                    // Added after sizing, so the params written above are in place at first
                    // layout.
                    itemsContainer.addView(itemView)
                }
                return@let
            } ?: return
        }
        // Set only after the loop, so later getView calls do not append duplicate items.
        isSetUp = true
    }

    override fun getView(): View {
        // With a null shareUrl, each call skips setup, leaves isSetUp false and returns the empty
        // panel.
        if (!isSetUp && shareUrl != null) {
            setupView()
        }
        return rootView
    }

    /**
     * This, setItemWidth and setOnClickListener only affect views built by a later first
     * getView.
     */
    override fun setItemHeight(height: Int): ISharePanel {
        itemHeightPx = height
        return this
    }

    /**
     * Passed to every item and run before the item's own share action.
     */
    fun setOnClickListener(listener: View.OnClickListener): ISharePanel {
        clickListener = listener
        return this
    }

    private val trackNode = SimpleTrackNode()

    override fun setParentTrackNode(node: ITrackNode?) = trackNode.setParentTrackNode(node)

    override fun setItemWidth(width: Int): ISharePanel {
        itemWidthPx = width
        return this
    }

    override fun fillTrackParams(params: TrackParams) = trackNode.fillTrackParams(params)

    override fun parentTrackNode(): ITrackNode? = trackNode.parentTrackNode()

    override fun referrerTrackNode(): ITrackNode? = trackNode.referrerTrackNode()
}
