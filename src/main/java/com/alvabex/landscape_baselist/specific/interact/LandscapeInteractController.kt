/*
 * Coordinates an interactive drawer over a video player, where search, profile and comment panels
 * slide over the playback area and the player and its surrounding layers follow the slide.
 * attachTo wires a drawer card and its callbacks. The bridge returned by getPanel turns author,
 * comment, share and exit events into expand, switch or shrink calls on that drawer. Each change
 * goes through setState, which fans the new CoordinatorState out to registered containers, the top
 * and refresh layers, and the block, and posts a video layer event. Panels are built once per type
 * and reused; the slide offset reaches the layers through onInnerSync.
 */
package com.alvabex.landscape_baselist.specific.interact

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter
import com.alvabex.landscape.share.protocol.IShareService
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.specific.interact.child.Child
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorListener
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.DrawerPanelType
import com.alvabex.landscape_baselist.protocol.interact.ICoordinator
import com.alvabex.landscape_baselist.protocol.interact.InteractBridgeConfig
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.block.InteractBlockApi
import com.alvabex.landscape_baselist.specific.interact.child.CoordinatorContainer
import com.alvabex.landscape_baselist.specific.interact.child.DividerChild
import com.alvabex.landscape_baselist.specific.interact.child.ImmersiveRecyclerChild
import com.alvabex.landscape_baselist.specific.interact.drawer.DrawerLayoutCard
import com.alvabex.landscape_baselist.specific.interact.drawerpanel.DrawerPanel
import com.alvabex.landscape_baselist.specific.interact.drawerpanel.DrawerPanelFactory
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.alvabex.lib.track.getFullTrackParams
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.CommonLayerEvent
import org.json.JSONObject

class LandscapeInteractController(config: InteractBlockApi) : Child, TrackParentNode {
    private val trackNode: SimpleTrackNode = SimpleTrackNode()
    private val block: InteractBlockApi = config
    private lateinit var context: Context
    /**
     * Registered listeners, filtered to CoordinatorContainer instances; each one receives every
     * state change from setState.
     */
    private val containers = mutableListOf<CoordinatorContainer>()
    /**
     * The container that receives slide offsets and bound data; it is the first one registered
     * unless selectContainer replaces it.
     */
    private var coordinator: CoordinatorListener? = null
    private var drawerLayout: DrawerLayoutCard? = null
    private var topLayer: CoordinatorContainer.Child? = null
    private var refreshLayer: CoordinatorContainer.Child? = null

    /**
     * Cache of built panels keyed by type, so expand and switchDrawer reuse a panel instead of
     * asking the factory again.
     */
    private val panels = mutableMapOf<DrawerPanelType, DrawerPanel>()
    /**
     * Starts CLOSED and changes only through setState.
     */
    private var state =
        CoordinatorState.CLOSED
    private var containerView: ViewGroup? = null

    /**
     * Pushes one slide fraction to the top layer, the refresh layer and the block, keeping them in
     * step with the drawer as it moves.
     */
    private fun onInnerSync(offset: Float) {
        topLayer?.onSlideOffset(offset)
        refreshLayer?.onSlideOffset(offset)
        block.setExpandFraction(offset)
    }

    /**
     * Builds a fresh track node from category_name in the full track params (or "" when absent),
     * fixed from_page and section values, and the log pb stored by bindVideo. It is handed to
     * bindUser only when the block is a ProfileFeedPresenter; otherwise nothing happens.
     */
    private fun gotoPgc(id: Long) {
        SimpleTrackNode().apply {
            params.put(
                "category_name" to this@LandscapeInteractController.getFullTrackParams().get(
                    "category_name",
                    ""
                ),
                "from_page" to "video",
                "section" to "player"
            )
        }.apply {
            params.mergePb(pbData)
        }.let {
            (block as? ProfileFeedPresenter)?.bindUser(id, null, it)
        }
    }

    private var eventReporter: InteractEventHelper? = null
    private var bridgeConfig: InteractBridgeConfig? = null
    /**
     * Created with this controller as a child, so the drawer context exists before attachTo runs
     * and getDrawer can return it at any time.
     */
    private val interactiveContext = InteractLayout().apply {
        addChild(this@LandscapeInteractController)
    }
    private lateinit var videoContext: VideoContext

