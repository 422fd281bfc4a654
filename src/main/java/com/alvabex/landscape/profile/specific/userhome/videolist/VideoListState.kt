/*
 * Lists the states a video list can be in: error, loading, empty, retry, or a DiffUtil result to
 * apply.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import androidx.recyclerview.widget.DiffUtil

sealed class VideoListState private constructor() {

    object ErrorState : VideoListState()

    object LoadingState : VideoListState()

    object EmptyState : VideoListState()

    object RetryState : VideoListState()

    class DiffResultState(val diffResult: DiffUtil.DiffResult?): VideoListState()
}
