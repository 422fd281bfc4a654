/*
 * Error callback for the first page load: it clears the presenter's loading guard, hides the list
 * and loading views, shows the empty-state view and asks the container to lay out again.
 */
package com.alvabex.danmaku

import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible

class PageLoadFailureAction(private val presenter: DanmakuListPresenter) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.loadingMore = false
        (presenter.recyclerView).setVisibilityGone()
        (presenter.noDataView).setVisibilityVisible()
        (presenter.loadingView).setVisibilityGone()
        presenter.containerView.requestLayout()
    }
}
