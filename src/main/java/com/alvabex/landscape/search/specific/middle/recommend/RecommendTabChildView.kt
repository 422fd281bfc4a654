/*
 * Builds one page of the recommendation tabs: a two-column vertical grid of recommended words,
 * backed by its own copy of the word list. The owner builds it with the tab, the words and the
 * listener, places getRootView in the pager, and later calls updateView to swap the words. Each
 * cell is a TextView bound to one RecommendWord. Tapping a cell hands its word to
 * ISearchMiddleListener.showResult, then logs a click event through TrendingEventLogger with the
 * cell's adapter position.
 */
package com.alvabex.landscape.search.specific.middle.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.middle.ISearchMiddleListener
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabTitle
import com.alvabex.landscape.search.specific.model.recommend.RecommendWord
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

internal class RecommendTabChildView(
    val mContext: Context,
    private val tabInfo: RecommendTabTitle,
    recommendWords: List<RecommendWord>,
    private val mSearchRecommendConfig: ISearchMiddleListener,
    private val mParentView: ViewGroup
) {
    /**
     * Inflated with attachToRoot false. The caller receives realRootView, the FrameLayout found
     * inside this layout, rather than this view.
     */
    private val rootView: View =
        LayoutInflater.from(mContext).inflate(R.layout.kb, mParentView, false)
    private val recyclerView: ExtendRecyclerView = rootView.findViewById(R.id.amn)
    private val realRootView: FrameLayout = rootView.findViewById(R.id.a6p)
    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until
     * updateView is called.
     */
    private val recommendWords = mutableListOf<RecommendWord>()

    init {
        this.recommendWords.addAll(recommendWords)
        // With no off-screen cache, cells that leave the grid go straight to the shared pool and
        // are bound again when they return.
        recyclerView.setItemViewCacheSize(0)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        recyclerView.adapter = WordsAdapter()
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun getRootView(): View = realRootView

    /**
     * 更新 tab 内容
     */
    fun updateView(recommendWords: List<RecommendWord>) {
        this.recommendWords.clear()
        this.recommendWords.addAll(recommendWords)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private inner class WordsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val wordView: TextView
        private lateinit var recommendWord: RecommendWord

        init {
            // The root of R.layout.kd must be a TextView, or this cast throws when the holder is
            // built.
            wordView = itemView as TextView
            // recommendWord is lateinit and set only in onBindViewHolder, so clicks rely on the
            // holder having been bound first.
            wordView.setOnClickListener {
                mSearchRecommendConfig.showResult(this@WordsHolder.recommendWord)
                // adapterPosition is read at click time. It is RecyclerView.NO_POSITION (-1) while
                // the holder is detached from the data during a pending update.
                recommendTrendingWordClickEvent(this@WordsHolder.recommendWord, adapterPosition)
            }
        }

        /**
         * 分区内容点击
         */
        private fun recommendTrendingWordClickEvent(word: RecommendWord, position: Int) {
            val jsonObject = JSONObject()
            // A JSONException is ignored, and the event is still logged with whatever fields were
            // put before it. tab_name here is always "video", while search_position comes from the
            // listener.
            try {
                val tabName = "video"
                jsonObject.put("tab_name", tabName)
                jsonObject.put("group_id", word.id)
                jsonObject.put("words_source", "recom_search")
                jsonObject.put("words_position", position.toString())
                jsonObject.put("words_content", word.word)
                jsonObject.put("search_position", mSearchRecommendConfig.getSearchPosition())
                jsonObject.put("recom_tab", word.recommendType)
            } catch (e: JSONException) {
            }
            TrendingEventLogger.onTrendingWordClickEvent(jsonObject)
        }

        fun getRecommendWord(): RecommendWord {
            return recommendWord
        }

        fun getRecommendWordView(): TextView {
            return wordView
        }

        fun setRecommendWord(recommendWord: RecommendWord) {
            this.recommendWord = recommendWord
        }
    }

    private inner class WordsAdapter :
        RecyclerView.Adapter<WordsHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordsHolder {
            val v: View = LayoutInflater.from(mContext).inflate(R.layout.kd, parent, false)
            return WordsHolder(v)
        }

        override fun onBindViewHolder(holder: WordsHolder, position: Int) {
            // Binding stores the word in the holder for the click handler and shows its text.
            holder.setRecommendWord(recommendWords[position])
            holder.getRecommendWordView().text = recommendWords[position].word
        }

        override fun getItemCount(): Int {
            return recommendWords.size
        }
    }
}
