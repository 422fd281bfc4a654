/*
 * Runs a bottom dialog for typing and sending danmaku text, with an optional emoji panel, a style
 * panel for position and colour, an author identity row and a horizontal hot-word list. Callers
 * pass menu data, settings and callbacks through setup before the dialog is created; onCreate then
 * turns the menu response into the hasMenu and authorEnabled flags that decide which parts are
 * built. initViews wires the views in order, onShow fills in the draft text and colour gradient,
 * and each send path ends in handleDanmakuSend, which calls sendListener. Most methods first call
 * the companion fixer, and a non-null result from it replaces the method's own work.
 */
package com.alvabex.danmaku.input

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.commonui.utils.OnSingleClickListener
import com.alvabex.commonui.view.ImeRelativeLayout
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.bitmap.BitmapUtils
import com.alvabex.danmaku.data.DanmakuDefaults
import com.alvabex.danmaku.input.adapter.HotWordAdapter
import com.alvabex.danmaku.input.view.DanmakuInputPanelApi
import com.alvabex.danmaku.input.view.DanmakuInputView
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.danmaku.utils.BitmapLoader
import com.alvabex.danmaku.utils.DanmakuDeviceUtils
import com.alvabex.danmaku.utils.DanmakuUtils
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.IEmoticonView
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.supportOnlyEmojiList
import com.alvabex.framework.ui.dialog.ImeAwareDialog
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * The dialog is its own show listener (registered in onCreate), the handler target for its
 * WeakHandler's delayed dismiss message, and the IME listener of rootLayout, so that the keyboard
 * closing dismisses it.
 */
