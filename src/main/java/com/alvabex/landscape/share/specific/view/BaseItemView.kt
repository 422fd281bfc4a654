/*
 * Base for one share-panel entry: generateView inflates an item layout, fills the icon and label
 * from the subclass, and wires a tap that runs the given listener, then the subclass action, then
 * a tracking event. The size and text setters need generateView to have run, since they touch its
 * lateinit views. All tracking-node calls go to one private SimpleTrackNode, which holds whatever
 * parent a caller sets.
 */
package com.alvabex.landscape.share.specific.view

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.alvabex.lib.track.onEvent
import com.ss.android.article.video.landscape.R

abstract class BaseItemView(private val context: Context) : TrackParentNode {

    /**
     * Inflated once by generateView and then reused; the other views are looked up inside it.
     */
    private lateinit var rootView: View

    private lateinit var iconView: ImageView

    private lateinit var nameView: TextView

    /**
     * Gets both the click listener and the sizes from setItemWidth and setItemHeight, not the icon
     * or the label.
     */
    private lateinit var touchView: View

    abstract fun getIconResId(): Int

    abstract fun getItemName(): String

    abstract fun onItemClick()

    /**
     * Sent as share_platform in the click event.
     */
    abstract fun getSharePlatform(): String

    /**
     * 当前分享视图接收回调的接口
     */
    protected var shareCallback: ShareCallback? = null

    private val trackNode = SimpleTrackNode()

    /**
     * The !! makes a layout that lacks any of these ids fail here rather than at first use.
     */
    private fun bindView() {
        iconView = rootView.findViewById<ImageView>(R.id.a_f)!!
        nameView = rootView.findViewById<TextView>(R.id.a_g)!!
        touchView = rootView.findViewById<View>(R.id.a_h)!!
    }

    private fun bindAction(listener: View.OnClickListener?) {
        iconView.setImageResource(getIconResId())
        nameView.text = getItemName()
        // A null listener only skips the first step; the share action and the event still run.
        touchView.setOnClickListener {
            listener?.onClick(it)
            this.onItemClick()
            this.sendShareItemClickEvent()
        }
    }

    fun generateView(listener: View.OnClickListener?): View {
        // Repeat calls return the same view without rebinding, so a listener passed to a later
        // call is ignored.
        if (::rootView.isInitialized) return rootView
        // Inflated without a parent; the caller adds it to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.kl, null, false)

        bindView()
        bindAction(listener)

        return rootView
    }

    fun setItemWidth(width: Int) {
        // Changes the existing params without requesting a layout, so it shows at the next layout,
        // such as when the panel adds the view; calling before generateView throws because
        // touchView is lateinit.
        touchView.layoutParams.width = width
    }

    fun setItemHeight(height: Int) {
        touchView.layoutParams.height = height
    }

    fun setTextSize(size: Int) {
        // Read as sp, so 12 gives 12 scaled pixels.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setCallback(callback: ShareCallback?) {
        this.shareCallback = callback
    }

    override fun setParentTrackNode(node: ITrackNode?) = trackNode.setParentTrackNode(node)

    override fun fillTrackParams(params: TrackParams) = trackNode.fillTrackParams(params)

    override fun parentTrackNode(): ITrackNode? = trackNode.parentTrackNode()

    override fun referrerTrackNode(): ITrackNode? = trackNode.referrerTrackNode()

    /**
     * 发送打点事件，如果有特殊需求，可以重写方法
     */
    open fun sendShareItemClickEvent() {
        // Subclasses can override this to add fields or change the event.
        this.onEvent("rt_share_to_platform") {
            put("share_platform" to getSharePlatform())
        }
    }

}