    /**
     * Builds the divider layer on first use, then re-adds it so it sits last in the container. It
     * is detached first because Android's addView rejects a view that already has a parent.
     * Raising the refresh layer and then the drawer gives a stacking order of divider, then
     * refresh layer, then drawer on top.
     */
    private fun makeSurePatch() {
        if (topLayer == null) {
            topLayer = DividerChild(interactiveContext, videoContext.context)
        }
        UIUtils.detachFromParent(topLayer?.view)
        containerView?.addView(topLayer?.view)
        refreshLayer?.view?.bringToFront()
        drawerLayout?.view?.bringToFront()
    }

    override fun getDrawer(): InteractiveContext {
        return interactiveContext
    }

    override fun attachTo(
        containerView: ViewGroup?,
        refreshView: View,
        videoContext: VideoContext
    ) {
        // When the mode is disabled nothing is wired, so drawerLayout, refreshLayer and
        // eventReporter stay null and the null-safe calls below become no-ops.
        if (!interactiveContext.isModeEnabled()) {
            return
        }

        this.videoContext = videoContext
        context = videoContext.context
        this.containerView = containerView
        eventReporter =
            InteractEventHelper.get(videoContext.context)
        interactiveContext.attachRootView(containerView)

        refreshLayer = ImmersiveRecyclerChild(refreshView, interactiveContext)
        drawerLayout = DrawerLayoutCard(context, interactiveContext, this.containerView)
        // When a panel hides and it was the only one, the controller returns to CLOSED; in every
        // case the top panel is then removed from the stack.
        drawerLayout?.setOnHide{
            if (drawerLayout?.isSinglePanel() == true) {
                setState(
                    CoordinatorState.CLOSED
                )
            }
            removeTopDrawerLayout()
        }

        drawerLayout?.setOnHideAll{
            setState(
                CoordinatorState.CLOSED
            )
            drawerLayout?.removeAll()
        }

        // A finished show moves the state to EXPANDED and calls dismiss on every container in the
        // drawer's list.
        drawerLayout?.setOnShow{
            setState(
                CoordinatorState.EXPANDED
            )
            drawerLayout?.getContainerList()?.forEach {
                it.dismiss()
            }
        }
        // Slide offsets are forwarded only for a single panel or when the drawer asks for
        // translation. The first movement out of EXPANDED switches the state to CLOSING before the
        // layers and the coordinator see the offset.
        drawerLayout?.setOnTranslation{
            if (drawerLayout?.isSinglePanel() == true || drawerLayout?.getNeedTranslate() == true) {
                if (state == CoordinatorState.EXPANDED) {
                    setState(
                        CoordinatorState.CLOSING
                    )
                }
                onInnerSync(it)
                coordinator?.onSlideOffset(it)
            }
        }

        drawerLayout?.setOnUserSlideOff{
            eventReporter?.onSlideOff()
        }
    }

    /**
     * Only CoordinatorContainer instances are kept. A new listener is immediately told the current
     * state, and the first accepted one becomes the coordinator. The same container added twice is
     * stored twice and is notified twice.
     */
    override fun addListener(coordinatorContainer: CoordinatorListener) {
        (coordinatorContainer as? CoordinatorContainer)?.let {
            containers.add(it)
            it.onStateChanged(state)
            if (coordinator == null) {
                coordinator = it
            }
        }
    }

    override fun setParentTrackNode(parent: ITrackNode) {
        trackNode.setParentTrackNode(parent)
    }

    /**
     * Every container is rebound first, then the log pb of the new entity is stored for later
     * profile navigation in gotoPgc.
     */
    override fun bindVideo(entity: PlayEntity?, user: PgcUser?, sex: Int) {
        eventReporter?.onSwitchVideo()
        drawerLayout?.getContainerList()?.forEach {
            it.bindVideo(entity, user, sex)
        }
        pbData = PlayEntityUtils.getLogPb(entity)
    }

