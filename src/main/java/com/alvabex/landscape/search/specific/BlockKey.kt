package com.alvabex.landscape.search.specific

/**
 * Closed set of block states, so a when over it needs no else branch.
 */
sealed class BlockKey {
    object Initial : BlockKey()
    object Suggest : BlockKey()
    object Loading : BlockKey()
    object Result : BlockKey()
    object Error : BlockKey()
}
