/*
 * Shows a horizontal strip of suggested stickers beside a bound emoji edit text whenever the text
 * just before the cursor ends with one of the keywords read from app settings. Each text change
 * runs doAssociate, then matchAssociateWords, then a fetch delayed by 100 ms through
 * AssociateViewModel, whose LiveData observer fills the adapter and shows or hides the view.
 * bindEmojiEditText must be called before typing can trigger anything, and the view model is only
 * observed when the context is a lifecycle owner. hasMatched, expanded and downX are shared
 * between matching, dismissal and touch handling. A left swipe on the collapsed strip animates it
 * wider, and five seconds without touches dismisses it.
 */
package com.alvabex.feature.emoticon.associate

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.eventV3
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.AssociateEmoticonConfig
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.IAssociateEmoticonView
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.StickerClickCallback
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

import kotlin.math.abs

import org.json.JSONArray
import org.json.JSONException

/**
 * 评论联想表情包占位视图
 */
class AssociateEmoticonLayout(context:Context, config:AssociateEmoticonConfig):
    FrameLayout(context), IAssociateEmoticonView {
    private var recyclerView: ExtendRecyclerView? = null
    private var adapter: AssociateAdapter? = null
    private var keyWordViewModel: AssociateViewModel? = null
    private var editText: AbsEmojiEditText? = null
    private var textWatcher: TextWatcher? = null
    private var logData: EmoticonLogData? = null
    private var expanded = false
    private var associateRunnable: Runnable? = null
    private var hasMatched = false
    private var downX = 0f

    /**
     * The property initializers run before the init block, so this default is replaced by the
     * constructor's config before initView reads any of its flags.
     */
    private var config: AssociateEmoticonConfig = AssociateEmoticonConfig()
    /**
     * The collapsed width used throughout is itemSize * 2.5, which is 190dp.
     */
    private val itemSize: Int = getDpInt(76)
    private var associateWords: MutableList<String> = mutableListOf()
    private val dismissTask = Runnable {
        dismissView()
    }
    private val touchSlop = ViewConfiguration.getTouchSlop()
    private var visibleRect = Rect()
    private var shadowPaint: Paint = Paint()

    init {
        setWillNotDraw(false)
        this.config = config
        initView()
    }

    /**
     * The width change is posted, so it applies on a later main-thread pass after the current call
     * returns, not inside it.
     */
    private fun adjustViewWidth(width: Int) {
        if (config.enableShadow) {
            XGUIUtils.updateMarginDp(recyclerView, config.shadowWidthDp, config.shadowWidthDp, -3, -3)
        }
        post {
            UIUtils.updateLayout(this, width, UIUtils.LAYOUT_PARAMS_KEEP)
        }
    }

    private val displayListener get() = config.displayListener
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.gu, this)
        isClickable = true
        visibility = View.GONE
        recyclerView = findViewById(R.id.ac4)
        recyclerView?.let {
            it.layoutManager = ExtendLinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.background = createBackgroundDrawable()
            // Returning false leaves the touch to the list for scrolling, while still restarting
            // the five-second dismiss timer.
            it.setOnTouchListener { _, _ ->
                postDismissRunnable()
                false
            }
        }
        adjustViewWidth((itemSize * 2.5).toInt())
        adapter = AssociateAdapter(context)
        adapter?.selectCallback = object : StickerClickCallback{
            override fun onStickerClick(sticker: ImSticker?) {
                reportRecommendEmoticonSelect(sticker)
                dismissView()
                // The field is cleared only when its whole text equals the keyword that produced
                // the list, so a keyword typed inside a longer comment is kept.
                if (config.enableClearKeyWord) {
                    val keyWord = keyWordViewModel?.keyWord
                    if (keyWord == editText?.text.toString()) {
                        editText?.setText("")
                    }
                }
            }
        }
        recyclerView?.adapter = adapter
        keyWordViewModel = AssociateViewModel()
        initAssociateWords()
        bindLiveData()
        initShadowPaint()
        // A software layer is needed so the shadow layer set on shadowPaint is drawn in onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun initShadowPaint() {
        if (config.enableShadow) {
            val shadowLayerPaint = Paint()
            shadowLayerPaint.color = XGContextCompat.getColor(context, R.color.s9)
            shadowLayerPaint.style = Paint.Style.FILL
            shadowLayerPaint.setShadowLayer(getDp(config.shadowWidthDp), 0f, 0f, XGContextCompat.getColor(context, R.color.kx))
            shadowPaint =  shadowLayerPaint
        }
    }

    /**
     * The setting is parsed as a JSON array of strings. A JSONException is swallowed, which keeps
     * any words added before the error. If the list is empty, matchAssociateWords always
     * dismisses.
     */
    private fun initAssociateWords() {
        val words = AppSettings.inst().mEmoticonAssociateKeyWords.get()
        try {
            JSONArray(words).let {
                for (i in 0 until it.length()) {
                    associateWords.add(it.getString(i))
                }
            }
        } catch (e: JSONException) {}
    }

    override fun triggerAssociate() {
        doAssociate()
    }

    /**
     * With content "hello world" and the cursor at 11, start is 5 and " world" is matched. With
     * the cursor at 3, start is clamped to 0 and "hel" is matched.
     */
    fun doAssociate() {
        val content = editText?.text.toString()
        val pos = editText?.selectionStart ?: 0
        if (content.isBlank()) {
            dismissView()
            return
        }
        // Only the last 6 characters before the cursor are matched
        var start = pos - 6
        if (start < 0) {
            start = 0
        }
        if (start <= content.length - 1 && pos - 1 < content.length) {
            val textBeforeCursor = content.substring(start, pos)
            matchAssociateWords(textBeforeCursor)
            return
        }
        dismissView()
    }

    /**
     * After binding, every afterTextChanged on this field reruns doAssociate. The field reference
     * is replaced before the old watcher is removed.
     */
    override fun bindEmojiEditText(emojiEditText: AbsEmojiEditText) {
        editText = emojiEditText
        textWatcher?.let {
            editText?.removeTextChangedListener(it)
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAssociate()
            }
        }
        emojiEditText.addTextChangedListener(textWatcher)
    }

    override fun bindReportMessage(logData: EmoticonLogData) {
        this.logData = logData
    }

    override fun dismiss() {
        dismissView()
    }

    override fun getView(): View {
        return this
    }

    // Checks every suffix of the text against the configured keywords
    private fun matchAssociateWords(text: String) {
        // Suffixes are tried from longest to shortest, so the longest keyword wins. For "ahaha"
        // with keywords "haha" and "ha", i=1 gives "haha" and returns before "ha" is reached.
        val len = text.length
        for (i in 0 until len) {
            val suffix = text.substring(i)
            associateWords.forEach { keyword ->
                if (keyword == suffix) {
                    hasMatched = true
                    doGetAssociateEmoticonList(keyword)
                    return
                }
            }
        }
        dismissView()
    }

    /**
     * Resets everything to the collapsed, hidden state. It cancels a pending fetch, restores the
     * collapsed width and rounded background, clears the view model data and tells the display
     * listener the view is hidden.
     */
    private fun dismissView() {
        visibility = View.GONE
        hasMatched = false
        associateRunnable?.let {
            GlobalHandler.getMainHandler().removeCallbacks(it)
        }
        adjustViewWidth((itemSize * 2.5).toInt())
        recyclerView?.background = createBackgroundDrawable()
        keyWordViewModel?.clearData()
        expanded = false
        displayListener?.invoke(false)
    }

    private fun postDismissRunnable() {
        // Removing the task first keeps only one pending dismissal, so each touch pushes it 5000
        // ms further out.
        GlobalHandler.getMainHandler().removeCallbacks(dismissTask)
        GlobalHandler.getMainHandler().postDelayed(dismissTask, 5000)
    }

    /**
     * Moves reach this method after onInterceptTouchEvent claims a horizontal drag. Once expanded,
     * the early return stops any further resizing. For example, if downX is 500px and rawX is
     * 480px, the width becomes 20px plus the collapsed width. Past 32dp, the view expands.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        postDismissRunnable()
        if (expanded) {
            return super.onTouchEvent(event)
        }
        // Swiping left beyond 32dp expands the view, otherwise it follows the finger
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                event?.run {
                    if (downX - rawX > getDpInt(32)) {
                        doAnimation(true)
                    } else {
                        UIUtils.updateLayout(this@AssociateEmoticonLayout, (downX - rawX + itemSize * 2.5).toInt(), UIUtils.LAYOUT_PARAMS_KEEP)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                event?.run {
                    // Lifting the finger before 32dp of leftward travel animates back to the
                    // collapsed width.
                    if (downX - rawX < getDpInt(32)) {
                        doAnimation(false)
                    }
                }
            }
            else -> {}
        }
        return super.onTouchEvent(event)
    }

    /**
     * The expanded target is the smaller of the screen dimension chosen by orientation and the
     * sticker count times itemSize minus 6dp. For example, 5 stickers give 374dp, so on a 360dp
     * screen the target is 360dp and the shadow margin drops to 0. A null data list falls back to
     * the screen dimension.
     */
    private fun doAnimation(isExpand: Boolean) {
        recyclerView?.background =
            if (isExpand) XGContextCompat.getDrawable(context, config.backGroundColor) else createBackgroundDrawable()
        expanded = isExpand
        val screenWidth = if (XGUIUtils.isLandscapeOrientation(context)) {
            XGUIUtils.getScreenRealHeight(context)
        } else {
            XGUIUtils.getScreenRealWidth(context)
        }
        val realWidth = adapter?.dataList?.let {
            it.size * itemSize - getDpInt(6)
        } ?: screenWidth
        val endWidth = screenWidth.coerceAtMost(realWidth)
        if (config.enableShadow) {
            XGUIUtils.updateMarginDp(recyclerView, if (isExpand && endWidth >= screenWidth) 0 else config.shadowWidthDp, config.shadowWidthDp, -3, -3)
        }
        val valueAnimator =
            ValueAnimator.ofFloat(width.toFloat(), if (isExpand) endWidth.toFloat() else (itemSize * 2.5).toFloat())
        valueAnimator.addUpdateListener { animation ->
            layoutParams.width = (animation.animatedValue as Float).toInt()
            requestLayout()
        }
        valueAnimator.duration = 200
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.start()
    }

    /**
     * This debounces the fetch: a new keyword within 100 ms cancels the previous request before it
     * runs.
     */
    private fun doGetAssociateEmoticonList(keyWord: String) {
        associateRunnable?.let {
            GlobalHandler.getMainHandler().removeCallbacks(it)
        }
        associateRunnable = Runnable {
            keyWordViewModel?.getAssociateEmoticonList(keyWord)
        }
        associateRunnable?.let {
            GlobalHandler.getMainHandler().postDelayed(it, 100)
        }
    }

    /**
     * Sends the selection event with the current keyword, the list size, the chosen sticker's
     * large image uri and every extra pair from logData.
     */
    private fun reportRecommendEmoticonSelect(sticker: ImSticker?) {
        eventV3("big_image_select") {
            to("key_word", keyWordViewModel?.keyWord)
            to("group_id", logData?.groupId)
            to("author_id", logData?.authorId)
            to("category_name", logData?.categoryName)
            to("trigger_scene", logData?.triggerScene)
            to("big_image_num", keyWordViewModel?.associateEmoticonList?.value?.size)
            to("big_image_id",sticker?.largeImage?.uri)
            logData?.extra?.forEach {
                to(it.key, it.value)
            }
        }
    }

    /**
     * GradientDrawable reads cornerRadii as x/y pairs starting at the top-left, so only that
     * corner is rounded by 2dp. The expanded state uses a plain drawable from the same resource
     * id.
     */
    private fun createBackgroundDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            cornerRadii =floatArrayOf(
                getDp(2), getDp(2),
                0f,0f,
                0f,0f,
                0f,0f
            )
            setColor(XGContextCompat.getColor(context, config.backGroundColor))
        }
    }

    private fun bindLiveData() {
        // The stickers are copied into a MutableList<Any> for the adapter. The strip is shown only
        // with more than 3 results and only while hasMatched is still true, so results arriving
        // after a dismissal stay hidden.
        val observer: Observer<List<ImSticker>> = Observer { data ->
            val imSticker: MutableList<Any> = mutableListOf()
            imSticker.addAll(data)
            adapter?.setData(imSticker)
            if (imSticker.size > 3) {
                if (!hasMatched) {
                    return@Observer
                }
                recyclerView?.scrollToPosition(0)
                reportRecommendEmoticonShow()
                postDismissRunnable()
                visibility = View.VISIBLE
                displayListener?.invoke(true)
            }else{
                visibility = View.GONE
                displayListener?.invoke(false)
            }
        }
        // If the context cannot be cast to a lifecycle owner, no observer is attached and the
        // strip never becomes visible.
        val lifeCycleOwner = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
        lifeCycleOwner?.let {
            keyWordViewModel?.observeAssociateEmoticonList(it,observer)
        }
    }

    private fun reportRecommendEmoticonShow() {
        eventV3("recommend_big_image_show") {
            to("key_word", keyWordViewModel?.keyWord)
            to("group_id", logData?.groupId)
            to("author_id", logData?.authorId)
            to("category_name", logData?.categoryName)
            to("trigger_scene", logData?.triggerScene)
            to("big_image_num", keyWordViewModel?.associateEmoticonList?.value?.size)
            logData?.extra?.forEach {
                to(it.key, it.value)
            }
        }
    }

    /**
     * Draws a shadowed rectangle the size of the list's visible area, shifted right and down by
     * shadowWidthDp, behind the children.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (config.enableShadow) {
            recyclerView?.getLocalVisibleRect(visibleRect)
            visibleRect.top += getDpInt(config.shadowWidthDp)
            visibleRect.bottom += getDpInt(config.shadowWidthDp)
            visibleRect.left += getDpInt(config.shadowWidthDp)
            visibleRect.right += getDpInt(config.shadowWidthDp)
            canvas?.drawRect(visibleRect, shadowPaint)
        }
    }

    /**
     * While collapsed, this records the press position and claims the gesture once horizontal
     * travel exceeds touchSlop, taking the drag away from the list. When expanded, it never
     * intercepts, so the list scrolls normally.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && !expanded) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(ev.rawX - downX) > touchSlop) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun setEmoticonSelectListener(listener: EmoticonSelectListener?) {
        // The adapter is created during init, so the listener is stored rather than dropped.
        adapter?.emoticonSelectListener = listener
    }
}