    override fun getPanel(): InteractBridgeConfig {
        // The bridge is created lazily under a lock on this controller and cached in bridgeConfig,
        // so every caller gets the same instance.
        synchronized(this) {
            return bridgeConfig ?: object : InteractBridgeConfig {

                override fun expandSearchPanel() {
                    expand(DrawerPanelType.EXPAND_TYPE_SEARCH)
                }

                // When CLOSED and refreshing, the profile panel opens only if the block is
                // interactive; when CLOSED and not refreshing, it navigates to the author page
                // instead. When EXPANDED, it navigates if profile is already on top or the block
                // is not refreshing, and otherwise swaps the top panel to profile. States in
                // between ignore the click.
                override fun onAuthorClick(id: Long) {
                    if (state == CoordinatorState.CLOSED) {
                        if (block.isRefreshing()) {
                            if (block.isInteractive()) {
                                eventReporter?.onEnterFromAuthor()
                                eventReporter?.onEnterFullscreen()
                                expand(DrawerPanelType.EXPAND_TYPE_PROFILE)
                            }
                        } else {
                            gotoPgc(id)
                        }
                    } else if (state == CoordinatorState.EXPANDED) {
                        if (drawerLayout?.getTopLayout()?.panelType == DrawerPanelType.EXPAND_TYPE_PROFILE || !block.isRefreshing()) {
                            gotoPgc(id)
                        } else {
                            eventReporter?.onEnterFromAuthor()
                            eventReporter?.onEnterUnFullscreen()
                            eventReporter?.onClickButtonOff()
                            switchDrawer(DrawerPanelType.EXPAND_TYPE_PROFILE)
                        }
                    }
                }

                // A comment click from CLOSED opens the comment panel. From EXPANDED it swaps to
                // comments, or closes the top panel if comments are already showing, so a second
                // click toggles the panel off.
                override fun onCommentClick(id: String) {
                    if (state == CoordinatorState.CLOSED) {
                        eventReporter?.onEnterFromComment()
                        eventReporter?.onEnterFullscreen()
                        expand(DrawerPanelType.EXPAND_TYPE_COMMENT)
                    } else if (state == CoordinatorState.EXPANDED) {
                        if (drawerLayout?.getTopLayout()?.panelType != DrawerPanelType.EXPAND_TYPE_COMMENT) {
                            eventReporter?.onClickButtonOff()
                            eventReporter?.onEnterFromComment()
                            eventReporter?.onEnterUnFullscreen()
                            switchDrawer(DrawerPanelType.EXPAND_TYPE_COMMENT)
                        } else {
                            eventReporter?.onClickButtonOff()
                            shrink()
                        }
                    }
                }

                override fun onShareClick() {
                    // Without a current entity or its share URL, no share dialog is shown.
                    val shareUrl = block.getDataProvider()?.shareUrl ?: return
                    val data = block.getDataProvider()?.extra
                    // The fullscreen value is "nofullscreen" while the drawer is expanding or
                    // expanded, and "fullscreen" otherwise.
                    SimpleTrackNode().apply {
                        params.mergePb(data)
                        params.put(
                            "impr_id" to data?.optString("impr_id"),
                            "impr_type" to data?.optString("impr_type"),
                            "category_name" to data?.optString("category_name"),
                            "author_id" to data?.optString("author_id"),
                            "group_id" to data?.optString("group_id"),
                            "group_source" to data?.optString("group_source"),
                            "is_following" to data?.optInt("is_following", 1),
                            "enter_from" to data?.optString("enter_from"),
                            "fullscreen" to if (isInInteractiveModeOn()) "nofullscreen" else "fullscreen"
                        )
                        block.getDataProvider().takeIf {
                            it is HighlightEpisodeCell
                        }?.let {
                            // When highlight_id is missing or empty, group_id stands in for it and
                            // is_highlight becomes "0". For example, highlight_id "" with group_id
                            // "42" reports highlight_id "42" and is_highlight "0".
                            val highlightId = data?.optString("highlight_id", "")
                            val groupId = data?.optString("group_id")
                            var realHighlightId = highlightId
                            val hasHighlight = !highlightId.isNullOrEmpty()
                            if (hasHighlight.not()) {
                                realHighlightId = groupId
                            }
                            params.put(
                                "album_id" to data?.optString("album_id"),
                                "episode_id" to data?.optString("episode_id"),
                                "episode_type" to data?.optString("episode_type"),
                                "highlight_id" to realHighlightId,
                                "is_highlight" to (if (hasHighlight) "1" else "0")
                            )
                        }
                    }.apply {
                        // A layer command goes to the video layer host before the share dialog
                        // opens, and a second command is sent from onDismiss when the dialog
                        // closes.
                        VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(
                            BaseLayerCommand(
                                5004
                            )
                        )
                    }.run {
                        service(IShareService::class.java).showShareDialog(
                            context,
                            shareUrl,
                            this,
                            object : ShareCallback {
                                override fun onDismiss() {
                                    VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(
                                        BaseLayerCommand(5005)
                                    )
                                }
                            })
                    }
                }

                // Exit events count only in EXPANDED; the exit type is recorded before shrinking
                // so the reporter sees it when the panel closes.
                override fun onReceiveExitEvent(exitType: String) {
                    if (state == CoordinatorState.EXPANDED) {
                        eventReporter?.updateExitType(exitType)
                        shrink()
                    }
                }

                override fun onExitAll(exitType: String) {
                    if (state == CoordinatorState.EXPANDED) {
                        eventReporter?.updateExitType(exitType)
                        shrinkAll()
                    }
                }

                // True during EXPANDING as well as EXPANDED, so code asking during the opening
                // animation already sees the mode as on.
                override fun isInInteractiveModeOn(): Boolean {
                    return state == CoordinatorState.EXPANDED || state == CoordinatorState.EXPANDING
                }

            }.apply {
                bridgeConfig = this
            }
        }
    }

