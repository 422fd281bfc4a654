/*
 * Turns one feed JSON object into an article CellRef, or null when it cannot be used. parse reads
 * behot_time, builds the cell with getCellType, lets CellRefExtractor fill the article, copies the
 * delete and verifying flags, drops sticky items, then extracts the remaining cell data.
 */
package com.alvabex.landscape_baselist.specific.parser

import com.alvabex.base.model.CellRef
import com.alvabex.base.model.CellRefExtractor
import com.alvabex.feeddataflow.protocol.api.IFeedDataParser
import com.alvabex.framework.entity.common.IFeedData
import com.veldavia.builddependencies.fixer.IFixer

import org.json.JSONObject

class ArticleParser : IFeedDataParser {

    @Volatile
    private var patchFixer: IFixer? = null


    @JvmName("getCellType")
    fun getCellType(): Int {
        // Cell type is 0 unless patchFixer supplies another value.
        patchFixer?.fix("cellType", "()I", this, arrayOf<Any?>())?.let { return it.value as Int }
        return 0
    }

    override fun parse(
        categoryName: String,
        rootObj: JSONObject,
        rawRes: JSONObject
    ): IFeedData? {
        patchFixer?.fix(
            "parse",
            "(Ljava/lang/String;Lorg/json/JSONObject;Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/common/IFeedData;",
            this, arrayOf<Any?>(categoryName, rootObj, rawRes))?.let { return it.value as IFeedData? }
        // A missing behot_time becomes 0, but a present non-numeric value makes toLong throw
        // NumberFormatException.
        val behotTime = rootObj.optString("behot_time", "0").toLong()
        val item = CellRef(getCellType(), categoryName, behotTime)
        item.mRawCategory = categoryName
        if (!CellRefExtractor.extractArticle(item, rootObj)) {
            return null
        }
        item.article.mBehotTime = behotTime
        // Each flag changes only when its key exists, and only the value 1 counts as true.
        if (rootObj.has("delete")) {
            item.article.mDeleted = rootObj.optInt("delete", 0) == 1
        }
        if (rootObj.has("is_verifying")) {
            item.article.isVerifying = rootObj.optInt("is_verifying", 0) == 1
        }
        // Items with stickStyle above 0 are discarded after article extraction, so this parser
        // yields only non-sticky articles.
        if (item.stickStyle > 0) {
            return null
        }
        CellRefExtractor.extractCellData(item, rootObj, true)
        return item
    }
}
