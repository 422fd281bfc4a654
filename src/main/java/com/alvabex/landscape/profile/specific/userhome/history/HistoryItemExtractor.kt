/*
 * Turns one raw JSON history record into a feed item chosen by dataType, returning null for
 * unsupported types or rejected records.
 */
package com.alvabex.landscape.profile.specific.userhome.history

import com.alvabex.base.model.CellRef
import com.alvabex.base.model.CellRefExtractor
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import org.json.JSONObject

object HistoryItemExtractor {
    fun extractDataItem(dataType: Int, category: Long, rawData: JSONObject): IFeedData? {
        return when (dataType) {
            0 -> {
                val cellRef = CellRef(dataType, "", category)
                // Type 0 yields a CellRef only when article parsing succeeds and stickStyle is
                // zero or below; for example, a stickStyle of 2 drops the record.
                if (CellRefExtractor.extractArticle(cellRef, rawData) && (cellRef.stickStyle <= 0)) {
                    CellRefExtractor.extractCellData(cellRef, rawData, true)
                    return cellRef
                } else {
                    return null
                }
            }

            // Type 359 returns whatever HighlightEpisodeItem.extractFields produces.
            359 -> {
                HighlightEpisodeItem.extractFields(rawData)
            }

            else -> {
                return null
            }
        }

    }
}
