/*
 * Shows a search dialog for emoticons on top of BaseInputDialog: initViews looks up the views and
 * wires the input field, the clear and close buttons and an EmoticonBoardView, then initLiveData
 * subscribes to SearchEmoticonViewModel through SearchResultObserver. Searches start from
 * SearchEditorActionListener or the board's refresh button, further pages come from the board's
 * load-more listener, and results return through the view model's live data. Hiding the keyboard,
 * the close button and, by default, picking a sticker all dismiss the dialog. Each method first
 * calls its IFixer field when set, and a non-null result from fix replaces the method's own work.
 */
package com.alvabex.feature.emoticon.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.common.utility.Logger
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.ImeRelativeLayout
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.EmoticonBoardLoadMoreListener
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonPanelConfig
import com.alvabex.emoticon.protocol.EmoticonPreViewClickCallback
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.Image
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.emoticon.protocol.StickerClickCallback
import com.alvabex.feature.emoticon.emoticonboard.EmoticonBoardView
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.feature.emoticon.view.EmojiEditText
import com.alvabex.framework.ui.dialog.BaseInputDialog
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class SearchEmoticonDialog(context: Context) : BaseInputDialog(context, R.style.f7), ImeRelativeLayout.OnImeStatusChangedListener {
    private var imeLayout: ImeRelativeLayout? = null
    /**
     * Internal so SearchEditorActionListener and SearchResultObserver can drive the board's
     * loading, data and hint states. It stays null until initViews runs, so every use checks it
     * first.
     */
    internal var emoticonBoard: EmoticonBoardView? = null
    private var emojiEditText: EmojiEditText? = null
    private var clearBtn: ImageView? = null
    private var closeBtn: TextView? = null
    private var container: FrameLayout? = null
    private var emoticonSelectListener: EmoticonSelectListener? = null
    private var logData: EmoticonLogData? = null
    /**
     * The empty default is replaced in init by the app setting, which may be null. The value
     * becomes the input field's hint in initViews.
     */
    private var searchHint: String? = ""
    /**
     * Internal so the editor-action listener can start searches. This same instance is observed in
     * initLiveData and handed to SearchResultObserver.
     */
    internal var viewModel = SearchEmoticonViewModel()
    private var searchEmotionBoardCallback: SearchEmotionBoardCallback? = null
    /**
     * While true, a sticker click on the board dismisses the dialog. It defaults to true.
     */
    private var selectDismiss = true

    init {
        searchHint = AppSettings.inst().mEmoticonSearchHint.get()
        // On pad devices hideStatusBar from the base dialog is cleared, so the status bar is not
        // hidden there.
        if (PadDeviceUtils.isPad()) {
            hideStatusBar = false
        }
    }

    private fun initLiveData() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("initLiveData", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // Observers are bound to a lifecycle owner derived from the dialog's context. If the
        // context yields none, neither observer is registered, and search results and response
        // messages never reach this dialog.
        val lifecycleOwner = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
        if (lifecycleOwner is LifecycleOwner) {
            val searchEmoticonViewModel = viewModel
            // SearchResultObserver receives the view model itself because it also reads the full
            // result list and the hasMore state, not only the value it is notified with.
            searchEmoticonViewModel.observeSearchEmoticonList(lifecycleOwner, SearchResultObserver(searchEmoticonViewModel, this, lifecycleOwner))
            searchEmoticonViewModel.observeResponseMessage(lifecycleOwner, object : Observer<BaseResponse?> {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onChanged(baseResponse: BaseResponse?) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 != null && iFixer2.fix("onChanged", "(Lcom/alvabex/emoticon/protocol/BaseResponse;)V", this, arrayOf<Any?>(baseResponse)) != null) {
                        return
                    }
                    // Every response message is shown as a toast; a null response passes a null
                    // message.
                    ToastUtils.showToast(context, baseResponse?.message)
                }
            })
        }
    }

    private fun handleImeBtnClick() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("handleImeBtnClick", "()V", this, arrayOfNulls<Any>(0)) == null) {
            // Status 1 is set when the input field is touched down, while
            // SearchEditorActionListener sets status 2 once a search starts.
            setStatus(1)
        }
    }

    override fun onImeHide() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onImeDismiss", "()V", this, arrayOfNulls<Any>(0)) == null) {
            // Hiding the keyboard closes the dialog only while it is still showing, so a hide that
            // follows an earlier dismiss does not run dismiss a second time.
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun bindReportMessage(logData: EmoticonLogData) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("bindReportMessage", "(Lcom/alvabex/emoticon/protocol/EmoticonLogData;)V", this, arrayOf<Any?>(logData)) == null) {
            // The log data is kept so initViews can bind it if the board does not exist yet; if
            // the board exists it is bound right away. Either call order therefore reaches the
            // board.
            this.logData = logData
            val emoticonBoardView = this.emoticonBoard
            if (emoticonBoardView != null) {
                emoticonBoardView.bindReportMessage(logData, "search")
            }
        }
    }

    fun setEmoticonSelectListener(emoticonSelectListener: EmoticonSelectListener?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("setEmoticonSelectListener", "(Lcom/alvabex/emoticon/protocol/EmoticonSelectListener;)V", this, arrayOf<Any?>(emoticonSelectListener)) == null) {
            // Only stored here; initViews copies it onto the board. A listener set after the views
            // are built is therefore not passed to the board by this method.
            this.emoticonSelectListener = emoticonSelectListener
        }
    }

    fun setSearchEmotionBoardCallback(searchEmotionBoardCallback: SearchEmotionBoardCallback?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("setSearchEmotionBoardCallback", "(Lcom/alvabex/emoticon/protocol/SearchEmotionBoardCallback;)V", this, arrayOf<Any?>(searchEmotionBoardCallback)) == null) {
            // Read on every show, dismiss and custom-view change, so it can be replaced at any
            // time.
            this.searchEmotionBoardCallback = searchEmotionBoardCallback
        }
    }

    fun setSelectDismiss(selectDismiss: Boolean) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("setSelectDismiss", "(Z)V", this, arrayOf<Any?>(selectDismiss)) == null) {
            // Read through getSelectDismiss on each sticker click, so a change takes effect even
            // after the views exist.
            this.selectDismiss = selectDismiss
        }
    }

    fun getInputEdtTxt(): EditText? {
        val iFixer = __fixer_ly06__
        val fixerResult = iFixer?.fix("getInputEdtTxt", "()Landroid/widget/EditText;", this, arrayOfNulls<Any>(0))
        // Returns the same field as getEditText, typed as a plain EditText.
        return if (fixerResult != null) fixerResult.value as EditText? else emojiEditText
    }

    override fun getRootView(): View? {
        val iFixer = __fixer_ly06__
        val fixerResult = iFixer?.fix("getRootView", "()Landroid/view/View;", this, arrayOfNulls<Any>(0))
        // imeLayout serves as the dialog's root view; it is null until initViews has run.
        return if (fixerResult != null) fixerResult.value as View? else imeLayout
    }

    override fun dismiss() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, arrayOfNulls<Any>(0)) == null) {
            // Clearing the text also hides the clear button through the text watcher, so the next
            // show starts with an empty query. The callback's onDismiss runs before the base class
            // dismisses.
            val emojiEditText = this.emojiEditText
            if (emojiEditText != null) {
                emojiEditText.setText("")
            }
            val searchEmotionBoardCallback = this.searchEmotionBoardCallback
            if (searchEmotionBoardCallback != null) {
                searchEmotionBoardCallback.onDismiss()
            }
            super.dismiss()
        }
    }

    override fun getCustomView(): View? {
        val iFixer = __fixer_ly06__
        val fixerResult = iFixer?.fix("getCustomView", "()Landroid/view/View;", this, arrayOfNulls<Any>(0))
        // The emoticon board serves as the custom view; it is null until initViews has run.
        return if (fixerResult != null) fixerResult.value as View? else emoticonBoard
    }

    override fun getKeyboardButtonView(): View? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getImeBtn", "()Landroid/view/View;", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as View?
            }
        }
        // Without a fixer result the dialog has no keyboard button view; getCustomButtonView below
        // behaves the same way.
        return null
    }

    override fun getCustomButtonView(): View? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getCustomBtn", "()Landroid/view/View;", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as View?
            }
        }
        return null
    }

    override val layoutId: Int get() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getLayoutId", "()I", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as Int
            }
        }
        return R.layout.hi
    }

    override fun onCustomViewHidden() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onCustomViewGone", "()V", this, arrayOfNulls<Any>(0)) == null) {
            val searchEmotionBoardCallback = this.searchEmotionBoardCallback
            if (searchEmotionBoardCallback != null) {
                // Reports the result area as hidden, with a height of 0.
                searchEmotionBoardCallback.onSearchResultShow(false, 0)
            }
        }
    }

    override fun onPrepareCustomView() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onCustomViewShow", "()V", this, arrayOfNulls<Any>(0)) == null) {
            val searchEmotionBoardCallback = this.searchEmotionBoardCallback
            if (searchEmotionBoardCallback != null) {
                // Before the board is shown, reports it as visible together with imeHeight from
                // the base dialog.
                searchEmotionBoardCallback.onSearchResultShow(true, imeHeight)
            }
        }
    }

    override fun initViews() {
        val iFixer = __fixer_ly06__
        // The fix call uses the name bindView; a non-null result skips all the view wiring below,
        // including initLiveData.
        if (iFixer != null && iFixer.fix("bindView", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // Casts are nullable, so a view missing from the layout leaves its field null instead of
        // failing here. Every later use checks for null.
        this.imeLayout = findViewById(R.id.amq) as ImeRelativeLayout?
        this.emoticonBoard = findViewById(R.id.sf) as EmoticonBoardView?
        this.emojiEditText = findViewById(R.id.a90) as EmojiEditText?
        this.closeBtn = findViewById(R.id.lp) as TextView?
        this.clearBtn = findViewById(R.id.mr) as ImageView?
        this.container = findViewById(R.id.ab) as FrameLayout?
        val imageView = this.clearBtn
        if (imageView != null) {
            // The clear button starts hidden and is only shown by the text watcher once the query
            // is non-empty.
            imageView.setVisibility(View.GONE)
        }
        val textView = this.closeBtn
        if (textView != null) {
            textView.setOnClickListener(object : View.OnClickListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onClick(view: View?) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(view)) == null) {
                        this@SearchEmoticonDialog.dismiss()
                    }
                }
            })
        }
        val imageView2 = this.clearBtn
        if (imageView2 != null) {
            imageView2.setOnClickListener(object : View.OnClickListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onClick(view: View?) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(view)) == null) {
                        val editText = getEditText()
                        if (editText != null) {
                            editText.setText("")
                        }
                    }
                }
            })
        }
        val imeRelativeLayout = this.imeLayout
        if (imeRelativeLayout != null) {
            imeRelativeLayout.setClickable(true)
        }
        val imeRelativeLayout2 = this.imeLayout
        if (imeRelativeLayout2 != null) {
            // Registering the dialog here is what routes onImeHide to it when the keyboard goes
            // away.
            imeRelativeLayout2.setImeStatusChangedListener(this)
        }
        val emojiEditText = this.emojiEditText
        if (emojiEditText != null) {
            emojiEditText.setHint(this.searchHint)
            emojiEditText.setOnTouchListener(object : View.OnTouchListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 != null) {
                        val fixerResult = iFixer2.fix("onTouch", "(Landroid/view/View;Landroid/view/MotionEvent;)Z", this, arrayOf<Any?>(view, event))
                        if (fixerResult != null) {
                            return fixerResult.value as Boolean
                        }
                    }
                    // Only ACTION_DOWN changes the status. False is returned in every case, so the
                    // touch is never consumed here and the edit text's own touch handling still
                    // runs.
                    if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                        return false
                    }
                    handleImeBtnClick()
                    return false
                }
            })
            emojiEditText.addTextChangedListener(object : TextWatcher {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun afterTextChanged(editable: Editable) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("afterTextChanged", "(Landroid/text/Editable;)V", this, arrayOf<Any?>(editable)) == null) {
                        // Example: typing one character makes the length 1 and shows the clear
                        // button; deleting it makes the length 0 and hides the button again.
                        if (editable.toString().length > 0) {
                            val clearBtn = getClearBtn()
                            if (clearBtn != null) {
                                clearBtn.setVisibility(View.VISIBLE)
                                return
                            }
                            return
                        }
                        val clearBtn2 = getClearBtn()
                        if (clearBtn2 != null) {
                            clearBtn2.setVisibility(View.GONE)
                        }
                    }
                }

                // This and onTextChanged only forward to the fixer and do nothing themselves.
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 != null) {
                        iFixer2.fix("beforeTextChanged", "(Ljava/lang/CharSequence;III)V", this, arrayOf<Any?>(charSequence, start, count, after))
                    }
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 != null) {
                        iFixer2.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, arrayOf<Any?>(charSequence, start, before, count))
                    }
                }
            })
            // Receives both the field and the dialog. The listener reads the query through the
            // dialog's getEditText and uses the field only as the toast's context.
            emojiEditText.setOnEditorActionListener(SearchEditorActionListener(emojiEditText, this))
        }
        val emoticonBoardView = this.emoticonBoard
        if (emoticonBoardView != null) {
            // A fresh config enables load-more, auto-play, a preview action and a refresh action;
            // initView receives it only after every option below is set.
            val emoticonPanelConfig2 = EmoticonPanelConfig()
            emoticonPanelConfig2.setEnableLoadMore(true)
            emoticonPanelConfig2.setOnLoadMoreListener(object : EmoticonBoardLoadMoreListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onLoadMore() {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("onLoadMore", "()V", this, arrayOfNulls<Any>(0)) == null) {
                        // hasMore gates paging, so reaching the end after the last page sends no
                        // request. The board shows its load-more state before the next page is
                        // requested.
                        if (viewModel.hasMore()) {
                            val emoticonBoard = emoticonBoard
                            if (emoticonBoard != null) {
                                emoticonBoard.showLoadMore()
                            }
                            viewModel.loadMoreSearchEmoticonList()
                        }
                    }
                }
            })
            emoticonPanelConfig2.setAutoPlay(true)
            emoticonPanelConfig2.setPreViewActionText(XGContextCompat.getString(context, R.string.it))
            emoticonPanelConfig2.setPreViewOnClickListener(object : EmoticonPreViewClickCallback {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onPreViewClick(imSticker: ImSticker?) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("onClick", "(Lcom/alvabex/emoticon/protocol/ImSticker;)V", this, arrayOf<Any?>(imSticker)) == null) {
                        val emoticonLogData = getLogData()
                        if (emoticonLogData != null) {
                            // The save section is set on the shared log data before collecting, so
                            // the same object passed below carries it.
                            emoticonLogData.setSaveSection("emoticon_tab")
                        }
                        val collectEmoticonViewModel: ICollectEmoticonViewModel = ServiceManager.getService(IEmoticonService::class.java).collectEmoticonViewModel
                        val image: Image? = imSticker?.largeImage
                        // Collects the sticker's large image by URI through the emoticon service's
                        // view model; a null sticker or image passes a null URI.
                        collectEmoticonViewModel.collectEmoticon(image?.uri, logData = getLogData())
                    }
                }
            })
            emoticonPanelConfig2.setRefreshClickListener(object : View.OnClickListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onClick(view: View?) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(view)) == null) {
                        // Repeats the current query from the edit text and shows loading again.
                        // Unlike the editor action, it leaves the dialog status unchanged.
                        viewModel.requestSearchEmoticonList((getEditText()?.text).toString())
                        val emoticonBoard = emoticonBoard
                        if (emoticonBoard != null) {
                            emoticonBoard.showLoading()
                        }
                    }
                }
            })
            emoticonBoardView.initView(emoticonPanelConfig2)
        }
        val emoticonBoardView3 = this.emoticonBoard
        if (emoticonBoardView3 != null) {
            // The listener is copied at this moment, so it must be set before initViews runs.
            emoticonBoardView3.setEmoticonSelectListener(this.emoticonSelectListener)
        }
        val emoticonBoardView4 = this.emoticonBoard
        if (emoticonBoardView4 != null) {
            emoticonBoardView4.setEmoticonSelectCallback(object : StickerClickCallback {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onStickerClick(imSticker: ImSticker?) {
                    val iFixer2 = __fixer_ly06__
                    if (iFixer2 == null || iFixer2.fix("onEmoticonSelected", "(Lcom/alvabex/emoticon/protocol/ImSticker;)V", this, arrayOf<Any?>(imSticker)) == null) {
                        // Reads selectDismiss at click time through its getter rather than the
                        // value it had when the views were built.
                        if (getSelectDismiss()) {
                            this@SearchEmoticonDialog.dismiss()
                        }
                    }
                }
            })
        }
        val emoticonLogData = this.logData
        // Binds log data that was set before the views existed; bindReportMessage covers the
        // opposite order.
        if (emoticonLogData != null) {
            val emoticonBoardView5 = this.emoticonBoard
            if (emoticonBoardView5 != null) {
                emoticonBoardView5.bindReportMessage(emoticonLogData, "search")
            }
        }
        // Observers are registered last, after the board that SearchResultObserver updates has
        // been looked up.
        initLiveData()
    }

    fun getSelectDismiss(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getSelectDismiss", "()Z", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as Boolean
            }
        }
        return this.selectDismiss
    }

    /**
     * The query is read through this getter by SearchEditorActionListener, the clear button and
     * the refresh action.
     */
    override fun getEditText(): EmojiEditText? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getEditText", "()Lcom/alvabex/feature/emoticon/view/EmojiEditText;", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as EmojiEditText?
            }
        }
        return this.emojiEditText
    }

    /**
     * The text watcher uses this getter to toggle the button's visibility.
     */
    fun getClearBtn(): ImageView? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getClearBtn", "()Landroid/widget/ImageView;", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as ImageView?
            }
        }
        return this.clearBtn
    }

    fun getLogData(): EmoticonLogData? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("getLogData", "()Lcom/alvabex/emoticon/protocol/EmoticonLogData;", this, arrayOfNulls<Any>(0))
            if (fixerResult != null) {
                return fixerResult.value as EmoticonLogData?
            }
        }
        return this.logData
    }

    override fun show() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("show", "()V", this, arrayOfNulls<Any>(0)) == null) {
            val searchEmotionBoardCallback = this.searchEmotionBoardCallback
            if (searchEmotionBoardCallback != null) {
                // The callback's onShow runs before the base class shows the dialog.
                searchEmotionBoardCallback.onShow()
            }
            super.show()
        }
    }

    /**
     * Closes through the base class directly, skipping the text reset and the onDismiss callback
     * that dismiss performs. Any Throwable is caught, and it is only passed to
     * Logger.throwException when Logger.debug() is true.
     */
    fun forceDismiss() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("forceDismiss", "()V", this, arrayOfNulls<Any>(0)) == null) {
            try {
                super.dismiss()
            } catch (th: Throwable) {
                if (Logger.debug()) {
                    Logger.throwException(th)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. While it is null, or when fix returns null, each method runs
         * its own logic.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
