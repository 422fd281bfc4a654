/*
 * Connects a landscape video feed list to an interactive panel controller that expands and
 * collapses over the player. The block creates a LandscapeInteractController once, in onPrepared,
 * and hands it blockCallback. Through that callback the controller reads feed data, replaces list
 * items, and switches scrolling, refresh, load-more and autoplay as the coordinator state changes.
 * A player listener passes each newly started video to the controller and allows expansion only
 * while enough playtime remains, and an anti-addiction listener shrinks every panel. Other blocks
 * reach the controller through InteractBlockService, and custom list events stop playback on
 * panels or expand the search panel.
 */
package com.alvabex.landscape_baselist.specific.interact.block

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.service
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.feed.protocol.IFeedLoadingState
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.profile.protocol.ProfileUserInfo
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.ListEvent
import com.alvabex.landscape_baselist.protocol.feed.event.CommonFeedEvent
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveLayer
import com.alvabex.landscape_baselist.protocol.interact.InteractiveListProtocol
import com.alvabex.landscape_baselist.protocol.interact.InteractiveType
import com.alvabex.landscape_baselist.protocol.panel.PlayerPanel
import com.alvabex.landscape_baselist.specific.interact.LandscapeInteractController
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.freeze
import com.alvabex.utility.GlobalHandler
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.IVideoLayerEvent

class VideoInteractBlock(context: Context) : BaseBlock(context) {

    /**
     * Null until the first onPrepared, so every use goes through a safe call and does nothing
     * before then.
     */
    private var container: InteractiveLayer? = null
    /**
     * Set to true each time the engine starts a new video and recomputed on every progress update;
     * read only by blockCallback.isInteractive, together with the anti-addiction switch.
     */
    private var canExpand = true

