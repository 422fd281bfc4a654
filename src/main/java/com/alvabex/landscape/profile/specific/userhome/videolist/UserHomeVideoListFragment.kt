/*
 * Shows one user's videos as a vertical list inside a profile tab and reacts to the load states
 * published by UserHomeVideoListViewModel. onViewCreated binds the header views, then builds the
 * RecyclerView, then connects the view model and adapter, and only then calls openLoad. A single
 * observer updates the skeleton, header, footer and empty view for each state and keeps paging
 * while the list does not fill the screen. Tapping an item or "play all" goes through
 * listCallback, which hands the list to FullScreenVideoListActivity through a cache id.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.standard.tools.ui.UIUtils
import com.alvabex.base.utils.PremiumUtils
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView
import com.alvabex.commonui.view.pullrefresh.SkeletonStoryDarkFlashMaskView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.framework.entity.user.EntryItem
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
import com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen.FullScreenVideoListActivity
import com.alvabex.landscape.profile.specific.view.UserHomeRecyclerView
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.lib.track.Event2
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityInVisible
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class UserHomeVideoListFragment(private var userId: Long, private val totalCount: Long) : BaseTrackFragment() {

    companion object

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    private var viewModel: UserHomeVideoListViewModel? = null
    private var recyclerView: UserHomeRecyclerView? = null
    private var adapter: VideoListAdapter? = null

    private var playAllView: TextView? = null
    private var countView: TextView? = null

    private var noDataView: NoDataView? = null
    private var skeletonView: SkeletonStoryDarkFlashMaskView? = null

    /**
     * Handles the five VideoListState cases; other values are ignored.
     */
    private val listObserver = Observer<VideoListState> {
        // While loading, the skeleton replaces the header, and the header is made invisible rather
        // than gone so the layout does not shift.
        if (it == VideoListState.LoadingState) {
            skeletonView?.setVisibilityVisible()
            skeletonView?.startAnim()
            playAllView?.setVisibilityInVisible()
            countView?.setVisibilityInVisible()
        } else if (it is VideoListState.DiffResultState) {
            skeletonView?.stopAnim()
            skeletonView?.setVisibilityGone()
            playAllView?.setVisibilityVisible()
            countView?.setVisibilityVisible()
            recyclerView?.stopEmptyLoadingView()
            // A non-null DiffResult lets the adapter animate item changes; null falls back to a
            // full rebind.
            val dataSize = it.diffResult
            if (dataSize != null) {
                adapter?.let { it1 -> dataSize.dispatchUpdatesTo(it1) }
            } else {
                adapter?.notifyDataSetChanged()
            }
            // Posted so it runs after the new items are laid out and childCount matches what is on
            // screen. For example, 5 children for 5 items means every item is visible, so the next
            // page is requested.
            recyclerView?.post(object : Runnable {
                override fun run() {
                    val recyclerViewItemSize = recyclerView?.childCount ?: 0
                    val adapterSize = adapter?.dataList?.size ?: 0
                    if (recyclerViewItemSize >= adapterSize) {
                        // The list doesn't fill the screen yet, so keep loading
                        viewModel?.loadMore()
                    } else if (viewModel?.hasMore() == true) {
                        recyclerView?.showFooterHasMore()
                    } else {
                        recyclerView?.showFooterMessage(
                            XGContextCompat.getString(
                                context, com.ss.android.article.video.landscape.R.string.ac0
                            )
                        )
                    }
                }
            })
        } else if (it == VideoListState.RetryState) {
            // RetryState and EmptyState show a no-data view only when nothing is loaded yet; with
            // items already shown, only the skeleton and footers change.
            skeletonView?.stopAnim()
            skeletonView?.setVisibilityGone()
            recyclerView?.stopEmptyLoadingView()
            recyclerView?.hideLoadMoreFooter()
            if (adapter?.dataList?.isEmpty() == true) {
                showNoDataView(true, false)
            }
        } else if (it == VideoListState.EmptyState) {
            skeletonView?.stopAnim()
            skeletonView?.setVisibilityGone()
            recyclerView?.stopEmptyLoadingView()
            recyclerView?.hideLoadMoreFooter()
            if (adapter?.dataList?.isEmpty() == true) {
                showNoDataView(false, true)
            }
        } else if (it == VideoListState.ErrorState) {
            // Unlike DiffResultState, this checks childCount right after notifyDataSetChanged
            // without posting, and it loads more only while hasMore is true.
            adapter?.notifyDataSetChanged()
            val recyclerViewItemSize = recyclerView?.childCount ?: 0
            val adapterSize = adapter?.dataList?.size ?: 0
            if (recyclerViewItemSize >= adapterSize && viewModel?.hasMore() == true) {
                viewModel?.loadMore()
            } else if (viewModel?.hasMore() == false) {
                recyclerView?.showFooterMessage(
                    XGContextCompat.getString(
                        context, com.ss.android.article.video.landscape.R.string.ac0
                    )
                )
            }
            // The label shows the loaded count only when it exceeds totalCount. For example,
            // totalCount 10 with 12 loaded items shows 12.
            if (totalCount < (viewModel?.getDataSet()?.size ?: 0)) {
                countView?.text = XGContextCompat.getString(
                    context,
                    R.string.ko, viewModel?.getDataSet()?.size.toString()
                )
            }
        }
    }

    private val listCallback = object : IVideoListCtx {
        // Opens the full-screen player for the whole list; a null entity, as sent by "play all",
        // opens it with no origin_index.
        override fun selectItem(entity: BaseListEntity?) {
            val listAndModel = viewModel?.getListAndModel()
            // Only the id returned by TimedObjectCache goes into the intent as pipe_id; the list
            // and model themselves stay in the cache.
            val playId = TimedObjectCache.put(listAndModel, 300)
            val intent = Intent(context, FullScreenVideoListActivity::class.java)
            var title = XGContextCompat.getString(context, R.string.ad3)
            val entry = EntryItem.optObtain(userId)
            // Title order: the cached user's name when EntryItem has more than an id, else the
            // entity's subtitle, else the default string.
            if (entry != null && !entry.isIdOnly) {
                title = XGContextCompat.getString(context, R.string.ad4, entry.mName)
            }
            if ((entry == null || entry.isIdOnly) && entity != null) {
                val subtitle = entity.subtitle
                if (subtitle != null) {
                    title = XGContextCompat.getString(context, R.string.ad4, subtitle)
                }
            }
            SafeIntentUtils.putStringExtra(intent, "profile_tab_name", "video")
            SafeIntentUtils.putStringExtra(
                intent,
                "title",
                title
            )
            SafeIntentUtils.putSerializableExtra(
                intent,
                "user_id",
                viewModel?.userId
            )
            SafeIntentUtils.putLongExtra(intent, "pipe_id", playId)
            // Items are compared with ==, so origin_index is written for each item equal to the
            // tapped entity.
            listAndModel?.first?.forEachIndexed { index, item ->
                if (item == entity) {
                    SafeIntentUtils.putIntExtra(intent, "origin_index", index)
                }
            }
            context?.startActivity(intent)
        }

        // Selection is not used here: deselect and toggle do nothing, and no item reports as
        // selected.
        override fun deselectItem(itemEntity: BaseListEntity?) {
            // ignore
        }

        override fun isSelectAll(): Boolean {
            return IVideoListCtx.VideoListCtxUtils.isSelectAll(this)
        }

        override fun toggleItem(itemEntity: BaseListEntity?) {
            // ignore
        }

        override fun isItemSelected(itemEntity: BaseListEntity?): Boolean {
            return false
        }

        override fun isEditing(): Boolean {
            return IVideoListCtx.VideoListCtxUtils.isEditing(this)
        }
    }

    /**
     * Hides the header and adds a new NoDataView centered in rootView. RetryState passes
     * networkError true and gets a view without a button. EmptyState takes the other branch, whose
     * button calls openLoad.
     */
    private fun showNoDataView(networkError: Boolean, isOwner: Boolean) {
        playAllView?.setVisibilityGone()
        countView?.setVisibilityGone()

        // Returns once the fragment has no context, but only after the header is already hidden.
        val context = context ?: return
        var layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER;
        if (networkError) {
            noDataView = NoDataView(context)
            val imgType = NoDataViewFactory.ImgOption.build(
                NoDataViewFactory.ImgType.NOT_ARTICLE_DARK
            )

            val textOption = NoDataViewFactory.TextOption
                .build(context.resources?.getString(com.ss.android.article.video.landscape.R.string.ac2))
            noDataView?.initView(
                null,
                imgType,
                textOption
            )
        } else {
            val button = NoDataViewFactory.ButtonOption.build(
                NoDataViewFactory.ButtonBuilder(
                    context.resources?.getString(com.ss.android.article.video.landscape.R.string.abt),
                    View.OnClickListener {
                        openLoad()
                    },
                    1
                )
            )
            val imgType = NoDataViewFactory.ImgOption.build(
                NoDataViewFactory.ImgType.NOT_NETWORK_DARK,
                0
            )
            // isOwner picks which of two messages is shown.
            val text =
                if (isOwner) {
                    context.resources?.getString(com.ss.android.article.video.landscape.R.string.ac3)
                } else {
                    context.resources?.getString(com.ss.android.article.video.landscape.R.string.ad8)
                }
            val textOption = NoDataViewFactory.TextOption.build(text)
            noDataView = NoDataView(context)
            noDataView?.initView(button, imgType, textOption)
        }
        (rootView as? ViewGroup)?.addView(noDataView, layoutParams)
    }


    /**
     * Removes the current no-data view and drops the reference before the loading view starts, so
     * a reload does not show both.
     */
    private fun openLoad() {
        UIUtils.detachFromParent(noDataView)
        noDataView = null
        recyclerView?.showEmptyLoadingView(true)
        viewModel?.openLoad()
    }

    /**
     * Needs rootView to be inflated already.
     */
    private fun initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.aik)
        val layoutManager = ExtendLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The layout manager is configured before it is set on the list.
        layoutManager.setDisableScrollWhenRequestChildFocus(true)
        layoutManager.setFixScrollArea(true)
        layoutManager.setRecycleChildrenOnDetach(true)
        recyclerView?.setLayoutManager(layoutManager)
        // With a cache size of 0, views scrolled off screen are not kept bound and go straight to
        // the recycled pool.
        recyclerView?.setItemViewCacheSize(0)
        initLoadMore()
    }

    /**
     * Two triggers load more: scrolling down near the end, and the list's own load-more callback,
     * which also shows the footer spinner.
     */
    private fun initLoadMore() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (dy > 0) can trigger preloading.
                if (dy > 0) {
                    tryPreLoadMore()
                }
            }
        })

        recyclerView?.setOnLoadMoreListener(object : PullRefreshRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                recyclerView?.showFooterLoading()
                viewModel?.loadMore()
            }
        })
    }

    /**
     * Header views are subtracted so the position counts only data items. For example, 20 items,
     * last visible position 12 and one header give 12 - 1 + 10 = 21, and 20 <= 21, so loadMore
     * runs. Lists with one item or none never preload.
     */
    private fun tryPreLoadMore() {
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val dataSize = viewModel?.getDataSet()?.size ?: 0
            // Load more once the last visible item is within 10 items of the end
            if (dataSize > 1
                && dataSize <= (layoutManager.findLastVisibleItemPosition()
                    - (recyclerView?.headerViewsCount
                        ?: 0)
                    + 10)
            ) {
                viewModel?.loadMore()
            }
        }
    }

    private fun initVideoList() {
        // Scoped to this fragment, so the view model and its loaded data survive configuration
        // changes.
        val ownerModel = ViewModelProviders.of(this)[UserHomeVideoListViewModel::class.java]
        ownerModel.userId = userId
        viewModel = ownerModel

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again the next time the view is created.
        viewModel?.getListState()?.observe(this.viewLifecycleOwner, listObserver)

        // The adapter takes the view model's data set, so observer updates act on the list the
        // view model fills; an empty list is used when the view model gives none.
        adapter = VideoListAdapter(
            requireContext(),
            viewModel?.getDataSet() ?: ArrayList<BaseListEntity>(),
            listCallback
        )
        // Runs after initRecyclerView; if it ran earlier, recyclerView would still be null and no
        // adapter would be set.
        recyclerView?.setAdapter(adapter)
    }

    override fun getTitle(): String {
        return XGContextCompat.getString(context, com.ss.android.article.video.landscape.R.string.ad0)
    }

    override fun getName(): String {
        return "video"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here because the fragment manager attaches the returned view; the ViewGroup
        // cast lets showNoDataView add children to it.
        rootView = inflater.inflate(R.layout.lz, container, false) as ViewGroup
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playAllView = view!!.findViewById(R.id.aim)
        countView = view!!.findViewById(R.id.aij)
        // Starts with the total passed to the constructor; the observer may replace it with the
        // loaded count.
        countView?.text = XGContextCompat.getString(context, R.string.ko, totalCount.toString())
        playAllView?.setOnClickListener(object : ThrottledClickListener(500) {
            override fun onThrottledClick(view: View) {
                // Reports the click with a category name that depends on whether PremiumUtils
                // reports premium.
                Event2("play_all_button_click").updateParams {
                    put(
                        "profile_tab_name" to "video",
                        "category_name" to
                            if (PremiumUtils.isPremium()) "vertical_high_homepage" else "vertical_standard_homepage"
                    )
                }.emit()
                // A null entity means the player opens without a starting index.
                listCallback.selectItem(null)
            }
        })
        skeletonView = view!!.findViewById(R.id.ai9)
        skeletonView?.startAnim()
        // Order matters: the list must exist before the adapter is set, and openLoad needs both
        // the view model and the list.
        initRecyclerView()
        initVideoList()
        openLoad()
    }
}
