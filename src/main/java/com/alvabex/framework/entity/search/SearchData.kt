/*
 * Builds a search result record from a JSON object: parse reads the cell type and the outer tag
 * text and icon, then attaches the highlight ranges that parseHighLights extracts, writing every
 * value through the setters. Each method first reads the shared volatile fixer once into a local.
 * If a fixer is set and its fix call returns a non-null result, that result's value is used in
 * place of the method's own work. For setters, this means the field is left unchanged. The fields
 * are private and are only written, never read, in this class.
 */
package com.alvabex.framework.entity.search

import com.alvabex.utility.forEach
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONArray
import org.json.JSONObject

/**
 * 搜索结果
 */
class SearchData {
    companion object {
        /**
         * Volatile so that every method sees the latest fixer; each method copies it into a local
         * so the null check and the call use the same instance.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Returns null for a null json, unless the fixer returns a value first. Missing keys do
         * not fail: org.json's optInt and optString give 0 and an empty string instead.
         */
        fun parse(json: JSONObject?): SearchData? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("parse", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/search/SearchData;",
                        this, arrayOf<Any?>(json))
                if (result != null) {
                    return result.value as SearchData?
                }
            }
            json ?: return null
            val searchData = SearchData()
            try {
                searchData.setCellType(json.optInt("cell_type"))
                searchData.setOuterTagContent(json.optString("outer_tag_text"))
                searchData.setOuterTagIconUrl(json.optString("outer_tag_icon"))
            } catch (e: Exception) {
                Exception("SearchData 解析错误", e)
            }
            // Runs outside the try above because parseHighLights catches its own failures and
            // returns null.
            searchData.setTitleHighLights(parseHighLights(json))
            return searchData
        }

        /**
         * Follows highlight, then new_high_light_title, then pos, and returns null if any level is
         * missing. Non-array items are skipped, so pos [[0,3],"x",[5,8]] yields (0,3) and (5,8).
         */
        private fun parseHighLights(json: JSONObject?): ArrayList<IntPair>? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("parseHighLights", "(Lorg/json/JSONObject;)Ljava/util/ArrayList;",
                        this, arrayOf<Any?>(json))
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    return result.value as ArrayList<IntPair>?
                }
            }
            return try {
                val posList = json?.optJSONObject("highlight")
                        ?.optJSONObject("new_high_light_title")
                        ?.optJSONArray("pos")
                if (posList == null) {
                    null
                } else {
                    // The capacity is the raw entry count, which is an upper bound because
                    // non-array entries add nothing.
                    ArrayList<IntPair>(posList.length()).apply {
                        // each entry holds the start and end of a highlighted range
                        posList.forEach { item ->
                            if (item is JSONArray) {
                                // optInt gives 0 for a missing index, so an entry [4] becomes
                                // (4,0).
                                add(IntPair(item.optInt(0), item.optInt(1)))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Exception("SearchData.titleHighLights 解析错误", e)
                // Any failure while walking the array discards partial results and yields null.
                null
            }
        }
    }

    /**
     * These keep their defaults until a setter runs; parse always calls all four setters.
     */
    private var cellType: Int = 0
    private var outerTagContent: String? = null
    private var outerTagIconUrl: String? = null
    private var titleHighLights: ArrayList<IntPair>? = null

    fun setCellType(cellType: Int) {
        val fixer = __fixer_ly06__
        // A non-null fixer result means the fixer handled the call, and the assignment is skipped.
        if (fixer != null && fixer.fix("setCellType", "(I)V", this, arrayOf<Any?>(cellType)) != null) {
            return
        }
        this.cellType = cellType
    }

    fun setOuterTagContent(outerTagContent: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setOuterTagContent", "(Ljava/lang/String;)V", this,
                        arrayOf<Any?>(outerTagContent)) != null) {
            return
        }
        this.outerTagContent = outerTagContent
    }

    fun setTitleHighLights(titleHighLights: ArrayList<IntPair>?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setTitleHighLights", "(Ljava/util/ArrayList;)V", this,
                        arrayOf<Any?>(titleHighLights)) != null) {
            return
        }
        this.titleHighLights = titleHighLights
    }

    fun setOuterTagIconUrl(outerTagIconUrl: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setOuterTagIconUrl", "(Ljava/lang/String;)V", this,
                        arrayOf<Any?>(outerTagIconUrl)) != null) {
            return
        }
        this.outerTagIconUrl = outerTagIconUrl
    }
}