class DanmakuInputDialog(context: Context) : ImeAwareDialog(context), DialogInterface.OnShowListener,
    WeakHandler.IHandler, ImeRelativeLayout.OnImeStatusChangedListener {

    private var rootLayout: ImeRelativeLayout? = null
    private var inputEditText: DanmakuEmojiEditText? = null
    private var clearButton: ImageView? = null
    private var sendButton: TextView? = null
    private var emoticonButton: ImageView? = null
    private var emoticonView: IEmoticonView? = null
    private var inputMethodManager: InputMethodManager? = null
    private var bottomContainer: ViewGroup? = null
    private var publishStyleButton: ImageView? = null
    private var extraView: View? = null
    private var authorAvatarView: ImageView? = null
    private var authorNameView: TextView? = null
    /**
     * Style panel, created only when getPublishStyleViewEnable is true; while it is null, every
     * read of its position index falls back to 0.
     */
    private var positionView: DanmakuInputPanelApi? = null
    private var textWatcher: InputTextWatcher? = null
    private var hotWordContainer: LinearLayout? = null
    private var hotWordList: RecyclerView? = null
    /**
     * Panel views (style and emoji) added as they are built; getCustomViews hands this list out,
     * and the panel click listener resizes each entry to wrap content when the IME height is zero
     * or less.
     */
    private var customViews: MutableList<View>
    /**
     * Weak handler with this dialog as target; message 1000 leads to dismiss, and
     * onDetachedFromWindow clears any pending messages.
     */
    private var handler2: WeakHandler? = null

    /**
     * Arguments are text, position, colour, danmaku type and whether the text came from a hot
     * word.
     */
    private var sendListener: ((String, Int, Int, Int, Boolean) -> Unit)? = null
    /**
     * Arguments are authorVisible, the current text, the style panel's position index (0 without a
     * panel) and colorType.
     */
    private var dismissListener: ((Boolean, String, Int, Int) -> Unit)? = null
    private var positionSelectAction: ((String) -> Unit)? = null
    private var colorSelectAction: ((Int) -> Unit)? = null
    private var hotWordClickAction: ((String) -> Unit)? = null
    private var emojiSelectAction: ((String, Int, String) -> Unit)? = null
    private var hotWordCountAction: ((Int) -> Unit)? = null
    private var inputStartAction: (() -> Unit)? = null
    /**
     * Read once in onShow to prefill the edit text; when null, the field starts empty.
     */
    private var initialTextProvider: (() -> String)? = null

    // flag for inputStart callback
    private var inputStarted = false

    // color and position
    private var positionType: Int = 0
    /**
     * Index into the menu response's colour list; onShow applies a gradient only when this is not
     * 0.
     */
    private var colorType: Int = 0
    private var danmakuPositions: Array<VideoDanmaku.DanmakuPosition>? = null
    private var danmakuColors: Array<VideoDanmaku.DanmakuColor>? = null
    private var hasMenu = false

    /**
     * Set in readMenuResponse from DanmakuUtils.canShowIdentity for the menu's danmaku type; false
     * when there is no menu response.
     */
    private var authorEnabled = false
    // 发布者身份
    private var authorVisible = false
    /**
     * Comes from setup; initIdentifyView sets authorVisible to this AND authorEnabled, and after
     * that updateAuthorInfoVisibility is the only code that changes authorVisible.
     */
    private var authorAvailable = false
    private var bottomContainerVisible: Boolean = false

    // danmaku config
    private var emoticonEnabled: Boolean = false
    private var menuData: DanmakuConfig? = null
    private var menuResponse: VideoDanmaku.MenuResponse? = null

    // click listener
    private var clickListener: OnSingleClickListener? = null

    // emoticon and input switch flag
    private var switchStateFlag: Boolean = false

    companion object {
        /**
         * Shared by every instance and read once into a local in each method, so the null check
         * and the fix call see the same object.
         */
        @Volatile
        private var iFixer: IFixer? = null
    }

    /**
     * A null response turns off hasMenu and authorEnabled, and that in turn turns off the style
     * panel, the hot words and the identity row, since each of them checks one of these flags.
     */
    private fun readMenuResponse(menuResponse: VideoDanmaku.MenuResponse?) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("readMenuResponse",
                "(Lcom/alvabex/danmaku/pb/VideoDanmaku\$MenuResponse;)V", this, arrayOf<Any?>(menuResponse)) != null) {
            return
        }
        if (menuResponse == null) {
            hasMenu = false
            danmakuPositions = null
            danmakuColors = null
            authorEnabled = false
        } else {
            hasMenu = menuResponse.hasMenu
            danmakuPositions = menuResponse.positionList
            danmakuColors = menuResponse.colorList
            authorEnabled = DanmakuUtils.canShowIdentity(menuResponse.danmakuType)
        }
    }

    /**
     * Example: with the author row showing and danmakuType 3, the listener gets (text, 0, 0, 3,
     * flag); otherwise the type is 0 and the position comes from the style panel when enabled,
     * else from the stored positionType. A null sendListener makes this a no-op.
     */
    private fun handleDanmakuSend(text: String, fromHotWord: Boolean) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("handleDanmakuSend",
                "(Ljava/lang/String;Z)V", this, arrayOf<Any>(text, fromHotWord)) != null) {
            return
        }
        if (authorVisible) {
            val listener = sendListener ?: return
            listener.invoke(text, 0, 0, menuResponse?.danmakuType ?: 0, fromHotWord)
        } else {
            val listener = sendListener ?: return
            if (getPublishStyleViewEnable()) {
                listener.invoke(text, positionView?.getPositionIndexInt() ?: 0, colorType, 0, fromHotWord)
            } else {
                listener.invoke(text, positionType, colorType, 0, fromHotWord)
            }
        }
    }

    /**
     * True only when a menu exists and menuData's getDanmakuOpacity(false) equals exactly 1; a
     * null menuData gives false.
     */
    private fun getPublishStyleViewEnable(): Boolean {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getPublishStyleViewEnable", "()Z", this, arrayOf())
            if (result != null) {
                return result.value as Boolean
            }
        }
        return hasMenu && menuData?.getDanmakuOpacity(false) == 1
    }

    /**
     * Adds a third condition to the menu check: at least one hot word must exist. An empty or
     * missing list counts as size 0, which gives false.
     */
    private fun getHotWordEnable(): Boolean {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getHotWordEnable", "()Z", this, arrayOf())
            if (result != null) {
                return result.value as Boolean
            }
        }
        return hasMenu &&
            menuData?.getDanmakuSpeedLevel(false) == 1 &&
            (menuResponse?.hotWords?.size ?: 0) > 0
    }

    /**
     * When disabled, the style button is hidden and no panel is built. Otherwise the button shares
     * clickListener with the emoji button, and the panel starts from the current position and
     * colour types.
     */
    private fun initPublishStyleView() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("initPublishStyleView", "()V", this, arrayOf()) != null) {
            return
        }
        publishStyleButton = findViewById<ImageView>(R.id.ac1).also {
            if (!getPublishStyleViewEnable()) {
                UIUtils.setViewVisibility(it, View.GONE)
            } else {
                it?.setOnClickListener(clickListener)
                // The three callbacks are, in order: panel shown or hidden, colour picked, and
                // position picked. While the panel shows, the author row follows its state and the
                // edit text's gradient is switched off.
                positionView = DanmakuInputView(
                    context, menuResponse?.positionList, menuResponse?.colorList,
                    positionType, colorType,
                    { isPublishStyleShown ->
                        updateAuthorInfoVisibility(isPublishStyleShown)
                        inputEditText?.canShowGradient = !isPublishStyleShown
                    },
                    { color1: Int, color2: Int, type: Int ->
                        inputEditText?.updateGradient(color1, color2)
                        // colorType changes, and colorSelectAction fires, only when the picked
                        // type differs from the current one; the gradient is still reapplied on
                        // every pick.
                        if (type != getMColorTypeInt()) {
                            setMColorTypeInt(type)
                            getColorSelectAction()?.invoke(getMColorTypeInt())
                        }
                        inputEditText?.requestLayout()
                        inputEditText?.invalidate()
                    },
                    { positionIndexInt: Int ->
                        if (positionIndexInt != getMPositionTypeInt()) {
                            setMPositionTypeInt(positionIndexInt)
                            // Maps panel index to the name reported to positionSelectAction; for
                            // example, index 2 reports "top", and any index other than 0, 1 or 2
                            // falls back to "roll".
                            val positionApi = when (positionIndexInt) {
                                2 -> "top"
                                0 -> "roll"
                                1 -> "bottom"
                                else -> "roll"
                            }
                            getPositionSelectAction()?.invoke(positionApi)
                        }
                    }, authorEnabled, authorVisible
                )
                (findViewById<View>(R.id.z1) as ViewGroup).addView(positionView?.getView())
                // Registering the panel here is what lets the click listener and the base class
                // size it along with the emoji panel.
                positionView?.getView()?.let { view -> customViews.add(view) }
            }
        }
    }

    /**
     * authorVisible is worked out before any view changes, so handleDanmakuSend and dismiss report
     * the combined flag even when the identity row is never built.
     */
    private fun initIdentifyView() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("initIdentifyView", "()V", this, arrayOf()) != null) {
            return
        }
        authorVisible = authorAvailable && authorEnabled
        authorAvatarView = findViewById(R.id.y0)
        authorNameView = findViewById(R.id.afk)
        if (authorEnabled) {
            // The callback that receives a bitmap draws it as a bordered oval; the other one fills
            // the avatar with a plain grey 34dp oval.
            BitmapLoader.loadBitmap(menuResponse?.userInfo?.avatarUrl,
                DanmakuDefaults.getDefaultSize(),
                DanmakuDefaults.getDefaultSize(),
                { authorAvatarView?.setImageBitmap(BitmapUtils.getBorderedOvalBitmap(it, 0f, 0)) },
                { authorAvatarView?.setImageBitmap(BitmapUtils.getOvalBitmap(34.dpInt,
                    Color.parseColor("#b6b6b6"), 255)) }
            )
            // Inside this branch authorEnabled is true, so passing authorAvailable gives the same
            // value as authorVisible.
            updateAuthorInfoVisibility(authorAvailable)
        }
    }

    /**
     * Integer.decode accepts "#", "0x" and decimal forms, and the OR forces the alpha byte to FF.
     * For example, "#FF0000" decodes to 0xFF0000 and becomes 0xFFFF0000. A string that fails to
     * parse leaves -1, which is opaque white.
     */
    private fun getColorInt(colorString: String) : Int {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getColorInt", "(Ljava/lang/String;)I", this, arrayOf(colorString))
            if (result != null) {
                return result.value as Int
            }
        }
        var color: Int = -0x1
        try {
            //解析16进制的颜色号
            color = Integer.decode(colorString) or -0x1000000
        } catch (e: NumberFormatException) {
        }
        return color
    }

    /**
     *显示或隐藏用户信息
     */
    private fun updateAuthorInfoVisibility(visible: Boolean) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("updateAuthorInfoVisibility", "(Z)V", this, arrayOf(visible)) != null) {
            return
        }
        // Showing the row turns off the gradient and drops the left padding; hiding it turns the
        // gradient back on and restores 12dp on both sides.
        if (visible) {
            this.authorVisible = true
            this.authorAvatarView?.visibility = View.VISIBLE
            this.authorNameView?.visibility = View.VISIBLE
            this.inputEditText?.canShowGradient = false
            this.inputEditText?.setPadding(0, 0, 12.dp.toInt(), 0)
            // isNullOrBlank on the whole chain also covers a missing menu response or user info,
            // which then falls through to the plain hint.
            if (!menuResponse?.userInfo?.name.isNullOrBlank()) {
                this.inputEditText?.setHint(String.format(XGContextCompat.getString(context, R.string.w2),
                    menuResponse?.userInfo?.name))
            } else {
                this.inputEditText?.setHint(menuData?.getDanmakuText()
                    ?: XGContextCompat.getString(context, R.string.w6))
            }
        } else {
            this.authorVisible = false
            this.authorAvatarView?.visibility = View.GONE
            this.authorNameView?.visibility = View.GONE
            this.inputEditText?.canShowGradient = true
            this.inputEditText?.setHint(
                menuData?.getDanmakuText() ?: XGContextCompat.getString(context, R.string.w6)
            )
            this.inputEditText?.setPadding(12.dp.toInt(), 0, 12.dp.toInt(), 0)
        }
    }

    /**
     * When disabled, only the container is hidden. Otherwise the hot words are copied into a new
     * list, so the adapter never holds the menu response's own collection.
     */
    private fun initHotWordView() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("initHotWordView", "()V", this, arrayOf()) != null) {
            return
        }
        if (!getHotWordEnable()) {
            hotWordContainer = findViewById<LinearLayout>(R.id.pp).also {
                UIUtils.setViewVisibility(it, View.GONE)
            }
        } else {
            val hotWords = arrayListOf<String>().also {
                menuResponse?.hotWords?.let { words ->
                    for (w in words) it.add(w)
                }
            }

            // Declared before the adapter exists so that the click lambda can refer to the adapter
            // once it has been assigned.
            var hotWordAdapter: HotWordAdapter? = null
            hotWordList = findViewById<RecyclerView>(R.id.pr).also { recyclerView ->
                hotWordAdapter = HotWordAdapter(context, isFullScreen(), hotWords) {
                    // A tap disables further item clicks, schedules message 1000 for 300 ms later
                    // (handleMsg then dismisses), sends the word with fromHotWord true and reports
                    // it.
                    hotWordAdapter?.setItemClickable(false)
                    getDanmakuSendHandler()?.sendEmptyMessageDelayed(1000, 300L)
                    handleDanmakuSend(it, true)
                    getHotWordClickAction()?.invoke(it)
                }
                recyclerView?.adapter = hotWordAdapter
                // Horizontal, non-reversed layout, so hot words scroll sideways in one row.
                recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
    }

    /**
     * Keyboard hide comes from rootLayout's listener; the isShowing check means a dialog that is
     * already gone is not dismissed again.
     */
    override fun onImeHide() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onImeDismiss", "()V", this, arrayOf()) != null) {
            return
        }
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * The style panel callbacks read and write position and colour through these accessors, not
     * the fields, so a fixer result also applies there.
     */
    fun setMPositionTypeInt(newValue: Int) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("setMPositionTypeInt", "(I)V", this, arrayOf(newValue)) != null) {
            return
        }
        this.positionType = newValue
    }

    fun getMPositionTypeInt(): Int {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getMPositionTypeInt", "()I", this, arrayOf())
            if (result != null) {
                return result.value as Int
            }
        }
        return this.positionType
    }

    fun setMColorTypeInt(newValue: Int) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("setMColorTypeInt", "(I)V", this, arrayOf(newValue)) != null) {
            return
        }
        this.colorType = newValue
    }

    fun getMColorTypeInt(): Int {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getMColorTypeInt", "()I", this, arrayOf())
            if (result != null) {
                return result.value as Int
            }
        }
        return this.colorType
    }

    /**
     * Returns handler2, the handler that hot-word taps use to schedule the delayed dismiss.
     */
    fun getDanmakuSendHandler(): WeakHandler? {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getDanmakuSendHandler", "()Lcom/bytedance/common/utility/collection/WeakHandler;", this, arrayOf())
            if (result != null) {
                return result.value as WeakHandler
            }
        }
        return handler2
    }

    /**
     * Callers use ?.invoke on the result, so a missing callback is skipped silently.
     */
    fun getPositionSelectAction(): ((String) -> Unit)? {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getPositionSelectAction", "()Lkotlin/jvm/functions/Function1;", this, arrayOf())
            if (result != null) {
                return result.value as ((String) -> Unit)?
            }
        }
        return this.positionSelectAction
    }

    fun getColorSelectAction(): ((Int) -> Unit)? {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getColorSelectAction", "()Lkotlin/jvm/functions/Function1;", this, arrayOf())
            if (result != null) {
                return result.value as ((Int) -> Unit)?
            }
        }
        return this.colorSelectAction
    }

    fun getHotWordClickAction(): ((String) -> Unit)? {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getHotWordClickAction", "()Lkotlin/jvm/functions/Function1;", this, arrayOf())
            if (result != null) {
                return result.value as ((String) -> Unit)?
            }
        }
        return this.hotWordClickAction
    }

    fun getEmojiSelectAction(): ((String, Int, String) -> Unit)? {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getEmojiSelectAction", "()Lkotlin/jvm/functions/Function3;", this, arrayOf())
            if (result != null) {
                return result.value as ((String, Int, String) -> Unit)?
            }
        }
        return this.emojiSelectAction
    }

    /**
     * After the base class takes the new height, it is passed on to the emoji panel so both panels
     * stay the same size.
     */
    override fun updateCustomViewHeight(newValue: Int) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("updateCustomViewHeight", "(I)V", this, arrayOf(newValue)) != null) {
            return
        }
        super.updateCustomViewHeight(newValue)
        emoticonView?.setHeight(newValue)
    }

    /**
     * The listener runs before super.dismiss, while the edit text still holds the draft, so the
     * caller can keep it.
     */
    override fun dismiss() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("dismiss", "()V", this, arrayOf()) != null) {
            return
        }
        dismissListener?.invoke(authorVisible, inputEditText?.text.toString(),
            positionView?.getPositionIndexInt() ?: 0, colorType)
        emoticonView?.onDismiss()
        super.dismiss()
    }

    override fun handleMsg(msg: Message?) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("handleMsg", "(Landroid/os/Message;)V", this, arrayOf<Any?>(msg)) != null) {
            return
        }
        // Only what == 1000 is handled; a null message or any other code does nothing.
        when (msg?.what) {
            1000 -> {
                dismiss()
            }
        }
    }

    /**
     * Hands the base class the input field that the keyboard is shown for.
     */
    override val editText: EditText?
        get() {
            val fixer = iFixer
            if (fixer != null) {
                val result = fixer.fix("getInputEdtTxt", "()Landroid/widget/EditText;", this, arrayOf())
                if (result != null) {
                    return result.value as EditText?
                }
            }
            return inputEditText
        }

    /**
     * Root layout given to the base class as its focus view.
     */
    override val focusView: View?
        get() {
            val fixer = iFixer
            if (fixer != null) {
                val result = fixer.fix("getRootView", "()Landroid/view/View;", this, arrayOf())
                if (result != null) {
                    return result.value as View?
                }
            }
            return rootLayout
        }

    override fun getCustomViews(): MutableList<View> {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getCustomViewList", "()Ljava/util/List;", this, arrayOf())
            if (result != null) {
                return result.value as MutableList<View>
            }
        }
        return customViews
    }

    /**
     * Full-screen mode uses one layout and other modes use the other.
     */
    override fun getLayoutId(): Int {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getLayoutId", "()I", this, arrayOf())
            if (result != null) {
                return result.value as Int
            }
        }
        return if (isFullScreen()) R.layout.er else R.layout.eq
    }

    override fun isDisabled(): Boolean {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("disable", "()Z", this, arrayOf())
            if (result != null) {
                return result.value as Boolean
            }
        }
        // True only when the emoji panel cannot be used (turned off, or the emotion manager not
        // ready) and the style panel is also off. For example, emoticonEnabled false and no menu
        // gives true.
        return !(emoticonEnabled && ServiceManager.getService(IEmoticonService::class.java)
            .getEmotionManager()?.isReady == true) && !getPublishStyleViewEnable()

    }

    override fun onCustomViewShow() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onCustomViewShow", "()V", this, arrayOf()) != null) {
            return
        }
        // The emoticon panel is told it is showing before the base hook runs.
        emoticonView?.onViewShow()
        super.onCustomViewShow()
    }

    /**
     * After the base class raises the keyboard, the emoji icon is re-tinted for the current mode,
     * the style button is deselected and switchStateFlag is cleared, so the next button tap opens
     * a panel again.
     */
    override fun showKeyBoard() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("doShowKeyBoard", "()V", this, arrayOf()) != null) {
            return
        }
        super.showKeyBoard()
        emoticonButton?.apply {
            val resId = if (isFullScreen()) R.color.l_ else R.color.e
            setImageDrawable(XGUIUtils.tintDrawable(drawable, resId))
        }
        publishStyleButton?.isSelected = false
        switchStateFlag = false
    }

    init {
        // These are created in init, before any view exists, because initViews and the panel
        // builders use them straight away.
        customViews = mutableListOf()
        textWatcher = InputTextWatcher(this)
        handler2 = WeakHandler(this)
        // The style and emoji buttons swap the keyboard for their panel; tapping the selected
        // one brings the keyboard back.
        clickListener = object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // While a panel is open, tapping its already-selected button goes back to the
                // keyboard. Tapping the other button falls through and switches panels.
                if (switchStateFlag && view.isSelected) {
                    view.isSelected = false
                    showKeyBoard()
                    return
                }
                // Compared by identity: the style button opens the style panel, and any other view
                // opens the emoji panel.
                val panel = if (view === publishStyleButton) positionView?.getView() else emoticonView?.getView()
                setStatus(2)
                // With no measured keyboard height, each registered panel is set to wrap content,
                // so it takes its own height and no IME-based size is used.
                if (getImeHeight() <= 0) {
                    customViews.forEach { UIUtils.updateLayout(it, UIUtils.LAYOUT_PARAMS_KEEP, ViewGroup.LayoutParams.WRAP_CONTENT) }
                }
                UIUtils.setViewVisibility(bottomContainer, View.VISIBLE)
                UIUtils.setViewVisibility(panel, View.VISIBLE)
                // Exactly one button ends up selected, and that state is what the first check
                // reads on the next tap.
                publishStyleButton?.isSelected = view === publishStyleButton
                emoticonButton?.isSelected = view === emoticonButton
                switchStateFlag = true
            }
        }
    }

    /**
     * What the presenter hands the dialog before it shows: the menu (colours, positions, hot
     * words), the settings, the last position and colour, and the callbacks for send, dismiss
     * (draft kept), selections and the first input.
     */
    fun setup(
        menuData: DanmakuConfig?,
        menuResponse: VideoDanmaku.MenuResponse?,
        emoticonEnabled: Boolean,
        authorAvailable: Boolean,
        positionType: Int,
        colorType: Int,
        sendListener: ((String, Int, Int, Int, Boolean) -> Unit)?,
        dismissListener: ((Boolean, String, Int, Int) -> Unit)?,
        initialTextProvider: (() -> String)?,
        positionSelectAction: ((String) -> Unit)?,
        colorSelectAction: ((Int) -> Unit)?,
        hotWordClickAction: ((String) -> Unit)?,
        hotWordCountAction: ((Int) -> Unit)?,
        inputStartAction: (() -> Unit)?
    ) {
        // Must run before onCreate, because readMenuResponse there and every view builder read
        // these fields.
        this.menuData = menuData
        this.menuResponse = menuResponse
        this.emoticonEnabled = emoticonEnabled
        this.authorAvailable = authorAvailable
        this.positionType = positionType
        this.colorType = colorType
        this.sendListener = sendListener
        this.dismissListener = dismissListener
        this.initialTextProvider = initialTextProvider
        this.positionSelectAction = positionSelectAction
        this.colorSelectAction = colorSelectAction
        this.hotWordClickAction = hotWordClickAction
        this.hotWordCountAction = hotWordCountAction
        this.inputStartAction = inputStartAction
    }

    override fun onContentChanged() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onContentChanged", "()V", this, arrayOf()) != null) {
            return
        }
        super.onContentChanged()
        //modify dialog style
        window?.apply {
            // The window fills the screen and is anchored to the bottom, so the input bar sits at
            // the bottom edge.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, arrayOf<Any?>(savedInstanceState)) != null) {
            return
        }
        // Android requires window features to be requested before the content is set, so this
        // comes before super.onCreate; readMenuResponse also runs first so the flags exist before
        // any builder checks them.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        readMenuResponse(menuResponse)
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setOnShowListener(this)
        // Without a window nothing can be shown, so the dialog dismisses itself and skips the rest
        // of setup.
        window ?: run {
            dismiss()
            return
        }
        // Only a full-screen dialog on a tablet gets the extra side padding, and the hot-word
        // adapter is told to pad its last item by 32dp.
        if (isFullScreen() && DanmakuDeviceUtils.isTablet(context)) {
            XGUIUtils.updatePadding(findViewById<View>(R.id.qp), 16.dpInt, 0, 16.dpInt, 0)
            XGUIUtils.updatePadding(findViewById<View>(R.id.pp), 16.dpInt, 0, 0, 0)
            HotWordAdapter.setLastPaddingRightFullScreen(32.dpInt)
        }
        // Returning false leaves each touch to normal view dispatch.
        window?.decorView?.setOnTouchListener { _, _ -> false }
    }

    override fun onDetachedFromWindow() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onDetachedFromWindow", "()V", this, arrayOf()) != null) {
            return
        }
        // Clearing both handlers stops a pending message 1000 from calling dismiss after the
        // window is gone.
        getMHandler()?.removeCallbacksAndMessages(null)
        handler2?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onShow(dialog: DialogInterface?) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onShow", "(Landroid/content/DialogInterface;)V", this, arrayOf(dialog)) != null) {
            return
        }
        // Reports how many hot words the menu has (0 without a list) each time the dialog shows.
        hotWordCountAction?.invoke(menuResponse?.hotWords?.size ?: 0)
        inputEditText?.setText(initialTextProvider?.invoke() ?: "")
        inputEditText?.requestFocus()
        // Puts the cursor after the draft; for example, a draft "abc" gives selection 3 and an
        // empty draft gives 0.
        val length = if (!StringUtils.isEmpty(inputEditText?.text.toString())) {
            inputEditText?.text?.length ?: 0
        } else {
            0
        }
        inputEditText?.setSelection(length)

        if (colorType != 0) {
            inputEditText?.apply {
                // Uses colorType as an index into the colour list and takes the first two entries
                // of the dark pair in full screen, or of the light pair otherwise, as the
                // gradient's start and end.
                menuResponse?.colorList?.get(colorType)?.let {
                    val startColor: Int
                    val endColor: Int
                    if (isFullScreen()) {
                        startColor = getColorInt(it.gradientColorsDark[0])
                        endColor = getColorInt(it.gradientColorsDark[1])
                    } else {
                        startColor = getColorInt(it.gradientColorsLight[0])
                        endColor = getColorInt(it.gradientColorsLight[1])
                    }
                    updateGradient(startColor, endColor)
                }
            }
        }
    }

    override fun initViews() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("bindView", "()V", this, arrayOf()) != null) {
            return
        }
        // Made clickable so that taps on empty parts of the root are taken by it.
        rootLayout = findViewById<ImeRelativeLayout>(R.id.wu)?.also {
            it.setImeStatusChangedListener(this)
            it.isClickable = true
        }
        inputEditText = findViewById<DanmakuEmojiEditText>(R.id.s1)?.apply {
            setHint(menuData?.getDanmakuText()
                ?: XGContextCompat.getString(this@DanmakuInputDialog.context, R.string.w6))
            addTextChangedListener(textWatcher)
            // The keyboard's send action returns true only when the send button exists and its
            // click handler ran; any other action is left to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_SEND && sendButton?.performClick() == true
            }
        }
        clearButton = findViewById<ImageView>(R.id.mq)?.apply {
            // Clearing the text goes through the watcher, which hides this button and disables
            // send.
            setOnClickListener { inputEditText?.setText("") }
        }
        sendButton = findViewById<TextView>(R.id.a9z)?.apply {
            // Send starts disabled and greyed until the watcher sees non-blank text.
            isEnabled = false
            setTextColor(R.color.ay.toColor)
            setOnClickListener {
                // Blank text, such as only spaces, is never sent, even if the button is clicked.
                inputEditText?.text?.takeIf { it.isNotBlank() }?.let { text ->
                    handleDanmakuSend(text.toString(), false)
                }
            }
        }
        extraView = findViewById(R.id.a_0)
        // Runs after the edit text is found, because showing the author row changes its hint,
        // padding and gradient.
        initIdentifyView()
        // Posted so that focus and the keyboard request happen after the current layout pass.
        inputEditText?.post {
            inputEditText?.requestFocus()
            inputMethodManager?.showSoftInput(inputEditText, 0)
        }
        bottomContainer = findViewById<ViewGroup>(R.id.pn)?.also {
            if (bottomContainerVisible) {
                UIUtils.setViewVisibility(it, View.VISIBLE)
            }
        }
        // The emoji panel is built before the style panel, and both after bottomContainer is
        // found, since the shared click listener shows that container.
        initEmoticonView()
        initPublishStyleView()
        initHotWordView()
    }

    override fun initData() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("initSwitchBtn", "()V", this, arrayOf()) != null) {
            return
        }
        // The style button starts unselected, and the emoji icon gets the tint for the current
        // screen mode.
        publishStyleButton?.isSelected = false
        emoticonButton?.apply {
            val resId = if (isFullScreen()) R.color.l_ else R.color.e
            setImageDrawable(XGUIUtils.tintDrawable(drawable, resId))
        }
    }

    private fun initEmoticonView() {
        val fixer = iFixer
        if (fixer != null && fixer.fix("initEmoticonView", "()V", this, arrayOf()) != null) {
            return
        }
        // When emoji is off, the button is hidden and no panel is created, so emoticonView stays
        // null and every later call on it is skipped.
        emoticonButton = findViewById<ImageView>(R.id.abz).also { iv ->
            if (emoticonEnabled) {
                iv?.setOnClickListener(clickListener)
                emoticonView = ServiceManager.getService(IEmoticonService::class.java).getEmoticonView(
                    context,
                    EmoticonViewConfig().apply {
                        // Only the emoji tab is offered, and the single tab's bar is hidden; dark
                        // style is used only in full screen.
                        supportTabTypeList = supportOnlyEmojiList()
                        isEnableSingleTabVisible = false
                        if (isFullScreen()) {
                            isEnableDarkStyle = true
                        }
                    }
                )
                (findViewById<View>(R.id.yy) as ViewGroup).addView(emoticonView?.getView())
                emoticonView?.getView()?.let { view -> customViews.add(view) }
                // The cast requires the input field to be an AbsEmojiEditText, so that picked
                // emoji are inserted into it.
                emoticonView?.bindEmojiEditText(inputEditText as AbsEmojiEditText)
                emoticonView?.setOnEmojiSelectListener(object : OnEmojiSelectListener {
                    override fun onSelectEmoji(position: String, type: Int, tabName: String) {
                        val fixer = iFixer
                        if (fixer != null && fixer.fix("onSelectEmoji", "(Ljava/lang/String;ILjava/lang/String;)V", this, arrayOf(position, type, tabName)) != null) {
                            return
                        }
                        // Picks are forwarded to emojiSelectAction with the panel's position, type
                        // and tab name unchanged.
                        getEmojiSelectAction()?.invoke(position, type, tabName)
                    }
                })
                emoticonView?.bindReportMessage(EmoticonLogData().apply {
                    triggerScene = "danmaku"
                })
            } else {
                UIUtils.setViewVisibility(iv, View.GONE)
            }
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks just give the fixer a chance to
     * act.
     */
    private class InputTextWatcher(private val dialog: DanmakuInputDialog): TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val fixer = iFixer
            if (fixer != null && fixer.fix("beforeTextChanged", "(Ljava/lang/CharSequence;III)V", this, arrayOf<Any>(s, start, count, after)) != null) {
                return
            }}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val fixer = iFixer
            if (fixer != null && fixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, arrayOf<Any>(s, start, before, count)) != null) {
                return
            }}

        override fun afterTextChanged(s: Editable) {
            val fixer = iFixer
            if (fixer != null && fixer.fix("afterTextChanged", "(Landroid/text/Editable;)V", this, arrayOf<Any>(s)) != null) {
                return
            }
            with(dialog) {
                // Send is enabled only when the text is non-empty after trimming; for example, "
                // " keeps it disabled, but " a" enables it.
                if (TextUtils.isEmpty(inputEditText?.text)
                    || TextUtils.isEmpty(s.toString().trim())) {
                    sendButton?.isEnabled = false
                    val textColorResId = if (isFullScreen()) R.color.fv else R.color.ay
                    sendButton?.setTextColor(textColorResId.toColor)
                } else {
                    sendButton?.isEnabled = true
                    val textColorResId = if (isFullScreen()) R.color.fq else R.color.at
                    sendButton?.setTextColor(textColorResId.toColor)
                }
                // The clear button uses the raw text, so it appears even when the field holds only
                // spaces.
                if (TextUtils.isEmpty(inputEditText?.text)) {
                    clearButton?.setVisibilityGone()
                } else {
                    clearButton?.setVisibilityVisible()
                }
                // inputStartAction fires once per dialog, on the first non-empty text;
                // inputStarted is never reset, so clearing and retyping does not fire it again.
                if (!TextUtils.isEmpty(inputEditText?.text) && !inputStarted) {
                    inputStartAction?.invoke()
                    inputStarted = true
                }
            }
        }
    }
}
