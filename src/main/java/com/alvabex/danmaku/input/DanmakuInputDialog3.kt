/*
 * Collects a danmaku from an input dialog and hands it to the caller with a position type, a color
 * type and a danmaku type. onCreate copies the menu response into menuAvailable, typeSupported,
 * positionList and colorList before calling the base onCreate, because bindView, onContentChanged
 * and the show/keyboard overrides all read those fields. The picker listeners write positionIndex
 * and colorIndex, and handleDanmakuSend maps them back to types for sendCallback. InputTextWatcher
 * drives the send and clear buttons through the internal fields, and every dismiss path reports
 * the author checkbox state and the current text.
 */
package com.alvabex.danmaku.input

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.StringUtils
import com.alvabex.commonui.view.ImeRelativeLayout
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.bitmap.BitmapUtils
import com.alvabex.danmaku.data.DanmakuDefaults
import com.alvabex.danmaku.pb.VideoDanmaku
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
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * 弹幕输入弹窗：支持表情面板、位置/颜色配置以及作者身份弹幕
 */
class DanmakuInputDialog3 protected constructor() : BaseInputDialog(null, 0), DialogInterface.OnShowListener, ImeRelativeLayout.OnImeStatusChangedListener{
    /**
     * Supplies the input hint and whether danmaku is playing; when it is null, the hint falls back
     * to a string resource.
     */
    private var dataSource: DanmakuConfig? = null
    /**
     * Source of the menu flags, option lists, danmakuType and author user info; readMenuResponse
     * and initIdentifyView both read it.
     */
    private var menuResponse:VideoDanmaku.MenuResponse? = null
    /**
     * Created in bindView and attached to inputEditText; it holds this dialog so it can update the
     * buttons.
     */
    private var textWatcher: InputTextWatcher? = null

    // 回调
    private var sendCallback: ((String, Int, Int,Int) -> Unit)? = null
    /**
     * Receives whether the author checkbox is checked and the current text, once per dismiss call.
     */
    private var dismissCallback: ((Boolean,String) -> Unit)? = null
    /**
     * Invoked with 0 each time the dialog is shown.
     */
    private var showCallback: ((Int) -> Unit)? = null
    /**
     * Prefills the edit text on show; a null provider or null result gives empty text.
     */
    private var initialTextProvider: (() -> String?)? = null
    /**
     * Fired by InputTextWatcher the first time the text becomes non-empty; hasTypedText keeps it
     * from firing again.
     */
    internal var firstInputCallback: (() -> Unit)? = null
    private var emojiSelectAction: ((String, Int, String) -> Unit)? = null
    /**
     * Receives true when the emoji panel is shown and false when the keyboard returns, always with
     * the tag "emoticon".
     */
    private var emoticonPanelCallback : ((Boolean,String)->Unit)?=null

    // 身份弹幕
    private var authorChecked = false

    // 读取配置信息
    private var menuAvailable = false
    /**
     * Set from DanmakuUtils.canShowIdentity(danmakuType); when false, the author row is hidden and
     * the checkbox forced unchecked.
     */
    private var typeSupported = false
    /**
     * Options shown by the position chooser; a chooser index refers to an entry of this array.
     */
    private var positionList: Array<VideoDanmaku.DanmakuPosition>? = null
    /**
     * Read with an entry's positionType as the index, not its array index, when locking disabled
     * positions.
     */
    private var positionLockedList: ArrayList<Int>? = null
    private var colorList: Array<VideoDanmaku.DanmakuColor>? = null
    /**
     * Read with an entry's colorType as the index when locking disabled colors.
     */
    private var colorLockedList: ArrayList<Int>? = null

    // 表情相关数据
    private var emoticonEnabled = false
    /**
     * Stays null unless emoticonEnabled is true when bindView runs, so every use is null-safe.
     */
    private var emoticonView: IEmoticonView? = null

    // View
    private var customBtn: ImageView? = null
    private var imeBtn: ImageView? = null
    private var rootView: ImeRelativeLayout? = null
    internal var inputEditText: EditText? = null
    internal var sendButton: TextView? = null
    internal var clearButton: ImageView? = null
    private var bottomView: View? = null
    //身份弹幕相关
    private var authorCheckBox: CompoundButton? = null
    private var authorRow: View? = null
    private var identifyLayout: View? = null
    private var authorAvatarView: ImageView? = null
    private var authorNameView: TextView? = null

