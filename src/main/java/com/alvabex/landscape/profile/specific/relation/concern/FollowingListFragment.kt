/*
 * Shows a user's following list in a paging RecyclerView whose data and page status come from
 * ConcernViewModel. After the view is created, the fragment binds its views, observes the view
 * model's list and status LiveData, and starts the first load. Later pages come from two paths: an
 * early preload while scrolling down, and the list's load-more callback. Each status update clears
 * the loading indicators, sets the footer, then rebuilds the single overlay (empty or
 * network-error view) on the root. On resume it sends an enter event, and its track params depend
 * on whether the shown user is the logged-in account.
 */
package com.alvabex.landscape.profile.specific.relation.concern

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.account.IAccountService
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.landscape.profile.specific.relation.adapter.RelationItemBinder
import com.alvabex.landscape.profile.specific.view.RelationRecyclerView
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.onEvent
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

class FollowingListFragment(
  private val userId: Long,
  private val title: String,
) : AbsFragment(), ITrackNode {
  private lateinit var rootView: ViewGroup
  private lateinit var viewModel: ConcernViewModel
  private lateinit var titleView: TextView
  private lateinit var recyclerView: RelationRecyclerView
  private lateinit var recyclerViewAdapter: MultiTypeAdapter
  private var isLoading = false
  private var noDataView: NoDataView? = null

  /**
   * Built at construction with this fragment passed in. The unchecked cast lets the one binder
   * share the list's element type expected by MultiTypeAdapter.
   */
  @Suppress("UNCHECKED_CAST")
  private val itemBinders = listOf<BaseTemplate<*, RecyclerView.ViewHolder>>(
    RelationItemBinder(this) as BaseTemplate<*, RecyclerView.ViewHolder>
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Kept as a ViewGroup because the overlay views are later added to and removed from it, using
    // FrameLayout params.
    rootView = inflater.inflate(R.layout.jz, container, false) as ViewGroup
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: the observers and loadData use the adapter and recyclerView, which bindView
    // must set first, or the lateinit fields throw.
    bindView()
    initViewModel()
    initLoadMore()
  }

  private fun bindView() {
    titleView = rootView.findViewById(R.id.a7c)
    titleView.text = title

    recyclerView = rootView.findViewById(R.id.a7d)
    recyclerView.setItemViewCacheSize(0)
    recyclerView.setHasFixedSize(true)
    recyclerViewAdapter = MultiTypeAdapter(itemBinders)
    recyclerView.setAdapter(recyclerViewAdapter)
  }

  private fun initViewModel() {
    viewModel = ViewModelProviders.of(this).get(ConcernViewModel::class.java)

    // Each emission replaces the whole adapter data and redraws every row.
    viewModel.followListResponse.observe(viewLifecycleOwner) { models ->
      recyclerViewAdapter.setData(models)
      recyclerViewAdapter.notifyDataSetChanged()
    }

    viewModel.pageStatus.observe(viewLifecycleOwner) {
      it?.let { updatePageStatus(it) }
    }

    loadData(true)
  }

  private fun initLoadMore() {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls can start a preload.
        if (dy > 0) {
          tryPreLoadMore()
        }
      }
    })

    recyclerView.setOnLoadMoreListener(object : PullRefreshRecyclerView.OnLoadMoreListener {
      override fun onLoadMore() {
        // The footer spinner stays until the next status update hides it or replaces it with a
        // message.
        recyclerView.showFooterLoading()
        viewModel.loadData(userId)
      }
    })
  }

  // Loads the next page early once the last visible item is within 20 items of the list end.
  private fun tryPreLoadMore() {
    val layoutManager = recyclerView.getLayoutManager()
    if (layoutManager !is LinearLayoutManager) {
      return
    }
    // Preloading needs at least two items, so it never runs on an empty or one-item list.
    val listSize = viewModel.followListResponse.value?.size ?: 0
    if (listSize > 1) {
      // Header rows are subtracted from the adapter position. For example, with 30 items and 1
      // header, a last visible position of 11 gives 10, and 30 <= 30 loads more; at position 10 it
      // gives 9, and 30 <= 29 does not.
      val visibleItemCount = layoutManager.findLastVisibleItemPosition() - recyclerView.headerViewsCount
      if (listSize <= visibleItemCount + 20) {
        if (viewModel.getHasMore()) {
          viewModel.loadData(userId)
        }
      }
    }
  }

  /**
   * In this code it is always called with refresh true, from setup and the retry button. When
   * offline, no request is made and the error overlay is shown instead.
   */
  private fun loadData(refresh: Boolean) {
    isLoading = true
    // A full-screen loader appears only for a refresh with nothing shown yet; an append with
    // existing rows uses the footer.
    if (refresh && isDataEmpty()) {
      recyclerView.showEmptyLoadingView(true)
    }
    if (!isDataEmpty() && !refresh) {
      recyclerView.showFooterLoading()
    }
    if (!NetworkUtilsCompat.isNetworkOn()) {
      recyclerView.stopEmptyLoadingView()
      showNetWorkErrorView(XGContextCompat.getString(context, R.string.aak))
      return
    }
    viewModel.loadData(userId)
  }

  /**
   * The old overlay is removed first, so at most one stays attached. When offline, the error view
   * is shown even if the list already has items.
   */
  private fun checkDataEmpty() {
    noDataView?.let { rootView.removeView(it) }
    noDataView = null
    if (!NetworkUtilsCompat.isNetworkOn()) {
      showNetWorkErrorView(XGContextCompat.getString(context, R.string.aak))
      return
    }
    if (!isDataEmpty()) {
      return
    }
    showNoDataView()
  }

  private fun showNoDataView() {
    val params = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
      gravity = Gravity.CENTER
    }
    // Uses no button, unlike the network-error view.
    noDataView = NoDataView(context).apply {
      initView(
        null,
        NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_ARTICLE_DARK),
        NoDataViewFactory.TextOption.build(XGContextCompat.getString(context, R.string.rv))
      )
    }
    rootView.addView(noDataView, params)
    recyclerView.hideLoadMoreFooter()
  }

  private fun showNetWorkErrorView(text: String?) {
    val params = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
      gravity = Gravity.CENTER
    }
    val buttonOption = NoDataViewFactory.ButtonOption.build(
      NoDataViewFactory.ButtonBuilder(XGContextCompat.getString(context, R.string.abt)) {
        // Retry goes back through loadData, so the network check runs again before any request.
        loadData(true)
      }
    )
    // Needed here because loadData calls this directly, without the removal done in
    // checkDataEmpty.
    noDataView?.let { rootView.removeView(it) }
    noDataView = NoDataView(context).apply {
      initView(
        buttonOption,
        NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK_DARK, 0),
        NoDataViewFactory.TextOption.build(text)
      )
    }
    rootView.addView(noDataView, params)
    recyclerView.hideLoadMoreFooter()
  }

  private fun isDataEmpty(): Boolean {
    // Emptiness is judged by the adapter's rows, so it is true until the first list emission
    // arrives.
    return recyclerViewAdapter.getItemCount() == 0
  }

  private fun updatePageStatus(pageStatus: FollowPageStatus) {
    isLoading = false
    recyclerView.stopEmptyLoadingView()
    // Any other status leaves the footer as it is.
    when (pageStatus) {
      FollowPageStatus.PAGE_STATUS_HIDE_FOOTER -> {
        recyclerView.hideLoadMoreFooter()
      }
      FollowPageStatus.PAGE_STATUS_ERROR_CODE -> {
        recyclerView.showFooterMessage(resources.getString(R.string.aak))
      }
      FollowPageStatus.PAGE_STATUS_NO_MORE -> {
        recyclerView.showFooterMessage(resources.getString(R.string.z1))
      }
      else -> {
      }
    }
    checkDataEmpty()
  }

  private fun sendEnterEvent() {
    // The shown user counts as self when their id matches the logged-in account's id.
    val isMine = userId == ServiceManager.getService(IAccountService::class.java).iSpipeData.userId
    onEvent("enter_following_list") {
      put("to_user_id" to userId, "is_self" to if (isMine) 1 else 0)
    }
  }

  override fun fillTrackParams(params: TrackParams) {
    val isMine = userId == ServiceManager.getService(IAccountService::class.java).iSpipeData.userId
    // Both keys get the same value.
    params.put(
      "category_name" to if (isMine) "mine_followings_list" else "followings_list",
      "from_page" to if (isMine) "mine_followings_list" else "followings_list"
    )
  }

  override fun onUnionResume() {
    super.onUnionResume()
    // The enter event is sent on every resume, not only the first.
    sendEnterEvent()
  }

  companion object {}
}
