/*
 * Binds one watch-history entry to a RecyclerView row: cover, title, a score or episode-count
 * label, a tag, watch-progress text and bar, and an edit-mode checkbox. bindData fills the views
 * and sets click handlers. The HistoryEditCallback methods switch the checkbox and the selected
 * flag and report changes to the shared IVideoListCtx. The holder keeps videoModel, editMode,
 * selected and paddingEnabled between calls, and onViewRecycled resets them before the next bind.
 * Progress is first read from the model and can later be replaced through an episode selector
 * registered with the progress helper.
 */
package com.alvabex.landscape.profile.specific.userhome.history.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.service
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.commonui.utils.spans.DrawableTextSpan
import com.alvabex.feature.video.widget.SSSeekBarForToutiao
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import com.alvabex.landscape.video.protocol.download.DownloadListener2 as IVideoProgressBindHelper
import com.alvabex.landscape_baselist.protocol.entity.AlbumItem
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.margin.getBottomMargin
import com.alvabex.utility.view.margin.getLeftMargin
import com.alvabex.utility.view.margin.getRightMargin
import com.alvabex.utility.view.margin.getTopMargin
import com.alvabex.utility.view.margin.setMargins
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

class HistoryItemViewHolder(itemView: View, listCtx: IVideoListCtx) : RecyclerView.ViewHolder(itemView), HistoryEditCallback {
    private var videoModel: BaseVideoModel? = null
    private val imgCover: AsyncImageView by bindView(itemView, R.id.ai6)
    private val txtTitle: TextView by bindView(itemView, R.id.amt)
    private val txtTag: TextView by bindView(itemView, R.id.a1b)
    private val txtScore: TextView by bindView(itemView, R.id.ahy)
    private val watchProgressTextView: TextView by bindView(itemView, R.id.a1c)
    private val checkBox: CheckBox by bindView(itemView, R.id.ai4)
    private val progressBar: SSSeekBarForToutiao by bindView(itemView, R.id.amj)
    /**
     * Records whether bindData added 8dp to the top margin, so onViewRecycled subtracts it only in
     * that case.
     */
    private var paddingEnabled: Boolean = false
    private val listContext: IVideoListCtx = listCtx
    /**
     * The row click listener reads this when tapped, not when bound, so onEditStart and
     * onEditCancel change what a tap does without a rebind.
     */
    private var editMode: Boolean = false
    private var selected: Boolean = false
    /**
     * Fetched once per holder at construction and reused for every later bind.
     */
    private val videoProgressBindHelper: IVideoProgressBindHelper = service(IVideoProgressService::class.java).getVideoProgressBindHelper()


    /**
     * Builds prefix + text and covers only the prefix characters with a DrawableTextSpan, so the
     * prefix is drawn as a badge and the text follows unstyled. For prefix "AB" and text "xyz",
     * the span covers indices 0 to 2 of "ABxyz"; with SPAN_INCLUSIVE_EXCLUSIVE, text inserted at
     * index 0 would join the span and text inserted at index 2 would not.
     */
    private fun createTag(prefix: String, text: String): CharSequence {
        var cacheString = prefix + text
        val spannableString = SpannableString(cacheString)
        val drawableTextSpan = DrawableTextSpan(itemView.context, R.drawable.kw, GlobalContext.getApplication())
        drawableTextSpan.setDrawableTextColor(ContextCompat.getColor(itemView.context, R.color.fq))
        drawableTextSpan.setDrawableTextSize(10)
        drawableTextSpan.setRightPadding(4.getDpInt())
        spannableString.setSpan(drawableTextSpan, 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Runs after the CheckBox has toggled itself, so isChecked already holds the new state; that
     * state is copied into selected and then reported to the list context.
     */
    private val checkBoxClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            setSelect(checkBox.isChecked)
            if (isSelect()) {
                listContext.toggleItem(getVideoModel())
            } else {
                listContext.deselectItem(getVideoModel())
            }
        }

    }

