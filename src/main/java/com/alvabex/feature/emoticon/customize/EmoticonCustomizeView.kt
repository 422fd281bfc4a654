/*
 * Hosts an emoticon board panel that lists the user's customized emoticons, wiring an inflated
 * EmoticonBoardView to a view model that arrives later through bindViewModel. Requests go out
 * through the view model on onViewShow and on retry, and results come back through LiveData
 * observers that fill the board, toast server messages and switch between loading, empty and
 * no-network hints. Observers exist only after bindViewModel has run with a context that resolves
 * to a LifecycleOwner, so that call must come before the first show for any data to appear. Each
 * method first offers its call to the shared IFixer and skips its own body when that returns
 * non-null.
 */
package com.alvabex.feature.emoticon.customize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.EmoticonBoardView2
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonPanelConfig
import com.alvabex.emoticon.protocol.EmoticonPreViewClickCallback
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.feature.emoticon.emoticonboard.EmoticonBoardView
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class EmoticonCustomizeView : FrameLayout, EmoticonBoardView2{
    private var viewModel: ICommonEmoticonViewModel? = null
    private var emoticonSelectListener: EmoticonSelectListener? = null
    /**
     * Set by bindReportMessage and read only when a preview is clicked, so a later bind still
     * reaches collect calls; it is null until then.
     */
    private var logData: EmoticonLogData? = null
    // The loading state is only shown the first time the view is shown
    private var pendingInitialLoad: Boolean = true
    private var boardView: EmoticonBoardView? = null
    constructor(context: Context) : super(context)

    init {
        // Inflates into this frame itself; if the board is not found, every later board call
        // becomes a no-op through the safe calls.
        LayoutInflater.from(context).inflate(R.layout.h1,this)
        boardView = findViewById(R.id.pf)
        boardView?.let {
            val config = EmoticonPanelConfig().apply {
                // Paging is off: the list observer replaces the board's whole content in one
                // setData call.
                enableLoadMore = false
                onLoadMoreListener = null
                autoPlay = true
                actionItem = null
                preViewActionText = XGContextCompat.getString(context, R.string.it)
                preViewOnClickListener = object : EmoticonPreViewClickCallback {
                    override fun onPreViewClick(sticker: ImSticker?) {
                        // Collects the previewed sticker's large-image uri, passing a null uri
                        // when the sticker or its image is null, together with whatever log data
                        // bindReportMessage last stored.
                        ServiceManager.getService(IEmoticonService::class.java).collectEmoticonViewModel.collectEmoticon(sticker?.largeImage?.uri, logData = this@EmoticonCustomizeView.logData)
                    }
                }
                refreshClickListener = OnClickListener {
                    // The board's refresh action takes the same path as retry: it requests the
                    // list again and shows loading.
                    retry()
                }
            }
            it.initView(config)
        }
    }

    private fun retry() {
        val fixer = __fixer_ly06__
        if (fixer?.fix("retry","()V",this,arrayOf<Any?>())!=null) {
            return
        }
        // Requests first, then shows loading; the page-status observer ends loading with
        // finishLoadingWithView once a status arrives.
        viewModel?.requestCustomizeEmoticonList()
        boardView?.showLoadingWithoutView()
    }

    private fun bindLiveData() {
        val fixer = __fixer_ly06__
        if (fixer?.fix("bindLiveData","()V",this,arrayOf<Any?>())!=null) {
            return
        }
        // When the context does not resolve to a LifecycleOwner, no observer is registered, so the
        // board never receives data or status.
        val lifecycleOwner = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
        if (lifecycleOwner is LifecycleOwner) {
            viewModel?.observeCustomizeEmoticonList(lifecycleOwner, Observer {
                // A null list becomes an empty one, which clears the board; each element must be
                // an ImSticker, or the cast throws ClassCastException.
                var imStickers = ArrayList<ImSticker>()
                it?.forEach { s -> imStickers.add(s as ImSticker) }
                boardView?.setData(imStickers)
            })
            viewModel?.observeResponseMessage(lifecycleOwner, Observer<BaseResponse>{
                ToastUtils.showToast(context, it.message)
            })
            viewModel?.observePageStatus(lifecycleOwner, Observer {
                // Loading ends on every status before any hint is chosen.
                boardView?.finishLoadingWithView()
                // 0: no data, 2: no network
                when (it) {
                    0 -> boardView?.showEmptyHintWithoutClick(
                        XGContextCompat.getString(context,R.string.yu))
                    2 -> boardView?.showEmptyHintWithClick(
                            XGContextCompat.getString(context,R.string.z2))
                    else->{}
                }
                // Runs after the switch, so a network that is off always ends with the no-network
                // hint: status 0 with the network off first shows the empty hint, then replaces
                // it.
                checkNet()
            })
        }
    }

    private fun checkNet() {
        val fixer = __fixer_ly06__
        if (fixer?.fix("checkNet","()V",this,arrayOf<Any?>())!=null) {
            return
        }
        if (!NetworkUtilsCompat.isNetworkOn()) {
            boardView?.showEmptyHintWithClick(
                    XGContextCompat.getString(context,R.string.z2))
        }
    }

    override fun onDismiss() {
        val fixer = __fixer_ly06__
        if (fixer?.fix("onDismiss","()V",this,arrayOf<Any?>())!=null) {
            return
        }
        boardView?.dismissPreView()
    }

    override fun setConfig(config: EmoticonViewConfig) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("setConfig","(Lcom/alvabex/emoticon/protocol/EmoticonViewConfig;)V",this,arrayOf<Any?>(config))!=null) {
            return
        }
    }

    override fun onViewShow() {
        val fixer = __fixer_ly06__
        if (fixer?.fix("onViewShow", "()V", this, arrayOf<Any?>())
                != null) {
            return
        }
        // Only the first show turns on the loading indicator; later shows request again without
        // it.
        if (pendingInitialLoad) {
            pendingInitialLoad = false
            boardView?.showLoadingWithoutView()
        }
        viewModel?.requestCustomizeEmoticonList()
    }

    override fun setOnEmojiSelectListener(listener: OnEmojiSelectListener) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("setOnEmojiSelectListener","(Lcom/alvabex/emoticon/protocol/OnEmojiSelectListener;)V",this,arrayOf<Any?>(listener))!=null) {
            return
        }
    }

    override fun bindEmojiEditText(emojiEditText: AbsEmojiEditText) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("bindEmojiEditText","(Lcom/alvabex/emoticon/protocol/AbsEmojiEditText;)V",this,arrayOf<Any?>(emojiEditText))!=null) {
            return
        }
    }

    override fun setSearchEmoticonCallback(searchEmotionBoardCallback: SearchEmotionBoardCallback?
    ) {
    }

    override fun bindReportMessage(logData: EmoticonLogData, source: String?) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("bindReportMessage","(Lcom/alvabex/emoticon/protocol/EmoticonLogData;Ljava/lang/String;)V",this,arrayOf<Any?>(logData,source))!=null) {
            return
        }
        // Stored before forwarding so the preview collect action uses the same log data as the
        // board.
        this.logData = logData
        boardView?.bindReportMessage(logData, source)
    }

    override fun setEmoticonSelectListener(listener: EmoticonSelectListener?) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("setEmoticonSelectListener","(Lcom/alvabex/emoticon/protocol/EmoticonSelectListener;)V",this,arrayOf<Any?>(listener))!=null) {
            return
        }
        // Forwarded to the board, which handles selection; the field keeps a copy of the
        // reference.
        boardView?.setEmoticonSelectListener(listener)
       emoticonSelectListener = listener
    }

    override fun setEmoticonTabCallBack(callBack: EmoticonTabCallBack) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("setEmoticonTabCallBack","(Lcom/alvabex/emoticon/protocol/EmoticonTabCallBack;)V",this,arrayOf<Any?>(callBack))!=null) {
            return
        }
        boardView?.setEmoticonTabCallBack(callBack)
    }

    override fun setBoardEnabled(enabled: Boolean) {
    }

    override fun getView(): View {
        val fixer = __fixer_ly06__
        // A non-null fix result replaces this view with its value, which must be a View or the
        // cast throws.
        if (fixer != null) {
            val result = fixer.fix("getView","()Landroid/view/View;",this,arrayOf<Any?>())
            if (result != null) {
                return result.value as View
            }
        }
        return this
    }

    fun bindViewModel(viewModel: ICommonEmoticonViewModel) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("bindViewModel","(Lcom/alvabex/feature/emoticon/customize/ICommonEmoticonViewModel;)V",this,arrayOf<Any?>(viewModel))!=null) {
            return
        }
        // Must be stored before bindLiveData, which reads this field to register its observers.
        this.viewModel = viewModel
        bindLiveData()
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