    /**
     * The API the controller calls back into; most methods forward to feedController or
     * feedContext, so the controller never touches the list directly.
     */
    private val blockCallback = object : InteractBlockApi {

        // Snapshot of the refresh layout taken in EXPANDING and restored in CLOSED; both start as
        // true, so a CLOSED that arrives without a prior EXPANDING turns both features on.
        private var savedLoadMoreEnabled = true
        private var savedRefreshEnabled = true

        override fun getCurrentTab(): Int {
            return feedContext.feedType
        }

        override fun syncPlaybackState() {
            // multi panel event
            feedController.dispatchEvent(CommonFeedEvent(100202))
        }

        override fun notifyPanelDismissed() {
            // single panel event
            feedController.dispatchEvent(CommonFeedEvent(100203))
        }

        override fun getListEntity(): BaseListEntity? = getDataProvider()

        // The comment panel reports its write dialog, its exit icon and count changes under these
        // names.
        override fun onWriteDialogShow() = show()

        override fun onWriteDialogDismiss() = dismiss()

        override fun useDefaultExitIcon() = hasMore()

        override fun onCommentCountChanged() = release()

        // Prefers the item feedContext returns for feedType; when that is null it falls back to
        // the playing entity's originCellRef, converted through IBaseListService, and returns null
        // when there is no video entity or the cell is not an IFeedData.
        override fun getDataProvider(): BaseListEntity? {
            val event = feedContext.getItem(feedContext.feedType)
            if (event == null) {
                val playEntity = videoContext.playEntity
                val req = PlayEntityUtils.getVideoEntity(playEntity)?.originCellRef as? IFeedData ?: return null
                return service<IBaseListService>().transToVideoModel(req)
            } else {
                return event
            }
        }

        // Releases videoContext before the replacement item goes to feedController.
        override fun updateItem(req: IFeedData, autoPlayIndex: Int) {
            videoContext.release()
            feedController.updateFeedItem(req, autoPlayIndex)
        }

        override fun addItems(feedList: List<IFeedData>, replaceIndex: Int) {
            videoContext.release()
            feedController.setFeedList(feedList, replaceIndex)
            // Scrolls to replaceIndex so the replaced item ends up on screen.
            feedContext.getRecyclerView().scrollToPosition(replaceIndex)
        }

        // Unlike addItems, this neither releases videoContext nor scrolls; feedController handles
        // the smooth update.
        override fun addFeedData(feedList: MutableList<IFeedData>, replaceIndex: Int, next: Boolean) {
            feedController.setFeedListSmooth(feedList, replaceIndex, next)
        }

        override fun setDataListener(dataSource: DataSource2) {
            feedController.changeDataSource(dataSource)
        }

        // Dispatches event 100200 with the state first, then adjusts the list: EXPANDING snapshots
        // refresh flags, then disables refresh, scrolling and autoplay; EXPANDED re-enables
        // scrolling and autoplay but keeps refresh off; CLOSING locks again; CLOSED restores the
        // snapshot. Any other state only gets the event.
        override fun setCoordinatorState(state: CoordinatorState) {
            // state change event
            feedController.dispatchEvent(CommonFeedEvent(100200, state))
            when (state) {
                CoordinatorState.CLOSED -> {
                    feedController.setScrollEnabled(true)
                    feedContext.getRefreshLayout()?.apply {
                        setLoadMoreEnabled(savedLoadMoreEnabled)
                        setRefreshEnabled(savedRefreshEnabled)
                    }
                    feedController.unlockAutoPlay()
                }
                CoordinatorState.EXPANDED -> {
                    feedController.unlockAutoPlay()
                    feedContext.getRefreshLayout()?.apply {
                        setLoadMoreEnabled(false)
                        setRefreshEnabled(false)
                    }
                    feedController.setScrollEnabled(true)
                }
                CoordinatorState.EXPANDING -> {
                    feedContext.getRefreshLayout()?.apply {
                        // The snapshot is taken only here; with no refresh layout nothing is
                        // saved, and CLOSED restores whatever was saved last.
                        savedLoadMoreEnabled = isLoadMoreEnabled()
                        savedRefreshEnabled = isRefreshEnabled()
                        setLoadMoreEnabled(false)
                        setRefreshEnabled(false)
                    }
                    feedController.setScrollEnabled(false)
                    feedController.lockAutoPlay()
                }
                CoordinatorState.CLOSING -> {
                    feedController.lockAutoPlay()
                    feedContext.getRefreshLayout()?.apply {
                        setLoadMoreEnabled(false)
                        setRefreshEnabled(false)
                    }
                    feedController.setScrollEnabled(false)
                }
                else -> {
                }
            }
        }

        // If userId matches the profile already shown, only that profile is refreshed. Otherwise a
        // frozen copy of the log node gets the current item's log pb merged in, from_page set to
        // search or video depending on the search argument, and section removed, before the user
        // home opens. A null log node navigates with no log node.
        override fun bindUser(userId: Long, userFrom: PgcUser?, logTrackNode: ITrackNode?) {
            val profileUserInfo = feedContext.getBlockService(ProfileUserInfo::class.java)
            val currentUserId = profileUserInfo?.getUserId()
            if (currentUserId != null && userId == currentUserId) {
                profileUserInfo?.refreshUser()
                return
            }

            var realLogNode = if (logTrackNode != null) logTrackNode.freeze() else null
            if (realLogNode != null) {
                realLogNode.trackParams.mergePb(feedContext.getItem(feedContext.feedType)?.getLogPb())
                realLogNode.trackParams.put(
                    "from_page" to if (feedContext.getArguments()?.containsKey("enter_fragment_init_search_block") == true) {
                        "search"
                    } else {
                        "video"
                    }
                )
                realLogNode.trackParams.getLogPb().remove("section")
            }
            service<ILandProfileService>().goUserHome(context, userId, userFrom, realLogNode)
        }

        // The smooth scroll goes through feedController, and a task posted to the RecyclerView
        // then stops playback on whatever PlayerPanel sits at that adapter position when the post
        // runs.
        override fun updateTab(position: Int, next: Boolean) {
            feedController.scrollToPositionSmooth(position, next)
            val recyclerView = feedContext.getRecyclerView()
            recyclerView.post(ScrollToPositionTask(recyclerView, position))
        }

        // False when no IFeedLoadingState service is registered.
        override fun isRefreshing(): Boolean {
            return feedContext.getBlockService(IFeedLoadingState::class.java)?.isLoading() == true
        }

        override fun setExpandFraction(fraction: Float) {
            // sync event
            feedController.dispatchEvent(CommonFeedEvent(100201, fraction))
        }

        // False when the controller is not created yet; useDefaultExitIcon returns this same
        // value.
        override fun hasMore(): Boolean {
            return container?.isSinglePanel() == true
        }

        override fun refresh() {
            feedController.lockAutoPlay()
        }

        override fun loadMore() {
            feedController.unlockAutoPlay()
        }

        override fun release() {
            container?.bindDataToCoordinator()
        }

        override fun getItemCount(): Int {
            return feedContext.feedType
        }

        override fun isShowing(): Boolean {
            return feedController.restoreDataSource()
        }

        override fun isEmpty(): Boolean {
            return feedController.restoreDataSet()
        }

        // Same lockdown as EXPANDING, but no refresh snapshot is taken, so a later CLOSED restores
        // older values.
        override fun show() {
            feedController.lockAutoPlay()
            feedContext.getRefreshLayout()?.apply {
                setLoadMoreEnabled(false)
                setRefreshEnabled(false)
            }
            feedController.setScrollEnabled(false)
        }

        override fun dismiss() {
            feedController.unlockAutoPlay()
            feedContext.getRefreshLayout()?.apply {
                // The refresh layout stays disabled here too. Only scrolling is turned back on.
                setLoadMoreEnabled(false)
                setRefreshEnabled(false)
            }
            feedController.setScrollEnabled(true)
        }

        override fun getTrackNode(): ITrackNode {
            return this@VideoInteractBlock
        }

        // Example: with canExpand true but anti-addiction enabled, this returns false, so both
        // conditions must hold.
        override fun isInteractive(): Boolean {
            return canExpand && !service<ILandAntiAddictionService>().isAntiAddictionEnable()
        }

        // Only a holder at adapter position feedType that is a PlayerPanel receives the event;
        // otherwise it is dropped.
        override fun notifyVideoLayerEvent(event: IVideoLayerEvent) {
            (feedContext.getRecyclerView().findViewHolderForAdapterPosition(feedContext.feedType) as? PlayerPanel<*>)?.onVideoLayerEvent(event)
        }
    }

