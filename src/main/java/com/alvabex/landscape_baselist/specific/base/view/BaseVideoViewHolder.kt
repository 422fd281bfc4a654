/*
 * Base list item holder that ties one row to a video controller supplied by a subclass, plus an
 * optional interactive overlay and impression tracking. bindContainerContext must run first: it
 * stores the FeedListProtocol and, when the list exposes an interactive layer, wraps a FrameLayout
 * item view in an InteractBinder. bindSectionViewModel then stores the model and attaches an
 * interactive bridge layer to the controller. Playback calls go to videoStateController, with
 * mVideoPlayListener registered on play and removed on release or refresh; that listener rebinds
 * the overlay on one layer command and asks the list to continue after completion.
 */
package com.alvabex.landscape_baselist.specific.base.view

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import com.alvabex.base.extension.service
import com.alvabex.base.view.ViewHolder
import com.alvabex.commonui.view.recyclerview.container.IContainerContext
import com.alvabex.impression.ImpressionHolderProvider
import com.alvabex.impression.ImpressionItemHolder
import com.alvabex.impression.ImpressionUtils
import com.alvabex.base.ui.VisibilityListener
import com.alvabex.landscape.video.protocol.episode.IVideoHolder
import com.alvabex.landscape.video.protocol.service.IVideoHolderService
import com.alvabex.landscape_baselist.protocol.block.FeedListProtocol
import com.alvabex.landscape_baselist.protocol.list.video.VideoPlayProtocol
import com.alvabex.landscape_baselist.protocol.InteractiveHolderHelper
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import com.alvabex.landscape_baselist.protocol.interact.InteractiveListProtocol
import com.alvabex.landscape_baselist.protocol.panel.PlayerPanel
import com.alvabex.landscape_baselist.specific.interact.InteractBinder
import com.alvabex.landscape_baselist.specific.model.VideoModelFactory
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.IVideoLayerEvent

