/*
 * Binds one search-result card for an episode in a play list: cover image, title with query terms
 * marked, an album-type tag followed by the subtitle, and a score or update-status label.
 * bindListItemData stores the card data, position, episode and album, then calls
 * checkAndShowPlayingStatus. That method asks the shared ISearchResultCallback whether this
 * episode and position are playing and switches the playing corner, Lottie animation, circle view
 * and title color. A click releases the current VideoContext before passing the position to the
 * callback and to the listener's updateTab. updatePlayingStatus lets the base class refresh only
 * the playing state, without a rebind.
 */
package com.alvabex.landscape.search.specific.result

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.kotlin.commmonfun.ViewDelegates
import com.alvabex.commonui.utils.spans.DrawableTextSpan
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.framework.entity.feed.Article
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.specific.model.SearchLvCardData
import com.alvabex.landscape_baselist.protocol.entity.AlbumItem
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getToColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONObject

class SearchResultItemViewHolder(
    itemView: View,
    private val listener: SearchResultListCtx?,
    playListViewContext: ISearchResultCallback,
) : BaseSearchResultViewHolder(itemView, playListViewContext) {
    private val itemCoverImageView:AsyncImageView by ViewDelegates.findView(this, itemView, R.id.ne)
    private val itemTitleView:TextView by ViewDelegates.findView(this, itemView, R.id.amt)
    private val itemVideoScoreView: TextView by ViewDelegates.findView(this, itemView, R.id.a8n)
    private val itemVideoTagView:TextView by ViewDelegates.findView(this, itemView, R.id.a1b)
    private val itemPlayingCorner: View by ViewDelegates.findView(this, itemView, R.id.qu)
    private val itemPlayingAnimView:AsyncLottieAnimationView by ViewDelegates.findView(this, itemView,R.id.xw)
    private val itemCycle: View by ViewDelegates.findView(this, itemView, R.id.qt)

    private var episode: EpisodeDetail? = null
    private var albumItem: AlbumItem? = null
    private var cardData: SearchLvCardData? = null
    private var isPlaying: Boolean = false
    /**
     * A value of -1 marks a holder with no episode bound, and this value is also what the click
     * handler and the playing check receive.
     */
    private var position = -1

    /**
     * The album type becomes a tag prefix drawn by DrawableTextSpan, and the subtitle follows as
     * plain text. With no album, the text is empty and the span has zero length.
     */
    private fun convertTagAndDescSpan(list: List<String>): CharSequence {
        val typeLength = albumItem?.getAlbumType()?.length ?: 0
        val newTitle = SpannableString(albumItem?.getAlbumType().orEmpty() + albumItem?.subTitle.orEmpty())
        // A type longer than two characters picks the p3 drawable, so "ABC" gets p3 and "AB" gets
        // p2.
        val resId = if (typeLength > 2) R.drawable.p3 else R.drawable.p2
        val drawable = DrawableTextSpan(
            itemView.getContext(),
            resId, BaseApplication.getAppContext()
        )
        drawable.setDrawableTextColor(ContextCompat.getColor(itemView.getContext(), R.color.fq))
        drawable.setRightPadding(getDpInt(4))
        drawable.setDrawableTextSize(10)
        // The span covers indices 0 until typeLength, so only the type prefix is drawn as a tag. A
        // type of length 3 marks characters 0 to 2.
        newTitle.setSpan(
            drawable,
            0,
            typeLength,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return newTitle

    }

    private fun setCoverInfoText(albumInfo: AlbumItem) {
        // Type 1 shows the score; the other listed types show text chosen by release status
        when (albumInfo.getAlbumTypeId()) {
            1 -> {
                val lastScore = albumInfo.getScore()
                // A null or non-positive score falls out of the when and reaches the hide call at
                // the end.
                if (lastScore != null && lastScore > 0) {
                    setVisibilityVisible(itemVideoScoreView)
                    itemVideoScoreView.text = lastScore.toString()
                    itemVideoScoreView.setTextColor(itemView.context.resources.getColor(R.color.bc))
                    // Returning here skips the setVisibilityGone at the end of the method.
                    return
                }
            }

            2,
            13,
            4,
            5,
            3 -> {
                // Release statuses other than 1 and 2 fall through, so the label is hidden.
                when (albumInfo.releaseStatus) {
                    2 -> {
                        setVisibilityVisible(itemVideoScoreView)
                        // Type 4 picks its own string resource, and both choices are formatted
                        // with the sequence count.
                        itemVideoScoreView.text = itemView.getContext().getString(if (albumInfo.getAlbumTypeId() == 4) R.string.a3w else R.string.a4c, albumInfo.getSeqCount())
                        itemVideoScoreView.setTextColor(itemView.context.resources.getColor(R.color.o9))
                        return
                    }
                    1 -> {
                        setVisibilityVisible(itemVideoScoreView)
                        itemVideoScoreView.text = itemView.getContext().getString(if (albumInfo.getAlbumTypeId() == 4) R.string.a3x else R.string.a4d, albumInfo.getSeqCount())
                        itemVideoScoreView.setTextColor(itemView.context.resources.getColor(R.color.o9))
                        return
                    }
                }
            }
        }
        // This is reached for types not listed above, for a missing score, and for unmatched
        // release statuses.
        setVisibilityGone(itemVideoScoreView)
    }

    init {
        itemView.setOnClickListener {
            // A click is ignored when the position equals the listener's itemCount. With a null
            // listener the comparison is null == Int, which is false, so the click goes ahead.
            if (listener?.itemCount == position) {
                return@setOnClickListener
            }
            sendCardClickEvent(JSONObject())

            // The running video is released before the callback handles the click, so the newly
            // chosen item does not start while the old one is still active.
            VideoContext.getVideoContext(itemView.context)?.release()
            playListViewContext.handlePlayListItemClick(position)
            listener?.updateTab(position, false)


        }
    }

    override fun updatePlayingStatus(article: Article?, episode: Episode?) {
        checkAndShowPlayingStatus()
    }

    override fun getSearchCardData(): SearchFeedItem? {
        return cardData;
    }

    private fun checkAndShowPlayingStatus() {
        // The result is kept in isPlaying. An unbound holder passes a null episode and position
        // -1.
        isPlaying = getPlayListViewContext().isCurrentPlayingItem(episode as Episode?, position)
        if (isPlaying) {
            setVisibilityVisible(itemPlayingCorner)
            itemPlayingAnimView.setAnimationAsync("playing_dance_lottie.json", 0)
            setVisibilityVisible(itemPlayingAnimView)
            setVisibilityVisible(itemCycle)
            itemTitleView.setTextColor(R.color.i.getToColor())
        } else {
            setVisibilityGone(itemPlayingCorner)
            itemPlayingAnimView.clearAnimation()
            setVisibilityGone(itemPlayingAnimView)
            setVisibilityGone(itemCycle)
            itemTitleView.setTextColor(R.color.fs.getToColor())
        }
    }

    fun bindListItemData(
        lvCardData: SearchLvCardData,
        position: Int,
    ) {
        cardData = lvCardData
        // cardData is assigned before super.onBind, so getSearchCardData already returns the new
        // card during the base bind.
        super.onBind()
        // Without a highlight episode the bind clears position, episode, albumItem and the views
        // an earlier bind left on this recycled holder, then stops here.
        val episodeItem = lvCardData.getEpisode()
        if (episodeItem == null) {
            this.position = -1
            episode = null
            albumItem = null
            itemCoverImageView.setUrl(null)
            itemTitleView.text = null
            itemVideoTagView.text = null
            setVisibilityGone(itemVideoScoreView)
            checkAndShowPlayingStatus()
            return
        }
        this.position = position
        episode = episodeItem.episode
        albumItem = lvCardData.getAlbum()
        // The first entry of covers is preferred, and coverImage is used only when the list is
        // null or empty.
        if (!episode?.covers.isNullOrEmpty()) {
            val coverInfo = episode?.covers?.first() ?: return
            ImageBinder.bindImage(itemCoverImageView, coverInfo)
        } else if (episode?.coverImage != null) {
            ImageBinder.bindImage(itemCoverImageView, episode?.coverImage)
        }
        // A non-empty title is passed through convertQueryTermsString with the card's query terms.
        // A null or empty title is set as it is.
        itemTitleView.text = if (!TextUtils.isEmpty(episode?.title)) {
            convertQueryTermsString(
                itemView.context,
                episode?.title!!,
                lvCardData.getQueryTerms()
            )
        } else {
            episode?.title
        }
        albumItem?.let { setCoverInfoText(it) }
        itemVideoTagView.text = convertTagAndDescSpan(lvCardData.getQueryTerms())
        // This runs after position and episode are updated, so the playing check uses this bind's
        // values and not those left by a recycled holder.
        checkAndShowPlayingStatus()
    }

    companion object

}