    /**
     * Replaces the coordinator. The new one is told the state only when it is EXPANDED, since
     * containers registered through addListener already received earlier states.
     */
    override fun selectContainer(coordinatorContainer: CoordinatorListener) {
        coordinator = coordinatorContainer
        if (state == CoordinatorState.EXPANDED) {
            coordinator?.onStateChanged(state)
        }
    }

    /**
     * Reads the mode flag, which setState turns on only at EXPANDED and off only at CLOSED. During
     * EXPANDING or CLOSING it still holds the previous value.
     */
    override fun isExpanded(): Boolean {
        return interactiveContext.isModeOn
    }

    override fun expand() {
        drawerLayout?.getTopLayout()?.expand()
    }

    override fun collapse() {
        drawerLayout?.getTopLayout()?.collapse()
    }

    /**
     * Consumes back presses only while the mode flag is on; the result is whatever shrink returns.
     */
    override fun onBackPressed(): Boolean {
        return if (interactiveContext.isModeOn) {
            eventReporter?.onClickBackOff()
            shrink()
        } else {
            false
        }
    }

    override fun fillTrackParams(params: TrackParams) {
        trackNode.fillTrackParams(params)
    }

    /**
     * Uses the cached panel or asks the factory; a null from the factory is not cached and leaves
     * the state unchanged. The panel joins a new container in the drawer before makeSurePatch
     * restacks the layers, then it is attached and shown, and the state becomes EXPANDING until
     * the drawer's show callback sets EXPANDED.
     */
    private fun expand(type: DrawerPanelType) {
        val layout = if (panels.containsKey(type)) {
            panels[type]
        } else {
            DrawerPanelFactory.createDrawerLayout(type, context, block, this).apply {
                this?.let { panels[type] = it }
            }
        }
        layout?.let {
            drawerLayout?.initNewContainer(it)
            makeSurePatch()
            it.attachTo(drawerLayout?.view as ViewGroup)
            it.show()
            drawerLayout?.show()
            setState(
                CoordinatorState.EXPANDING
            )
        }
    }