abstract class BaseVideoViewHolder<T : BaseVideoModel>(view: View, context: Context) : ViewHolder(view),
    VisibilityListener, ImpressionHolderProvider, PlayerPanel<T> {
    private val rootView: View
    private val context: Context
    /**
     * Lateinit, so any method reading it before bindContainerContext has received a
     * FeedListProtocol throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewHolderContext: FeedListProtocol
    private var sectionViewModel: T? = null
    private var interactiveHolderHelper: InteractiveHolderHelper? = null
    /**
     * Created lazily by getImpressionHolder; until then updateImpressionHolder does nothing.
     */
    private var impressionHolder: ImpressionItemHolder? = null
    private val anchorPoint = PointF(0.5f, 0.5f)
    private val itemContext: Context

    init {
        rootView = view
        this.context = context
        itemContext = itemView.context
    }


    /**
     * 记录item显示时的信息
     */
    private fun updateImpressionHolder() {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val holder = impressionHolder
        if (holder != null) {
            holder.mCardHeight = itemView.height
            holder.setCurrentVisibleHeight(
                ImpressionUtils.getCurrentVisibleHeight(
                    itemView
                )
            )
        }
    }

    /**
     * A context that is not a FeedListProtocol leaves any earlier value in place, and the lookup
     * below then needs that earlier value to exist.
     */
    open fun bindContainerContext(containerContext: IContainerContext?) {
        if (containerContext is FeedListProtocol) {
            viewHolderContext = containerContext
        }
        val interactiveProtocol =
            viewHolderContext.getBaseListView(InteractiveListProtocol::class.java)
        val interactiveLayer = interactiveProtocol?.interactLayer
        if (interactiveLayer != null) {
            // The helper is only created for a FrameLayout item view; otherwise it stays null and
            // every later ?. call on it is skipped.
            if (itemView is FrameLayout) {
                interactiveHolderHelper = InteractBinder(itemView as FrameLayout)
            }
            // When the protocol or its type list is missing, an empty list is passed instead of
            // null.
            interactiveHolderHelper?.setInteractiveTypes(
                interactiveLayer,
                viewHolderContext.getBaseListView(InteractiveListProtocol::class.java)?.interactiveTypes
                    ?: emptyList()
            )
        }
    }

    /**
     * Needs viewHolderContext already bound, since the controller and the interactive lookup both
     * read it.
     */
    open fun bindSectionViewModel(viewModel: T, index: Int) {
        sectionViewModel = viewModel
        val videoHolder = videoStateController
        videoHolder.bindViewHolderContext(viewHolderContext)
        val interactiveProtocol =
            viewHolderContext.getBaseListView(InteractiveListProtocol::class.java)
        val interactiveLayer = interactiveProtocol?.interactLayer
        if (interactiveLayer != null) {
            // A bridge layer is built from the list's interactive panel and added to the
            // controller on each bind.
            val interactLayer =
                service(IVideoHolderService::class)
                    .getInteractBridgeLayer(interactiveLayer.panel)
            videoStateController.addLayer(interactLayer)
            interactiveHolderHelper?.bindVideoModel(viewModel)
        }
    }

    /**
     * Supplied by subclasses; every playback call in this holder goes through it.
     */
    abstract val videoStateController: IVideoHolder

    override fun pauseVideo() {}
    override fun onVideoLayerEvent(event: IVideoLayerEvent) {
        videoStateController.notifyEvent(event)
    }

    override fun playVideo(play: Boolean) {
        // Returns early if the controller has already played or is playing, so repeated calls
        // neither re-register the listener nor restart playback.
        if (videoStateController.isPlayed() || videoStateController.isPlaying()) {
            return
        }
        videoStateController.registerVideoPlayListener(mVideoPlayListener)
        // The holder's hashCode is passed as the identifier for this play request.
        videoStateController.play(hashCode(), play)
    }

    override fun isPlaying(): Boolean {
        return videoStateController.isPlaying()
    }

    override fun releaseVideo() {
        // The listener is removed before release, using the same instance that playVideo
        // registered.
        videoStateController.unregisterVideoPlayListener(mVideoPlayListener)
        videoStateController.release()
    }

    /**
     * Open so subclasses can replace it; the same instance must be used for register and
     * unregister.
     */
    open val mVideoPlayListener: IVideoPlayListener.Stub =
        object : IVideoPlayListener.Stub() {
            override fun onExecCommand(
                videoStateInquirer: VideoStateInquirer?,
                playEntity: PlayEntity?,
                command: IVideoLayerCommand?
            ): Boolean {
                // Acts only while the controller is active, the command is a BaseLayerCommand with
                // code 5002 and its params are an EpisodeDetail. The detail is wrapped in a
                // HighlightEpisodeItem, turned into a model by the factory and bound to the
                // overlay. A null at any step skips the rebind.
                if (command is BaseLayerCommand) {
                    if (videoStateController.isActive()) {
                        if (command.command == 5002) {
                            val entity = command.params as? EpisodeDetail
                            if (entity != null) {
                                val videoModel =
                                    VideoModelFactory.createVideoModel(HighlightEpisodeItem(entity))
                                if (videoModel != null) {
                                    getInteractiveHolderHelper()?.bindVideoModel(videoModel)
                                }
                            }
                        }
                    }
                }
                return false
            }

            override fun onVideoCompleted(
                videoStateInquirer: VideoStateInquirer?,
                playEntity: PlayEntity?
            ) {
                super.onVideoCompleted(videoStateInquirer, playEntity)
                // Continuation runs only when this controller is active and canAutoPlayNext is
                // true; the finished entity is handed to the list's VideoPlayProtocol, and nothing
                // happens if the list has none.
                if (videoStateController.isActive() && canAutoPlayNext()) {
                    val videoPlayProtocol =
                        viewHolderContext.getBaseListView(VideoPlayProtocol::class.java)
                    videoPlayProtocol?.canPlayVideo(playEntity)
                }
            }
        }

    /**
     * The first call creates the holder and later calls return that same instance.
     */
    override fun getImpressionHolder(): ImpressionItemHolder? {
        if (impressionHolder == null) {
            impressionHolder = ImpressionItemHolder()
        }
        return impressionHolder
    }

    /**
     * Show and hide both refresh the card height and visible height, so the holder keeps the
     * values from the latest transition.
     */
    override fun onShow() {
        updateImpressionHolder()
    }

    override fun onHide() {
        updateImpressionHolder()
    }

    /**
     * After recycling, the listener is gone, and playVideo registers it again on the next play.
     */
    override fun onRefresh() {
        videoStateController.recycle()
        videoStateController.unregisterVideoPlayListener(mVideoPlayListener)
    }

    /**
     * When playback stops, the interactive layer is applied to the helper again, if both exist.
     */
    override fun onVideoStop() {
        val interactiveProtocol =
            viewHolderContext.getBaseListView(InteractiveListProtocol::class.java)
        val interactiveLayer = interactiveProtocol?.interactLayer
        if (interactiveLayer != null) {
            interactiveHolderHelper?.setInteractive(interactiveLayer)
        }
    }

    fun getSectionViewModel(): T? {
        return sectionViewModel
    }

    protected fun getInteractiveHolderHelper(): InteractiveHolderHelper? {
        return interactiveHolderHelper
    }

    /**
     * For example, auto-play enabled with play-next not disabled gives true, and either check
     * failing gives false.
     */
    open fun canAutoPlayNext(): Boolean {
        return videoStateController.isAutoPlayNextEnabled() && !videoStateController.isPlayNextDisabled()
    }

}