    /**
     * Chooses the label from the album type id: type 1 shows the score, types 2, 3, 4, 5 and 13
     * show an episode count, and any other type hides the label.
     */
    private fun setScore(albumItem: AlbumItem) {
        when (albumItem.getAlbumTypeId()) {
            // A null score, or one that is not above 0, hides the label; a score of 0 is hidden.
            1 -> albumItem.getScore()?.let {
                if (it > 0) {
                    txtScore.setVisibilityVisible()
                    txtScore.text = it.toString()
                    txtScore.setTextColor(itemView.context.resources.getColor(R.color.bc))
                } else {
                    txtScore.setVisibilityGone()
                }
            } ?: txtScore.setVisibilityGone()

            2, 13, 4, 5, 3 -> {
                // Release status 1 or 2 shows the episode count, any other status hides the label
                when (albumItem.releaseStatus) {
                    1 -> {
                        txtScore.setVisibilityVisible()
                        // Type 4 gets its own string for the episode count; the other types in
                        // this branch share one.
                        txtScore.text = if (albumItem.getAlbumTypeId() == 4) {
                            itemView.context.getString(R.string.tp, albumItem.getSeqCount())
                        } else {
                            itemView.context.getString(R.string.tr, albumItem.getSeqCount())
                        }
                        txtScore.setTextColor(itemView.context.resources.getColor(R.color.o9))
                    }
                    2 -> {
                        txtScore.setVisibilityVisible()
                        txtScore.text = if (albumItem.getAlbumTypeId() == 4) {
                            itemView.context.getString(R.string.to, albumItem.getSeqCount())
                        } else {
                            itemView.context.getString(R.string.tq, albumItem.getSeqCount())
                        }
                        txtScore.setTextColor(itemView.context.resources.getColor(R.color.o9))
                    }
                    else -> txtScore.setVisibilityGone()
                }
            }
            else -> txtScore.setVisibilityGone()
        }
    }

    /**
     * Only shows the checkbox; its checked state and the selected flag stay as they were.
     */
    override fun onEditStart() {
        checkBox.setVisibilityVisible()
        editMode = true
    }