    /**
     * A repeated state returns early, so containers, layers and the block never see the same state
     * twice in a row. Containers are notified before state is assigned, while layers and the block
     * are notified after it. Only EXPANDED and CLOSED change the mode flag.
     */
    private fun setState(n: CoordinatorState) {
        if (state == n) {
            return
        } else {
            containers.forEach {
                it.onStateChanged(n)
            }
        }

        state = n

        when (n) {
            CoordinatorState.EXPANDING -> {
                block.notifyVideoLayerEvent(CommonLayerEvent(1000203))
            }

            CoordinatorState.EXPANDED -> {
                interactiveContext.setModeOn(true)
                block.notifyVideoLayerEvent(CommonLayerEvent(1000204))
            }

            CoordinatorState.CLOSING -> {
                block.notifyVideoLayerEvent(CommonLayerEvent(1000205))
            }

            CoordinatorState.CLOSED -> {
                interactiveContext.setModeOn(false)
                block.notifyVideoLayerEvent(CommonLayerEvent(1000206))
            }
            else -> {}
        }

        onInnerStateChanged(n)
    }

    /**
     * Only acts from EXPANDED. It enters CLOSING and hides every panel; the hide-all callback
     * later sets CLOSED and empties the drawer.
     */
    override fun shrinkAll(): Boolean {
        if (state == CoordinatorState.EXPANDED) {
            setState(CoordinatorState.CLOSING)
            drawerLayout?.hideAll()
            return true
        }
        return false
    }

    private fun onInnerStateChanged(coordinate: CoordinatorState) {
        topLayer?.onStateChanged(coordinate)
        refreshLayer?.onStateChanged(coordinate)
        block.setCoordinatorState(coordinate)
    }

    private var pbData: JSONObject? = null

    /**
     * CLOSING is entered only when one panel remains, because hiding an upper panel of a stack
     * leaves the drawer open. The result is true whenever a drawer exists, even if no state change
     * happened.
     */
    private fun shrink(): Boolean {
        if (drawerLayout?.isSinglePanel() == true) {
            setState(CoordinatorState.CLOSING)
        }
        drawerLayout?.apply {
            this.hide()
        }?.also {
            return@shrink true
        }
        return false
    }

    /**
     * When search is on top, the new panel is stacked in a new container above it and playback
     * state is synced before the drawer shows. Otherwise the current top panel is hidden and
     * replaced in place. Either way the state stays EXPANDED.
     */
    private fun switchDrawer(type: DrawerPanelType) {
        val layout = if (panels.containsKey(type)) {
            panels[type]
        } else {
            DrawerPanelFactory.createDrawerLayout(type, context, block, this).apply {
                this?.let { panels[type] = it }
            }
        }
        layout?.let {
            if (drawerLayout?.getTopLayout()?.panelType == DrawerPanelType.EXPAND_TYPE_SEARCH) {
                drawerLayout?.initNewContainer(it, true)
                it.attachTo(drawerLayout?.view as ViewGroup)
                it.show()
                block.syncPlaybackState()
                drawerLayout?.show()
            } else {
                drawerLayout?.getTopLayout()?.hide()
                drawerLayout?.updateTopLayout(it)
                it.attachTo(drawerLayout?.view as ViewGroup)
                it.show()
            }
            it.dismiss()
        }
    }

    /**
     * The top panel is removed first, so the single-panel check sees the stack after removal; the
     * block is told a panel was dismissed only when one panel remains.
     */
    private fun removeTopDrawerLayout() {
        drawerLayout?.removeTopDrawerLayout()
        if (drawerLayout?.isSinglePanel() == true) {
            block.notifyPanelDismissed()
        }
    }

    /**
     * Nothing is bound when the block has no data provider or the coordinator is not a
     * CoordinatorContainer.
     */
    override fun bindDataToCoordinator() {
        block.getDataProvider()?.let {
            (coordinator as? CoordinatorContainer)?.onBindData(it)
        }
    }

    override fun isSinglePanel(): Boolean {
        return drawerLayout?.isSinglePanel() == true
    }

    override fun parentTrackNode(): ITrackNode? {
        return trackNode.parentTrackNode()
    }

    override fun referrerTrackNode(): ITrackNode? {
        return trackNode.referrerTrackNode()
    }
}
