/*
 * A full-width, bottom-anchored dialog where the user writes a danmaku, picks a position and a
 * colour, can send it under an identity shown with an avatar, and can switch between the soft
 * keyboard and an emoji panel. readMenuResponse turns the menu response into hasMenu,
 * positionList, colorOptions and identifyEnabled. bindView, the identity helpers and
 * handleDanmakuSend then read those fields. The two pickers store the chosen index in
 * positionIndex and colorIndex. On send, those indices become position and colour types and go to
 * sendCallback with the text. dismiss reports whether the identity box is checked, plus the
 * current text, through dismissCallback before closing.
 */
package com.alvabex.danmaku.input

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.commonui.view.ImeRelativeLayout
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.data.DanmakuDefaults
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.danmaku.bitmap.BitmapUtils
import com.alvabex.danmaku.utils.BitmapLoader
import com.alvabex.danmaku.utils.DanmakuUtils
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.IEmoticonView
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.supportOnlyEmojiList
import com.alvabex.framework.ui.dialog.BaseInputDialog
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getToColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * The dialog registers itself as its own show listener in onCreate. As WeakHandler.IHandler, it
 * dismisses on the HIDE_DANMAKU_INPUT message. As the IME listener of its root layout, it
 * dismisses when the keyboard goes away.
 */
