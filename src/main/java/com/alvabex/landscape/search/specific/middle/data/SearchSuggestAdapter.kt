/*
 * Shows search suggestions for a typed query in a list whose rows each hold two words, and logs
 * show and click events for them. Calling filter on the object from getFilter runs
 * performFiltering, which fetches words from SearchDataRepository and keeps the query and response
 * in the filter. publishResults then stores the words and keyword on the adapter, logs one show
 * event for the list and one per word, copies the words into cells and refreshes the list. getView
 * reads cells two at a time, colours the keyword, and wires clicks to a click event and
 * suggestConfig.onWordClick. Each method first consults an optional IFixer hook, and a non-null
 * answer from it replaces the method's own result.
 */
package com.alvabex.landscape.search.specific.middle.data

import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.util.Pair
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.model.SearchHotWord
import com.alvabex.landscape.search.specific.utils.SearchDataRepository
import com.alvabex.utility.SpanBuilder
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * suggestCount and tabName are passed to SearchDataRepository.getSuggestion on every fetch, and
 * tabName is also sent with every logged event.
 */
class SearchSuggestAdapter(
  private val context: Context,
  private val suggestConfig: ISearchWordCallback,
  private val suggestCount: Int,
  private val tabName: String?,
) : BaseAdapter(), Filterable {

  private val inflater = LayoutInflater.from(context)
  /**
   * cells is the list getView renders; showMore refills this same instance from sourceCells
   * instead of replacing it.
   */
  private var cells: MutableList<SearchHotWord>? = null
  private var sourceCells: List<SearchHotWord>? = null
  /**
   * Set only by publishResults, and only to a non-empty keyword, so the highlight always matches
   * the last published query.
   */
  private var preKeyWord: String? = null
  /**
   * Stays null until getFilter is first called, and until then the event methods send empty
   * strings for raw_query and impr_id.
   */
  private var suggestFilter: SuggestFilter? = null

  private fun getItemData(position: Int): SearchHotWord? {
    // While the hook is null, the method runs its own body; a non-null fixed value is cast and
    // returned instead.
    val iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fixedValue = iFixer.fix("getItemData", "(I)Lcom/alvabex/landscape/search/specific/model/SuggCellMode;", this, arrayOf<Any>(position))
      if (fixedValue != null) return fixedValue.value as SearchHotWord?
    }

    // Out-of-range positions give null rather than throwing. For example, with 3 cells, row 1 asks
    // for indices 2 and 3, and index 3 yields null.
    return cells?.run { if (position in indices) get(position) else null }
  }


  /**
   * Rows are half the cell count rounded up: 5 cells give 5 / 2 + 5 % 2 = 3 rows, and an empty or
   * null list gives 0.
   */
  override fun getCount(): Int {
    val iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fixedValue = iFixer.fix("getCount", "()I", this, arrayOfNulls<Any>(0))
      if (fixedValue != null) return (fixedValue.value as Int?)!!
    }

    // Each row holds two suggestions; a single suggestion still gets one row
    return cells?.takeIf { it.isNotEmpty() }?.run { (size / 2) + size % 2 } ?: 0
  }

  override fun getItem(position: Int): Any? {
    val iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fixedValue = iFixer.fix("getItem", "(I)Ljava/lang/Object;", this, arrayOf<Any>(position))
      if (fixedValue != null) return fixedValue.value
    }

    // Without a fix, no item object is exposed; getView reads cells by index itself.
    return null
  }

  override fun getItemId(position: Int): Long {
    val iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fixedValue = iFixer.fix("getItemId", "(I)J", this, arrayOf<Any>(position))
      if (fixedValue != null) return (fixedValue.value as Long?)!!
    }

    return position.toLong()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
    val iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fixedValue = iFixer.fix("getView", "(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", this, arrayOf<Any?>(position, convertView, parent))
      if (fixedValue != null) return fixedValue.value as View?
    }

    // Only a newly inflated row gets a ViewHolder, so a recycled convertView reuses the holder
    // stored in its tag and skips findViewById.
    val view = convertView ?: inflater.inflate(R.layout.ky, parent, false).also {
      val viewHolder = ViewHolder()
      viewHolder.firstTextView = it.findViewById(R.id.tv)
      viewHolder.secondTextView = it.findViewById(R.id.a9l)
      it.tag = viewHolder
    }

    (view.tag as ViewHolder).apply {
      // Row r shows cells 2r and 2r + 1, so the right slot of the last row is null when the count
      // is odd.
      val leftCell = getItemData(position * 2)
      val rightCell = getItemData(position * 2 + 1)

      // A missing cell renders as an empty string, and its null tag makes the click listener
      // return early.
      val leftWord = leftCell?.keyword ?: ""
      val rightWord = rightCell?.keyword ?: ""

      firstTextView?.let { tvLeft ->
        tvLeft.tag = leftCell
        // The cell is read back from the view's tag at click time. The event logs the cell index
        // 2r, while onWordClick receives the row position.
        tvLeft.setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            val cell = view.tag as? SearchHotWord ?: return
            if (!TextUtils.isEmpty(cell.keyword)) {
              sendTrendingClickEvent(cell, position * 2)
              suggestConfig.onWordClick(cell.keyword, position)
            }
          }
        })
        // Highlights the typed prefix inside the suggestion
        tvLeft.text = preKeyWord?.takeIf { !TextUtils.isEmpty(it) && !TextUtils.isEmpty(leftWord) }.let { keyword ->
          val sequence = leftWord
          keyword?.let {
            // indexOf finds the first match anywhere in the word. For example, for "cat video" and
            // keyword "video", index is 4, so "cat " is plain, "video" is coloured, and nothing is
            // appended because 4 + 5 equals the length 9.
            val index = leftWord.indexOf(it)
            if (index < 0 || index + it.length > leftWord.length) sequence
            else SpanBuilder(if (index > 0) leftWord.substring(0, index) else "").apply {
              append(it, ForegroundColorSpan(context.resources.getColor(R.color.d6)))
              if (index + it.length < leftWord.length) append(leftWord.substring(index + it.length))
            }
          } ?: sequence
        }
        firstTextView = tvLeft
      }
      secondTextView?.let { tvRight ->
        tvRight.tag = rightCell
        tvRight.setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            val cell = view.tag as? SearchHotWord ?: return
            if (!TextUtils.isEmpty(cell.keyword)) {
              sendTrendingClickEvent(cell, position * 2 + 1)
              suggestConfig.onWordClick(cell.keyword, position)
            }
          }
        })
        // Same rendering as the left slot, applied to cell 2r + 1 and logged with that index on
        // click.
        tvRight.text = preKeyWord?.takeIf { !TextUtils.isEmpty(it) && !TextUtils.isEmpty(rightWord) }.let { keyword ->
          val sequence = rightWord
          keyword?.let {
            val index = rightWord.indexOf(it)
            if (index < 0 || index + it.length > rightWord.length) sequence
            else SpanBuilder(if (index > 0) rightWord.substring(0, index) else "").apply {
              append(it, ForegroundColorSpan(context.resources.getColor(R.color.d6)))
              if (index + it.length < rightWord.length) append(rightWord.substring(index + it.length))
            }
          } ?: sequence
        }
        secondTextView = tvRight
      }
    }

    return view
  }

  override fun getFilter(): Filter? {
    val iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fixedValue = iFixer.fix("getFilter", "()Landroid/widget/Filter;", this, arrayOfNulls<Any>(0))
      if (fixedValue != null) return fixedValue.value as Filter?
    }

    // The filter is created once and reused, so later events read the same suggMode and preStr
    // that the last filtering pass stored.
    return suggestFilter ?: SuggestFilter(this).also { suggestFilter = it }
  }


  /**
   * Logs one impression for the whole list. Each word carries its list index as rank, and putOpt
   * leaves out word_id when it is null.
   */
  private fun sendTrendingShowEvent(mode: SearchHotWordData?, rawQuery: String, resultCount: Int) {
    val iFixer = __fixer_ly06__
    if (iFixer != null && iFixer.fix("sugTrendingShowEvent", "(Lcom/alvabex/landscape/search/specific/middle/suggest/SuggMode;Ljava/lang/String;I)V", this, arrayOf<Any?>(mode, rawQuery, resultCount)) != null) return


    val discList = mode?.hotWords ?: arrayListOf<SearchHotWord>()
    val hotWordsArray = JSONArray()

    // A JSONException stops the remaining puts for that word, but the partly filled object is
    // still added to the array.
    discList.indices.map { i -> i to discList[i] }.forEach { (index, wordMode) -> hotWordsArray.put(JSONObject().apply {
      try {
        put("text", wordMode.keyword)
        putOpt("word_id", wordMode.wordId)
        put("rank", index)
        put("info", wordMode.infoJson)
        put("is_show", if (true) "1" else "0")
      } catch (ignored: JSONException) {

      }
    }) }

    TrendingEventLogger.onTrendingShowEvent(JSONObject().also { paramsJson -> try {
      paramsJson.put("raw_query", rawQuery)
      // impr_id is the query field of the response that performFiltering stored; it is empty when
      // there is no response.
      paramsJson.put("impr_id", if (mode != null) mode.query else "")
      paramsJson.put("words_num", resultCount.toString())
      paramsJson.put("words_source", "sug")
      paramsJson.put("search_position", suggestConfig.getSearchPosition())
      paramsJson.put("info", mode?.extraJson)
      paramsJson.put("trending_position", "sug")
      paramsJson.put("tab_name", tabName)
    } catch (_: JSONException) {

    } })
  }

  /**
   * publishResults passes each word's keyword as rawQuery, so it is sent as words_content, while
   * raw_query comes from the filter's stored keyword.
   */
  private fun sendTrendingWordShowEvent(word: SearchHotWord, rawQuery: String, position: Int) {
    val iFixer = __fixer_ly06__
    if (iFixer != null && iFixer.fix("sugTrendingWordShowEvent", "(Lcom/alvabex/landscape/search/specific/model/SuggCellMode;Ljava/lang/String;I)V", this, arrayOf<Any>(word, rawQuery, position)) != null) return

    var mPreStr: String? = ""
    var mRawQuery: String? = ""
    var mGroupId = ""
    var mSuggestedMode: SearchHotWordData? = null

    suggestFilter?.also { filter ->
      mPreStr = filter.getPreStr()
      filter.getSuggMode()?.also { mode ->
        mRawQuery = mode.query
        // group_id is the "wordid" field of the infoJson of the response word at this position. It
        // is empty when the position is past the list, when infoJson is empty, or when the JSON
        // fails to parse.
        mGroupId = mode.hotWords?.takeIf { position < it.size }?.get(position)?.infoJson?.takeIf { !TextUtils.isEmpty(it) }?.run {
          try {
            JSONObject(this).optString("wordid")
          } catch (e: JSONException) {
            ""
          }
        } ?: ""
        mSuggestedMode = mode
      }
    }

    TrendingEventLogger.onTrendingWordShowEvent(JSONObject().also { paramsJson ->
      try {
        paramsJson.put("raw_query", mPreStr)
        paramsJson.put("impr_id", mRawQuery)
        paramsJson.put("words_source", "sug")
        paramsJson.put("group_id", mGroupId)
        paramsJson.put("words_position", position)
        paramsJson.put("words_content", rawQuery)
        paramsJson.put("search_position", suggestConfig.getSearchPosition())
        paramsJson.put("info", mSuggestedMode?.extraJson)
        paramsJson.put("trending_position", "sug")
        paramsJson.put("tab_name", tabName)
      } catch (ignored: JSONException) {

      }
    })
  }

  /**
   * The click event takes its keyword, impr_id and info from whatever response the filter holds at
   * click time. A null word logs nothing.
   */
  private fun sendTrendingClickEvent(word: SearchHotWord?, position: Int) {
    val iFixer = __fixer_ly06__
    if (iFixer != null && iFixer.fix("sugTrendingWordClickEvent", "(Lcom/alvabex/landscape/search/specific/model/SuggCellMode;I)V", this, arrayOf<Any?>(word, position)) != null) return

    if (word == null) return

    val extraJson = suggestFilter?.getSuggMode()?.extraJson
    var mPreStr: String? = ""
    var mImprId: String? = ""
    suggestFilter?.also { filter ->
      mPreStr = filter.getPreStr()
      if (filter.getSuggMode() != null) mImprId = filter.getSuggMode()?.query
    }

    TrendingEventLogger.onTrendingWordClickEvent(JSONObject().also { paramsJson ->
      try {
        paramsJson.put("raw_query", mPreStr)
        paramsJson.put("impr_id", mImprId)
        paramsJson.put("words_source", "sug")
        paramsJson.putOpt("group_id", word.wordId)
        paramsJson.put("words_position", position.toString())
        paramsJson.putOpt("words_content", word.keyword)
        // Unlike the show events, which ask suggestConfig.getSearchPosition, this position is a
        // fixed value.
        paramsJson.put("search_position", "top_bar")
        paramsJson.put("info", extraJson)
        paramsJson.put("trending_position", "sug")
        paramsJson.put("tab_name", tabName)
      } catch (ignored: JSONException) {

      }
    })
  }

  /**
   * Caches the two TextViews of a row in the row view's tag. Each accessor passes through its own
   * hook before reading or writing the backing field.
   */
  private class ViewHolder {
    var firstTextView: TextView? = null
      get() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
          val fixedValue = iFixer.fix("getFirstSuggestTv", "()Landroid/widget/TextView;", this, arrayOfNulls<Any>(0))
          if (fixedValue != null) return fixedValue.value as TextView?
        }
        return field
      }
      set(value) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("setFirstSuggestTv", "(Landroid/widget/TextView;)V", this, arrayOf<Any?>(value)) != null) return
        field = value
      }

    var secondTextView: TextView? = null
      get() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
          val fixedValue = iFixer.fix("getSecondSuggestTv", "()Landroid/widget/TextView;", this, arrayOfNulls<Any>(0))
          if (fixedValue != null) return fixedValue.value as TextView?
        }
        return field
      }
      set(value) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("setSecondSuggestTv", "(Landroid/widget/TextView;)V", this, arrayOf<Any?>(value)) != null) return
        field = value
      }

    companion object {
      /**
       * Each class here has its own static, volatile hook, so a value written on one thread is
       * visible to the others.
       */
      @Volatile
      private var __fixer_ly06__: IFixer? = null
    }
  }


  /**
   * Rebuilds the displayed list from the last published words. It creates cells on first use, then
   * clears and refills it.
   */
  private fun showMore() {
    val iFixer = __fixer_ly06__
    if (iFixer != null && iFixer.fix("onClickShowMore", "()V", this, arrayOfNulls<Any>(0)) != null) return

    if (cells == null) cells = ArrayList()
    cells?.clear()
    sourceCells?.also { cells?.addAll(it) }
  }

  /**
   * Fetches suggestions off the main thread and hands them to the adapter. It keeps the last
   * response and keyword so the adapter's event methods can read them.
   */
  class SuggestFilter(private val adapter: SearchSuggestAdapter) : Filter() {
    private var suggMode: SearchHotWordData? = null
    private var preStr: String? = null

    fun getSuggMode(): SearchHotWordData? {
      val iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fixedValue = iFixer.fix("getMSuggMode", "()Lcom/alvabex/landscape/search/specific/middle/suggest/SuggMode;", this, arrayOf<Any>())
        if (fixedValue != null) return fixedValue.value as SearchHotWordData?
      }

      return this.suggMode
    }

    fun getPreStr(): String? {
      val iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fixedValue = iFixer.fix("getMPreStr", "()Ljava/lang/String;", this, arrayOf<Any>())
        if (fixedValue != null) return fixedValue.value as String?
      }

      return this.preStr
    }

    /**
     * Runs on the Filter worker thread. An empty or null query skips the fetch and returns an
     * empty list with keyword "", and suggMode keeps its previous value.
     */
    override fun performFiltering(seq: CharSequence?): FilterResults? {
      val iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fixedValue = iFixer.fix("performFiltering", "(Ljava/lang/CharSequence;)Landroid/widget/Filter\$FilterResults;", this, arrayOf<Any?>(seq))
        if (fixedValue != null) return fixedValue.value as FilterResults?
      }
      val results = FilterResults()
      var keyword = ""
      val words = ArrayList<SearchHotWord>()

      if (!TextUtils.isEmpty(seq)) {
        keyword = seq.toString()
        suggMode = SearchDataRepository.getSuggestion(keyword, adapter.suggestCount, adapter.tabName)?.also {
          words.addAll(it.hotWords ?: arrayListOf())
        }
      }

      // The keyword travels with the words, so publishResults can tell an empty query apart from a
      // query that returned no words.
      results.values = Pair.create(words, keyword)
      results.count = words.size
      preStr = keyword
      return results
    }

    /**
     * Runs on the UI thread after performFiltering. Results that are not a Pair, or that carry no
     * keyword, are ignored.
     */
    override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
      val iFixer = __fixer_ly06__
      if (iFixer != null && iFixer.fix("publishResults", "(Ljava/lang/CharSequence;Landroid/widget/Filter\$FilterResults;)V", this, arrayOf<Any?>(charSequence, results)) != null) return

      if (results == null || results.values !is Pair<*, *>) return
      val pairData = results.values as Pair<*, *>
      // For an empty query, nothing changes, so the list keeps showing the previous suggestions.
      if (pairData.second !is String || (pairData.second as String).isEmpty()) return
      val words = pairData.first as MutableList<SearchHotWord>?
      adapter.sourceCells = words
      adapter.preKeyWord = pairData.second as String?

      adapter.sendTrendingShowEvent(suggMode, charSequence.toString(), results.count)
      words?.indices?.forEach {
        words[it]?.also { word ->
          adapter.sendTrendingWordShowEvent(word, word.keyword, it)
        }
      }
      // sourceCells must be set before showMore copies it, and notifyDataSetChanged comes last so
      // getView sees the new cells and keyword.
      adapter.showMore()
      adapter.notifyDataSetChanged()
    }

    companion object {
      @Volatile
      private var __fixer_ly06__: IFixer? = null
    }
  }

  companion object {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
  }
}
