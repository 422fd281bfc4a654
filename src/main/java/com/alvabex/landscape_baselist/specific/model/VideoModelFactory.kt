/*
 * Maps raw feed data to the list entity used here, choosing the wrapper by cellType and, for
 * search results, also by cardType. Unknown cell or card types, and cards that lack the data they
 * need, give null, so callers must handle a null model. Types 0 and 359 cast the input directly
 * and expect it to already be a CellRef or a HighlightEpisodeItem.
 */
package com.alvabex.landscape_baselist.specific.model

import com.alvabex.base.model.CellRef
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.protocol.PgcSearchItem
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem

object VideoModelFactory {
    fun createVideoModel(originalData: IFeedData): BaseListEntity? {
        var videoModel: BaseListEntity? = null
        when (originalData.cellType) {
            0 -> {
                videoModel = ArticleFeedData((originalData as CellRef))
            }

            26,
            38,
            51 -> {
                // Search cell types whose data is not a SearchFeedItem return null at once.
                val searchFeed = (originalData as? SearchFeedItem) ?: return null
                when (searchFeed.cardType) {
                    1 -> {
                        searchFeed.cellRef?.let {
                            videoModel = ArticleFeedData(it)
                        }
                    }

                    6,
                    7 -> {
                        // Prefers an article wrapper around the cellRef, falling back to a
                        // PgcSearchItem built from the card's user that carries the card's logPb.
                        videoModel = if (searchFeed.cellRef != null) {
                            ArticleFeedData(searchFeed.cellRef!!)
                        } else {
                            PgcSearchItem(searchFeed.cardPgcUser).apply {
                                setUserLogPb(searchFeed.logPb)
                            }
                        }
                    }

                    8 -> {
                        // Without an episode, videoModel stays null.
                        searchFeed.episode?.let {
                            videoModel = HighlightEpisodeCell(it)
                        }
                    }
                }
            }

            359 -> {
                videoModel = HighlightEpisodeCell(originalData as HighlightEpisodeItem)
            }
        }
        return videoModel
    }
}
