/*
 * Binds one play-list entry of a search result list to its row and shows whether that entry is the
 * one now playing. bindPlayListItemData stores the card data, takes its article and fills the
 * cover, title, duration, author and post time, then asks the result callback about the playing
 * state. A click releases the screen's video context, passes the stored position to the callback,
 * then posts a tab update to the list controller.
 */
package com.alvabex.landscape.search.specific.result

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.TimeFormatter
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.framework.entity.feed.Article
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.specific.model.SearchSVCardData
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.getToColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.app.RelativeTimeFormat
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONObject

class PlayListSearchItemViewHolder(itemView: View,
                                   private val playListController: SearchResultListCtx?,
                                   playListViewContext: ISearchResultCallback) :
        BaseSearchResultViewHolder(itemView, playListViewContext) {
    private var timeFormatter: RelativeTimeFormat? = RelativeTimeFormat(itemView.context)
    private val coverImageDelegate = findView<AsyncImageView>(itemView, R.id.ne)
    private val titleDelegate = findView<TextView>(itemView, R.id.amt)
    private val durationDelegate = findView<TextView>(itemView, R.id.qv)
    private val authorDelegate = findView<TextView>(itemView, R.id.afk)
    private val postTimeDelegate = findView<TextView>(itemView, R.id.agc)
    private val playingCornerDelegate = findView<View>(itemView, R.id.qu)
    private val playingAnimDelegate = findView<AsyncLottieAnimationView>(itemView, R.id.xw)
    private val cycleDelegate = findView<View>(itemView, R.id.qt)
    /**
     * Stays -1 until a bind with a non-null article.
     */
    private var position = -1
    private var searchCardData: SearchSVCardData? = null
    private var article: Article? = null
    private var isPlaying = false


    private val itemCoverImageView: AsyncImageView by coverImageDelegate
    private val itemTitleView: TextView by titleDelegate
    private val itemVideoDurationView: TextView by durationDelegate
    private val itemVideoAuthorName: TextView by authorDelegate
    private val itemVideoPostTime: TextView by postTimeDelegate
    private val itemPlayingCorner: View by playingCornerDelegate
    private val itemPlayingAnimView: AsyncLottieAnimationView by playingAnimDelegate
    private val itemCycle: View by cycleDelegate

    init {
        itemView.setOnClickListener {
            // A click is dropped when the stored position equals the controller's item count. With
            // no controller, every click goes through.
            if (playListController != null && playListController.itemCount == position) {
                return@setOnClickListener
            }
            val videoContext = VideoContext.getVideoContext(itemView.context)
            // The video context, if there is one, is released before the callback handles the
            // chosen position.
            videoContext?.release()
            playListViewContext.handlePlayListItemClick(position)
            // Posting runs the tab update after this click handler and the callback have returned.
            itemView.post {
                playListController?.updateTab(position, false)
            }
        }
    }

    companion object

    /**
     * The callback decides from the stored article and position. When playing, the row shows the
     * corner, animation and cycle views, hides the duration and uses one title color. Otherwise it
     * clears and hides the animation and restores the duration and the other color.
     */
    private fun checkAndShowPlayingStatus() {
        isPlaying = getPlayListViewContext().isCurrentPlayingItem(article, position)
        if (isPlaying) {
            itemPlayingCorner.setVisibilityVisible()
            itemPlayingAnimView.apply {
                setAnimationAsync("playing_dance_lottie.json", 0)
                setVisibilityVisible()
            }
            itemCycle.setVisibilityVisible()
            itemVideoDurationView.setVisibilityGone()
            itemTitleView.setTextColor(getToColor(R.color.i))
        } else {
            itemPlayingCorner.setVisibilityGone()
            itemPlayingAnimView.apply {
                clearAnimation()
                setVisibilityGone()
            }
            itemCycle.setVisibilityGone()
            itemVideoDurationView.setVisibilityVisible()
            itemTitleView.setTextColor(getToColor(R.color.fs))
        }
    }

    /**
     * Both arguments are ignored; the check uses what the last successful bind stored.
     */
    override fun updatePlayingStatus(article: Article?, episode: Episode?) {
        checkAndShowPlayingStatus()
    }

    fun bindPlayListItemData(searchCardData: SearchSVCardData?, position: Int) {
        this.searchCardData = searchCardData
        // The card data is stored before the article check, so getSearchCardData returns it even
        // when the early return leaves the views unchanged.
        super.onBind()
        if (searchCardData != null) {
            val article: Article? = searchCardData.cellRef?.article
            if (article == null) return
            this.position = position
            this.article = article
            ImageBinder.bindImage(itemCoverImageView, this.article?.mMiddleImage, null)
            // A non-empty title goes through convertQueryTermsString with the card's query terms.
            // An empty or null title is set as it is.
            itemTitleView.text = if (!TextUtils.isEmpty(this.article?.mTitle)) {
                convertQueryTermsString(itemView.context, this.article?.mTitle!!, searchCardData.getQueryTerms())
            } else {
                this.article?.mTitle
            }
            checkAndShowPlayingStatus()
            // A missing duration is formatted as 0 seconds. The text is set even when the playing
            // state has hidden this view.
            itemVideoDurationView.text =
                TimeFormatter.formatSecondsToTimer(this.article?.mVideoDuration?: 0)

            itemVideoAuthorName.text = article.mPgcName
            // Publish time is multiplied by 1000 as a Long before formatting, so 1,500 becomes
            // 1,500,000.
            UIUtils.setTxtAndAdjustVisible(itemVideoPostTime, timeFormatter?.format(article.mPublishTime * 1000L))
        }
    }

    override fun getSearchCardData(): SearchFeedItem? {
        return searchCardData
    }
}