    /**
     * Written by InputTextWatcher; once true, firstInputCallback is not invoked again.
     */
    internal var hasTypedText = false
    //选中的位置、颜色下标
    private var positionIndex = 0
    /**
     * Both indices start at 0 and change only through the picker listeners; they are array
     * indices, and the convert methods turn them into types.
     */
    private var colorIndex = 0


    /**
     * A null response turns everything off, so the dialog shows only the plain input without
     * pickers or author row.
     */
    private fun readMenuResponse(response: VideoDanmaku.MenuResponse?) {
        if (response == null){
            menuAvailable = false
            positionList = null
            colorList = null
            typeSupported = false
        }else{
            menuAvailable = response.hasMenu
            positionList = response.positionList
            colorList = response.colorList
            typeSupported = DanmakuUtils.canShowIdentity(response.danmakuType)
        }
    }

    /**
     * Returns 0 for a null or empty list; otherwise it returns the positionType of the entry at
     * index, for example index 2 of a three-entry list gives the third entry's type.
     */
    private fun convertIndexToPositionType(index: Int): Int {
        return positionList?.let {
            if (it.isEmpty()) {
                0
            } else {
                positionList!![index].positionType
            }
        }?:0
    }

    /**
     * Same mapping as for positions: a null or empty colorList gives 0, otherwise the colorType at
     * index.
     */
    private fun convertIndexToColorType(index: Int): Int {
        return colorList?.let {
            if (it.isEmpty()) {
                0
            } else {
                it[index].colorType
            }
        }?:0
    }

    /**
     * Must run after bindView assigns inputEditText, because the panel binds to it, and the
     * layout's edit text must be an AbsEmojiEditText or the cast throws. The panel is limited to
     * emoji tabs, dark styled, and its tab bar is hidden when only one tab exists.
     */
    private fun initEmoticonView() {
        val service = ServiceManager.getService(IEmoticonService::class.java)
        emoticonView = service.getEmoticonView(context, EmoticonViewConfig().apply {
            setSupportTabTypeList(supportOnlyEmojiList())
            setEnableDarkStyle(true)
            setEnableSingleTabVisible(false)
        })
        (findViewById<View>(R.id.yy) as ViewGroup).addView(emoticonView?.getView())
        emoticonView?.bindEmojiEditText(inputEditText as AbsEmojiEditText)
        emoticonView?.setOnEmojiSelectListener(object : OnEmojiSelectListener {
            override fun onSelectEmoji(
                position: String,
                sourceType: Int,
                tabName: String
            ) {
                // Looked up through the getter at selection time, so a later change to
                // emojiSelectAction still takes effect.
                getEmojiSelectAction()?.invoke(position, sourceType, tabName)
            }
        })
        // Tags emoji usage reports from this panel with the scene "danmaku".
        emoticonView?.bindReportMessage(
            EmoticonLogData().apply {
                setTriggerScene("danmaku")
            })
    }

    /**
     * The type is chosen in order: a checked author box uses menuResponse.danmakuType (0 if
     * absent), otherwise 5 when a menu exists, otherwise 0. For example, with the box unchecked, a
     * menu, and positionIndex 1, the callback gets the text, positionList[1].positionType, the
     * color type, and 5.
     */
    private fun handleDanmakuSend() {
        var danmakuType = 0
        val text = inputEditText?.text
        if (text != null) {
            if (authorCheckBox?.isChecked == true) {
                danmakuType = menuResponse?.danmakuType?:0
            } else if(menuAvailable){
                danmakuType = 5
            }
            // Whitespace-only text sends nothing and the dialog stays open, since this method
            // never dismisses.
            if (!text.isBlank()) {
                sendCallback?.invoke(text.toString(), convertIndexToPositionType(positionIndex),
                    convertIndexToColorType(colorIndex),danmakuType)
            }
        }
    }
    
