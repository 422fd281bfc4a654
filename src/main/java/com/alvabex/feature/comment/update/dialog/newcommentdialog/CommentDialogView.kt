/*
 * Builds the comment input panel shown inside an ImeAwareDialog, with a length-capped emoji text
 * field, a publish button, an emoji board, recent and associated emoji views and an image preview
 * list. The host calls bindViewModel and the setters for dialog, contexts, comment type and
 * preview adapter, then calls bindView, which registers view-model observers, looks up child views
 * and wires listeners, so those setters must come first. Text edits and preview changes go through
 * reset to decide whether publishing is allowed. A publish click is checked by checkInputValid and
 * handed to the view model, whose status stream then clears input, shows toasts, or dismisses or
 * reshows the dialog. handleOnShow and handleOnDismiss move the draft between the field and the
 * view model.
 */
package com.alvabex.feature.comment.update.dialog.newcommentdialog

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.scene.Scene
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.ImeRelativeLayout
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IAssociateEmoticonView
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.IEmoticonView
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.emoticon.protocol.defaultEmojiTab
import com.alvabex.emoticon.protocol.supportAllTypeList
import com.alvabex.feature.comment.image.PreViewAdapter
import com.alvabex.feature.emoticon.view.EmojiEditText
import com.alvabex.feature.emoticon.view.RecentEmojiView
import com.alvabex.framework.ui.dialog.ImeAwareDialog
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.mediachooser.protocol.IMediaChooserService
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.toColor
import com.alvabex.utility.view.layout.ViewLayoutUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R

class CommentDialogView : ImeRelativeLayout {

    /**
     * Context the panel was opened from, kept apart from the view's own context; it supplies the
     * lifecycle owner for the observers and the activity checked by isViewValid.
     */
    private var realContext: Context? = null
    private var dialog: ImeAwareDialog? = null
    /**
     * Read in bindView and initViewModel; the value 4 selects a different pair of emoji and
     * keyboard buttons and the dark emoticon board style.
     */
    private var commentType: Int = 0
    /**
     * One-shot flag read by handleOnShow to put the cursor at index 0 instead of the end;
     * handleOnShow clears it after each use.
     */
    private var cursorAtStart: Boolean = false

    private var emoticonView: IEmoticonView? = null
    private var bottomBarView: View? = null
    private var rootLayout: ImeRelativeLayout? = null

    private var emojiBtn: ImageView? = null
    private var imeBtn: ImageView? = null
    private var picBtn: ImageView? = null
    private var mentionBtn: ImageView? = null

    private var forwardIcon: ImageView? = null
    private var forwardView: View? = null

    private var previewList: ExtendRecyclerView? = null
    private var landscapeHintView: View? = null
    private var recentEmojiView: RecentEmojiView? = null
    private var associateEmoticonView: IAssociateEmoticonView? = null
    /**
     * Cache for the listener built by getEmoticonListener, so the emoticon board and the
     * associated emoticon view share one instance.
     */
    private var emoticonListener: EmoticonSelectListener? = null

    private var editText: EmojiEditText? = null
    private var publishBtn: TextView? = null
    private var preViewAdapter: PreViewAdapter? = null
    private var viewModel: CommentDialogViewModel? = null
    /**
     * True while the emoticon search board has temporarily dismissed the dialog; set and cleared
     * by the search callback and by setSearchDialogShowing.
     */
    private var searchDialogShowing: Boolean = false

    /**
     * Cleared at the end of the first edit-text setup in bindView. Later binds cap input with a
     * LengthFilter, while the watcher added in the first bindView trims text on every later
     * change.
     */
    private var firstBind = true

