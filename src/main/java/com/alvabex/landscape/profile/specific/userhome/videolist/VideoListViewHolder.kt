/*
 * Shows one video in a RecyclerView: its cover, title, watch count and relative publish time, with
 * throttled clicks passed to the list context's selectItem. bindData fills the views and moves a
 * selected item down 8dp through its top margin. onViewRecycled clears the views and removes that
 * offset, using the flag that bindData saved, so each bind must be followed by a recycle before
 * the next bind.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.view.margin.bottomMargin
import com.alvabex.utility.view.margin.leftMargin
import com.alvabex.utility.view.margin.rightMargin
import com.alvabex.utility.view.margin.setMargins
import com.alvabex.utility.view.margin.topMargin
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.app.RelativeTimeFormat

class VideoListViewHolder(itemView: View, private val listContext: IVideoListCtx) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Records whether bindData added the 8dp top offset, so that onViewRecycled subtracts it only
     * in that case.
     */
    private var selected: Boolean = false
    private val imgCover: AsyncImageView by bindView(itemView, R.id.ai6)
    private val txtTitle: TextView by bindView(itemView, R.id.ahw)
    private val txtUpdateTime: TextView by bindView(itemView, R.id.aig)
    private val txtCount: TextView by bindView(itemView, R.id.aih)
    private val checkBox: CheckBox by bindView(itemView, R.id.ai4)
    private val invalidView: View by bindView(itemView, R.id.ajj)

    fun onViewRecycled() {
        this.imgCover.setImageDrawable(null)
        this.txtTitle.text = ""
        this.txtUpdateTime.text = ""
        this.txtCount.text = ""
        // Undo the top offset applied to selected items in bindData
        if (this.selected) {
            itemView.setMargins(itemView.leftMargin, itemView.topMargin - 8.dpInt, itemView.rightMargin, itemView.bottomMargin)
        }
    }

    fun bindData(videoModel: BaseVideoModel, isSelected: Boolean){
        ImageBinder.bindImage(this.imgCover, videoModel.coverImage, null)
        this.txtTitle.text = videoModel.title
        // Count and time are set only for ArticleFeedData; for other models these views keep
        // whatever text they already had, which is empty after onViewRecycled.
        if(videoModel is ArticleFeedData){
            this.txtCount.text = itemView.context.getString(R.string.ad1, XGUIUtils.getDisplayCount(videoModel.cellRef.article.mVideoWatchCount))
            // Publish time is in seconds and is turned into milliseconds here, and a missing
            // article passes 0.
            this.txtUpdateTime.text = RelativeTimeFormat(itemView.context).format((videoModel.article?.mPublishTime ?: 0L) * 1000L)
        }
        // Each bind replaces the previous listener, so a click always selects the model bound most
        // recently.
        itemView.setOnClickListener(object : ThrottledClickListener(){
            override fun onThrottledClick(v: View?) {
                listContext.selectItem(videoModel)
            }
        })
        this.selected = isSelected
        if (isSelected) {
            itemView.setMargins(itemView.leftMargin, itemView.topMargin + 8.dpInt, itemView.rightMargin, itemView.bottomMargin)
        }
    }
}