class DanmakuInputDialog2 protected constructor() : BaseInputDialog(null, 0), DialogInterface.OnShowListener,
    WeakHandler.IHandler, ImeRelativeLayout.OnImeStatusChangedListener {
    private var inputEdit: EditText? = null
    private var customBtn: ImageView? = null
    private var imeBtn: ImageView? = null
    private var clearBtn: ImageView? = null
    private var sendBtn: TextView? = null
    private var rootLayout: ImeRelativeLayout? = null
    /**
     * Supplies the default hint text and the isDanmakuPlaying flag that onCreate checks.
     */
    private var danmakuInfo: DanmakuConfig? = null
    private var headerView: View? = null
    private var authorName: TextView? = null
    private var authorAvatar: ImageView? = null
    private var identifyCheckBox: CheckBox? = null
    private var menuResponse: VideoDanmaku.MenuResponse? = null
    private var textWatcher: DanmakuTextWatcher? = null
    /**
     * Set only by readMenuResponse; it decides whether the position/colour menu is visible and
     * whether an unchecked send uses type 5.
     */
    private var hasMenu = false
    /**
     * Held in the order the chooser shows them, so chooser index i maps to positionList[i].
     */
    private var positionList: Array<VideoDanmaku.DanmakuPosition>? = null
    /**
     * Held in the order the colour picker shows them, so picker index i maps to colorOptions[i].
     */
    private var colorOptions: Array<VideoDanmaku.DanmakuColor>? = null
    /**
     * Receives the text, the position type, the colour type and the danmaku type.
     */
    private var sendCallback: ((String, Int, Int, Int) -> Unit)? = null
    /**
     * Receives whether the identity box was checked and the input text at the moment of dismissal.
     */
    private var dismissCallback: ((Boolean, String) -> Unit)? = null
    private var initialTextProvider: (() -> String)? = null
    private var firstInputAction: (() -> Unit)? = null
    /**
     * Both indices start at 0, so the first position and the first colour are used until the user
     * picks another.
     */
    private var positionIndex = 0
    private var colorIndex = 0
    /**
     * Set to true after the first non-empty text and never cleared here, so firstInputAction runs
     * at most once per dialog instance.
     */
    private var hasTypedText = false
    private var identifyEnabled = false
    private var identifyChecked = false
    private var isLandscape = false
    /**
     * Read together with isLandscape in bindView to decide whether the emoticon container starts
     * visible.
     */
    private var hasShownKeyboard = false
    private var emoticonContainer: ViewGroup? = null
    private var inputMethodManager: InputMethodManager? = null
    private var emoticonEnabled = false
    private var emoticonView: IEmoticonView? = null
    /**
     * Public to read but assignable only inside this class; the emoji panel's selection listener
     * forwards each pick to it.
     */
    var emojiSelectAction: ((String, Int, String) -> Unit)? = null
        private set
    private var onActionToolBoxChanged: ((Boolean, String) -> Unit)? = null
    private var onInitialSelectionChanged: ((Int) -> Unit)? = null
    private var positionLockedList: ArrayList<Int>? = null
    private var colorLockedList: ArrayList<Int>? = null

    override fun onContentChanged() {
        super.onContentChanged()
        val window = window
        if (window == null) {
            return
        }
        // -1 is MATCH_PARENT, so the window fills the screen, and its content sits at the bottom.
        window.setLayout(-1, -1)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The menu fields are derived before super.onCreate runs, so they are already set during
        // the base class's creation steps.
        readMenuResponse(menuResponse)
        // Status bar and video layer are turned off only while the danmaku is playing.
        if (danmakuInfo != null && danmakuInfo!!.isDanmakuPlaying) {
            enableStatusBar(false)
            enableVideoLayer(false)
        }
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setOnShowListener(this)
        // Without a window the dialog cannot show anything, so it closes itself.
        val window = window ?: run {
            dismiss()
            return
        }
        // Returning true makes the decor view consume every touch that no child handles.
        window.decorView.setOnTouchListener { _, _ -> true }
    }

    override fun onDetachedFromWindow() {
        // Drops pending messages such as HIDE_DANMAKU_INPUT, so handleMsg cannot call dismiss
        // after the dialog has left the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onShow(dialog: DialogInterface?) {
        onInitialSelectionChanged?.invoke(0)
        if (inputEdit == null) return
        // Prefills the text from initialTextProvider, or with an empty string, then places the
        // cursor at the end. For example, "abc" gives selection 3 and empty text gives 0.
        inputEdit!!.setText(initialTextProvider?.invoke() ?: "")
        inputEdit!!.requestFocus()
        var index = 0
        if (!StringUtils.isEmpty(inputEdit!!.text.toString())) {
            index = inputEdit!!.text.length
        }
        inputEdit!!.setSelection(index)
    }

    override fun getLayoutId(): Int {
        return R.layout.ij
    }

    /**
     * 修改ui界面
     */
    override fun bindView() {
        // The menu row is shown only when hasMenu is true; doShowKeyBoard applies the same rule
        // again when the keyboard returns.
        val view = findViewById<View>(R.id.pj)
        if (view != null) {
            if (hasMenu) {
                view.setVisibilityVisible()
            } else {
                view.setVisibilityGone()
            }
        }
        var chooserView = findViewById<N4OneChooserView?>(R.id.pw)
        if (chooserView != null) {
            // Sets the position chooser to three items.
            chooserView.mTotalNum = 3
            val list = positionList
            if (list != null) {
                val unSelectedIds: ArrayList<Int> = ArrayList<Int>()
                val selectedIds: ArrayList<Int> = ArrayList<Int>()
                // Each position adds one unselected and one selected drawable in list order, which
                // keeps chooser indices aligned with positionList.
                list.forEach {
                    unSelectedIds.add(
                        DanmakuUtils.convertPositionTypeToUnChoosedRes(it.positionType)
                    )
                    selectedIds.add(
                        DanmakuUtils.convertPositionTypeToChoosedRes(it.positionType)
                    )
                }
                chooserView.addViewWithDrawables(unSelectedIds, selectedIds)
                chooserView.setItemChangeListener(object : N4OneChooserView.OnItemChooseListener {
                    override fun onItemChoose(position: Int) = run { positionIndex = position }
                })
                // Positions flagged disable are locked by their positionType.
                list.forEach {
                    if (it.disable) {
                        chooserView.lockItem(
                            it.positionType,
                            positionLockedList!![it.positionType]
                        )
                    }
                }
                // Taps on locked positions go to LockedPositionClickListener, which gets the full
                // list and this dialog.
                chooserView.setLockedItemClickListener(
                    LockedPositionClickListener(
                        list,
                        this
                    )
                )
            }
        }
        var colorView = findViewById<ColorPickerView?>(R.id.pg)
        if (colorView != null) {
            val options = colorOptions
            if (options != null) {
                val checkIds: ArrayList<Int> = ArrayList<Int>()
                val unCheckIds = ArrayList<Int>()
                // Colours follow the same scheme as positions: drawables in list order, disabled
                // entries locked by colorType, and locked taps handled by
                // LockedColorClickListener.
                options.forEach {
                    checkIds.add(DanmakuUtils.convertColorTypeToChoosedRes(it.colorType, false))
                    unCheckIds.add(DanmakuUtils.convertColorTypeToUnChoosedRes(it.colorType, false))
                }
                colorView.addViewWithDrawables(unCheckIds, checkIds)
                colorView.setColorChooseListener(object : ColorPickerView.OnColorChooseListener {
                    override fun onColorChoose(position: Int) {
                        colorIndex = position
                    }
                })
                options.forEach {
                    if (it.disable) {
                        colorView.lockItem(it.colorType, colorLockedList!![it.colorType])
                    }
                }
                colorView.setLockedItemClickListener(LockedColorClickListener(options, this))
            }
        }
        // The root layout reports IME changes back to this dialog and is made clickable.
        val layout = findViewById<ImeRelativeLayout?>(R.id.wu)
        layout?.setImeStatusChangedListener(this)
        layout?.isClickable = true
        rootLayout = layout
        inputEdit = findViewById<EditText?>(R.id.s1)?.apply {
            // The hint comes from danmakuInfo, or from a string resource when there is no config
            // or its text is null.
            hint = danmakuInfo?.danmakuText
                ?: XGContextCompat.getString(this@DanmakuInputDialog2.context, R.string.w6)
            textWatcher = DanmakuTextWatcher(this@DanmakuInputDialog2)
            addTextChangedListener(textWatcher)

            // The keyboard's send action clicks the send button. It returns true only when
            // performClick returns true, otherwise false, so the editor's default handling still
            // applies.
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        val performed = sendBtn?.performClick() == true
                        if (performed) return true
                    }
                    return false
                }
            })

        }
        customBtn = findViewById(R.id.pk)
        imeBtn = findViewById(R.id.pl)
        clearBtn = findViewById<ImageView?>(R.id.mq)?.apply {
            setImageDrawable(XGContextCompat.getDrawable(this@DanmakuInputDialog2.context, R.drawable.n0))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    inputEdit?.setText("")
                }

            })
        }
        sendBtn = findViewById<TextView?>(R.id.a9z)?.apply {
            // Starts disabled with the inactive colour; DanmakuTextWatcher switches both once real
            // text exists.
            isEnabled = false
            setTextColor(getToColor(R.color.ay))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    handleDanmakuSend()
                }
            })
        }
        headerView = findViewById(R.id.a_0)
        initIdentifyView()
        // The safe cast leaves inputMethodManager null if the service is not an
        // InputMethodManager.
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Posted so that focus and the keyboard request run after the edit text has been attached
        // and laid out, not during binding.
        inputEdit?.post(object : Runnable {
            override fun run() {
                inputEdit?.requestFocus()
                inputMethodManager!!.showSoftInput(inputEdit, 0)
            }
        })
        emoticonContainer = findViewById(R.id.pn)
        // In landscape, the emoticon container starts visible until the keyboard has been shown.
        if (isLandscape && !hasShownKeyboard) {
            UIUtils.setViewVisibility(emoticonContainer, View.VISIBLE)
        }
        // The emoji panel is built only when emoticons are enabled; otherwise emoticonView stays
        // null and every emoticonView call is skipped.
        if (emoticonEnabled) {
            initEmoticonView()
        }
    }

    private fun initEmoticonView() {
        // The panel is limited to emoji tabs and hides the tab bar when only one tab exists.
        emoticonView = ServiceManager.getService<IEmoticonService>(IEmoticonService::class.java)
            .getEmoticonView(
                context, EmoticonViewConfig().apply {
                    supportTabTypeList = supportOnlyEmojiList()
                    isEnableSingleTabVisible = false
                }
            )
        (findViewById<View>(R.id.yy) as ViewGroup).addView(emoticonView?.view)
        // The cast requires the R.id.s1 view to be an AbsEmojiEditText; any other EditText type
        // throws here.
        emoticonView?.bindEmojiEditText(inputEdit as AbsEmojiEditText)
        emoticonView?.setOnEmojiSelectListener(object : OnEmojiSelectListener {
            override fun onSelectEmoji(position: String, index: Int, tabName: String) {
                // Passes each selected emoji's values through unchanged to emojiSelectAction.
                emojiSelectAction?.invoke(position, index, tabName)
            }
        })
        emoticonView?.bindReportMessage(EmoticonLogData().apply {
            triggerScene = "danmaku"
        })
    }

    /**
     * Sizes the emoji panel to the height given by the base class.
     */
    override fun updateCustomViewHeight(height: Int) {
        emoticonView?.setHeight(height)
    }

    private fun initIdentifyView() {
        identifyCheckBox = findViewById(R.id.m1)
        authorAvatar = findViewById(R.id.y0)
        authorName = findViewById(R.id.afk)
        // The identity box is shown only when canShowIdentity allowed it for the menu's danmaku
        // type. Its initial state comes from identifyChecked, and each toggle refreshes both the
        // author row and the menu availability.
        if (identifyEnabled) {
            identifyCheckBox?.visibility = View.VISIBLE
            identifyCheckBox?.isChecked = identifyChecked
            identifyCheckBox?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    updateAuthorInfoVisibility()
                    switchDanmakuConfigAvailability()
                }
            })
            // Loads the user's avatar. A loaded bitmap is processed before display; a failure
            // shows a grey 34dp placeholder.
            BitmapLoader.loadBitmap(menuResponse?.userInfo?.avatarUrl, DanmakuDefaults.bitmapSize(),
                DanmakuDefaults.bitmapSize(),
                { bitmap: Bitmap ->
                    authorAvatar?.setImageBitmap(
                        BitmapUtils.process(bitmap, 0f, 0)
                    )
                },
                {
                    // placeholder avatar when loading fails
                    authorAvatar?.setImageBitmap(
                        BitmapUtils.createPlaceholder(
                            getDpInt(34), Color.parseColor("#b6b6b6"),
                            255
                        )
                    )
                })
            // Applies the initial checked state once, without waiting for a toggle.
            updateAuthorInfoVisibility()
            switchDanmakuConfigAvailability()
        } else {
            // Forcing unchecked keeps dismissCallback and handleDanmakuSend from seeing an
            // identity choice when the feature is off.
            identifyCheckBox?.isChecked = false
            identifyCheckBox?.visibility = View.GONE
        }
    }

    private fun switchDanmakuConfigAvailability() {
        // flag is true when there is no checkbox or it is unchecked, which is when the
        // position/colour menu stays usable.
        val flag = identifyCheckBox == null || !identifyCheckBox!!.isChecked
        val menuLayout = findViewById<View>(R.id.pj) ?: return
        if (hasMenu) {
            // While the identity box is checked, the menu fades to 0.32 alpha, intercepts touches
            // and resets both pickers to item 0.
            menuLayout.setAlpha(if (flag) 1f else 0.32f)
            (menuLayout as InterceptableLinearLayout).setNeedIntercept(!flag)
            if (!flag) {
                val chooserView = findViewById<N4OneChooserView?>(R.id.pw)
                chooserView?.selectItemById(0)
                val colorView = findViewById<ColorPickerView?>(R.id.pg)
                colorView?.selectItemById(0)
            }
        } else {
            // Without a menu, the row is hidden whatever the checkbox says.
            menuLayout.setVisibility(View.GONE)
        }
    }

    private fun updateAuthorInfoVisibility() {
        // Checked: the avatar and name show, the right padding is 12dp, and the hint includes the
        // user's name when it is not blank; otherwise the default hint is used.
        if (identifyCheckBox != null && identifyCheckBox!!.isChecked) {
            authorAvatar?.visibility = View.VISIBLE
            authorName?.visibility = View.VISIBLE
            inputEdit?.setPadding(0, 0, getDp(12).toInt(), 0)
            if (menuResponse?.userInfo?.name != null && menuResponse!!.userInfo!!.name
                    .isNotBlank()
            ) {
                inputEdit?.hint =
                    String.format(
                        XGContextCompat.getString(context, R.string.w2),
                        menuResponse!!.userInfo?.name
                    )
            } else {
                inputEdit?.hint = danmakuInfo?.danmakuText
                    ?: XGContextCompat.getString(context, R.string.w6)
            }
        } else {
            authorAvatar?.visibility = View.GONE
            authorName?.visibility = View.GONE
            inputEdit?.hint = danmakuInfo?.danmakuText
                ?: XGContextCompat.getString(context, R.string.w6)
            // Unchecked: the author views are hidden, the default hint returns, and the left and
            // right padding are 12dp.
            inputEdit?.setPadding(getDp(12).toInt(), 0, getDp(12).toInt(), 0)
        }
    }

    /**
     * Closing the soft keyboard closes the dialog, but only while it is showing.
     */
    override fun onImeDismiss() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Marks the custom panel as unavailable when emoticons are off or the emotion manager reports
     * it is not ready.
     */
    override fun disable(): Boolean {
        return !emoticonEnabled || !ServiceManager.getService<IEmoticonService>(
            IEmoticonService::class.java
        ).emotionManager.isReady
    }

    override fun onCustomViewShow() {
        emoticonView?.onViewShow()
        super.onCustomViewShow()
    }

    /**
     * Showing the emoji panel reports true with "emoticon" and hides the menu row.
     */
    override fun doShowCustomView() {
        super.doShowCustomView()
        onActionToolBoxChanged?.invoke(true, "emoticon")
        findViewById<View>(R.id.pj)?.setVisibilityGone()
    }

    /**
     * Going back to the keyboard reports false with "emoticon" and shows the menu row again
     * according to hasMenu.
     */
    override fun doShowKeyBoard() {
        super.doShowKeyBoard()
        onActionToolBoxChanged?.invoke(false, "emoticon")
        val view = findViewById<View>(R.id.pj)
        if (view != null) {
            if (hasMenu) {
                view.setVisibilityVisible()
            } else {
                view.setVisibilityGone()
            }
        }
    }

    override fun getCustomView(): View? {
        return emoticonView?.view
    }

    override fun getImeBtn(): View? {
        return imeBtn
    }

    override fun getCustomBtn(): View? {
        return customBtn
    }

    override fun getInputEdtTxt(): EditText? {
        return inputEdit
    }

    override fun getRootView(): View? {
        return rootLayout
    }

    /**
     * The callback runs before super.dismiss, while the checkbox and the text still hold the
     * user's last values.
     */
    override fun dismiss() {
        dismissCallback?.invoke(
            identifyCheckBox != null && identifyCheckBox!!.isChecked,
            inputEdit?.text.toString()
        )
        emoticonView?.onDismiss()
        super.dismiss()
    }

    /**
     * A null response clears all menu state; otherwise identifyEnabled depends on the response's
     * danmaku type.
     */
    private fun readMenuResponse(menuResponse: VideoDanmaku.MenuResponse?) {
        if (menuResponse == null) {
            hasMenu = false
            positionList = null
            colorOptions = null
            identifyEnabled = false
        } else {
            hasMenu = menuResponse.hasMenu
            positionList = menuResponse.positionList
            colorOptions = menuResponse.colorList
            identifyEnabled = DanmakuUtils.canShowIdentity(menuResponse.danmakuType)
        }
    }

    /**
     * Returns 0 when there are no positions; otherwise the type at the index. For example, index 1
     * gives positionList[1].positionType.
     */
    private fun convertIndexToPositionType(index: Int): Int {
        return if (positionList == null) {
            0
        } else if (positionList!!.isEmpty()) {
            0
        } else {
            positionList!![index].positionType
        }
    }

    /**
     * Works the same way as the position lookup, but against colorOptions.
     */
    private fun convertIndexToColorType(index: Int): Int {
        return if (colorOptions == null) {
            0
        } else if (colorOptions!!.isEmpty()) {
            0
        } else {
            colorOptions!![index].colorType
        }
    }

    /**
     * Danmaku type: with the box checked it is the menu's danmakuType (0 without a response).
     * Unchecked with a menu it is 5, and otherwise 0. Blank text such as "   " sends nothing, and
     * this method never dismisses the dialog.
     */
    private fun handleDanmakuSend() {
        if (inputEdit?.text == null) return
        var danmakuType: Int = 0
        if (identifyCheckBox != null && identifyCheckBox!!.isChecked) {
            if (menuResponse != null) {
                danmakuType = menuResponse!!.danmakuType
            }
        } else if (hasMenu) {
            danmakuType = 5
        }
        if (!inputEdit!!.text.isBlank()) {
            if (sendCallback != null) {
                sendCallback!!.invoke(
                    inputEdit!!.text.toString(),
                    convertIndexToPositionType(
                        positionIndex
                    ),
                    convertIndexToColorType(
                        colorIndex
                    ),
                    danmakuType
                )
            }
        }
    }

    /**
     * Keeps a reference to the dialog so it can update the send and clear buttons and run the
     * first-input action.
     */
    private class DanmakuTextWatcher constructor(host: DanmakuInputDialog2) : TextWatcher {
        private val host: DanmakuInputDialog2 = host

        @Override
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        @Override
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        @Override
        override fun afterTextChanged(s: Editable) {
            // Send is enabled only when the trimmed text is non-empty, so whitespace alone keeps
            // it disabled.
            if (!TextUtils.isEmpty(host.inputEdit?.text) && !TextUtils.isEmpty(s.toString().trim())) {
                host.sendBtn?.isEnabled = true
                host.sendBtn?.setTextColor(getToColor(R.color.at))
            } else {
                host.sendBtn?.isEnabled = false
                host.sendBtn?.setTextColor(getToColor(R.color.ay))
            }
            // The clear button follows the untrimmed text, so it shows even when the text is only
            // spaces.
            if (TextUtils.isEmpty(host.inputEdit?.text)) {
                host.clearBtn?.setVisibilityGone()
            } else {
                host.clearBtn?.setVisibilityVisible()
            }
            // Runs firstInputAction on the first non-empty text, then sets the flag to block later
            // runs.
            if (!TextUtils.isEmpty(host.inputEdit?.text) && !host.hasTypedText) {
                host.firstInputAction?.invoke()
                host.hasTypedText = true
            }
        }
    }

    /**
     * Only the HIDE_DANMAKU_INPUT code does anything; other message codes are ignored.
     */
    override fun handleMsg(msg: Message?) {
        if (msg == null) return
        when (msg!!.what) {
            HIDE_DANMAKU_INPUT -> dismiss()
        }
    }

    companion object {
        /**
         * Message code that handleMsg maps to dismiss.
         */
        private val HIDE_DANMAKU_INPUT: Int = 1000
    }
}