    /**
     * Each constructor inflates the same layout into this view, so child lookups in bindView work
     * whichever constructor was used.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this)
    }

    private val guidanceSpKey = "sp_author_first_play_guidance_tab"

    private val delayMs = 1000L

    private val fadeInDurationMs = 260L
    private val fadeOutDurationMs = 280L

    /**
     * Reopens the dialog if it was hidden, replaces the preview data, and for images scrolls to
     * the last item after the next layout pass. For example, 3 previews give index 2; an empty
     * adapter gives -1 and no scroll, and a null adapter falls back to 0.
     */
    private fun setSelectedImageData(mData: List<*>?, isVideo: Boolean) {
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
        preViewAdapter?.setData(mData, isVideo)
        val index: Int = preViewAdapter?.itemCount?.minus(1) ?: 0
        if (index >= 0 && !isVideo) {
            post {
                previewList?.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * Built lazily and cached, so later calls return the same listener. On selection, remaining
     * slots are emoticonCount minus the preview count; with a count of 9 and 9 previews the
     * difference is 0, so a toast formatted with the count is shown and nothing else happens.
     * Otherwise reset recomputes the publish button state.
     */
    private fun getEmoticonListener(): EmoticonSelectListener {
        return emoticonListener ?: object : EmoticonSelectListener {
            override fun onEmoticonSelected(sticker: ImSticker?) {
                val maxCount = viewModel?.emoticonCount ?: 0
                val imageCount = (preViewAdapter?.itemCount ?: 0)
                if (maxCount - imageCount == 0) {
                    ToastUtils.showToast(
                        context, XGContextCompat.getString(
                            context, R.string.abl, viewModel?.emoticonCount
                        )
                    )
                    return
                }
                val imageList = arrayListOf<String>()
                reset()
            }
        }.also { emoticonListener = it }
    }

    private fun getLayoutId(): Int {
        return R.layout.ch
    }

    /**
     * Character limit used by the length filter, the trim watcher, checkInputValid and
     * setPreCommentText; 2000 when no view model is bound.
     */
    private fun getMaxNum(): Int {
        return viewModel?.maxCharNum ?: 2000
    }

    /**
     * Copies comment type and both contexts into the view model, then registers four observers
     * only when getLifecycleOwner finds an owner for realContext; without one none of the streams
     * below reach this view. The callbacks use null-safe calls on view fields that bindView
     * assigns after this method runs.
     */
    private fun initViewModel() {
        viewModel?.commentType = commentType
        viewModel?.context = context
        viewModel?.realContext = realContext
        val lifecycleOwner = this.getLifecycleOwner(realContext)
        if (lifecycleOwner != null) {
            viewModel?.let {
                // Preview data arrives here; when the view model allows exactly one emoticon, only
                // a non-empty list is applied and it is treated as video, which skips the
                // auto-scroll.
                it.getPreViewImageData().observe(lifecycleOwner, {
                    if (it != null) {
                        if (!isViewValid()) {
                            return@observe
                        }

                        if (viewModel?.emoticonCount == 1) {
                            if (it.isNotEmpty()) {
                                setSelectedImageData(it, true)
                            }
                        } else {
                            setSelectedImageData(it, false)
                        }
                        reset()
                    }
                })
            }
            viewModel?.let {
                // Media chooser results are always applied as video data, so they never trigger
                // the scroll to the last preview.
                it.getMediaChooserImageData().observe(lifecycleOwner, {
                    if (it != null) {
                        if (!isViewValid()) {
                            return@observe
                        }
                        setSelectedImageData(it, true)
                        reset()
                    }
                })
            }
            viewModel?.let {
                it.getPublishButtonEnable().observe(lifecycleOwner, {
                    if (it != null) {
                        publishBtn?.isEnabled = it
                    }
                })
            }
            viewModel?.let {
                // Status codes from the publish flow: 1 clears the text, shows a toast and
                // dismisses; 2 only shows a toast; 3 clears previews and text, recomputes the
                // button and dismisses; 4 dismisses; 5 shows the dialog. Other values are ignored.
                it.getPublishStatus().observe(lifecycleOwner, { status ->
                    if (status != null) {
                        when (status) {
                            1 -> {
                                editText?.setText("")
                                ToastUtils.showToast(context, R.string.a7g)
                                dialog?.dismiss() ?: return@observe
                            }
                            2 -> {
                                ToastUtils.showToast(context, R.string.a7b)
                                return@observe
                            }
                            3 -> {
                                preViewAdapter?.clearData()
                                editText?.setText("")
                                reset()
                                dialog?.dismiss() ?: return@observe
                            }
                            4 -> {
                                dialog?.dismiss() ?: return@observe
                            }
                            5 -> {
                                dialog?.show() ?: return@observe
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The full emoticon board, search and associated emoticons are enabled only when pictures are
     * not banned and the screen is not in landscape.
     */
    private fun enableEmoticons(): Boolean {
        return !banPic() && !XGUIUtils.isScreenHorizontal(
            GlobalContext.getApplication() as Context
        )
    }

    private fun bindEmoticonListener() {
        emoticonView?.setEmoticonSelectListener(getEmoticonListener())
    }

    /**
     * While the search board is open the dialog is dismissed and the flag set; on close, the main
     * handler waits 100 ms, clears the flag and shows the dialog again.
     */
    private fun bindSearchEmoticonBoardCallback() {
        emoticonView?.setSearchEmoticonCallback(object : SearchEmotionBoardCallback {
            override fun onShow() {
                searchDialogShowing = true
                dialog?.dismiss()
            }

            override fun onDismiss() {
                GlobalHandler.getMainHandler().postDelayed({
                    searchDialogShowing = false
                    dialog?.show()
                }, 100)
            }

            override fun onSearchResultShow(isShow: Boolean, panelHeight: Int) {
            }
        })
    }

    /**
     * Takes an associated emoticon view from the emoticon service, adds it to the R.id.j2
     * container and connects it to the same text field and shared selection listener as the main
     * board.
     */
    private fun bindAssociateEmoticonView() {
        associateEmoticonView = ServiceManager.getService(IEmoticonService::class.java)
            .getAssociateEmoticonView(context)

        findViewById<ViewGroup>(R.id.j2).addView(associateEmoticonView?.getView())
        associateEmoticonView?.bindEmojiEditText(editText as AbsEmojiEditText)
        associateEmoticonView?.setEmoticonSelectListener(getEmoticonListener())
    }

    /**
     * Checks run in order: trimmed length against getMaxNum, then empty text with no previews,
     * then network. With a limit of 2000, 2003 characters ending in 5 spaces trim to 1998 and
     * pass. Too long shows the view model's tip (empty string when null) and dismisses; empty
     * clears, toasts and dismisses; no network only toasts. Only a true result lets the publish
     * click continue.
     */
    private fun checkInputValid(): Boolean {
        val imagePreviewCount: Int = (preViewAdapter?.itemCount ?: 0)
        val maxContentLength = editText?.text.toString()
        if (maxContentLength.trim { it <= ' ' }.length <= getMaxNum()) {
            if (TextUtils.isEmpty(maxContentLength) && imagePreviewCount == 0) {
                editText?.setText("")
                ToastUtils.showToast(context, R.string.a7g)
                dialog?.dismiss()
                return false
            }
            if (!NetworkUtilsCompat.isNetworkOn()) {
                ToastUtils.showToast(context, R.string.a7b)
                return false
            }
            return true
        }
        val maxContent = viewModel?.commentTooLongTips ?: ""
        ToastUtils.showToast(context, maxContent)
        dialog?.dismiss()
        return false
    }

    private fun setContentDescription() {
        forwardView?.let {
            setForwardViewContentDescription()
        }
        imeBtn?.contentDescription = context?.getString(R.string.nf)
        emojiBtn?.contentDescription = context?.getString(R.string.na)
        picBtn?.contentDescription = context?.getString(R.string.o3)
        mentionBtn?.contentDescription = context?.getString(R.string.om)
    }

    /**
     * Picks one of two labels by the forward flag in dialogData and joins it with a second fixed
     * label, separated by a space; returns early when the context or forward view is null.
     */
    private fun setForwardViewContentDescription() {
        val context: Context = context ?: return
        val view: View = forwardView ?: return
        val it = viewModel?.dialogData
        val textResId: Int =
            if (it?.isForward() == true) R.string.oa else R.string.o_
        view.contentDescription = context.getString(textResId) + ' ' + context.getString(R.string.o9)
    }

    /**
     * Runs only when both the text field and publish button exist, enables the button at once, and
     * adds a watcher. onTextChanged enables the button for any preview and otherwise only for text
     * that is non-blank after trimming; afterTextChanged then calls reset, which applies the same
     * rule again.
     */
    private fun setEditTextChangeListener() {
        editText?.let { editView ->
            publishBtn?.apply {
                var shouldBeOpen = true

                isEnabled = shouldBeOpen

                editView.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        reset()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        val previewImageCount = getPreViewAdapter()?.itemCount ?: 0

                        if (previewImageCount > 0) {
                            publishBtn?.isEnabled = true
                            return
                        }

                        getPublishBtn()?.isEnabled = if (TextUtils.isEmpty(text)) false else {
                            val trimText = text.toString().trim { it <= ' ' }
                            !TextUtils.isEmpty(trimText)
                        }
                    }
                })
            }
        }
    }

    /**
     * Does nothing unless all four bar views exist. On pads the emoji bar is always hidden;
     * otherwise it is shown when at least one of the emoji, keyboard, picture or forward views is
     * visible.
     */
    private fun updateEmojiLayout() {
        if (emojiBtn == null || imeBtn == null || picBtn == null || forwardView == null) return
        val showKeyboard =
            emojiBtn?.visibility == View.VISIBLE || imeBtn?.visibility == View.VISIBLE || picBtn?.visibility == View.VISIBLE || forwardView?.visibility == View.VISIBLE
        if (!PadDeviceUtils.isPadAdapterEnable()) {
            val emojiLayout = findViewById<View>(R.id.sd)
            UIUtils.setViewVisibility(emojiLayout, if (showKeyboard) View.VISIBLE else View.GONE)
        } else {
            val emojiLayout = findViewById<View>(R.id.sd)
            UIUtils.setViewVisibility(emojiLayout, View.GONE)
        }
    }

    /**
     * Returns true when the view model bans pictures or allows no emoticons (a null view model
     * counts as 0), or when emoji are not banned and fakeCommentAdapter is null; otherwise true
     * only if no media chooser service is registered. For example, banPic false, count 3, banEmoji
     * false and a null adapter give true.
     */
    private fun banPic(): Boolean {
        if (viewModel?.banPic == true || viewModel?.emoticonCount ?: 0 <= 0) return true
        if (viewModel?.banEmoji != true && viewModel?.fakeCommentAdapter == null) {
            return true
        }
        return ServiceManager.getService(IMediaChooserService::class.java) == null
    }

    /**
     * Called by bindView only in portrait; binds the recent emoji strip to the text field, logs
     * selections with EmojiSelectLogger and loads its data.
     */
    private fun bindRecentEmojiView() {
        recentEmojiView = findViewById(R.id.a6u)
        recentEmojiView?.bindEmojiEditText(editText as AbsEmojiEditText)
        recentEmojiView?.setOnEmojiSelectListener(EmojiSelectLogger())
        recentEmojiView?.bindData()
    }

    /**
     * Applies the immersive colors and background to the bottom bar and text field, adds 20 dp
     * input spacing, offsets the publish button by the status bar height, and tints the emoji and
     * keyboard icons.
     */
    private fun adapterImmersiveTheme() {
        bottomBarView?.setBackgroundColor(R.color.h2.toColor)
        editText?.background = XGContextCompat.getDrawable(context, R.drawable.kg)
        editText?.setHintTextColor(R.color.fs.toColor)
        editText?.let { ViewLayoutUtils.applyInputSpacing(it, 20.dpInt) }
        editText?.setTextColor(R.color.fw.toColor)
        publishBtn?.let { ViewLayoutUtils.applyStatusBarSpacing(it, getStatusBarHeight(context)) }
        emojiBtn?.let { emoji ->
            emoji.setImageDrawable(
                XGUIUtils.tintDrawable(
                    emoji.drawable,
                    R.color.fs
                )
            )
        }
        imeBtn?.let { ime ->
            ime.setImageDrawable(
                XGUIUtils.tintDrawable(
                    ime.drawable,
                    R.color.fs
                )
            )
        }
    }

    /**
     * Returns the context itself when it is a [LifecycleOwner], or the [Scene] it provides
     * when it is a scene context; otherwise null.
     */
    fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        if (context == null) {
            return null
        }
        if (context is LifecycleOwner) {
            return context
        }
        if (context is com.bytedance.scene.c.d) {
            return context.getSystemService("scene") as Scene
        }
        return null
    }

    fun updateStatus(status: Int) {
        updateEmojiLayout()
    }

    fun bindViewModel(viewModel: CommentDialogViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Once the picture button is GONE this method returns early, so it never makes the button
     * visible again; otherwise it shows or hides it by the flag.
     */
    fun banPicComment(banPic: Boolean) {
        if (picBtn != null && picBtn?.visibility == View.GONE) return
        if (banPic) {
            UIUtils.setViewVisibility(picBtn, View.GONE)
        } else {
            UIUtils.setViewVisibility(picBtn, View.VISIBLE)
        }
    }

    fun isSearchDialogShowing(): Boolean {
        return searchDialogShowing
    }

    /**
     * Saves the current text as the draft so handleOnShow can restore it the next time the dialog
     * opens.
     */
    fun handleOnDismiss() {
        editText?.text?.toString()?.let {
            viewModel?.updateDraft(it)
        }
    }


    /**
     * Restores hint and draft, focuses the field and places the cursor. For a draft of "hello" the
     * selection goes to 5, or to 0 when cursorAtStart was set.
     */
    fun handleOnShow() {
        AppSettings.inst().mRecentEmojiOutsideConfig.get()

        editText?.hint = viewModel?.hint
        editText?.setText(viewModel?.getDraft() ?: "")

        if (editText != null) {
            editText?.requestFocus()
        }
        val position =
            if (!StringUtils.isEmpty(editText?.text.toString()) && editText?.text != null) {
                editText?.text?.length ?: 0
            } else 0
        editText?.setSelection(
            if (cursorAtStart) 0 else position
        )
        cursorAtStart = false
    }

    // Publishing is possible with non-blank text or at least one preview image
    fun reset() {

        // Characters with codes up to a space are trimmed first, so a text of three spaces with no
        // previews leaves the button disabled.
        if ((editText?.text.toString().trim { it <= ' ' }
                .isNotEmpty()) || ((preViewAdapter?.itemCount ?: 0) > 0)
        ) {
            publishBtn?.isEnabled = true
        } else {
            publishBtn?.isEnabled = false
        }

    }

    /**
     * Must follow bindViewModel and the setters, since initViewModel and the commentType branch
     * read them. Views are looked up first, then the length cap and trim watcher, publish click,
     * landscape hint and close view, then the emoticon board and its listeners, and finally button
     * state, accessibility labels and theme.
     */
    fun bindView() {
        this.initViewModel()

        this.bottomBarView = this.findViewById(R.id.ahm)

        this.mentionBtn = this.findViewById(R.id.j0)

        if (commentType == 4) {
            findViewById<View>(R.id.adk).setVisibilityVisible()
            this.emojiBtn = this.findViewById(R.id.ade)
            this.imeBtn = this.findViewById(R.id.adf)
        } else {
            this.emojiBtn = this.findViewById(R.id.iw)
            this.imeBtn = this.findViewById(R.id.ix)
        }
        this.editText = this.findViewById(R.id.abc)
        // Only rebinds install the LengthFilter; the first bind depends on the trim watcher below.
        if (!firstBind) {
            editText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(getMaxNum()))
        }
        // Captured per call, so each watcher keeps the value that firstBind had when it was added.
        val trimOnThisBind = firstBind
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // This trim runs only in the watcher added on the first bind. For example, with a
                // limit of 2000 and 2005 characters, indices 2000 to 2004 are deleted in place.
                if (trimOnThisBind) {
                    val textLength = text?.length ?: 0
                    if (textLength > getMaxNum()) {
                        text?.delete(getMaxNum(), textLength)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        firstBind = false
        this.rootLayout = this.findViewById(R.id.wu)
        this.publishBtn = this.findViewById(R.id.ahl)
        // Image data is copied into the view model before handlePublishClick so the request
        // carries both text and previews; invalid input stops here.
        this.publishBtn?.setOnClickListener {
            if (!checkInputValid()) {
                return@setOnClickListener
            }
            viewModel?.apply {
                imageData = preViewAdapter?.getImageData()
            }
            viewModel?.handlePublishClick(editText?.text.toString())
        }


        landscapeHintView = findViewById(R.id.aev)
        landscapeHintView?.visibility =
            if (XGUIUtils.isScreenHorizontal(GlobalContext.getApplication() as Context)) View.GONE else View.VISIBLE

        val imageViewFishka = this.findViewById<View>(R.id.amy)
        imageViewFishka?.setOnClickListener { this@CommentDialogView.getDialog()?.dismiss() }

        if (!XGUIUtils.isScreenHorizontal(GlobalContext.getApplication() as Context)) {
            bindRecentEmojiView()
        }

        // The board gets all tab types when enableEmoticons is true, or the default emoji tab
        // otherwise; the single-tab flag is set only when more than one tab type is supported, and
        // comment type 4 turns on the dark style.
        emoticonView = ServiceManager.getService(IEmoticonService::class.java)
            .getEmoticonView(context, EmoticonViewConfig().apply {
                val useAllTab = enableEmoticons()
                supportTabTypeList =
                    if (useAllTab) supportAllTypeList() else defaultEmojiTab()
                enableDarkStyle = commentType == 4
                enableSingleTabVisible = supportTabTypeList.size > 1
            })
        findViewById<ViewGroup>(R.id.yy).addView(emoticonView?.getView())
        emoticonView?.bindEmojiEditText(editText as AbsEmojiEditText)
        emoticonView?.setOnEmojiSelectListener(EmojiSelectTabLogger())
        // Selection handling, search, associated emoticons and report data are attached only under
        // the same condition that chose the full tab list above.
        if (enableEmoticons()) {
            bindEmoticonListener()
            bindSearchEmoticonBoardCallback()
            bindAssociateEmoticonView()
            bindEmoticonLogData()
        }

        this.banPicComment(viewModel?.banPic == true)
        this.setEditTextChangeListener()
        this.reset()

        this@CommentDialogView.setContentDescription()

        adapterImmersiveTheme()
    }

    /**
     * Does nothing when the view model has no emoticon log data; the associated view receives data
     * only if bindAssociateEmoticonView already created it.
     */
    fun bindEmoticonLogData() {
        val data = viewModel?.emoticonLogData ?: return
        emoticonView?.bindReportMessage(data)
        associateEmoticonView?.bindReportMessage(data)
    }

    fun emoticonViewOnDismiss() {
        emoticonView?.onDismiss()
        associateEmoticonView?.dismiss()
    }

    fun getCommentType(): Int {
        return this.commentType
    }

    fun getDialog(): ImeAwareDialog? {
        return this.dialog
    }

    fun getEditText(): EmojiEditText? {
        return this.editText

    }

    fun getEmojiBoardView(): View? {
        return emoticonView?.getView()
    }

    fun getEmojiBtn(): View? {
        return this.emojiBtn
    }

    fun getEmoticonView(): IEmoticonView? {
        return emoticonView
    }

    /**
     * Null when no preview adapter has been set, unlike the internal checks, which treat that case
     * as 0.
     */
    fun getImagePreviewCount(): Int? {
        return this.preViewAdapter?.itemCount
    }

    fun getImeBtn(): View? {
        return this.imeBtn
    }

    fun getInputEdtTxt(): EditText? {
        return this.editText
    }

    fun getPreViewAdapter(): PreViewAdapter? {
        return this.preViewAdapter
    }

    fun getPublishBtn(): TextView? {
        return this.publishBtn
    }

    fun getRealContext(): Context? {
        return this.realContext
    }

    fun getRecentEmojiView(): RecentEmojiView? {
        return this.recentEmojiView
    }

    /**
     * Overrides View.getRootView to return the inner root layout found in bindView, so callers get
     * null before bindView has run.
     */
    override fun getRootView(): View? {
        return this.rootLayout
    }

    /**
     * Returns 0 when the root layout has not been found yet.
     */
    fun getRootViewHeight(): Int {
        var height: Int
        val relativeLayout: ImeRelativeLayout? = this.rootLayout
        if (relativeLayout != null) {
            height = relativeLayout.getHeight()
        } else {
            height = 0
        }
        return height
    }

    /**
     * Clears the forward flag in dialogData, then picks the forward icon from that flag; the
     * tinted variant throws NullPointerException if its drawable cannot be loaded. The final
     * setImageDrawable replaces the resource set just before it.
     */
    fun resetForwardBtn() {
        var drawable: Drawable?
        viewModel?.dialogData?.setForward(false)
        drawable = if (viewModel?.dialogData?.isForward() ?: false) {
            val forwardDrawable = AppCompatResources.getDrawable(context, R.drawable.gl)
                ?: throw NullPointerException()
            XGUIUtils.tintDrawable(
                forwardDrawable.mutate(),
                ColorStateList.valueOf(XGContextCompat.getColor(context, R.color.h))
            )
            forwardDrawable
        } else {
            AppCompatResources.getDrawable(context, R.drawable.gr)
        }
        forwardIcon?.setImageResource(
            if (viewModel?.dialogData?.isForward() == true) R.drawable.gl else R.drawable.gr
        )
        forwardIcon?.setImageDrawable(drawable)
    }

    fun hindForwardView() {
        forwardView?.visibility = View.GONE
    }

    /**
     * True only when realContext resolves to an activity that is not finishing; a null or
     * non-activity context yields false, which makes the observers drop updates.
     */
    fun isViewValid(): Boolean {
        val activity: Activity? = XGUIUtils.safeCastActivity(realContext)

        return activity?.isFinishing == false
    }


    fun setCommentType(commentType: Int) {
        this.commentType = commentType
    }

    fun setDialog(dialog: ImeAwareDialog?) {
        this.dialog = dialog
    }

    fun setEditText(editText: EmojiEditText?) {
        this.editText = editText

    }

    fun setEmoticonView(emoticonView: IEmoticonView?) {
        this.emoticonView = emoticonView
    }

    /**
     * Acts only when the text exceeds a positive limit, storing its first getMaxNum characters as
     * the view model's hint override. With a limit of 2000, a 2500-character text keeps characters
     * 0 to 1999; a shorter text changes nothing.
     */
    fun setPreCommentText(preCommentText: String) {
        if (preCommentText.length <= getMaxNum() || getMaxNum() <= 0) return
        val overrideEditHint = preCommentText.substring(0, this.getMaxNum())
        viewModel?.overrideEditHint = overrideEditHint
    }

    fun setPreViewAdapter(preViewAdapter: PreViewAdapter?) {
        this.preViewAdapter = preViewAdapter
    }

    fun setPublishBtn(publishBtn: TextView?) {
        this.publishBtn = publishBtn
    }

    fun setRealContext(realContext: Context?) {
        this.realContext = realContext
    }

    fun setRecentEmojiView(recentEmojiView: RecentEmojiView?) {
        this.recentEmojiView = recentEmojiView
    }

    fun setSearchDialogShowing(showing: Boolean) {
        searchDialogShowing = showing
    }

    /**
     * Logs the selection event with emoticon id and section; used by the recent emoji strip.
     */
    class EmojiSelectLogger : OnEmojiSelectListener {
        override fun onSelectEmoji(position: String, emoticonId: Int, tabName: String) {
            AppLogCompat.onEventV3(
                "comment_emoticon_select",
                "emoticon_id",
                emoticonId.toString(),
                "emoticon_section",
                position
            )
        }
    }

    /**
     * Logs the same event as EmojiSelectLogger plus the tab name; used by the main emoticon board.
     */
    class EmojiSelectTabLogger : OnEmojiSelectListener {
        override fun onSelectEmoji(position: String, emoticonId: Int, tabName: String) {
            AppLogCompat.onEventV3(
                "comment_emoticon_select",
                "emoticon_id",
                emoticonId.toString(),
                "emoticon_section",
                position,
                "emoticon_tab",
                tabName
            )
        }
    }

    companion object {
        // Reuses the cached height while the frequent-function optimization is enabled
        private fun getStatusBarHeight(context: Context): Int {
            // The call counter grows on every call. A cached height of 0 counts as not cached, so
            // it is read again from UIUtils and stored for later calls.
            Logger.v("immersive_fps_opt", "getStatusBarHeight count" + FrequentFunctionCache.count++)
            if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
                return FrequentFunctionCache.statusBarHeight
            }
            FrequentFunctionCache.statusBarHeight = UIUtils.getStatusBarHeight(context)
            return FrequentFunctionCache.statusBarHeight
        }
    }


}
