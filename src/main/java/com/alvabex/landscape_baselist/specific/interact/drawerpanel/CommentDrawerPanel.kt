/*
 * Shows the comment panel view from ICommentService inside a drawer container and reports when the
 * user enters and leaves it through InteractEventHelper. attachTo creates the view once and reuses
 * it on later calls. bindVideo, show and expand each report an enter and start padHelper. hide and
 * collapse each report an exit with padHelper.stop() and the view's commentSystem. Tracking
 * queries go to a SimpleTrackNode whose child comes from addChild. Calls on the view are skipped
 * until attachTo has created it, so a bindVideo made before attachTo binds nothing.
 */
package com.alvabex.landscape_baselist.specific.interact.drawerpanel

import android.content.Context
import android.view.ViewGroup
import com.alvabex.base.extension.service
import com.alvabex.base.pad.ElapsedTimer
import com.alvabex.comment.protocol.ICommentService
import com.alvabex.comment.protocol.host.CommentHostFragment
import com.alvabex.comment.protocol.host.CommentPlayerView
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape_baselist.protocol.interact.DrawerPanelType
import com.alvabex.landscape_baselist.specific.interact.InteractEventHelper
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.ss.android.videoshop.entity.PlayEntity

internal class CommentDrawerPanel(private val context: Context, private val callback: CommentHostFragment?) :
    DrawerPanel, TrackParentNode {

    /**
     * Stays null until the first attachTo, so every earlier call on it is skipped.
     */
    private var commentView: CommentPlayerView? = null

    /**
     * Every enter path starts this timer, and both exit paths pass the result of stop() to
     * onExitComment.
     */
    private var padHelper = ElapsedTimer()

    private val trackNodeHelper = SimpleTrackNode()

    override fun getPanelType(): DrawerPanelType {
        return DrawerPanelType.EXPAND_TYPE_COMMENT
    }

    override fun attachTo(viewGroup: ViewGroup) {
        // Only the first call creates the view; later calls move the same instance into the new
        // container.
        if (commentView == null) {
            commentView =
                service(ICommentService::class.java)
                    .getCommentPanelView(context, callback)
        }
        // Clearing the container first leaves this panel's view as its only child.
        viewGroup.removeAllViews()
        commentView?.attachTo(viewGroup)
    }

    override fun addChild(node: ITrackNode?) {
        trackNodeHelper.addChild(node)
    }

    override fun bindVideo(entity: PlayEntity?, user: PgcUser?, position: Int) {
        commentView?.bindVideo(entity)
        InteractEventHelper.get(context)?.onEnterComment(callback?.videoModel)
        padHelper.start()
    }

    override fun show() {
        // Unlike bindVideo, this binds null rather than an entity before reporting the enter.
        commentView?.bindVideo(null)
        InteractEventHelper.get(context)?.onEnterComment(callback?.videoModel)
        padHelper.start()
    }

    override fun hide() {
        // An exit reports the same values whether it comes from hide or collapse.
        InteractEventHelper.get(context)
            ?.onExitComment(callback?.videoModel, padHelper.stop(), commentView?.commentSystem)
    }

    override fun expand() {
        InteractEventHelper.get(context)?.onEnterComment(callback?.videoModel)
        padHelper.start()
    }

    override fun collapse() {
        InteractEventHelper.get(context)
            ?.onExitComment(callback?.videoModel, padHelper.stop(), commentView?.commentSystem)
    }

    override fun dismiss() {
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
        // The shared checker receives this panel, so the drag rule is the same for every panel
        // type.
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
