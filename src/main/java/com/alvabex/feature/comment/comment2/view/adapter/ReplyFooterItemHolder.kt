/*
 * Shows the footer under a comment's replies and keeps it in step with the state of a
 * CommentTipCell. The binder calls bindListContext and then init once per holder. bindData then
 * stores the cell, attaches the click listener to the more row and redraws through
 * updateItemInternal, while onViewRecycle undoes the binding. The numeric state decides which of
 * the progress bar, status text, state view and arrow are visible and which way the arrow points.
 * A click on the row sends the cell's comment id to the list context.
 */
package com.alvabex.feature.comment.comment2.view.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.comment.protocol.comment2.CommentHost
import com.alvabex.comment.protocol.cell.CommentTipCell
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell
import com.alvabex.comment.protocol.comment2.view.ICommentListContext
import com.alvabex.comment.protocol.comment2.view.holder.IReplyFooterItemHolder
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class ReplyFooterItemHolder(view: View) : RecyclerView.ViewHolder(view), IReplyFooterItemHolder {
    /**
     * Guards redraws: updateItemInternal does nothing until bindData sets this and again after
     * onViewRecycle clears it.
     */
    private var isBound = false
    private var listContext: ICommentListContext? = null
    private var dataCell: CommentTipCell? = null
    private var config: CommentHost? = null
    private var contentView: View? = null
    private var moreLayout: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var statusText: TextView? = null
    private var stateView: View? = null
    private var arrowView: ImageView? = null
    /**
     * Only the latest rotation animation is kept, so it can be cancelled before a new one starts
     * or when the view is recycled.
     */
    private var arrowAnimator: Animator? = null



    private val context = itemView.context
    private var isInitialized: Boolean = false
    /**
     * With no cell bound nothing changes. A state outside 1 to 5 leaves all visibility as it was
     * but still runs updateView. Every shown caller passes animate as false.
     */
    private fun updateItemInternal(animate: Boolean) {
        if (!isBound) {
            return
        }
        dataCell?.let {
            // 1 hides the footer, 2 shows the loading state, 3 to 5 show a text with the arrow
            when (it.getState()) {
                1 -> {
                    hideSelf()
                }
                2 -> {
                    showSelf()
                    stateView?.setVisibilityGone()
                    progressBar?.setVisibilityVisible()
                    statusText?.setVisibilityVisible()
                    arrowView?.setVisibilityGone()
                    statusText?.text = context.resources.getString(R.string.ne)
                }
                3 -> {
                    showSelf()
                    stateView?.setVisibilityVisible()
                    progressBar?.setVisibilityGone()
                    statusText?.setVisibilityVisible()
                    arrowView?.setVisibilityVisible()
                    statusText?.text = context.resources.getString(R.string.og)
                    setArrow(false, animate)
                }
                4 -> {
                    showSelf()
                    stateView?.setVisibilityVisible()
                    progressBar?.setVisibilityGone()
                    statusText?.setVisibilityVisible()
                    arrowView?.setVisibilityVisible()
                    // The remaining reply count from the cell is passed as the format argument of
                    // this string resource.
                    statusText?.text = context.resources.getString(R.string.o6, it.getLeftCount())
                    setArrow(false, animate)
                }
                5 -> {
                    showSelf()
                    stateView?.setVisibilityVisible()
                    progressBar?.setVisibilityGone()
                    statusText?.setVisibilityVisible()
                    arrowView?.setVisibilityVisible()
                    statusText?.text = context.resources.getString(R.string.nb)
                    setArrow(true, animate)
                }
            }
            updateView()
        }
    }

    /**
     * isReverse turns the arrow to 180 degrees (state 5), otherwise to 0. With animate, the turn
     * runs for 200 ms from the arrow's current angle.
     */
    private fun setArrow(isReverse: Boolean, animate: Boolean) {
        cancelLastArrowAnimator()

        if (animate) {
            arrowAnimator = ObjectAnimator.ofFloat(arrowView, View.ROTATION, if (isReverse) 180f else 0f)
                    .setDuration(200).apply { start() }
        } else {
            arrowView?.rotation = if (isReverse) 180f else 0f
        }
    }

    private fun initView() {
        findView()
        // Widens the touch area of the status text with 40 dp offsets on each edge.
        UIUtils.expandClickRegion(statusText, -getDpInt(40), -getDpInt(40), getDpInt(40), getDpInt(40))
    }

    private fun findView() {
        itemView.run {
            contentView = this
            moreLayout = findViewById(R.id.amh)
            stateView = findViewById(R.id.za)
            progressBar = findViewById(R.id.ami)
            statusText = findViewById(R.id.text)
            arrowView = findViewById(R.id.bp)
        }
    }

    private fun setupExtras() {
    }


    private fun applyAppearanceConfig() {
        config?.run {
            if (getAppearanceConfig() != null) {
            }
        }
    }

    private fun applyCommonConfig() {
        config?.run {
            if (getCommonConfig() != null) {
            }
        }
    }

    /**
     * Measures again with EXACTLY specs at the current size and lays out at the same bounds, so
     * children refresh at once without waiting for a layout pass. A view never measured before is
     * measured at 0 by 0.
     */
    private fun updateView() {
        itemView.run {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            measure(widthSpec, heightSpec)
            layout(left, top, right, bottom)
            this@ReplyFooterItemHolder.itemView.invalidate()
        }
    }

    private fun showSelf() {
        itemView.run {
            layoutParams?.run {
                // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the footer takes the height of
                // its content.
                val targetHeight = -2
                height = targetHeight
                UIUtils.setViewVisibility(this@ReplyFooterItemHolder.itemView, View.VISIBLE)
                // Assigning the params back makes the view request a new layout with the changed
                // height.
                layoutParams = this
            }
        }
    }

    private fun hideSelf() {
        itemView.run {
            layoutParams?.run {
                // Zero height together with GONE keeps the hidden footer from taking space in the
                // list.
                val targetHeight = 0
                height = targetHeight
                UIUtils.setViewVisibility(this@ReplyFooterItemHolder.itemView, View.GONE)
                layoutParams = this
            }
        }
    }



    /**
     * Falls back to 0 while no cell is bound.
     */
    override val commentId: Long
        get() = dataCell?.getCommentId() ?: 0L

    override fun setUserVisibleHint(visible: Boolean) {}

    override fun onPause() {}

    override fun onResume() {}


    /**
     * Runs once per holder; later calls return at once. bindListContext must come first, otherwise
     * an IllegalAccessException is handed to Logger.throwException before the views are looked up.
     */
    fun init() {
        if (isInitialized) {
            return
        }
        if (listContext == null || config == null) {
            Logger.throwException(IllegalAccessException("necessary params have not been initialized yet"))
        }
        initView()
        applyAppearanceConfig()
        applyCommonConfig()
        setupExtras()
        isInitialized = true
    }

    /**
     * Clicks are ignored while no cell is bound, and only the more layout id leads to
     * onReplyFooterClick with the bound cell's comment id.
     */
    private val clickListener = View.OnClickListener {
        val cell = dataCell ?: return@OnClickListener
        when (it?.id) {
            R.id.amh -> listContext?.run {
                onReplyFooterClick(cell.getCommentId())
            }
        }
    }

    private fun cancelLastArrowAnimator() {
        arrowAnimator?.cancel()
        arrowAnimator = null
    }

    override fun updateItem() {
        updateItemInternal(false)
    }

    /**
     * Clears the bound flag so later updateItem calls do nothing, stops any running arrow
     * animation and detaches the click listener. bindData also calls it when rebinding a holder
     * that is still bound.
     */
    fun onViewRecycle() {
        isBound = false
        cancelLastArrowAnimator()
        moreLayout?.setOnClickListener(null)
    }

    fun bindData(commentDataCell: ICommentDataCell) {
        // Cells of any other type are ignored, which leaves the earlier binding and view state
        // unchanged.
        if ((commentDataCell is CommentTipCell).not()) {
            return
        }

        if (isBound) {
            onViewRecycle()
        }

        isBound = true
        dataCell = commentDataCell as CommentTipCell
        moreLayout?.setOnClickListener(clickListener)

        // Draws the new state without animating the arrow.
        updateItem()
    }

    /**
     * The comment context read here becomes config, which init requires to be non-null.
     */
    fun bindListContext(listContext: ICommentListContext) {
        this.listContext = listContext
        config = this.listContext?.getCommentContext()
    }

}
