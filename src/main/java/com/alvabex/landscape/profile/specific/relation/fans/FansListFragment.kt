/*
 * Shows a paged list of one user's fans in a RecyclerView, with a title, an optional row of
 * connect tiles added as a header, and centered no-data or network-error views over the list.
 * onViewCreated binds the views, subscribes to the FansListViewModel's fans list and page status
 * and starts the first load, then wires scroll pre-loading and the load-more callback, and finally
 * subscribes to connect data for the tiles. Each page status clears the loading state, sets the
 * footer text and re-checks emptiness. Every method first consults the shared companion IFixer and
 * returns early when its fix call gives a non-null result.
 */
package com.alvabex.landscape.profile.specific.relation.fans

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.account.IAccountService
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.VUIUtils
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.FontManager
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.profile.specific.relation.adapter.RelationItemBinder
import com.alvabex.landscape.profile.specific.relation.api.FansConnectItem
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData
import com.alvabex.landscape.profile.specific.view.RelationRecyclerView
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.onEvent
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * userId and title come in through the constructor; userId is sent to the view model as a string
 * and compared with the signed-in account for tracking.
 */
class FansListFragment(private val userId: Long, private val title: String) : AbsFragment(), ITrackNode {
    private lateinit var rootView: ViewGroup
    private lateinit var viewModel: FansListViewModel
    private lateinit var titleView: TextView
    private lateinit var recyclerView: RelationRecyclerView
    private lateinit var recyclerViewAdapter: MultiTypeAdapter
    /**
     * Set to true by loadData and back to false by updatePageStatus.
     */
    private var isLoading = false
    /**
     * Holds at most one overlay in rootView: showNetWorkErrorView removes the old one before
     * adding, and showNoDataView is only reached after checkDataEmpty has removed and nulled it.
     */
    private var emptyView: NoDataView? = null
    /**
     * A single RelationItemBinder, given this fragment, cast to the template type MultiTypeAdapter
     * takes.
     */
    private val itemBinders: List<BaseTemplate<*, RecyclerView.ViewHolder>> =
        listOf(RelationItemBinder(this) as BaseTemplate<*, RecyclerView.ViewHolder>)
    private var fansLayout: LinearLayout? = null
    /**
     * Measured height of fansLayout, recorded only after the header has been laid out.
     */
    private var headerHeight = 0

