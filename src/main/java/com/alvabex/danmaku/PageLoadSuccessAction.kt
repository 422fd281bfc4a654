/*
 * Success callback for the first page load. It replaces the adapter's data rather than appending,
 * shows the list, moves the presenter's offset cursor forward and sets the footer from hasMore,
 * reading and writing the presenter's shared fields.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.action.DanmakuCountChangeEvent
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.messagebus.BusProvider

class PageLoadSuccessAction(private val presenter: DanmakuListPresenter) :
    (VideoDanmaku.DanmakuPageListResponse) -> Unit {
    override fun invoke(response: VideoDanmaku.DanmakuPageListResponse) {
        presenter.loadingMore = false
        (presenter.recyclerView).setVisibilityVisible()
        (presenter.noDataView).setVisibilityGone()
        (presenter.loadingView).setVisibilityGone()
        presenter.offsetTime = response.nextOffsetTime
        response.data?.takeIf { it.isNotEmpty() }?.let { list ->
            if (list.size <= 35) {
                BusProvider.post(DanmakuCountChangeEvent(presenter.groupId, list.size, 3))
            }
            presenter.adapter.setData(list)
        }
        if (response.hasMore) {
            presenter.recyclerView.showLoadMoreFooter(2)
        } else {
            presenter.recyclerView.showNoMoreFooter(2)
        }
        // A short first page with more available triggers the next page right away
        if (response.hasMore && (response.data?.size ?: 0) < 10) {
            // loadingMore was cleared at the start, so the guard does not block this call; for
            // example, hasMore with 4 items loads another page, while 10 items does not.
            presenter.loadMore()
        }
    }
}
