/*
 * Builds a search result card for a PGC user, with a play list of article cells, parsed from one
 * server JSON entry. It later adds search logging parameters to the card and to each play list
 * item. extractFields fills the fields and returns null if the entry has no data object or if any
 * play list item fails article extraction. processLogPb is called afterwards with the result rank.
 * The first play list cell serves as the card's CellRef, and the user parsed from search_data
 * serves as its PgcUser.
 */
package com.alvabex.landscape.search.specific.model

import com.bytedance.common.utility.Logger
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.model.CellRef
import com.alvabex.base.model.CellRefExtractor
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.specific.result.SearchParamHelper
import com.alvabex.landscape.search.specific.result.SearchServerParams
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import org.json.JSONObject

class SearchPgcCardData : SearchFeedItem() {
    @JvmField var playList: MutableList<CellRef>? = null
    private var pgcUser: PgcUser? = null
    private var alaSrc: String? = null
    /**
     * This stays -1 until search_data supplies a cell type, and remains -1 when search_data is
     * absent.
     */
    private var searchCellType: Int = -1
    @JvmField var queryTerms: List<String> = listOf()
    private var playedIds: MutableSet<Long> = mutableSetOf()
    /**
     * The caller of extractFields supplies this value; it is not read from the JSON.
     */
    private var cardType: Int = -1
    private var rank: Int = -1
    @JvmField var idStr: String = ""

    companion object {
        @JvmStatic
        fun extractFields(json: JSONObject?, cardType: Int, queryTerms: List<String>): SearchPgcCardData? {
            if (json == null) {
                return null
            }
            return try {
                SearchPgcCardData().apply {
                    this.cardType = cardType
                    setQueryTerms(queryTerms)
                    setIdStr(json.optString("id_str"))
                    // This value is provisional: it is overwritten from search_data below, so a
                    // missing search_data leaves alaSrc null.
                    setAlaSrc(json.optString("ala_src"))
                    val data = json.optJSONObject("data") ?: return null
                    val playArray = data.optJSONArray("play_list")
                    val itemList = arrayListOf<CellRef>()
                    if (playArray != null && playArray.length() > 0) {
                        for (i in 0 until playArray.length()) {
                            // Each element is read as a string and reparsed into its own
                            // JSONObject; cell_type defaults to -1 when it is absent.
                            val item = playArray.getString(i)
                            val itemJson = JSONObject(item)
                            val ref = CellRef(itemJson.optInt("cell_type", -1), "search", 0)
                            ref.mRawCategory = "search"
                            // One item that cannot be extracted as an article discards the whole
                            // card, not just that item.
                            if (!CellRefExtractor.extractArticle(ref, itemJson)) {
                                return null
                            }
                            ref.article.mBehotTime = 0
                            // The delete and is_verifying flags are set only when their key is
                            // present, and only the value 1 counts as true; otherwise the article
                            // keeps what extraction gave it.
                            if (itemJson.has("delete")) {
                                ref.article.mDeleted = itemJson.optInt("delete", 0) == 1
                            }
                            if (itemJson.has("is_verifying")) {
                                ref.article.setVerifying(itemJson.optInt("is_verifying", 0) == 1)
                            }
                            CellRefExtractor.extractCellData(ref, itemJson, true)
                            itemList.add(ref)
                        }
                    }
                    // This is assigned even when play_list is missing or empty, so after a
                    // successful parse playList is an empty list rather than null.
                    playList = itemList
                    val searchData = data.optJSONObject("search_data")
                    setAlaSrc(searchData?.optString("ala_src"))
                    // A missing search_data gives -1 here, while a present search_data without
                    // cell_type gives 0 from optInt.
                    setSearchCellType(searchData?.optInt("cell_type") ?: -1)
                    setLogPb(searchData?.optJSONObject("log_pb"))
                    // The user comes from search_data, and its id is written into the card's
                    // log_pb as to_user_id.
                    PgcUser.extractFromMediaInfoJson(searchData).run {
                        pgcUser = this
                        getLogPb()?.put("to_user_id", pgcUser?.id)
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
                Logger.d("SearchResultDataProvider", "搜索中视频卡片SearchPgcCardData解析异常", e)
                null
            }
        }
    }

    fun setSearchCellType(searchCellType: Int) {
        this.searchCellType = searchCellType
    }

    /**
     * Inserts search params into the card's log_pb first, then into the mLogPassBack of each play
     * list item that has one. Items whose mLogPassBack is null are left untouched.
     */
    fun processLogPb(queryParams: SearchQueryParams?, serverParams: SearchServerParams?, rank: Int) {
        setLogPb(
            SearchParamHelper.INSTANCE.insertSearchParam(
                getLogPb(),
                queryParams,
                serverParams,
                searchCellType,
                rank,
                alaSrc
            )
        )
        playList?.forEach {
            this.rank = rank
            val logPb = it.article?.mLogPassBack
            if (logPb != null) {
                it.article?.mLogPassBack = SearchParamHelper.INSTANCE.insertSearchParam(
                    logPb,
                    queryParams,
                    serverParams,
                    searchCellType,
                    rank,
                    alaSrc
                )
                logPb.put(
                    "search_result_id",
                    getLogPb()?.get("search_result_id")
                )
            }
        }
    }

    fun setAlaSrc(alaSrc: String?) {
        this.alaSrc = alaSrc
    }

    fun setQueryTerms(queryTerms: List<String>) {
        this.queryTerms = queryTerms
    }

    fun setIdStr(idStr: String) {
        this.idStr = idStr
    }

    override fun getCardType(): Int {
        return cardType
    }

    override fun getCellRef(): CellRef? {
        // Returns null when the play list is empty or was never set.
        return playList?.firstOrNull()
    }

    override fun getCardPgcUser(): PgcUser? {
        return pgcUser
    }

    override fun getEpisode(): HighlightEpisodeItem? {
        return null
    }

    override fun getCellType(): Int {
        return searchCellType
    }

    override fun getDataType(): Any {
        // This is fixed at 1, unlike getCardType, which returns the value supplied to
        // extractFields.
        return 1
    }

    override fun getKey(): String {
        return idStr
    }

    fun getPlayList(): MutableList<CellRef>? {
        return playList
    }

    fun getPgcUser(): PgcUser? {
        return pgcUser
    }

    fun getQueryTerms(): List<String> {
        return queryTerms
    }

    fun getIdStr(): String {
        return idStr
    }
}