    /**
     * Stores the model before anything else because onSelectAll and both click listeners read it.
     * A true selected goes through onSelectAll, which also notifies the list context; false leaves
     * the checkbox as it is.
     */
    fun bindData(videoModel: BaseVideoModel, paddingEnabled: Boolean, editMode: Boolean, selected: Boolean) {
        this.editMode = editMode
        this.videoModel = videoModel
        if (selected) {
            onSelectAll()
        }
        ImageBinder.bindImage(imgCover, videoModel.getCoverImage(), null)
        checkBox.setOnClickListener(checkBoxClickListener)

        txtTitle.text = videoModel.getTitle()
        // Taps are throttled to one per 1000 ms. In edit mode a row tap is forwarded to the
        // checkbox, so both paths go through checkBoxClickListener; otherwise the item is opened
        // with selectItem.
        itemView.setOnClickListener(object : ThrottledClickListener(1000L) {
            override fun onThrottledClick(view: View?) {
                if (this@HistoryItemViewHolder.editMode) {
                    checkBox.performClick()
                } else {
                    listContext.selectItem(videoModel)
                }

            }

        })
        // The total duration is multiplied by 1000 before use while the history duration is passed
        // unchanged; a total of 90 becomes 90000.
        watchProgressTextView.text = (ServiceManager.getService(IVideoProgressService::class.java) as IVideoProgressService).genProgressDisplayStr(videoModel.getVideoHistoryDuration(), videoModel.getTotalDuration() * 1000)
        progressBar.updateProgress(videoModel.getVideoHistoryDuration(), videoModel.getTotalDuration() * 1000L)
        // getProgressInfo gives the helper this model's timestamp and history duration, and
        // setProgress lets it push a newer value into the same text and bar.
        videoProgressBindHelper.onEpisodeSelected(object : IVideoProgressBindHelper.EpisodeSelector {
            override fun getProgressInfo(): IVideoProgressBindHelper.DownloadProgress {
                return IVideoProgressBindHelper.DownloadProgress(videoModel.getTimestamp(), videoModel.getVideoHistoryDuration())
            }

            override fun setProgress(progress: Int) {
                // Zero or negative progress is ignored, so the value shown at bind time stays.
                if (progress <= 0) return
                watchProgressTextView.text = (ServiceManager.getService(IVideoProgressService::class.java) as IVideoProgressService).genProgressDisplayStr(progress, videoModel.getTotalDuration() * 1000)
                progressBar.updateProgress(progress, videoModel.getTotalDuration() * 1000L)
            }
        })
        videoProgressBindHelper.onDownloadStart()

        // Score and tag are set only for HighlightEpisodeCell models; other models leave both
        // views as they were before this bind.
        if (videoModel is HighlightEpisodeCell) {
            val albumItem = videoModel.item.albumItem
            if (albumItem != null) {
                setScore(albumItem)
                // The tag is shown only for a non-null album type; otherwise txtTag keeps its
                // previous text and visibility.
                videoModel.item.albumItem?.getAlbumType()?.let { albumType ->
                    txtTag.text = createTag(albumType, videoModel.getSubtitle())
                    txtTag.setVisibilityVisible()
                }
            } else {
                txtScore.setVisibilityGone()
                txtTag.setVisibilityGone()
            }
        }

        this.paddingEnabled = paddingEnabled
        // Adds 8dp to the current top margin; onViewRecycled removes the same amount, so the two
        // must stay paired or the margin grows with each reuse.
        if (this.paddingEnabled) {
            itemView.apply {
                setMargins(itemView.getLeftMargin(), itemView.getTopMargin() + 8.getDpInt(), itemView.getRightMargin(), itemView.getBottomMargin())
            }
        }

        // Visibility follows the editMode argument, overriding any earlier onEditStart or
        // onEditCancel.
        if (editMode) {
            checkBox.setVisibilityVisible()
        } else {
            checkBox.setVisibilityGone()
        }
    }

    /**
     * Stores the flag only; the checkbox and list context are not updated.
     */
    fun setSelect(select: Boolean) {
        this.selected = select
    }

    /**
     * Unchecks and leaves edit mode, but neither resets selected nor notifies the list context.
     */
    override fun onEditCancel() {
        checkBox.setVisibilityGone()
        checkBox.isChecked = false
        editMode = false
    }

    /**
     * Reports the model with toggleItem, the same call the checkbox listener makes on selection,
     * then checks the box.
     */
    override fun onSelectAll() {
        listContext.toggleItem(videoModel)
        checkBox.isChecked = true
        selected = true
    }

    /**
     * Deselects in the list context and clears the check and the flag; the row itself is not
     * removed here.
     */
    override fun onDelete() {
        listContext.deselectItem(videoModel)
        checkBox.isChecked = false
        selected = false
    }

    fun isSelect(): Boolean {
        return selected
    }

    fun getVideoModel(): BaseVideoModel? {
        return videoModel
    }

    /**
     * Clears model, views, listener and flags, and subtracts the 8dp top margin when the last bind
     * added it; paddingEnabled is not reset, since bindData assigns it again.
     */
    fun onViewRecycled() {
        videoModel = null
        imgCover.setImageDrawable(null)
        txtTitle.text = ""
        txtTag.text = ""
        txtScore.text = ""
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = false
        selected = false
        editMode = false
        selected = false//防止某item重用机制出现问题，复位
        if (paddingEnabled) {
            itemView.apply {
                setMargins(itemView.getLeftMargin(), itemView.getTopMargin() - 8.getDpInt(), itemView.getRightMargin(), itemView.getBottomMargin())
            }
        }
    }

    companion object
}
