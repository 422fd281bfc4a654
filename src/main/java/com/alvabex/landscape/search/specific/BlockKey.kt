/*
 * Five singleton keys form a closed set, so an exhaustive when over BlockKey needs no else branch.
 */
package com.alvabex.landscape.search.specific

sealed class BlockKey {
    object Transit : BlockKey()
    object Title : BlockKey()
    object HistoryRecommend : BlockKey()
    object VideoListBridge : BlockKey()
    object SearchResult : BlockKey()
}
