/*
 * Shows a paged list of history video models with an edit mode for selecting and deleting entries,
 * and a centered no-data view when a load ends empty or needs a retry. onViewCreated wires the
 * pieces in a fixed order: the recycler and its paging listeners, then the edit controls, then the
 * HistoryViewModel and an adapter over its data set, and finally the first load. The view model's
 * list-state LiveData drives footer, adapter refresh and empty views through listObserver. Edit
 * state lives in isEditing, isSelectAll and selectedModels, shared by the toolbar click handlers
 * and the row templates through actionListener.
 */
package com.alvabex.landscape.profile.specific.userhome.history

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
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.standard.tools.ui.UIUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.service
import com.alvabex.base.ui.forEachHolder
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.OverScrollListener
import com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
import com.alvabex.landscape.profile.specific.userhome.history.adapter.HistoryAdapter
import com.alvabex.landscape.profile.specific.userhome.history.adapter.HistoryEditCallback
import com.alvabex.landscape.profile.specific.userhome.history.adapter.MidHistoryAdapter
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx
import com.alvabex.landscape.profile.specific.userhome.videolist.VideoListState
import com.alvabex.landscape.profile.specific.userhome.videolist.TimedObjectCache
import com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen.FullScreenVideoListActivity
import com.alvabex.landscape.profile.specific.view.UserHomeRecyclerView
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.lib.track.trackEvent
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class VideoHistoryFragment : BaseTrackFragment() {
    private lateinit var rootView: View
    /**
     * Assigned in initVideoList; every use goes through ?., so callbacks that fire before then do
     * nothing.
     */
    private var videoListViewModel: HistoryViewModel? = null
    private var recyclerView: UserHomeRecyclerView? = null

    private var adapter: MultiTypeAdapter? = null

    private var noDataView: NoDataView? = null

    private var tipView: XGTextView? = null

    private var editButton: TextView? = null
    private var selectAllView: View? = null
    private var selectAllText: TextView? = null
    private var deleteButton: View? = null
    private var deleteAllButton: View? = null
    private var editToolbar: View? = null
    private var editHintView: View? = null

    /**
     * Both flags are read by the row templates through actionListener, so they must be set before
     * holders are told about a change.
     */
    private var isEditing = false
    private var isSelectAll = false

    override fun getTitle(): String = XGContextCompat.getString(context, R.string.acx)

    override fun getName(): String = "video_history"


    /**
     * Registered against viewLifecycleOwner in initVideoList, so it stops receiving states once
     * the fragment's view is destroyed.
     */
    private val listObserver = Observer<VideoListState> { listState ->
        when (listState) {
            is VideoListState.LoadingState -> {
            }
            is VideoListState.DiffResultState -> {
                // The footer is only switched to its has-more form here; when no more pages remain
                // the footer is left as it was.
                if (videoListViewModel?.hasMore() == true) {
                    recyclerView?.showFooterHasMore()
                }
                recyclerView?.stopEmptyLoadingView()
                // A diff result, when present, is applied as incremental updates to the adapter;
                // without one the whole list is rebound.
                listState.diffResult?.let {
                    adapter?.let { it1 -> it.dispatchUpdatesTo(it1) }
                } ?: adapter?.notifyDataSetChanged()
            }
            is VideoListState.RetryState -> {
                // With items already on screen a retry state leaves them in place; only an empty
                // data set is replaced by the no-data view.
                recyclerView?.stopEmptyLoadingView()
                videoListViewModel?.getDataSet()?.let {
                    if (it.isNotEmpty()) return@let

                    tipView?.let { v -> v.setVisibilityGone() }
                    editButton?.let { v -> v.setVisibilityGone() }
                    // Leaving edit mode also clears selectedModels, since no rows remain to act
                    // on.
                    onEdit(false)
                    // noHistory is true here, so showNoDataView builds the variant with an image
                    // and text but no reload button.
                    showNoDataView(true, false)
                    recyclerView?.hideLoadMoreFooter()
                }
            }
            is VideoListState.EmptyState -> {
                // The tip and edit button are hidden on every empty state, even when the data set
                // still holds items.
                tipView?.let { it.setVisibilityGone() }
                editButton?.let { it.setVisibilityGone() }
                recyclerView?.stopEmptyLoadingView()

                videoListViewModel?.getDataSet()?.let {
                    if (it.isNotEmpty()) return@let

                    // noHistory is false here, so the no-data view gets a reload button that calls
                    // openLoad, and its text comes from the local-history string.
                    showNoDataView(false, true)
                    recyclerView?.hideLoadMoreFooter()
                }
            }
            is VideoListState.ErrorState -> {
                // A failed page keeps offering more when the view model reports more pages;
                // otherwise the footer shows a fixed message.
                if (videoListViewModel?.hasMore() == true) {
                    recyclerView?.showFooterHasMore()
                } else {
                    recyclerView?.showFooterMessage(
                        XGContextCompat.getString(
                            context,
                            R.string.ac0
                        )
                    )
                }
                adapter?.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    /**
     * A HashSet, so selecting the same model twice counts once and lookups rely on
     * BaseVideoModel's equals and hashCode.
     */
    private val selectedModels = HashSet<BaseVideoModel>()
    /**
     * Shared by both row templates; they ask it for edit and select-all state and report taps and
     * selection changes back into this fragment.
     */
    private val actionListener = object : IVideoListCtx {

        override fun isEditing(): Boolean {
            return this@VideoHistoryFragment.isEditing
        }

        override fun isSelectAll(): Boolean {
            return this@VideoHistoryFragment.isSelectAll
        }

        override fun selectItem(currentModel: BaseVideoModel?) {
            val listAndModel = videoListViewModel?.getListAndModel()
            // The list-and-model pair is handed to the next activity through TimedObjectCache, and
            // only the returned id travels in the intent as pipe_id.
            val pipeId = TimedObjectCache.put(
                listAndModel, 300
            )
            val intent = Intent(context, FullScreenVideoListActivity::class.java).also {
                SafeIntentUtils.putStringExtra(it, "title", getTitle())
                SafeIntentUtils.putLongExtra(
                    it,
                    "user_id",
                    service(IAccountService::class.java).iSpipeData.userId
                )
                SafeIntentUtils.putLongExtra(it, "pipe_id", pipeId)
                SafeIntentUtils.putStringExtra(it, "profile_tab_name", "history")
            }
            // Scans the whole list; if several elements equal currentModel the last index wins,
            // and if none does no origin_index extra is set.
            listAndModel?.first?.let {
                for ((index, model) in it.withIndex()) {
                    if (model == currentModel) {
                        SafeIntentUtils.putIntExtra(intent, "origin_index", index)
                    }
                }
            }
            context?.startActivity(intent)
        }

        // Only adds to the set. Select-all turns on when the set size matches the data set size,
        // e.g. with 4 rows the 4th distinct selection flips the label and isSelectAll.
        override fun toggleItem(model: BaseVideoModel?) {
            model?.apply {
                selectedModels.add(this)
            }
            val size = selectedModels.size
            videoListViewModel?.getDataSet()?.let {
                if (size == it.size) {
                    selectAllText?.setText(R.string.acr)
                    this@VideoHistoryFragment.isSelectAll = true
                }
            }
            refreshDelBtn()
        }

        // Any single deselection ends select-all mode, whatever remains selected.
        override fun deselectItem(model: BaseVideoModel?) {
            model?.apply {
                selectedModels.remove(this)
            }
            this@VideoHistoryFragment.isSelectAll = false
            selectAllText?.setText(R.string.acq)
            refreshDelBtn()
        }

        override fun isItemSelected(model: BaseVideoModel?): Boolean {
            return selectedModels.contains(model)
        }
    }

    /**
     * Resets isSelectAll on both entry and exit. Only holders currently attached and implementing
     * HistoryEditCallback are notified; rows bound later see the state through actionListener.
     */
    private fun onEdit(b: Boolean) {
        isSelectAll = false
        isEditing = b
        if (b) {
            // The edit event is tracked only when entering edit mode.
            editButton?.let {
                it.trackEvent("homepage_video_edit") {
                    put("category_name" to "video_history")
                }
            }
            editToolbar?.let { it.setVisibilityVisible() }
            editHintView?.let { it.setVisibilityVisible() }
            editButton?.let { it.setText(R.string.acs) }
            recyclerView?.forEachHolder {
                (it as? HistoryEditCallback)?.onEditStart()
            }
        } else {
            // Selection is cleared before holders get onEditCancel, so rows that query
            // isItemSelected already see an empty set.
            selectedModels.clear()
            editToolbar?.let { it.setVisibilityGone() }
            editHintView?.let { it.setVisibilityGone() }
            editButton?.let { it.setText(R.string.acy) }
            recyclerView?.forEachHolder {
                (it as? HistoryEditCallback)?.onEditCancel()
            }
        }
    }

    /**
     * Each call creates a new NoDataView and adds it to rootView centered; only the instance held
     * in noDataView is removed later by openLoad.
     */
    private fun showNoDataView(noHistory: Boolean, isLocalHistory: Boolean) {
        // Returns without showing anything when the fragment is not attached.
        val context = context ?: return
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        if (!noHistory) {
            noDataView = NoDataView(context)
            val buttonText = context.resources?.getString(R.string.abt)
            val buttonOption = NoDataViewFactory.ButtonOption.build(
                NoDataViewFactory.ButtonBuilder(buttonText, View.OnClickListener {
                    openLoad()
                }, 1)
            )
            val imageOption =
                NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK_DARK, 0)
            val textOption = NoDataViewFactory.TextOption.build(
                context.resources?.getString(
                    if (isLocalHistory) {
                        R.string.ac3
                    } else {
                        R.string.ad8
                    }
                )
            );
            noDataView?.apply { initView(buttonOption, imageOption, textOption) }
            (rootView as? ViewGroup)?.addView(noDataView, params)
        } else {
            // NO Data because no history
            noDataView = NoDataView(context)
            noDataView?.initView(
                null,
                NoDataViewFactory.ImgOption.build(
                    NoDataViewFactory.ImgType.NOT_ARTICLE_DARK
                ),
                NoDataViewFactory.TextOption.build(context.resources?.getString(R.string.ac2))
            )
            (rootView as? ViewGroup)?.addView(noDataView, params)
        }
    }

    /**
     * Ignored while a load is running. Otherwise it detaches the current no-data view, shows the
     * empty-list loading indicator and asks the view model for a first page.
     */
    private fun openLoad() {
        if (videoListViewModel?.isLoading() == true) {
            return
        }
        UIUtils.detachFromParent(noDataView)
        noDataView = null
        recyclerView?.showEmptyLoadingView(true)
        videoListViewModel?.openLoad()
    }

    private fun initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.aik)
        val layoutManager = ExtendLinearLayoutManager(context, RecyclerView.VERTICAL, false).also {
            it.setDisableScrollWhenRequestChildFocus(true)
            it.setFixScrollArea(true)
            it.setRecycleChildrenOnDetach(true)
        }
        recyclerView?.layoutManager = layoutManager
        // With a cache size of 0, rows scrolled off go straight to the recycled pool, so each row
        // that comes back is rebound by the adapter rather than reused as-is.
        recyclerView?.setItemViewCacheSize(0)
        initLoadMore()
    }

    private fun initLoadMore() {
        recyclerView?.let { view ->
            // Over-scrolling past the first items triggers loading of the next page.
            view.addOverScrollListener(object : OverScrollListener {
                override fun overScrollHorizontallyBy(position: Int) {}
                // Example: deltaY 12, scrollY 0, first visible position 3 and 20 items loaded with
                // more available show the loading footer and request the next page; any failed
                // guard returns first.
                override fun overScrollVerticallyBy(deltaY: Int) {
                    val allCount = videoListViewModel?.getDataSet()?.size ?: 0
                    if (deltaY <= 0) {
                        return
                    }
                    if (view.scrollY < 0) {
                        return
                    }
                    // Positions 0 and 1 still visible mean the list is near its top, so
                    // over-scroll there does not page.
                    if (view.firstVisiblePosition <= 1) {
                        return
                    }
                    if (allCount <= 0) {
                        return
                    }
                    if (videoListViewModel?.hasMore() == true) {
                        recyclerView?.showFooterLoading()
                        videoListViewModel?.loadMore()
                    }
                }
            })
        }
        // A second paging path from the list's own load-more callback; it calls loadMore without
        // switching the footer.
        recyclerView?.setOnLoadMoreListener(object : PullRefreshRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                videoListViewModel?.loadMore()
            }
        })
    }

    private fun initEdit() {
        editButton = rootView.findViewById(R.id.s0)
        selectAllView = rootView.findViewById(R.id.ai2)
        selectAllText = rootView.findViewById(R.id.ai3)
        deleteButton = rootView.findViewById(R.id.ai0)
        deleteAllButton = rootView.findViewById(R.id.ai1)
        // Runs with an empty selection, so both delete buttons start disabled.
        refreshDelBtn()

        editToolbar = rootView.findViewById(R.id.vu)
        editHintView = rootView.findViewById(R.id.ahz)
        editHintView?.let { it.setVisibilityGone() }
        // The flag is flipped here and onEdit then stores the same value again while updating the
        // toolbar and rows.
        editButton?.setOnClickListener {
            isEditing = !isEditing
            onEdit(isEditing)
        }
        selectAllView?.setOnClickListener {
            isSelectAll = !isSelectAll
            // Turning select-all on notifies holders and copies the whole current data set into
            // selectedModels; turning it off clears the set and sends onDelete to holders.
            if (isSelectAll) {
                recyclerView?.forEachHolder {
                    (it as? HistoryEditCallback)?.onSelectAll()
                }
                videoListViewModel?.getDataSet()?.let {
                    selectedModels.addAll(it)
                }
                selectAllText?.setText(R.string.acr)
            } else {
                selectedModels.clear()
                selectAllText?.setText(R.string.acq)
                recyclerView?.forEachHolder {
                    (it as? HistoryEditCallback)?.onDelete()
                }
            }
        }
        deleteButton?.setOnClickListener {
            // The click is ignored while refreshDelBtn has the button disabled.
            if (!it.isEnabled) return@setOnClickListener
            context?.let { ctx ->
                if (isSelectAll) {
                    deleteButton?.let { view ->
                        view.trackEvent("homepage_video_delete_all") {
                            put("category_name" to "video_history")
                        }
                    }
                    videoListViewModel?.deleteAllHistory(onSuccess = {
                        ToastUtils.showToast(context, R.string.abz)
                    }, onFail = {
                        ToastUtils.showToast(context, R.string.aby)
                    })
                } else {
                    deleteButton?.let { view ->
                        view.trackEvent("homepage_video_delete") {
                            put("category_name" to "video_history")
                        }
                    }
                    videoListViewModel?.deleteHistoryCollection(selectedModels)
                    selectedModels.clear()
                }
                // Both branches end edit mode, which resets the toolbar and notifies rows.
                onEdit(false)
            }
        }
        // Enlarges the edit button's touch area using the two dp values as given.
        XGUIUtils.expandViewTouchArea(editButton, 61.dpInt, 36.dpInt)
    }

    private fun initVideoList() {
        // Scoped to this fragment, so the same HistoryViewModel is returned across view
        // recreations while the fragment lives.
        videoListViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java).apply {
            getListState().observe(viewLifecycleOwner, listObserver)
        }

        // Both templates share actionListener; MidHistoryAdapter is cast to fit the list's
        // declared element type.
        val templates = listOf<BaseTemplate<*, RecyclerView.ViewHolder>>(
            MidHistoryAdapter(actionListener) as BaseTemplate<*, RecyclerView.ViewHolder>,
            HistoryAdapter(actionListener)
        )
        // The adapter wraps the view model's own data set list, which is why diff results from the
        // view model can be dispatched to it directly; this needs recyclerView from
        // initRecyclerView.
        videoListViewModel?.getDataSet()?.let {
            adapter = MultiTypeAdapter(templates, it)
            recyclerView?.adapter = adapter
        }
    }

    private fun refreshDelBtn() {
        // Both delete buttons are enabled exactly when at least one model is selected.
        deleteButton?.isEnabled = !selectedModels.isEmpty()
        deleteAllButton?.isEnabled = !selectedModels.isEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the ViewGroup cast lets showNoDataView add its view
        // to rootView.
        rootView = inflater.inflate(R.layout.lp, container, false) as ViewGroup
        return rootView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The init calls depend on this order: the recycler must exist before edit wiring and the
        // adapter, and the view model before the first load.
        super.onViewCreated(view, bundle)
        tipView = rootView.findViewById(R.id.amt)
        initRecyclerView()
        initEdit()
        initVideoList()
        openLoad()
    }
}
