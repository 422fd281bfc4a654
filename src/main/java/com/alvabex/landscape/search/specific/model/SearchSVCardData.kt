/*
 * Turns one search-result JSON entry into a video card for the search feed, and then answers the
 * feed's questions about that card. The static extractFields builds the object. It stores the
 * query terms and id_str, parses the nested "data" object into a CellRef through CellRefExtractor,
 * and records the search cell type. A rejected or failing entry yields null. The getters serve
 * fixed card and data types, the id as key, and the article's author. processLogPb runs later,
 * once the card's list position is known, and rewrites the article's log pass-back with search
 * parameters, so searchCellType must already be set when it is called.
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
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class SearchSVCardData : SearchFeedItem() {
    companion object {
        // Hotfix hook; a non-null result replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @JvmStatic
        fun extractFields(jsonObject: JSONObject?, queryTerms: List<String>): SearchSVCardData? {
            val fixer = __fixer_ly06__?.fix("extractFields", "(Lorg/json/JSONObject;Ljava/util/List;)Lcom/alvabex/landscape/search/specific/model/SearchSVCardData;", this, arrayOf(jsonObject, queryTerms))
            if (fixer != null) {
                return fixer.value as SearchSVCardData?
            }
            if (jsonObject != null) {
                try {
                    val searchCardData = SearchSVCardData()
                    searchCardData.setQueryTerms(queryTerms)
                    val idStr = jsonObject.optString("id_str")
                    searchCardData.setIdStr(idStr)
                    val dataJSON = jsonObject.optJSONObject("data")
                    var videoCellRef: CellRef? = null
                    if (dataJSON != null) {
                        // A missing cell_type gives -1, which rejects the entry below, but only
                        // after the CellRef has already been built with that value.
                        val cellType = dataJSON.optInt("cell_type", -1)
                        // behot_time defaults to "0"; a non-numeric value makes toLong throw,
                        // which lands in the catch block and yields null.
                        videoCellRef = CellRef(cellType, "search", dataJSON.optString("behot_time", "0").toLong())
                        if (cellType == -1) {
                            return null
                        }
                        // The deleted check below reads videoCellRef.article, so it only runs
                        // after extraction has succeeded.
                        if (!CellRefExtractor.extractArticle(videoCellRef, dataJSON)) {
                            return null
                        }
                        CellRefExtractor.extractCellData(videoCellRef, dataJSON, true)
                        if (videoCellRef.article.mDeleted) {
                            return null
                        }
                        searchCardData.setVideoCellRef(videoCellRef)
                        val searchData = dataJSON.optJSONObject("search_data")
                        // An absent search_data gives -1, while a search_data without cell_type
                        // gives 0, the JSONObject.optInt default, so the two cases stay distinct;
                        // for example {"search_data":{}} yields 0.
                        searchCardData.setSearchCellType(if (searchData == null) -1 else searchData.optInt("cell_type"))
                        return searchCardData
                    }
                    return null
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    Logger.d("SearchResultDataProvider", "搜索中视频卡片SearchSVCardData解析异常", e)
                }
            }
            return null
        }
    }

    /**
     * Fixed at 1 and returned by getCardType.
     */
    private val cardType = 1

    private var videoCellRef: CellRef? = null
    /**
     * Stays -1 until setSearchCellType runs; it serves both as the feed cell type and as the value
     * passed into the log pass-back.
     */
    private var searchCellType = -1
    private var idStr = ""
    private var queryTerms: List<String> = emptyList()

    override fun getCardType(): Int {
        val fixer = __fixer_ly06__?.fix("getCardType", "()I", this, arrayOf())
        return if (fixer == null) cardType else fixer.value as Int
    }

    /**
     * Resolves the stored video cell through CellRef.getRealDisplayRef rather than returning the
     * field directly.
     */
    override fun getCellRef(): CellRef {
        val fixer = __fixer_ly06__?.fix("getCellRef", "()Lcom/alvabex/base/model/CellRef;", this, arrayOf())
        return if (fixer == null) {
            CellRef.getRealDisplayRef(this.videoCellRef)
        } else {
            fixer.value as CellRef
        }
    }

    override fun getCardPgcUser(): PgcUser? {
        val fixer = __fixer_ly06__?.fix("getCardPgcUser", "()Lcom/alvabex/framework/entity/user/PgcUser;", this, arrayOf())
        if (fixer != null) {
            return fixer.value as PgcUser?
        }
        // Null when the card has no video cell or its article is null.
        return videoCellRef?.article?.mPgcUser
    }

    override fun getEpisode(): HighlightEpisodeItem? {
        val fixer = __fixer_ly06__?.fix("getEpisode", "()Lcom/alvabex/landscape_baselist/protocol/entity/HighlightEpisodeItem;", this, arrayOf())
        // This card carries no episode, so only a hook result can supply one.
        return if (fixer == null) null else fixer.value as HighlightEpisodeItem?
    }

    override fun getCellType(): Int {
        val fixer = __fixer_ly06__?.fix("getCellType", "()I", this, arrayOf())
        return if (fixer == null) searchCellType else fixer.value as Int
    }

    override fun getDataType(): Any {
        val fixer = __fixer_ly06__?.fix("getDataType", "()Ljava/lang/Object;", this, arrayOf())
        // A boxed constant 1, separate from cardType even though the value is the same.
        return if (fixer == null) 1 else fixer.value
    }

    override fun getKey(): String {
        val fixer = __fixer_ly06__?.fix("getKey", "()Ljava/lang/String;", this, arrayOf())
        // The id_str from the source JSON, used as the item's key; it is the initial value until
        // setIdStr runs.
        return if (fixer == null) idStr else fixer.value as String
    }

    fun getQueryTerms(): List<String> {
        val fixer = __fixer_ly06__?.fix("getQueryTerms", "()Ljava/util/List;", this, arrayOf())
        return if (fixer == null) queryTerms else fixer.value as List<String>
    }

    /**
     * Position in the result list, stored by processLogPb.
     */
    private var cellIndex = -1
    /**
     * Call after the card is parsed. The article's mLogPassBack is replaced with the result of
     * SearchParamHelper.insertSearchParam, which is fed the current pass-back, both parameter
     * sets, searchCellType and cellIndex. If the video cell or its article is null, the article is
     * left alone, though cellIndex is still stored.
     */
    fun processLogPb(queryParams: SearchQueryParams?, serverParams: SearchServerParams?, cellIndex: Int) {
        val fixer = __fixer_ly06__?.fix("processLogPb", "(Lcom/alvabex/feature/search/network/SearchQueryParams;Lcom/alvabex/landscape/search/specific/result/SearchServerParams;I)V", this, arrayOf(queryParams, serverParams, cellIndex))
        if (fixer != null) {
            return
        }
        this.cellIndex = cellIndex
        videoCellRef?.apply {
            this.article?.apply {
                val logPb = this@SearchSVCardData.videoCellRef?.article?.mLogPassBack
                this.mLogPassBack = SearchParamHelper.INSTANCE.insertSearchParam(logPb, queryParams, serverParams, searchCellType, cellIndex, null)
            }
        }
    }

    fun setSearchCellType(searchCellType: Int) {
        val fixer = __fixer_ly06__?.fix("setSearchCellType", "(I)V", this, arrayOf(searchCellType))
        if (fixer != null) {
            return
        }
        this.searchCellType = searchCellType
    }

    fun setVideoCellRef(videoCellRef: CellRef?) {
        val fixer = __fixer_ly06__?.fix("setVideoCellRef", "(Lcom/alvabex/base/model/CellRef;)V", this, arrayOf(videoCellRef))
        if (fixer != null) {
            return
        }
        this.videoCellRef = videoCellRef
    }

    fun setIdStr(idStr: String) {
        val fixer = __fixer_ly06__?.fix("setIdStr", "(Ljava/lang/String;)V", this, arrayOf(idStr))
        if (fixer != null) {
            return
        }
        this.idStr = idStr
    }

    fun setQueryTerms(queryTerms: List<String>) {
        val fixer = __fixer_ly06__?.fix("setQueryTerms", "(Ljava/util/List;)V", this, arrayOf(queryTerms))
        if (fixer != null) {
            return
        }
        this.queryTerms = queryTerms
    }
}
