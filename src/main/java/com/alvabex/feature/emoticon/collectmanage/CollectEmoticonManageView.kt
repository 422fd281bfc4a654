/*
 * Manages the user's collected emoticons: it shows them in a grid, adds new ones from local
 * storage, and has a manage mode where items are selected and deleted. Each constructor inflates
 * the layout, takes the collect view model from the service manager, and wires the adapter, title
 * bar and delete button. It then sets up image-load tracking, the LiveData observers and a destroy
 * hook, in that order. The view-model observers push list changes into the adapter, title and
 * delete button, and show or hide a loading dialog. A long press enters manage mode; the delete
 * button asks for confirmation before calling the view model.
 */
package com.alvabex.feature.emoticon.collectmanage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.opt.image.ScrollTracker
import com.alvabex.base.opt.image.SmartImageLoadController
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.uikit.bar.XGTitleBar
import com.alvabex.commonui.uikit.dialog2.LoadingDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog.MenuOption
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog.MenuOptionStyle
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.emoticon.protocol.CollectEmoticonLoadingData
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.StickerClickCallback
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

class CollectEmoticonManageView : FrameLayout {

    /**
     * Built lazily on first show and cleared on dismiss, so the next show builds a new dialog with
     * that call's text.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until bindReportMessage is called; it is passed through to every collect and
     * delete request.
     */
    private var reportData: EmoticonLogData? = null
    /**
     * The tracker forwards RecyclerView scroll changes to the image-load controller;
     * initSmartImageLoadController links the two.
     */
    private val scrollTracker: ScrollTracker = ScrollTracker()
    private val imageLoadController: SmartImageLoadController = SmartImageLoadController()

    private lateinit var recyclerView: RecyclerView
    private lateinit var titleBar: XGTitleBar
    private lateinit var deleteLayout: RelativeLayout
    private lateinit var deleteBtn: TextView
    private lateinit var viewModel: ICollectEmoticonViewModel
    private lateinit var adapter: EmoticonManageAdapter

