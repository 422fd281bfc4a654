/*
 * Sealed set of list states: idle, loading, finished or failed, plus results carrying refreshed
 * models or appended models with the previous size.
 */
package com.alvabex.landscape_baselist.specific.result

import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel

sealed class ListState {

    object Idle : ListState()

    data class RefreshResult(val data: List<BaseVideoModel>) : ListState()

    data class LoadMoreResult(
        val oldDataSize: Int,
        val data: List<BaseVideoModel>,
        val dataSetChanged: Boolean
    ) : ListState()

    object Loading : ListState()

    object Finished : ListState()

    object Failed : ListState()
}
