/*
 * Builds a search result card around one highlight episode and an optional album, parsed from a
 * server JSON entry, and later adds search logging parameters to it. extractFields fills the
 * private fields through the setters and returns null when it cannot produce a card. processLogPb
 * must run after parsing, because it reads the parsed episode, alaSrc and cell type. It also keeps
 * the card's own log_pb, inherited from SearchFeedItem, in step with the episode's log_pb.
 */
package com.alvabex.landscape.search.specific.model

import com.bytedance.common.utility.Logger
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.model.CellRef
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.specific.result.SearchParamHelper
import com.alvabex.landscape.search.specific.result.SearchServerParams
import com.alvabex.landscape_baselist.protocol.entity.AlbumItem
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import org.json.JSONObject

/**
 * 搜索真实结果的数据模型
 */
class SearchLvCardData : SearchFeedItem() {
    /**
     * This is null when the payload had no episode that could be parsed; every log_pb step in
     * processLogPb is then skipped.
     */
    private var episode: HighlightEpisodeItem? = null
    private var album: AlbumItem? = null
    private var alaSrc: String? = null
    /**
     * This is nullable because it takes the search_data cell_type unchecked; getCellType turns
     * null into 0.
     */
    private var searchCellType: Int? = 0
    // 命中的key
    private var queryTerms: List<String> = listOf()

    private var idStr: String = ""
    /**
     * The value is fixed at 8 and returned by both getCardType and getDataType.
     */
    private val cardType: Int = 8
    private var rank: Int = -1

    companion object {
        @JvmStatic
        fun extractFields(json: JSONObject?, queryTerms: List<String>): SearchLvCardData? {
            if (json == null) {
                return null
            }
            return try {
                SearchLvCardData().apply {
                    setQueryTerms(queryTerms)
                    setIdStr(json.optString("id_str"))
                    // The trailing ?: return null fires only when data is missing, since the block
                    // itself ends in a call that returns Unit.
                    json.optJSONObject("data")?.let { dataJson ->
                        val albumJson = dataJson.optJSONObject("album")
                        if (albumJson != null) {
                            AlbumItem().apply {
                                parseFromJson(albumJson)
                            }.also {
                                setAlbum(it)
                            }
                        }
                        // This is a plain let, not ?.let, so a missing search_data still runs the
                        // block and passes null to each setter. That leaves alaSrc, the cell type
                        // and log_pb null.
                        dataJson.optJSONObject("search_data").let { searchData ->
                            setAlaSrc(searchData?.optString("ala_src"))
                            setSearchCellType(searchData?.optInt("cell_type"))
                            setLogPb(searchData?.optJSONObject("log_pb"))
                        }
                        val episodeItem = HighlightEpisodeItem.extractFields(dataJson)
                        episodeItem?.setCategory("search")
                        // Failures while copying the watch progress are swallowed here so they do
                        // not discard the card; when the episode object is absent, the progress is
                        // 0.
                        kotlin.runCatching {
                            dataJson.optJSONObject("episode").let {
                                episodeItem?.episode?.historyDuration =
                                    it?.optLong("watch_progress_in_millisecond") ?: 0L
                            }
                        }
                        setInnerEpisode(episodeItem)
                    } ?: return null
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
                Logger.d("SearchResultDataProvider", "搜索中视频卡片SearchLVCardData解析异常", e)
                null
            }
        }
    }

    /**
     * Merges the query and server search params into the episode's log_pb, then mirrors that
     * log_pb into the card's own log_pb.
     */
    fun processLogPb(queryParams: SearchQueryParams?, serverParams: SearchServerParams?, rank: Int) {
        this.rank = rank
        getEpisode()?.episode?.logPb = SearchParamHelper.INSTANCE.insertSearchParam(
            getEpisode()?.episode?.logPb,
            queryParams,
            serverParams,
            getCellType(),
            rank,
            alaSrc
        )
        // Copies search_result_id from the card's log_pb. With org.json, putting a null value
        // removes the key, so a missing id is not carried over.
        getEpisode()?.episode?.logPb?.put(
            "search_result_id",
            getLogPb()?.opt("search_result_id")
        )
        // Runs after the insert, so the card's log_pb ends up with every key the episode's log_pb
        // has, and same-named keys are overwritten.
        getEpisode()?.episode?.logPb?.keys()?.forEach { key ->
            getLogPb()?.put(key, getEpisode()?.episode?.logPb?.get(key))
        }
    }

    fun setInnerEpisode(episode: HighlightEpisodeItem?) {
        this.episode = episode
    }

    fun setAlbum(album: AlbumItem?) {
        this.album = album
    }

    fun setSearchCellType(searchCellType: Int?) {
        this.searchCellType = searchCellType
    }

    fun setIdStr(idStr: String) {
        this.idStr = idStr
    }

    fun setQueryTerms(queryTerms: List<String>) {
        this.queryTerms = queryTerms
    }

    fun setAlaSrc(alaSrc: String?) {
        this.alaSrc = alaSrc
    }

    override fun getDataType(): Any {
        return cardType
    }

    override fun getCardType(): Int {
        return cardType
    }

    override fun getCellRef(): CellRef? {
        return null
    }

    override fun getCardPgcUser(): PgcUser? {
        return null
    }

    override fun getEpisode(): HighlightEpisodeItem? {
        return episode
    }

    override fun getCellType(): Int {
        // Null only arises when search_data was missing, because optInt already yields 0 for an
        // absent cell_type.
        return searchCellType ?: 0
    }

    override fun getKey(): String {
        return idStr
    }

    fun getQueryTerms(): List<String> {
        return queryTerms
    }

    fun getAlbum(): AlbumItem? {
        return album
    }
}
