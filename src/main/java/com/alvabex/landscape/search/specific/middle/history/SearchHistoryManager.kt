/*
 * Keeps the search history as an in-memory list of at most five SearchHistoryWord entries, backed
 * by a list stored through SharedPrefHelper under the "search" file and the "search_history_list"
 * key. getHistoryTags fills the memory list from storage only when that list is empty.
 * recordSearchHistoryWord moves or inserts a word at the front and writes the capped list back.
 * removeSingleHistoryTag edits the full stored list and then reloads memory through
 * getHistoryTags, and clearHistoryTags empties both. The changes are made while holding lock,
 * which getHistoryTags takes again during a removal; this works because JVM monitors are
 * reentrant.
 */
package com.alvabex.landscape.search.specific.middle.history

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.landscape.search.specific.utils.SearchDataRepository
import com.alvabex.landscape.search.specific.model.SearchHistoryWord

object SearchHistoryManager {
    private var historyTags: MutableList<SearchHistoryWord> = mutableListOf()
    private val lock = Any()

    /**
     * 只显示最近五个
     * */
    fun getHistoryTags(): List<SearchHistoryWord> {
        // A non-empty memory list is returned as a view of its first five entries, without taking
        // the lock or reading storage again.
        if (historyTags.isNotEmpty()) {
            return historyTags.subList(0, 5.coerceAtMost(historyTags.size))
        }
        return synchronized(lock) {
            val tagsCache = SharedPrefHelper.getInstance().getList<SearchHistoryWord>(
                "search",
                "search_history_list",
                object : TypeToken<List<SearchHistoryWord>>() {}.type
            )
            historyTags.clear()
            historyTags.addAll(tagsCache)
            SearchDataRepository.trimHistory(historyTags)
            for (i in 0 until historyTags.size) {
                historyTags[i].word = SearchDataRepository
                    .stringTrim(historyTags[i].word)
            }
            SearchDataRepository.filterBlankWorks(historyTags)
            //这里还没保存，在第一页的时候只取了总共缓存数据的前5个历史词
            if (historyTags.size > 5) {
                // Only the memory list is capped here; the stored list is not written, so it still
                // holds every entry.
                historyTags = historyTags.subList(0, 5).toMutableList()
            }
            historyTags
        }
    }

    //存放搜索的历史记录,并且按时间排好序
    fun recordSearchHistoryWord(searchHistory: SearchHistoryWord) {
        synchronized(lock) {
            if (TextUtils.isEmpty(searchHistory.word) || searchHistory.word?.trim()?.isEmpty() == true) {
                return
            }
            //如果搜过就只换时间顺序
            var word01: SearchHistoryWord? = null
            // The loop keeps going after a match, so when a word appears more than once, the last
            // match is the one moved.
            for (lastHistoryTag in historyTags) {
                if (searchHistory.word == lastHistoryTag.word) {
                    word01 = lastHistoryTag
                }
            }
            // Example: for [a,b,c,d,e], recording c removes c and gives [c,a,b,d,e]. Recording f
            // skips both branches, grows the list to six, and is cut back to [f,a,b,c,d] below.
            if (word01 != null) {
                historyTags.remove(word01)
            } else if (historyTags.size > 5) {
                historyTags = historyTags.subList(0, 4).toMutableList()
            }
            historyTags.add(0, searchHistory)
            historyTags = historyTags.subList(0, 5.coerceAtMost(historyTags.size)).toMutableList()
            SharedPrefHelper.getInstance().setList(
                "search",
                "search_history_list",
                historyTags
            )
        }
    }

    fun removeSingleHistoryTag(historyWord: String) {
        if (TextUtils.isEmpty(historyWord)) {
            return
        }
        synchronized(lock) {
            val tagsCache = SharedPrefHelper.getInstance().getList<SearchHistoryWord>(
                "search",
                "search_history_list",
                object : TypeToken<List<SearchHistoryWord>>() {}.type
            )
            // Memory is replaced by the full stored list, not the five-entry view, so the write
            // below keeps entries past the fifth.
            historyTags = tagsCache
            if (historyTags.isEmpty()) {
                return
            }
            val searchHistoryWork = SearchDataRepository.stringTrim(historyWord)
            var word: SearchHistoryWord? = null
            for (tag in historyTags) {
                if (searchHistoryWork == tag.word) {
                    word = tag
                }
            }
            if (word != null) {
                historyTags.remove(word)
            }
            SharedPrefHelper.getInstance().setList(
                "search",
                "search_history_list",
                historyTags
            )
            // Emptying memory makes getHistoryTags reload from what was just written and cap the
            // result again.
            historyTags = mutableListOf()
            getHistoryTags()
        }
    }

    fun clearHistoryTags() {
        synchronized(lock) {
            // With an empty memory list nothing is written, so stored history stays as it is.
            if (historyTags.isEmpty()) {
                return
            }
            historyTags.clear()
            SharedPrefHelper.getInstance().setList<SearchHistoryWord>(
                "search",
                "search_history_list",
                null
            )
        }
    }
}
