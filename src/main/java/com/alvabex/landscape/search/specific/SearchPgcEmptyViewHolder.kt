/*
 * Holds a search result row that plays no video. It shows a faded, blurred avatar backdrop and an
 * interactive layer taken from the list. bindContainerContext must run before anything else, since
 * it sets viewHolderContext and builds interactiveHelper; onBindViewHolder then hands the item to
 * the helper and stores its pgcUser. As a PlayerPanel it plays nothing, but playVideo pushes the
 * stored user into the list's interactive view and onVideoStop reattaches the interact layer, so
 * the list's playback cycle drives what user info is shown.
 */
package com.alvabex.landscape.search.specific

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.service
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.base.utils.kotlin.commmonfun.setUrlWithBlur
import com.alvabex.commonui.view.recyclerview.container.IContainerContext
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.search.protocol.PgcSearchItem
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.InteractiveHolderHelper
import com.alvabex.landscape_baselist.protocol.block.FeedContext
import com.alvabex.landscape_baselist.protocol.block.FeedListProtocol
import com.alvabex.landscape_baselist.protocol.interact.InteractiveListProtocol
import com.alvabex.landscape_baselist.protocol.panel.PlayerPanel
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.IVideoLayerEvent

class SearchPgcEmptyViewHolder(itemView: ViewGroup, context: Context, ) :
    RecyclerView.ViewHolder(itemView), PlayerPanel<PgcSearchItem> {

    /**
     * Every method reads this; accessing it before a FeedListProtocol context has been bound
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewHolderContext: FeedListProtocol

    private var interactiveHelper: InteractiveHolderHelper? = null

    private var pgcUser: PgcUser? = null

    private val backgroundView: AsyncImageView by findView(itemView, R.id.a1l)

    fun bindContainerContext(containerContext: IContainerContext?) {
        // A context of any other type leaves the property unset, and the next statement then
        // throws unless an earlier call already set it.
        if (containerContext is FeedListProtocol) {
            viewHolderContext = containerContext
        }

        val helper = (viewHolderContext.getBaseListView(InteractiveListProtocol::class.java))
            ?.getInteractLayer()

        if (helper != null) {
            // The helper is created only when the inflated root is a FrameLayout; otherwise
            // interactiveHelper stays null and every call on it is skipped.
            if (itemView is FrameLayout) {
                interactiveHelper =
                    (itemView as FrameLayout).let { service<IBaseListService>().provideInteractiveHolderHelper(it) }
            }

            interactiveHelper?.setInteractiveTypes(
                helper, viewHolderContext.getBaseListView(InteractiveListProtocol::class.java)
                    ?.getInteractiveTypes() ?: emptyList()
            )
        }
    }

    fun onBindViewHolder(data: PgcSearchItem, position: Int) {
        interactiveHelper?.bindVideoModel(data)
        pgcUser = data.pgcUser
        // With no avatar URL the background image and alpha are left as they were.
        pgcUser?.avatarInfo?.avatarUrl?.let {
            backgroundView.setUrlWithBlur(it, 1, 32)
            backgroundView.alpha = 0.2f
        }

        // At bind time user info is pushed only when the holder's layout position equals the
        // context's feedType; in every other case it waits for playVideo, which uses the pgcUser
        // saved above.
        if (viewHolderContext is FeedContext && layoutPosition == (viewHolderContext as FeedContext).feedType) {
            (viewHolderContext.getBaseListView(InteractiveListProtocol::class.java))?.bindUserInfo(
                this,
                data.pgcUser,
                position
            )
        }
    }

    override fun onVideoLayerEvent(event: IVideoLayerEvent) {
    }

    override fun playVideo(isAutoPlay: Boolean) {
        (viewHolderContext.getBaseListView(InteractiveListProtocol::class.java))?.bindUserInfo(
            this,
            pgcUser,
            layoutPosition
        )
    }


    override fun isPlaying(): Boolean {
        return false
    }

    override fun pauseVideo() {
    }

    override fun onRefresh() {
    }

    override fun releaseVideo() {
    }

    /**
     * When list playback stops, the current interact layer is handed back to this row's helper.
     */
    override fun onVideoStop() {
        (viewHolderContext.getBaseListView(InteractiveListProtocol::class.java))?.getInteractLayer()
            ?.let { interactiveHelper?.setInteractive(it) }
    }
}
