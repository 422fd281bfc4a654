/*
 * Shows the author playlist view from ILandProfileService in a drawer and manages its playback as
 * the drawer opens and closes. attachTo creates the view once and tags the container with a frozen
 * tracking model before attaching the view. bindVideo pulls a VideoEntity out of the PlayEntity
 * and binds it. show calls release2 and reports the list as shown. hide syncs the presenter if the
 * list is playing, resumes the view and reports the list as dismissed. dismiss pauses the view,
 * and expand and collapse do nothing.
 */
package com.alvabex.landscape_baselist.specific.interact.drawerpanel

import android.content.Context
import android.view.ViewGroup
import com.alvabex.base.extension.service
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter
import com.alvabex.landscape.profile.protocol.ProfileVideoController
import com.alvabex.landscape_baselist.protocol.interact.DrawerPanelType
import com.alvabex.landscape_baselist.specific.interact.InteractEventHelper
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.alvabex.lib.track.freeze
import com.alvabex.lib.track.trackModel
import com.ss.android.videoshop.entity.PlayEntity

internal class ProfileDrawerPanel(private val context: Context, private val callback: ProfileFeedPresenter?) :
    DrawerPanel, TrackParentNode {
    /**
     * Holds the last VideoEntity that bindVideo extracted successfully.
     */
    private var videoEntity: VideoEntity? = null

    private var playListView: ProfileVideoController? = null

    private val trackNodeHelper = SimpleTrackNode()

    override fun getPanelType(): DrawerPanelType {
        return DrawerPanelType.EXPAND_TYPE_PROFILE
    }

    override fun attachTo(viewGroup: ViewGroup) {
        // Only the first call creates the view; later calls reattach the same instance.
        if (playListView == null) {
            playListView =
                service(ILandProfileService::class.java).generatePlayListView(context, callback)
        }
        viewGroup.removeAllViews()
        // The tracking model is set on the container before the view is attached to it.
        viewGroup.trackModel = freeze()
        playListView?.attach(viewGroup)
    }

    override fun addChild(node: ITrackNode?) {
        trackNodeHelper.addChild(node)
    }

    override fun bindVideo(entity: PlayEntity?, user: PgcUser?, position: Int) {
        (PlayEntityUtils.getVideoEntity(entity) ?: return).also {
            videoEntity = it
            playListView?.bind(it)
        }
    }

    override fun show() {
        playListView?.release2()
        InteractEventHelper.get(context)?.onAuthorListShow(callback?.dataProvider)
    }

    override fun hide() {
        // Only when the list is playing is the presenter notified and synced, and this happens
        // before resume.
        if (playListView?.isPlaying == true) {
            callback?.notifyPanelDismissed()
            callback?.syncPlaybackState()
        }
        // resume runs whether or not the list was playing.
        playListView?.resume()
        InteractEventHelper.get(context)?.onAuthorListDismiss(callback?.dataProvider)
    }

    override fun expand() {
    }

    override fun collapse() {
    }

    override fun dismiss() {
        // Pauses the view without reporting any event, unlike hide.
        playListView?.pause()
    }

    /**
     * 尝试给当前节点补齐
     */
    override fun fillTrackParams(params: TrackParams) {
        trackNodeHelper.fillTrackParams(params)
    }

    /**
     * 是否可拖拽
     */
    override fun isDraggable(): Boolean {
        return DrawerPanel.DrawerPanelDragChecker.canDragable(this)
    }

    /**
     * 上一个节点
     */
    override fun parentTrackNode(): ITrackNode? {
        return trackNodeHelper.parentTrackNode()
    }

    override fun referrerTrackNode(): ITrackNode? {
        return trackNodeHelper.referrerTrackNode()
    }
}
