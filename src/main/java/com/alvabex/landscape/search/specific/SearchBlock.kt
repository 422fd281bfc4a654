package com.alvabex.landscape.search.specific

/**
 * Kinds of blocks the search page adds to its result list.
 */
enum class SearchBlock {
    SEARCH_RESULT_VIDEO_BLOCK
}