    /**
     * Needs menuResponse already read into typeSupported. When identity is unsupported, the box is
     * forced unchecked so handleDanmakuSend never picks the author type.
     */
    private fun initIdentifyView() {
        authorCheckBox = findViewById(R.id.m1)
        authorRow = findViewById(R.id.a1s)
        identifyLayout = findViewById(R.id.wf)
        authorAvatarView = findViewById(R.id.y0)
        authorNameView = findViewById(R.id.afk)
        if (typeSupported){
            authorRow?.visibility = View.VISIBLE
            identifyLayout?.setVisibilityVisible()
            authorCheckBox?.isChecked = authorChecked
            authorCheckBox?.setOnCheckedChangeListener { _, _ ->
                updateAuthorInfoVisibility()
                switchDanmakuConfigAvailability()
            }
            // Loads the author avatar at the default size, rounding it on success; on failure it
            // shows a solid 34dp placeholder bitmap.
            BitmapLoader.loadBitmap(menuResponse?.userInfo?.avatarUrl,DanmakuDefaults.avatarSize(), DanmakuDefaults.avatarSize(),{
                authorAvatarView?.setImageBitmap(BitmapUtils.createRoundBitmap(it, 0f, 0))
            },{
                authorAvatarView?.setImageBitmap(BitmapUtils.createColorBitmap(34.dpInt, Color.parseColor("#b6b6b6"),255))
            })
            // The name is formatted into a string resource and shown only when it is non-null and
            // non-blank.
            authorNameView?.text = String.format(XGContextCompat.getString(context, R.string.w2), menuResponse?.userInfo?.name)
            authorNameView?.visibility = if (menuResponse != null && menuResponse?.userInfo?.name != null && menuResponse?.userInfo?.name?.isBlank() != true) View.VISIBLE else View.GONE
            // The checked-change listener fires only on later changes, so the initial checkbox
            // state is applied here.
            updateAuthorInfoVisibility()
            switchDanmakuConfigAvailability()
        }else{
            authorCheckBox?.isChecked = false
            authorCheckBox?.setVisibilityGone()
            authorRow?.visibility = View.GONE
            identifyLayout?.setVisibilityGone()
        }
    }