    /**
     * The controller is built once, but attachTo runs on every call with the current container
     * view, refresh layout and video context; the anti-addiction listener registered here is
     * removed in onDestroy.
     */
    override fun onPrepared() {
        super.onPrepared()
        if (container == null) {
            container = LandscapeInteractController(blockCallback).apply {
                addChild(this@VideoInteractBlock)
            }
        }
        container?.attachTo(feedContext.getContainerView(), feedContext.getRefreshLayout(), VideoContext.getVideoContext(getContext()))
        service<ILandAntiAddictionService>().registerAntiAddictionChangeListener(antiAddictionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        service<ILandAntiAddictionService>().unRegisterAntiAddictionChangeListener(antiAddictionListener)
    }

    /**
     * Each call builds a new listener object.
     */
    override fun getVideoPlayListener(): IVideoPlayListener = object : IVideoPlayListener.Stub() {
            override fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer?, engineInitPlayEntity: PlayEntity?) {
                // play_list_position comes from the entity's business model map; when the map, the
                // key or an Int value is missing, -1 is passed to bindVideo with no user.
                val businessModel = engineInitPlayEntity?.getBusinessModel<Map<String, Any>>(Map::class.java as? Class<Map<String, Any>>)
                val playListPosition: Int = businessModel?.get("play_list_position") as? Int ?: -1
                container?.bindVideo(engineInitPlayEntity, null, playListPosition)
                this@VideoInteractBlock.canExpand = true
            }

            // Example: duration 30000 ms and progress 28500 ms leave 1500 ms, so canExpand becomes
            // false; at progress 27000 ms, 3000 ms remain and it becomes true.
            override fun onProgressUpdate(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, playProgress: Int, playDuration: Int) {
                // Expanding is only allowed while at least 2 seconds of the video remain
                this@VideoInteractBlock.canExpand = playDuration - playProgress >= 2000
            }
        }
    /**
     * The Boolean is ignored, so any change to the anti-addiction state shrinks all panels.
     */
    private val antiAddictionListener: (Boolean) -> Unit = { _ ->
        container?.shrinkAll()
    }

