/*
 * Base view holder for search result cards that reports click, show and stay analytics events and
 * colors query terms in titles. The lifecycle hooks onBind, onShow, onHide, onViewAttached and
 * onViewRecycle drive a show timestamp kept on the card model from getSearchCardData, so that
 * state lives with the item rather than the recycled view. A stay event fires only after a show
 * time was recorded, then resets it to -1 so each visible span is reported once. Each event's
 * parameters are filled by joiningParam, which picks the group id and log_pb by the concrete card
 * model type.
 */
package com.alvabex.landscape.search.specific.result

import android.content.Context
import android.os.SystemClock
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.common.utility.Logger
import com.alvabex.base.event.ArticleViewHolder
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.ui.VisibilityListener
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.specific.model.SearchLvCardData
import com.alvabex.landscape.search.specific.model.SearchPgcCardData
import com.alvabex.landscape.search.specific.model.SearchSVCardData
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.SpanBuilder
import com.ss.android.article.video.landscape.R
import org.json.JSONObject
import java.util.Comparator

abstract class BaseSearchResultViewHolder(itemView: View, private val playListViewContext: ISearchResultCallback) : ArticleViewHolder(itemView), VisibilityListener {

    /**
     * True between onBind and onViewRecycle, so recycling a holder that was never bound sends no
     * stay event.
     */
    private var bound: Boolean = false

    abstract fun updatePlayingStatus(article: Article?, episode: Episode?)

    protected fun sendCardClickEvent(params: JSONObject) {
        try {
            joiningParam(params)
            AppLogCompat.onEventV3("search_result_click", params)
        } catch (e: Exception) {
            Logger.throwException(e)
        }
    }

    /**
     * The show flag lives on the card model, so the event is sent once per item even when
     * different holders display it.
     */
    private fun sendShowEventIfNeed() {
        val searchModel = searchModel ?: return
        if (searchModel.hasSendShowEvent) return
        try {
            searchModel.hasSendShowEvent = true
            val params = JSONObject()
            joiningParam(params)
            AppLogCompat.onEventV3("search_result_show", params)

        } catch (e: Exception) {
            Logger.throwException(e)
        }
    }

    private fun recordShowTime() {
        val searchModel = searchModel ?: return
        searchModel.lastShowTime = SystemClock.elapsedRealtime()
    }

    /**
     * Stay time is elapsed milliseconds since recordShowTime. A value of zero or less means no
     * show is pending, and resetting it to -1 keeps onHide followed by onViewRecycle from
     * reporting twice.
     */
    private fun sendStayEvent() {
        val searchModel = searchModel ?: return
        val lastShowTime = searchModel.lastShowTime
        if (lastShowTime <= 0) return
        val per = SystemClock.elapsedRealtime() - lastShowTime
        searchModel.lastShowTime = -1
        try {
            searchModel.hasSendShowEvent = true
            val params = JSONObject()
            params.putOpt("stay_result_time", per.toString())
            joiningParam(params)
            AppLogCompat.onEventV3("stay_search_result", params)

        } catch (e: Exception) {
            Logger.throwException(e)
        }
    }

    /**
     * Leaves params untouched when there is no model. Long-video cards use the episode id,
     * short-video cards the article group id, PGC cards the user id, and any other card type 0.
     */
    protected fun joiningParam(params: JSONObject) {
        val searchModel = searchModel ?: return
        val isLvVideo = searchModel is SearchLvCardData
        val groupIdLong = when {
            isLvVideo -> searchModel.episode?.episode?.episodeId
            searchModel is SearchSVCardData -> {
                searchModel.cellRef?.article?.mGroupId
            }
            searchModel !is SearchPgcCardData -> {
                0L
            }
            else -> searchModel.cardPgcUser?.id
        }
        val logPassBack = when {
            isLvVideo -> {
                searchModel.logPb
            }
            searchModel is SearchSVCardData -> {
                searchModel.cellRef?.article?.mLogPassBack
            }
            searchModel is SearchPgcCardData -> {
                searchModel.logPb
            }
            else -> null
        }
        params.put("search_position", playListViewContext.getSearchPosition())
        params.put("tab_name", "video")
        params.put("group_id", groupIdLong)
        params.putOpt("log_pb", logPassBack)
    }

    abstract fun getSearchCardData(): SearchFeedItem?

    val searchModel: SearchFeedItem?
        get() = getSearchCardData()

    /**
     * Colors only the first case-insensitive occurrence of each distinct term; terms not found are
     * dropped. Ranges are start-inclusive and end-exclusive, and the plain title is returned when
     * nothing matches.
     */
    fun convertQueryTermsString(context: Context, title: String, queryTerms: List<String>): CharSequence {
        val termRangeIndices = queryTerms.asSequence()
            .distinct()
            .map {
                val indexOf = title.indexOf(it, 0, true)
                indexOf to indexOf + it.length
            }
            .distinctBy {
                it.hashCode()
            }
            .filter {
                it.first >= 0
            }
            .sortedWith(PairFirstComparator())
            .toList()
        if (termRangeIndices.isEmpty()) {
            return title
        }
        //合并重叠的区间
        val mergeTermRangeIndices = mutableListOf<Pair<Int, Int>>()
        var reduceOpt = termRangeIndices[0]
        // Sorted ranges are merged while they overlap. Ranges that only touch stay separate,
        // because the test is strictly less than. For the title "abcdef" with the terms "bc" and
        // "cd", the ranges (1,3) and (2,4) merge into (1,4).
        for (i in 1 until termRangeIndices.size) {
            val startIndices = termRangeIndices[i]
            if (startIndices.first < reduceOpt.second) {
                reduceOpt = reduceOpt.first to maxOf(reduceOpt.second, startIndices.second)
            } else {
                mergeTermRangeIndices += reduceOpt
                reduceOpt = startIndices
            }
        }
        mergeTermRangeIndices += reduceOpt


        val spanBuilder = SpanBuilder()
        // Output is the plain prefix, then each merged match in color, each followed by plain text
        // up to the next match or the end of the title.
        val first = title.substring(0, mergeTermRangeIndices.first().first)
        spanBuilder.append(first)
        mergeTermRangeIndices.forEachIndexed { index, intRange ->
            val term = title.substring(intRange.first, intRange.second)
            spanBuilder.append(term, ForegroundColorSpan(context.resources.getColor(R.color.d6)))
            val finish = if (index == mergeTermRangeIndices.size - 1) {
                title.length
            } else {
                mergeTermRangeIndices[index + 1].first
            }
            val commonText = title.substring(intRange.second, finish)
            spanBuilder.append(commonText)
        }
        return spanBuilder
    }

    /**
     * Orders ranges by start index; it casts each element to Pair<Int, Int>, so other element
     * types throw.
     */
    internal class PairFirstComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as Pair<Int, Int>).first, (b as Pair<Int, Int>).first)
    }

    fun onBind() {
        bound = true
        recordShowTime()
    }

    /**
     * Reports stay time only for a bound holder, then clears the flag whether or not an event was
     * sent.
     */
    open fun onViewRecycle() {
        if (bound) {
            sendStayEvent()
        }
        bound = false
    }

    open fun onViewAttached() {
        sendShowEventIfNeed()
    }

    override fun onHide() {
        sendStayEvent()
    }

    override fun onShow() {
        recordShowTime()
    }

    fun getPlayListViewContext(): ISearchResultCallback {
        return playListViewContext
    }
}