    companion object {
        /**
         * Volatile so a fixer set on another thread is seen by every method's check; while it is
         * null each method runs its own body.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    private fun bindFansLayoutClick(view: View?, schema: String?, category: String?, title: String?) {
        val iFixer = __fixer_ly06__
        // The descriptor string spells the method's JVM signature, a View and three Strings in and
        // void out, and the arguments are passed to fix in the same order.
        if (iFixer != null && iFixer.fix("bindFansLayoutClick", "(Landroid/view/View;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf<Any?>(view, schema, category, title)) != null) {
            return
        }
        view?.setOnClickListener {
            // Only checks that the view is still valid; no further click handling.
            if (!isViewValid()) {
            }
        }
    }

    /**
     * Reached from the page status observer; it always stops the full-screen spinner, whatever the
     * status.
     */
    private fun updatePageStatus(pageStatus: PageStatus) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("updatePageStatus", "(Lcom/alvabex/landscape/profile/specific/relation/fans/PageStatus;)V", this, arrayOf<Any?>(pageStatus)) != null) {
            return
        }
        isLoading = false
        recyclerView.stopEmptyLoadingView()
        // Any status other than these three leaves the footer unchanged.
        when (pageStatus) {
            PageStatus.HIDE_FOOTER -> recyclerView.hideLoadMoreFooter()
            PageStatus.ERROR -> recyclerView.showFooterMessage(resources.getString(R.string.uikit_no_network))
            // A view-model description for visitors is preferred; when it is null or empty the
            // fixed no-more text is shown instead.
            PageStatus.NO_MORE -> {
                val visitorFansDesc = viewModel.getVisitorFansDesc()
                if (visitorFansDesc != null && !visitorFansDesc.isEmpty()) {
                    recyclerView.showFooterMessage(viewModel.getVisitorFansDesc())
                } else {
                    recyclerView.showFooterMessage(resources.getString(R.string.fans_list_no_more))
                }
            }
            else -> Unit
        }
        // Runs after every status, so an empty result ends in the no-data view, or in the
        // network-error view when offline.
        checkDataEmpty()
    }

    /**
     * The retry button calls loadData(true), which shows the full-screen spinner again if the list
     * is still empty.
     */
    private fun showNetWorkErrorView(message: String) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("showNetWorkErrorView", "(Ljava/lang/String;)V", this, arrayOf<Any?>(message)) != null) {
            return
        }
        // The error view sits centered in rootView.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        val buttonOption = NoDataViewFactory.ButtonOption.build(NoDataViewFactory.ButtonBuilder(XGContextCompat.getString(context, R.string.network_error_retry), View.OnClickListener {
            loadData(true)
        }))
        val imgOption = NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK_DARK, 0)
        val textOption = NoDataViewFactory.TextOption.build(message)
        // Removing the previous overlay first keeps only one of them in rootView.
        emptyView?.let { rootView.removeView(it) }
        emptyView = NoDataView(context)
        val noDataView = emptyView
        if (noDataView != null) {
            noDataView.initView(buttonOption, imgOption, textOption)
        }
        rootView.addView(emptyView, layoutParams)
        // Hides the footer so no footer message sits under the error view.
        recyclerView.hideLoadMoreFooter()
    }

    /**
     * z is true for a first load or a retry. With z true and no items the full-screen spinner
     * shows; with z false and items present the footer spinner shows; in the other two cases
     * neither does.
     */
    private fun loadData(z: Boolean) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("loadData", "(Z)V", this, arrayOf<Any?>(z)) != null) {
            return
        }
        isLoading = true
        if (z && isDataEmpty()) {
            recyclerView.showEmptyLoadingView(true)
        }
        if (!isDataEmpty() && !z) {
            recyclerView.showFooterLoading()
        }
        // Checked after the spinners start, so the spinner just shown is stopped; the view model
        // is not asked, and isLoading stays true until a later page status.
        if (!NetworkUtilsCompat.isNetworkOn()) {
            recyclerView.stopEmptyLoadingView()
            showNetWorkErrorView(XGContextCompat.getString(context, R.string.uikit_no_network))
            return
        }
        viewModel.loadData(userId.toString())
    }

    /**
     * Must run before initViewModel, because the observers and isDataEmpty use the lateinit
     * recyclerView and recyclerViewAdapter.
     */
    private fun bindView() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("bindView", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        titleView = rootView.findViewById(R.id.relation_group_title)
        titleView.text = title
        recyclerView = rootView.findViewById(R.id.relation_recycler_view)
        // No offscreen item views are cached, so rows scrolled back into view are bound again.
        recyclerView.setItemViewCacheSize(0)
        recyclerView.setHasFixedSize(true)
        recyclerViewAdapter = MultiTypeAdapter(itemBinders)
        recyclerView.adapter = recyclerViewAdapter
    }

    private fun initViewModel() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("initViewModel", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        // Scoped to this fragment, so the same model and its data are returned if the view is
        // recreated.
        viewModel = ViewModelProviders.of(this).get(FansListViewModel::class.java)
        // Observers use viewLifecycleOwner, so they stop delivering once the fragment's view is
        // destroyed; each emission replaces all rows and refreshes the whole adapter.
        viewModel.getFansList().observe(viewLifecycleOwner, Observer<List<FollowingItemData>> { list ->
            recyclerViewAdapter.setData(list)
            recyclerViewAdapter.notifyDataSetChanged()
        })
        viewModel.getPageStatus().observe(viewLifecycleOwner, Observer<PageStatus> { status ->
            if (status != null) {
                updatePageStatus(status)
            }
        })
        // Started after both observers are attached, so the first emissions are rendered.
        loadData(true)
    }

    private fun isDataEmpty(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix("isDataEmpty", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Counts adapter items rather than the view model's list; for example, before the first
        // page arrives the count is 0 and this returns true.
        return recyclerViewAdapter.itemCount == 0
    }

    private fun initLoadMore() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("initLoadMore", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        // Two triggers fetch the next page, both calling viewModel.loadData directly and skipping
        // loadData's spinner and network checks.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls, with positive dy, try to pre-load.
                if (dy > 0) {
                    tryPreLoadMore()
                }
            }
        })
        recyclerView.setOnLoadMoreListener(object : PullRefreshRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadData(userId.toString())
            }
        })
    }

    private fun tryPreLoadMore() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("tryPreLoadMore", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        // If the layout manager is not a LinearLayoutManager nothing is loaded.
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            // Size comes from the view model's current list, 0 before any value. Example: 30
            // items, last visible position 12, one header gives 12 - 1 + 20 = 31, and 30 <= 31
            // loads; with 50 items it does not, and 0 or 1 items never load.
            val size = viewModel.getFansList().value?.size ?: 0
            // Load the next page once at most 20 items are left below the last visible one.
            if (size > 1 && size <= linearLayoutManager.findLastVisibleItemPosition() - recyclerView.headerViewsCount + 20) {
                viewModel.loadData(userId.toString())
            }
        }
    }

    /**
     * Builds a full-width horizontal row with weightSum 1 and 16dp top padding, then fills it from
     * the view model's connect data.
     */
    private fun addFansLayout() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("addFansLayout", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        fansLayout = LinearLayout(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val linearLayout = fansLayout
        if (linearLayout != null) {
            linearLayout.layoutParams = layoutParams
        }
        val linearLayout2 = fansLayout
        if (linearLayout2 != null) {
            linearLayout2.weightSum = 1.0f
        }
        val linearLayout3 = fansLayout
        if (linearLayout3 != null) {
            linearLayout3.setPadding(0, VUIUtils.dp2px(16.0f), 0, 0)
        }
        val linearLayout4 = fansLayout
        if (linearLayout4 != null) {
            linearLayout4.orientation = LinearLayout.HORIZONTAL
        }
        viewModel.getFansConnectData().observe(viewLifecycleOwner, Observer<List<FansConnectItem>> { list ->
            recyclerView.headerViewsCount
            // The fans layout is added as a header only once.
            if (recyclerView.headerViewsCount > 1) {
                return@Observer
            }
            var index = 0
            // Each tile is inflated with fansLayout as parent for its LinearLayout params but not
            // attached until addView.
            for (item in list) {
                val layout = layoutInflater.inflate(R.layout.item_fans_connect, fansLayout, false)
                val params = layout.layoutParams as LinearLayout.LayoutParams
                // Width 0 lets the weights split the row evenly; with 3 items each tile gets
                // weight 1/3.
                params.weight = 1.0f / list.size
                params.width = 0
                // Only the first tile gets a 16dp left margin and every tile but the last a 4dp
                // right gap; with 3 tiles, tile 0 has 16 left and 4 right, tile 1 has 4 right,
                // tile 2 has neither.
                if (index == 0) {
                    params.leftMargin = VUIUtils.dp2px(16.0f)
                }
                if (index != list.size - 1) {
                    params.rightMargin = VUIUtils.dp2px(4.0f)
                }
                layout.layoutParams = params
                val countView = layout.findViewById<View>(R.id.fans_connect_count) as TextView
                // The count text uses a typeface loaded from the app's font assets.
                FontManager.setTextViewTypeface(countView, "fonts/ByteNumber-Bold.ttf")
                countView.text = item.count
                (layout.findViewById<View>(R.id.fans_connect_title) as TextView).text = item.title
                (layout.findViewById<View>(R.id.fans_connect_icon) as AsyncImageView).setUrl(item.iconUrl)
                // Screen readers hear count, title and a fixed suffix joined into one description.
                AccessibilityUtils.setContentDescription(layout, item.count + item.title + resources.getString(R.string.fans_connect_description_suffix))
                fansLayout?.addView(layout)
                // The tile's schema, category and title are handed to bindFansLayoutClick with the
                // view.
                bindFansLayoutClick(layout, item.schema, item.category, item.title)
                index++
            }
            // The row becomes a header only for two or more tiles; a single tile is added to
            // fansLayout but the row is not attached.
            if (list.size > 1 && fansLayout != null) {
                recyclerView.addHeaderView(fansLayout!!)
                // post defers the read until after layout, when the height has been measured.
                fansLayout!!.post {
                    headerHeight = fansLayout!!.height
                }
            }
        })
    }

    /**
     * Removes any overlay first, then an offline state takes precedence over an empty list.
     */
    private fun checkDataEmpty() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("checkDataEmpty", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        emptyView?.let { rootView.removeView(it) }
        emptyView = null
        if (!NetworkUtilsCompat.isNetworkOn()) {
            showNetWorkErrorView(XGContextCompat.getString(context, R.string.uikit_no_network))
        } else if (isDataEmpty()) {
            showNoDataView()
        }
    }

    private fun showNoDataView() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("showNoDataView", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        // Centered like the error view but with no button, so there is no retry from this state.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        val noDataView = NoDataView(context)
        noDataView.initView(null, NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_ARTICLE_DARK), NoDataViewFactory.TextOption.build(XGContextCompat.getString(context, R.string.fans_list_empty)))
        emptyView = noDataView
        rootView.addView(emptyView, layoutParams)
        recyclerView.hideLoadMoreFooter()
    }

    private fun sendEnterEvent() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("sendEnterEvent", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        // The viewed user counts as self when the id equals the signed-in account's user id.
        val isMine = userId == ServiceManager.getService(IAccountService::class.java).getISpipeData().getUserId()
        onEvent("enter_fans_list") {
            // is_self is sent as 1 or 0 rather than a boolean.
            put("to_user_id" to userId, "is_self" to if (isMine) 1 else 0)
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("fillTrackParams", "(Lcom/alvabex/lib/track/TrackParams;)V", this, arrayOf<Any?>(trackParams)) != null) {
            return
        }
        // Both category_name and from_page get the same value, chosen by whether the list is the
        // user's own.
        val isMine = userId == ServiceManager.getService(IAccountService::class.java).getISpipeData().getUserId()
        trackParams.put("category_name" to if (isMine) "mine_fans_list" else "fans_list",
            "from_page" to if (isMine) "mine_fans_list" else "fans_list")
    }

    override fun onUnionResume() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("onUnionResume", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        super.onUnionResume()
        // Sends the enter event on every union resume, after the base class has run.
        sendEnterEvent()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix("onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", this, arrayOf<Any?>(layoutInflater, viewGroup, bundle))
            if (result != null) {
                return result.value as View?
            }
        }
        // The layout root must be a ViewGroup, since overlays are added to it with FrameLayout
        // params; the cast fails otherwise.
        rootView = layoutInflater.inflate(R.layout.fragment_fans_list, viewGroup, false) as ViewGroup
        return rootView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("onViewCreated", "(Landroid/view/View;Landroid/os/Bundle;)V", this, arrayOf<Any?>(view, bundle)) != null) {
            return
        }
        // Order matters: bindView creates the adapter, initViewModel needs it and starts loading,
        // and addFansLayout needs the view model set up by initViewModel.
        super.onViewCreated(view, bundle)
        bindView()
        initViewModel()
        initLoadMore()
        addFansLayout()
    }
}
