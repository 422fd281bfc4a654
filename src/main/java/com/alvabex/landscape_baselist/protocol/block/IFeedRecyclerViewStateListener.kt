package com.alvabex.landscape_baselist.protocol.block

/**
 * What happens to a list page's recycler view and its loading: pause and resume, scrolling and
 * snapping, the current index, refresh and load-more start and finish, empty data and the
 * autoplay lock. The block manager turns each call into a list event.
 */
interface IFeedRecyclerViewStateListener {
    fun onInit()

    fun onUnionPause()

    fun onUnionResume()

    fun onScrollTo(position: Int, fromUser: Boolean)

    fun onSnapToPosition(position: Int)

    fun onScrollStateChanged(newState: Int)

    fun onIndexChanged(index: Int)

    fun onRefreshStart()

    fun onRefreshFinish()

    fun onDriveRefreshFinish(playPosition: Int)

    fun onLoadMoreStartByUser()

    fun onLoadMoreStart()

    fun onLoadMoreFinish()

    fun onEmptyData()

    fun onLockAutoPlay()

    fun onUnLockAutoPlay()

    fun onQueryIdle()
}