    /**
     * Clicks are allowed when there is no checkbox or it is unchecked. With a menu, a checked
     * author box dims the config container to 0.32 alpha, makes it intercept touches (it must be
     * an InterceptableLinearLayout) and resets both pickers to item 0. Without a menu, the
     * container is hidden.
     */
    private fun switchDanmakuConfigAvailability() {
        val isCanClick = authorCheckBox == null || authorCheckBox?.isChecked != true
        val configContainer = findViewById<View>(R.id.pj)
        configContainer?.let {
            if(menuAvailable){
                it.alpha = if(isCanClick) 1.0f else 0.32f
                (it as InterceptableLinearLayout).setNeedIntercept(!isCanClick)
                if (!isCanClick) {
                    //禁止点击时，也把数据重置一下
                    findViewById<N4OneChooserView>(R.id.pw)?.selectItemById(0)
                    findViewById<ColorPickerView>(R.id.pg)?.selectItemById(0)
                }
            }else{
                //没菜单的时候，[位置、颜色]部分要全部消失
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The avatar shows only while the author box is checked, and the name additionally needs a
     * non-blank name. The edit text's left padding drops from 12dp to 0 while checked.
     */
    private fun updateAuthorInfoVisibility(){
        authorAvatarView?.visibility = if (authorCheckBox != null && authorCheckBox?.isChecked == true) View.VISIBLE else View.GONE
        authorNameView?.visibility = if (authorCheckBox != null && authorCheckBox?.isChecked == true && menuResponse?.userInfo?.name != null && menuResponse?.userInfo?.name?.isBlank() != true) View.VISIBLE else View.GONE
        inputEditText?.setPadding(if (authorCheckBox != null && authorCheckBox?.isChecked == true) 0.dp.toInt() else 12.dp.toInt(), 0, 0, 0)
    }

    /**
     * The guard keeps a hidden dialog from running dismiss again, since each dismiss call fires
     * dismissCallback.
     */
    override fun onImeDismiss() {
        if (isShowing) dismiss()
    }

    /**
     * Passes the base dialog's height for the custom area on to the emoji panel.
     */
    override fun updateCustomViewHeight(height: Int) {
        emoticonView?.setHeight(height)
    }

    fun getEmojiSelectAction(): ((String, Int, String) -> Unit)? {
        return emojiSelectAction
    }

    override fun getInputEdtTxt(): EditText? {
        return inputEditText
    }

    override fun getRootView(): View? {
        return rootView
    }

    /**
     * Runs the callback and panel cleanup before the base dismiss; it is reached from the IME,
     * container clicks, unhandled touches and a missing window.
     */
    override fun dismiss() {
        dismissCallback?.invoke(authorCheckBox?.isChecked == true,inputEditText?.text.toString())
        emoticonView?.onDismiss()
        super.dismiss()
    }

    override fun getCustomView(): View? {
        return emoticonView?.getView()
    }

    override fun getImeBtn(): View? {
        return imeBtn
    }

    override fun getCustomBtn(): View? {
        return customBtn
    }

    override fun getLayoutId(): Int {
        return R.layout.ik
    }

    /**
     * Treats the custom panel as disabled when emoticons are off or the emotion manager is not yet
     * ready.
     */
    override fun disable(): Boolean {
        return !emoticonEnabled || !ServiceManager.getService(IEmoticonService::class.java).getEmotionManager().isReady
    }

    /**
     * Notifies the panel before the base class shows it.
     */
    override fun onCustomViewShow() {
        emoticonView?.onViewShow()
        super.onCustomViewShow()
    }

    /**
     * The config container is hidden while the emoji panel is up; doShowKeyBoard restores it only
     * when a menu exists.
     */
    override fun doShowCustomView() {
        super.doShowCustomView()
        emoticonPanelCallback?.invoke(true,"emoticon")
        findViewById<View>(R.id.pj)?.setVisibilityGone()
    }

    override fun doShowKeyBoard() {
        super.doShowKeyBoard()
        emoticonPanelCallback?.invoke(false,"emoticon")
        if (menuAvailable){
            findViewById<View>(R.id.pj)?.setVisibilityVisible()
        }else{
            findViewById<View>(R.id.pj)?.setVisibilityGone()
        }
    }

    /**
     * Reads the menu fields set in onCreate, wires the pickers, input, buttons and author row, and
     * creates the emoji panel last because it binds to inputEditText.
     */
    override fun bindView() {
        val configContainer = findViewById<View>(R.id.pj)
        configContainer?.let {
            if(menuAvailable){
              it.setVisibilityVisible()
            }else{
                it.setVisibilityGone()
            }
        }
        // Fixed at three slots; each position entry gets unchosen and chosen drawables plus a hint
        // text, then disabled entries are locked by their positionType.
        findViewById<N4OneChooserView>(R.id.pw)?.apply {
            setMTotalNum(3)
            setMUnChoosedColor(R.color.br)
            positionList?.let { positionArray ->
                val tempUnchoosedList = ArrayList<Int>()
                val tempChoosedList = ArrayList<Int>()
                val tempTextList = ArrayList<String>()
                positionArray.forEach {
                    tempUnchoosedList.add(DanmakuUtils.convertPositionTypeToUnChoosedRes(it.positionType, true))
                    tempChoosedList.add(DanmakuUtils.convertPositionTypeToChoosedRes(it.positionType))
                    tempTextList.add(XGContextCompat.getString(this@DanmakuInputDialog3.context, DanmakuUtils.convertPositionTypeToHintRes(it.positionType)))
                }
                addViewWithDrawables(tempUnchoosedList, tempChoosedList, tempTextList)
                setItemChangeListener(object : N4OneChooserView.OnItemChooseListener {
                    override fun onItemChoose(index: Int) {
                        positionIndex = index
                    }
                })
                positionArray.forEach {
                    if (it.disable) {
                        lockItem(it.positionType, positionLockedList!![it.positionType])
                    }
                }
                setLockedItemClickListener(PositionLockedClickListener(positionArray,this@DanmakuInputDialog3))
            }
        }

        // The local names are swapped twice, so the first argument still receives the unchosen
        // resources and the second the chosen ones, the same order as the position chooser.
        findViewById<ColorPickerView>(R.id.pg)?.apply {
            colorList?.let { colorArray ->
                val tempUnchoosedList = ArrayList<Int>()
                val tempChoosedList = ArrayList<Int>()
                colorArray.forEach {
                    tempUnchoosedList.add(DanmakuUtils.convertColorTypeToChoosedRes(it.colorType, true))
                    tempChoosedList.add(DanmakuUtils.convertColorTypeToUnChoosedRes(it.colorType, true))
                }
                addViewWithDrawables(tempChoosedList, tempUnchoosedList)
                setColorChooseListener(object : ColorPickerView.OnColorChooseListener {
                    override fun onColorChoose(index: Int) {
                        colorIndex = index
                    }
                })
                colorArray.forEach {
                    if (it.disable) {
                        lockItem(it.colorType, colorLockedList!![it.colorType])
                    }
                }
                setLockedItemClickListener(ColorLockedClickListener(colorArray,this@DanmakuInputDialog3))
            }
        }

        // 根view
        rootView = findViewById<ImeRelativeLayout>(R.id.wu)
        // Registers for keyboard status so onImeDismiss can close the dialog; a clickable root
        // consumes touches so they do not reach onTouchEvent, which dismisses.
        rootView?.setImeStatusChangedListener(this)
        rootView?.isClickable = true
        // 自定义键盘切换按钮
        customBtn = findViewById(R.id.pk)
        // 系统键盘切换按钮
        imeBtn = findViewById(R.id.pl)
        // 输入框
        inputEditText = findViewById(R.id.s1)
        inputEditText?.hint = dataSource?.getDanmakuText()
                ?: XGContextCompat.getString(context, R.string.w6)
        textWatcher = InputTextWatcher(this)
        inputEditText?.addTextChangedListener(textWatcher)
        // The IME send action reuses the send button's click handling, and it reports the action
        // handled only when performClick returns true.
        inputEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendButton?.performClick() == true
                }
                return false
            }
        })
        // Without a menu, the edit text gets a 16dp left margin; reassigning the layout params
        // applies the change.
        if (!menuAvailable){
            (inputEditText?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                leftMargin = 16.dpInt
                inputEditText?.layoutParams = this
            }
        }
        // 清除按钮
        clearButton = findViewById(R.id.mq)
        clearButton?.setOnClickListener { inputEditText?.setText("") }
        // 发送按钮
        sendButton = findViewById(R.id.a9z)
        // Send starts disabled and in its inactive color until InputTextWatcher sees non-blank
        // text.
        sendButton?.let {
            it.isEnabled = false
            it.setTextColor(R.color.fv.toColor)
            it.setOnClickListener {
                //发送按钮
                handleDanmakuSend()
            }
        }
        // A click on this container dismisses the dialog; without a menu, the container is hidden.
        val mContainerLayout = findViewById<View>(R.id.k1)
        if (mContainerLayout != null) {
            mContainerLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
            if (!menuAvailable){
                mContainerLayout.setVisibilityGone()
            }
        }
        bottomView = findViewById(R.id.a_0)
        // Runs after inputEditText is set, because updateAuthorInfoVisibility changes its padding.
        initIdentifyView()
        if (emoticonEnabled) initEmoticonView()
    }

    /**
     * The window fills the screen, and its content is pinned to the top when a menu exists and to
     * the bottom otherwise.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val window = window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val hasAnonymous = menuAvailable
        window.setGravity(if (hasAnonymous) Gravity.TOP else Gravity.BOTTOM)
    }

    /**
     * readMenuResponse must precede super.onCreate so the menu fields are set for the overrides
     * that read them; the status-bar and height-limit flags are also set before it when danmaku is
     * playing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //读取菜单信息
        readMenuResponse(menuResponse)
        if (dataSource?.isDanmakuPlaying() == true) {
            setHideStatusBar(false)
            setEnableCustomHeightLimit(false)
        }
        super.onCreate(savedInstanceState)
        // Without a window the dialog closes at once, which still invokes dismissCallback.
        if (window == null) {
            dismiss()
            return
        }
        setOnShowListener(this)
    }

    /**
     * Prefills the text and puts the cursor at its end, for example "abc" gives selection 3 and
     * empty text gives 0.
     */
    override fun onShow(dialog: DialogInterface?) {
        showCallback?.invoke(0)
        inputEditText?.setText(initialTextProvider?.invoke()?:"")
        inputEditText?.requestFocus()
        inputEditText?.setSelection(if (StringUtils.isEmpty(inputEditText?.text.toString())) 0 else inputEditText?.text?.length?:0)
    }

    /**
     * Any touch no view consumes dismisses the dialog, and it is reported as unhandled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dismiss()
        return false
    }
}