    /**
     * Kept so the ON_DESTROY hook can remove the exact instances that were registered. They stay
     * null when the context is not a LifecycleOwner, and then removal is skipped.
     */
    private var collectListObserver: Observer<List<ImSticker>>? = null
    private var loadingObserver: Observer<CollectEmoticonLoadingData>? = null
    /**
     * A non-null value means the destroy hook exists, which keeps addLifeCycleMonitor from
     * registering a second one.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * Views must be found before the adapter and listeners are wired, because the later steps and
     * callbacks use these lateinit fields.
     */
    constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.gw, this)
        recyclerView = findViewById(R.id.n5)
        titleBar = findViewById(R.id.aes)
        deleteLayout = findViewById(R.id.qb)
        deleteBtn = findViewById(R.id.qa)

        val service: IEmoticonService = ServiceManager.getService(IEmoticonService::class.java)
        viewModel = service.collectEmoticonViewModel

        // The grid's column count comes from EmoticonLayoutUtils rather than being fixed here.
        recyclerView.layoutManager = GridLayoutManager(context, EmoticonLayoutUtils.getBestEmoticonColumns())
        adapter = EmoticonManageAdapter(context)
        adapter.setActionClickListener(object : ThrottledClickListener(1000){
            override fun onThrottledClick(v: View) {
                // The list is read from the adapter's view model. If it is null, the click does
                // nothing. With 98 items it starts a local collect, and with 99 or more it only
                // shows the hint.
                val emoticonList = adapter.getViewModel()?.collectEmoticonListData
                if (emoticonList != null) {
                    // at most 99 collected emoticons: show a hint instead of collecting more
                    if (emoticonList.size >= 99) {
                        ToastUtils.showToast(context, R.string.mu)
                    } else {
                        viewModel.collectEmoticonFromLocal(context, 1, reportData)
                    }
                }
            }
        })
        // A selection change only refreshes the delete button's label and opacity.
        adapter.setEmoticonSelectCallback(object : StickerClickCallback{
            override fun onStickerClick(emoticon: ImSticker) {
                updateDeleteBtn()
            }
        })
        adapter.setEmoticonLongClickCallback(EmoticonSelectListener(this))
        recyclerView.adapter = adapter

        titleBar.setRightClickListener(object : OnClickListener{
            override fun onClick(v: View) {
                // Each tap flips manage mode. It passes -1 as the status, while a long press
                // passes 0.
                switchManageStatus(-1)
            }
        })

        deleteBtn.setOnClickListener(DeleteClickListener(this))

        // The remaining setup runs after the adapter is attached, because the tracker and
        // observers act on recyclerView and adapter.
        adapter.setViewModel(viewModel)
        initSmartImageLoadController()
        initLiveData()
        addLifeCycleMonitor()
    }

    /**
     * Runs the same setup as the single-argument constructor, passing attrs on to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gw, this)
        recyclerView = findViewById(R.id.n5)
        titleBar = findViewById(R.id.aes)
        deleteLayout = findViewById(R.id.qb)
        deleteBtn = findViewById(R.id.qa)

        val service: IEmoticonService = ServiceManager.getService(IEmoticonService::class.java)
        viewModel = service.collectEmoticonViewModel

        recyclerView.layoutManager = GridLayoutManager(context, EmoticonLayoutUtils.getBestEmoticonColumns())
        adapter = EmoticonManageAdapter(context)
        adapter.setActionClickListener(object : ThrottledClickListener(1000){
            override fun onThrottledClick(v: View) {
                val emoticonList = adapter.getViewModel()?.collectEmoticonListData
                if (emoticonList != null) {
                    // at most 99 collected emoticons: show a hint instead of collecting more
                    if (emoticonList.size >= 99) {
                        ToastUtils.showToast(context, R.string.mu)
                    } else {
                        viewModel.collectEmoticonFromLocal(context, 1, reportData)
                    }
                }
            }
        })
        adapter.setEmoticonSelectCallback(object : StickerClickCallback{
            override fun onStickerClick(emoticon: ImSticker) {
                updateDeleteBtn()
            }
        })
        adapter.setEmoticonLongClickCallback(EmoticonSelectListener(this))
        recyclerView.adapter = adapter

        titleBar.setRightClickListener(object : OnClickListener{
            override fun onClick(v: View) {
                switchManageStatus(-1)
            }
        })

        deleteBtn.setOnClickListener(DeleteClickListener(this))

        adapter.setViewModel(viewModel)
        initSmartImageLoadController()
        initLiveData()
        addLifeCycleMonitor()
    }

    /**
     * Runs the same setup again, also passing defStyleAttr to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.gw, this)
        recyclerView = findViewById(R.id.n5)
        titleBar = findViewById(R.id.aes)
        deleteLayout = findViewById(R.id.qb)
        deleteBtn = findViewById(R.id.qa)

        val service: IEmoticonService = ServiceManager.getService(IEmoticonService::class.java)
        viewModel = service.collectEmoticonViewModel

        recyclerView.layoutManager = GridLayoutManager(context, EmoticonLayoutUtils.getBestEmoticonColumns())
        adapter = EmoticonManageAdapter(context)
        adapter.setActionClickListener(object : ThrottledClickListener(1000){
            override fun onThrottledClick(v: View) {
                val emoticonList = adapter.getViewModel()?.collectEmoticonListData
                if (emoticonList != null) {
                    // at most 99 collected emoticons: show a hint instead of collecting more
                    if (emoticonList.size >= 99) {
                        ToastUtils.showToast(context, R.string.mu)
                    } else {
                        viewModel.collectEmoticonFromLocal(context, 1, reportData)
                    }
                }
            }
        })
        adapter.setEmoticonSelectCallback(object : StickerClickCallback{
            override fun onStickerClick(emoticon: ImSticker) {
                updateDeleteBtn()
            }
        })
        adapter.setEmoticonLongClickCallback(EmoticonSelectListener(this))
        recyclerView.adapter = adapter

        titleBar.setRightClickListener(object : OnClickListener{
            override fun onClick(v: View) {
                switchManageStatus(-1)
            }
        })

        deleteBtn.setOnClickListener(DeleteClickListener(this))

        adapter.setViewModel(viewModel)
        initSmartImageLoadController()
        initLiveData()
        addLifeCycleMonitor()
    }

    /**
     * The controller is bound to the RecyclerView before it is registered as a scroll listener.
     * The tracker then starts listening to that same RecyclerView.
     */
    private fun initSmartImageLoadController() {
        imageLoadController.initTracker(recyclerView)
        scrollTracker.addScrollChangeListener(imageLoadController)
        scrollTracker.initListener(recyclerView)
    }
    private fun switchManageStatus(status: Int) {
        // Passing !isManaging() makes setData flip the mode, so the lines after it read the new
        // state. If the list data is null, the mode stays as it was, but the label, panel and
        // button are still refreshed from it.
        viewModel.collectEmoticonListData?.let { adapter.setData(it, !adapter.isManaging(), status) }
        titleBar.rightText?.text = XGContextCompat.getString(context, if (adapter.isManaging()) R.string.mt else R.string.ms)
        deleteLayout.visibility = if (adapter.isManaging()) View.VISIBLE else View.GONE
        updateDeleteBtn()
    }

    /**
     * An existing dialog is reused and keeps its original text; a dialog that is already showing
     * is left alone.
     */
    private fun showLoadingDialog(text: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.buildDialog(context, text, false)
        }
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.show()
    }

    private fun initLiveData() {
        // Observers are registered only when the context resolves to a LifecycleOwner. Otherwise
        // the view never receives list or loading updates.
        val lifecycleOwner = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
        if (lifecycleOwner is LifecycleOwner) {
            collectListObserver = object : Observer<List<ImSticker>> {
                override fun onChanged(list: List<ImSticker>) {
                    // The list is copied into a new ArrayList, so the adapter holds its own list
                    // instead of the instance the view model emitted.
                    val newList = ArrayList<ImSticker>()
                    newList.addAll(list)
                    // The current manage mode is kept, so a refresh while managing stays in manage
                    // mode.
                    adapter.setData(newList, adapter.isManaging())
                    updateTitleText()
                    updateDeleteBtn()
                }
            }
            collectListObserver?.let {
                viewModel.observeCollectEmoticonList(lifecycleOwner, it)
            }
            loadingObserver = object : Observer<CollectEmoticonLoadingData> {
                override fun onChanged(data: CollectEmoticonLoadingData) {
                    if (data.isShowLoading) {
                        showLoadingDialog(data.loadingTips)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }
            loadingObserver?.let {
                viewModel.observeLoadingStatus(lifecycleOwner, it)
            }
        }
    }

    private fun updateDeleteBtn() {
        // For example, 3 selected items give the R.string.mv label formatted with 3 at full
        // opacity. With none selected, the label is R.string.q7 at 0.3 opacity. The button stays
        // clickable, and DeleteClickListener handles the empty case.
        if (adapter.getSelectedCount() > 0) {
            deleteBtn.text = XGContextCompat.getString(context, R.string.mv, adapter.getSelectedCount())
            deleteBtn.alpha = 1f
        } else {
            deleteBtn.text = XGContextCompat.getString(context, R.string.q7)
            deleteBtn.alpha = 0.3f
        }
    }

    private fun updateTitleText() {
        // A null or empty list gives R.string.my. Otherwise R.string.mx is formatted with the
        // count, for example 12.
        val title: String = if (viewModel.collectEmoticonListData.isNullOrEmpty()) {
            XGContextCompat.getString(context, R.string.my)
        } else {
            XGContextCompat.getString(context, R.string.mx, viewModel.collectEmoticonListData?.size)
        }
        titleBar.setTitle(title)
    }

    private fun dismissLoadingDialog() {
        // Clearing the field makes the next showLoadingDialog build a fresh dialog with the new
        // tips.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showDeleteConfirmDialog() {
        val menuOptionList: ArrayList<MenuOption> = arrayListOf()
        // The menu's only option is identified as "delete". The click handler compares against
        // that id before deleting the adapter's selected items.
        val deleteMenuOption = MenuOption(
            XGContextCompat.getString(context, R.string.q7),
            "delete",
            MenuOptionStyle.ALERT
        )
        menuOptionList.add(deleteMenuOption)
        XGBottomMenuDialog.Builder(context)
            .setTitle(R.string.mw)
            .setItems(menuOptionList)
            .setBottomMenuItemClickListener { _, option, _ ->
                if (option.id == deleteMenuOption.id) {
                    viewModel.deleteCollectEmoticon(adapter.getSelectedData(), reportData)
                }
                // The click listener returns false for every option.
                false
            }
            .create()
            .show()
    }

    /**
     * destroy时移除view model 数据监听
     */
    private fun addLifeCycleMonitor() {
        // The observer is added only when the context resolves to a lifecycle owner. On ON_DESTROY
        // it detaches both view-model observers that were set up in initLiveData.
        if (lifecycleObserver == null) {
            val lifecycleOwner = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun removeObserve() {
                    collectListObserver?.let {
                        viewModel.removeObserveCollectEmoticonList(it)
                    }
                    loadingObserver?.let {
                        viewModel.removeObserveLoadingStatus(it)
                    }
                }
            }
            lifecycleObserver?.let {
                lifecycleOwner?.lifecycle?.addObserver(it)
            }
        }
    }

    //region 外部接口
    fun bindReportMessage(data: EmoticonLogData?) {
        // Only stored here; it takes effect on the next collect or delete request.
        reportData = data
    }

    fun setCloseBtnClickListener(listener: OnClickListener) {
        // The title bar's back button is handed to the caller, who decides how the view is closed.
        titleBar.setBackClickListener(listener)
    }
    //endregion

    /**
     * 表情删除按钮点击处理
     */
    private class DeleteClickListener internal constructor(view: CollectEmoticonManageView): OnClickListener {
        /**
         * A weak reference, so the listener does not keep the view alive. Each use calls get()
         * again and does nothing if the view has been collected.
         */
        private val ref: WeakReference<CollectEmoticonManageView> = WeakReference(view)

        override fun onClick(v: View?) {
            // The elvis operator binds before >=, so this reads as (count ?: 0) >= 1. One or more
            // selected items open the confirm dialog; otherwise a hint toast is shown.
            if (ref.get()?.adapter?.getSelectedCount() ?: 0 >= 1) {
                ref.get()?.showDeleteConfirmDialog()
            } else {
                ToastUtils.showToast(ref.get()?.context, R.string.mz)
            }
        }
    }

    /**
     * 表情长按事件处理
     */
    private class EmoticonSelectListener internal constructor(view: CollectEmoticonManageView): StickerLongClickCallback {
        /**
         * Holds the view weakly for the same reason as DeleteClickListener.
         */
        private val ref: WeakReference<CollectEmoticonManageView> = WeakReference(view)

        override fun onEmoticonLongClick(emoticon: ImSticker) {
            val imSticker = emoticon
            // A long press outside manage mode first enters it with status 0, then selects the
            // pressed item. A long press inside manage mode only selects it.
            if (ref.get()?.adapter?.isManaging() != true) {
                ref.get()?.switchManageStatus(0)
                ref.get()?.updateDeleteBtn()
            }
            ref.get()?.adapter?.setSelectedItem(imSticker)
        }
    }
}
