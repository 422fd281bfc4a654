/*
 * Renders one watch-history video row: bindData fills the cover, title, subtitle, duration and
 * watched progress from a BaseVideoModel. It also registers a progress callback that can update
 * the text and bar later, and it can add a top offset. Selection lives in selected and inEditMode
 * and is mirrored into listContext through toggleItem, selectItem and deselectItem, while the
 * HistoryEditCallback methods switch edit mode and selection from outside. refreshListener must
 * run after inEditMode changes, and onViewRecycled undoes bind state, including the 8 dp offset.
 */
package com.alvabex.landscape.profile.specific.userhome.history.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.service
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.base.utils.TimeFormatter
import com.alvabex.base.utils.kotlin.commmonfun.ViewDelegates
import com.alvabex.feature.video.widget.SSSeekBarForToutiao
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import com.alvabex.landscape.video.protocol.download.DownloadListener2 as IVideoProgressBindHelper
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.margin.bottomMargin
import com.alvabex.utility.view.margin.leftMargin
import com.alvabex.utility.view.margin.rightMargin
import com.alvabex.utility.view.margin.setMargins
import com.alvabex.utility.view.margin.topMargin
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * 用于视频数据的渲染
 */
class HistoryItemHolder(itemView: View, private val listContext: IVideoListCtx) :
    RecyclerView.ViewHolder(itemView), HistoryEditCallback {
    /**
     * Null before the first bind and after onViewRecycled; bindData reads it through videoModel
     * with !!, so it is set near the top of bindData before any read.
     */
    private var currentVideoModel: BaseVideoModel? = null
    private val imgCover: AsyncImageView by ViewDelegates.applyView(this, itemView, R.id.ai6)
    private val txtTitle: TextView by ViewDelegates.applyView(this, itemView, R.id.ahw)
    private val txtAuthor: TextView by ViewDelegates.applyView(this, itemView, R.id.ahv)
    private val watchProgressTextView: TextView by ViewDelegates.applyView(this, itemView, R.id.aii)
    private val coverMask: TextView by ViewDelegates.applyView(this, itemView, R.id.ahy)
    private val checkBox: CheckBox by ViewDelegates.applyView(this, itemView, R.id.ai4)
    private val invalidView: View by ViewDelegates.applyView(this, itemView, R.id.ajj)
    private val progressBar: SSSeekBarForToutiao by ViewDelegates.applyView(this, itemView, R.id.amj)
    /**
     * Records whether the last bind added the 8 dp top margin, so onViewRecycled removes exactly
     * that amount.
     */
    private var hasPadding = false

    private var selected = false
    private var inEditMode = false

    /**
     * CompoundButton flips its checked state before calling click listeners, so isChecked is
     * already the new value; it is copied to selected and then pushed to listContext.
     */
    private val itemClickListener = View.OnClickListener {
        setSelect(checkBox.isChecked)
        if (isSelect) listContext.toggleItem(videoModel) else listContext.deselectItem(
            videoModel
        )
    }
    /**
     * In edit mode a tap anywhere on the row is routed through the checkbox, so it follows the
     * same itemClickListener path.
     */
    private val checkBoxClickListener =
        View.OnClickListener { checkBox.performClick() }
    /**
     * Outside edit mode a row tap passes the current model to listContext.selectItem through
     * ThrottledClickListener with 300L.
     */
    private val debouncedClickListener = object : ThrottledClickListener(300L) {
        public override fun onThrottledClick(view: View) {
            listContext.selectItem(videoModel)
        }
    }
    private val progressBindHelper = service(IVideoProgressService::class.java).videoProgressBindHelper
    /**
     * The row's click listener is chosen only here, so every change to inEditMode must be followed
     * by this call.
     */
    private fun refreshListener() {
        itemView.setOnClickListener(if (inEditMode) checkBoxClickListener else debouncedClickListener)
    }

    public override fun onEditStart() {
        checkBox.setVisibilityVisible()
        inEditMode = true
        refreshListener()
    }

    fun bindData(
        highLightVideoModel: BaseVideoModel,
        hasPadding: Boolean,
        editing: Boolean,
        selectAll: Boolean
    ) {
        inEditMode = editing
        currentVideoModel = highLightVideoModel
        // Runs after currentVideoModel is assigned, because onSelectAll hands that field to
        // listContext.toggleItem.
        if (selectAll) onSelectAll()
        ImageBinder.bindImage(imgCover, videoModel!!.coverImage, null)
        checkBox.setOnClickListener(itemClickListener)
        txtTitle.text = videoModel!!.title
        txtAuthor.text = videoModel!!.subtitle
        refreshListener()
        // totalDuration is the duration in seconds, and videoHistoryDuration the watched position on
        // the same scale as totalDuration * 1000. A 90 s video gives a total of 90000.
        coverMask.text = TimeFormatter.formatSecondsToTimer(videoModel!!.totalDuration)
        watchProgressTextView.text = ServiceManager.getService(IVideoProgressService::class.java).genProgressDisplayStr(
            videoModel!!.videoHistoryDuration, videoModel!!.totalDuration * 1000
        )
        progressBar.setProgress(videoModel!!.videoHistoryDuration, videoModel!!.totalDuration * 1000L)
        // The callback captures highLightVideoModel rather than reading videoModel, so later
        // updates use this bind's duration. Values of zero or less are ignored; with totalDuration
        // 90, i = 45000 shows half of 90000.
        progressBindHelper.onEpisodeSelected(object : IVideoProgressBindHelper.EpisodeSelector {
            public override fun setProgress(i: Int) {
                if (i <= 0) {
                    return
                }
                watchProgressTextView.text = ServiceManager.getService(IVideoProgressService::class.java).genProgressDisplayStr(
                    i, highLightVideoModel.totalDuration * 1000
                )
                progressBar.setProgress(i, highLightVideoModel.totalDuration * 1000L)
            }

            // Gives the helper the model's timestamp and its stored watched position.
            public override fun getProgressInfo(): IVideoProgressBindHelper.DownloadProgress {
                return IVideoProgressBindHelper.DownloadProgress(
                    highLightVideoModel.timestamp, highLightVideoModel.videoHistoryDuration
                )
            }
        })
        progressBindHelper.onDownloadStart()
        this.hasPadding = hasPadding
        // Adds 8 dp to the current top margin. Without the matching subtraction in onViewRecycled,
        // each reuse would stack the offset, going from 0 to 8 to 16 dp.
        if (hasPadding) {
            itemView.setMargins(
                itemView.leftMargin,
                itemView.topMargin + getDpInt(8),
                itemView.rightMargin,
                itemView.bottomMargin
            )
        }
        if (editing) {
            checkBox.setVisibilityVisible()
        } else {
            checkBox.setVisibilityGone()
        }
    }

    fun setSelect(selected: Boolean) {
        this.selected = selected
    }

    /**
     * Leaves edit mode and unchecks the box, but does not change selected or notify listContext.
     */
    public override fun onEditCancel() {
        checkBox.setVisibilityGone()
        checkBox.isChecked = false
        inEditMode = false
        refreshListener()
    }

    /**
     * Adds the current model through toggleItem and marks the row as both checked and selected.
     */
    public override fun onSelectAll() {
        listContext.toggleItem(currentVideoModel)
        checkBox.isChecked = true
        selected = true
    }

    /**
     * Removes the current model from listContext's selection and clears both check flags; the row
     * stays bound.
     */
    public override fun onDelete() {
        listContext.deselectItem(currentVideoModel)
        checkBox.isChecked = false
        selected = false
    }

    val isSelect: Boolean
        get() {
            return selected
        }
    val videoModel: BaseVideoModel?
        get() {
            return currentVideoModel
        }

    /**
     * Clears bound content and selection so the holder can be reused, and removes the 8 dp margin
     * only when the last bind added it.
     */
    fun onViewRecycled() {
        currentVideoModel = null
        imgCover.setImageDrawable(null)
        txtTitle.text = ""
        txtAuthor.text = ""
        coverMask.text = ""
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = false
        selected = false
        inEditMode = false
        selected = false
        if (hasPadding) {
            itemView.setMargins(
                itemView.leftMargin,
                itemView.topMargin - getDpInt(8),
                itemView.rightMargin,
                itemView.bottomMargin
            )
        }
    }

    companion object
}