    override fun defineBlockService(): Class<out BaseListProtocol> = InteractiveListProtocol::class.java

    /**
     * Exposes the controller to other blocks; its isInteractive reports whether the controller is
     * expanded, unlike blockCallback.isInteractive, which reports whether expansion is allowed.
     */
    inner class InteractBlockService : InteractiveListProtocol {

        override fun getInteractLayer(): InteractiveLayer? {
            return this@VideoInteractBlock.container
        }

        override fun isInteractive(): Boolean {
            return this@VideoInteractBlock.container?.isExpanded() == true
        }

        override fun onBackPressed(): Boolean {
            return this@VideoInteractBlock.container?.onBackPressed() == true
        }

        override fun bindUserInfo(holder: RecyclerView.ViewHolder, user: PgcUser?, pos: Int) {
            // Binds the user at pos with no play entity, the reverse of onEngineInitPlay.
            container?.bindVideo(null, user, pos)
        }

        /**
         * The list always has four entries; entering from search swaps TOP_INFO for
         * TOP_PLACEHOLDER in the first slot.
         */
        override fun getInteractiveTypes(): List<InteractiveType> =
            listOf(
                if (feedContext.getArguments()?.containsKey("enter_fragment_init_search_block") == true) InteractiveType.TOP_PLACEHOLDER
                else InteractiveType.TOP_INFO,
                InteractiveType.BOTTOM_ACTION,
                InteractiveType.VIDEO_ROOT,
                InteractiveType.COVER,
            )
    }

    /**
     * Run after a post, so the holder may not be bound yet; a missing holder or one that is not a
     * PlayerPanel is skipped.
     */
    private class ScrollToPositionTask(
        private val view: RecyclerView,
        private val position: Int
    ) : Runnable {
        override fun run() {
            (view.findViewHolderForAdapterPosition(position) as? PlayerPanel<*>)?.onVideoStop()
        }
    }

    /**
     * Only ids listed by getSupportedEvent reach here; 100000 expands the search panel and 100110
     * or 100112 stop a panel's playback.
     */
    override fun handleCustomEvent(e: ListEvent) {
        when (e.eventType) {
            100000 -> {
                // Posted to the main handler, so the search panel expands after the current event
                // has been handled. It only applies when entered from search.
                GlobalHandler.getMainHandler().post(object : Runnable {
                    override fun run() {
                        if (feedContext.getArguments()?.containsKey("enter_fragment_init_search_block") == true) {
                            container?.getPanel()?.expandSearchPanel()
                        }
                    }
                })
            }
            100110, 100112 -> handleIndexUpdate(e)
        }
    }

    /**
     * Ignores events that are not CommonFeedEvent, layout managers that are not
     * LinearLayoutManager, and a commonArg that is not an Int (mapped to -1). It looks up by
     * layout position, while ScrollToPositionTask uses adapter position.
     */
    private fun handleIndexUpdate(e: ListEvent) {
        (e as? CommonFeedEvent)?.let {
            val recyclerView = feedContext.getRecyclerView()
            if (!(recyclerView.layoutManager is LinearLayoutManager)) return
            val position = it.commonArg as? Int ?: -1
            if (position == -1) return
            val holder = recyclerView.findViewHolderForLayoutPosition(position)
            if (holder is PlayerPanel<*>) {
                holder.onVideoStop()
            }
        }
    }

    /**
     * Must list the same ids that handleCustomEvent matches, or those events never arrive.
     */
    override fun getSupportedEvent(): List<Int> = listOf(100110, 100000, 100112)

    override fun getBlockServiceImpl() = InteractBlockService()

    /**
     * Collapses the panels while paused; onUnionResume expands them again.
     */
    override fun onUnionPause() {
        super.onUnionPause()
        container?.collapse()
    }


    override fun onUnionResume() {
        super.onUnionResume()
        container?.expand()
    }

}
