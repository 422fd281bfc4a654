/*
 * Adapts a list of search history words to a RecyclerView. updateWords replaces the whole list,
 * and updateCloseBtnStyle sets whether each row shows its delete icon. Each holder keeps the word
 * and position from its last bind. Tapping a row asks the ISearchMiddleListener to show results
 * and logs a click event. Tapping the close icon signals removal and passes the word and position
 * to deleteAction, while historyWords itself is left unchanged here.
 */
package com.alvabex.landscape.search.specific.middle.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.middle.ISearchMiddleListener
import com.alvabex.landscape.search.specific.model.SearchHistoryWord
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

internal class SearchHistoryAdapter(
    private val context: Context,
    private val config: ISearchMiddleListener, private val deleteAction: (SearchHistoryWord, Int) -> Unit
) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder>() {
    private val historyWords: MutableList<SearchHistoryWord> = ArrayList()
    private var closeBtnStyle = false
    /**
     * Copies the caller's elements into the adapter's own list, so later changes to the argument
     * do not affect the rows, then refreshes everything.
     */
    fun updateWords(list: List<SearchHistoryWord>) {
        historyWords.clear()
        historyWords.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A full refresh is needed because every bound row decides its close icon visibility in
     * onBindView.
     */
    fun updateCloseBtnStyle(closeBtnStyle: Boolean) {
        this.closeBtnStyle = closeBtnStyle
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return historyWords.size
    }

    override fun onBindViewHolder(holder: SearchHistoryHolder, position: Int) {
        holder.onBindView(historyWords[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.k8, parent, false)
        return SearchHistoryHolder(view)
    }

    internal inner class SearchHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val historyTv: TextView
        private val closeIv: ImageView
        lateinit var searchHistoryWord: SearchHistoryWord
        /**
         * Holds -1 until the first bind, then the bind-time position, which can differ from
         * layoutPosition once items move.
         */
        private var position = -1

        init {
            historyTv = itemView.findViewById(R.id.vx)
            closeIv = itemView.findViewById(R.id.l6)
            itemView.setOnClickListener {
                config.showResult(searchHistoryWord)
                // Logs the current layoutPosition, while the close button uses the bind-time
                // position.
                historyWordClickEvent(searchHistoryWord.word, layoutPosition, searchHistoryWord.id)
            }
            closeIv.setOnClickListener {
                // Removal is signalled before deleteAction runs, and both use the position from
                // the last bind.
                notifyItemRemoved(position)
                deleteAction(searchHistoryWord, position)
            }
        }

        /**
         * If a put fails, the exception is swallowed and the event is still logged with the fields
         * added before the failure.
         */
        private fun historyWordClickEvent(word: String, wordPosition: Int, groupId: Long) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("tab_name", "video")
                jsonObject.put("words_source", "search_history")
                // Position and group id are sent as strings; search_position is passed as the
                // listener supplies it.
                jsonObject.put("words_position", wordPosition.toString())
                jsonObject.put("words_content", word)
                jsonObject.put("group_id", groupId.toString())
                jsonObject.put("search_position", config.searchPosition)
            } catch (e: JSONException) {
            }
            TrendingEventLogger.onTrendingWordClickEvent(jsonObject)
        }

        fun onBindView(historyWord: SearchHistoryWord, position: Int) {
            this.searchHistoryWord = historyWord
            this.position = position
            historyTv.text = historyWord.word
            // INVISIBLE keeps the icon's space, so row widths do not shift when the style is
            // toggled.
            closeIv.visibility = if (closeBtnStyle) View.VISIBLE else View.INVISIBLE
        }
    }
}
