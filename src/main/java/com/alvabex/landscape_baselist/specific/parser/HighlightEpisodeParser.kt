/*
 * Builds a HighlightEpisodeItem from one feed JSON object through
 * HighlightEpisodeItem.extractFields and tags it with the category name. A null from extraction is
 * passed on as null without any category being set.
 */
package com.alvabex.landscape_baselist.specific.parser

import com.alvabex.feeddataflow.protocol.api.IFeedDataParser
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import com.veldavia.builddependencies.fixer.IFixer

import org.json.JSONObject

class HighlightEpisodeParser : IFeedDataParser {

    @Volatile
    private var patchFixer: IFixer? = null

    override fun parse(
        categoryName: String,
        rootObj: JSONObject,
        rawRes: JSONObject
    ): IFeedData? {
        patchFixer?.fix(
            "parse",
            "(Ljava/lang/String;Lorg/json/JSONObject;Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/common/IFeedData;",
            this, arrayOf<Any?>(categoryName, rootObj, rawRes))?.let { return it.value as IFeedData? }
        return HighlightEpisodeItem.extractFields(rootObj).also { it?.setCategory(categoryName) }
    }
}
