/*
 * Anchors a dialog to the bottom of the screen and keeps a text field, the soft keyboard and a set
 * of subclass views in step through an integer status. setStatus is the one switch: it saves the
 * old status, lets updateStatus set view visibility, then sets the window's soft input mode and
 * shows or hides the keyboard. A layout listener, added in onStart and removed in onStop, watches
 * how far the visible frame shrinks and stores that as the keyboard height, which status 2 uses to
 * size the subclass views. Window styling is applied in onCreate and again each time the owner
 * activity resumes.
 */
package com.alvabex.framework.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.framework.ui.transition.SoftKeyboardUtils
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.utility.SystemUiUtils
import com.alvabex.utility.getDpInt
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider

/**
 * 对于需要弹出键盘的弹窗，可以使用这个基类
 * 核心逻辑在于响应键盘与弹窗的交互。
 * 用户点击输入框，可以弹出键盘
 */
abstract class ImeAwareDialog protected constructor(context: Context) : BaseDialog(context, 0) {

    private var dimAmount = 0f
    private var imeHeight = 0
    /**
     * Reused on every layout pass as the target of getWindowVisibleDisplayFrame, so no Rect is
     * allocated per call.
     */
    private var visibleFrame: Rect? = Rect()
    /**
     * Baseline visible-frame height; 0 means not yet measured. onStop does not reset it, so the
     * first baseline is kept across later starts.
     */
    private var initialHeight = 0
    private var lastHeight = 0
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var lifecycleObserver: LifecycleObserver? = null
    private var fullScreen = false
    private var customView: View? = null
    /**
     * Status applied in onStart after the forced pass through 3; it stays 0 unless a subclass
     * changes it.
     */
    private var startStatus = 0
    private var status = 0
    /**
     * Status held before the last setStatus; isShowKeyboardWhenCustom reads it to spot a switch
     * from 2 to 1.
     */
    private var previousStatus = 0
    private var handler: Handler? = null
    private var adjustRunnable: Runnable? = null

    open fun getDimAmount(): Float {
        return dimAmount
    }

    /**
     * Sets the edit text's cursor drawable through the private TextView field by reflection; any
     * failure, including a null editText, is swallowed and the default cursor stays.
     */
    private fun onImeHide() {
        try {
            val field =
                TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                    isAccessible = true
                }
            field[editText] = R.drawable.vo
        } catch (unused: java.lang.Exception) {
        }
    }

    abstract fun getLayoutId(): Int

    open fun isDisabled(): Boolean {
        return false
    }

    fun getImeHeight(): Int {
        return imeHeight
    }

    fun setImeHeight(d: Int) {
        imeHeight = d
    }

    /**
     * Reapplied on each resume because the host activity's system UI flags may have changed while
     * it was paused.
     */
    private fun adjustWindow(window: Window) {
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(R.color.s9)
        window.setDimAmount(getDimAmount())
        val i = Build.VERSION.SDK_INT
        if (i >= 21) {
            window.statusBarColor = 0
        }
        if (fullScreen) {
            window.decorView.systemUiVisibility = 4
        } else if (i >= 23) {
            // 沿用宿主 Activity 的状态栏样式
            if (SystemUiUtils.hasSystemUiFlag(ownerActivity?.window, 8192)) {
                window.decorView.systemUiVisibility = 8192
            }
        }
    }

    /**
     * True only when moving from status 2 to 1, that is, when the keyboard opens while the
     * subclass views are showing.
     */
    private fun isShowKeyboardWhenCustom(newStatus: Int): Boolean {
        return newStatus == 1 && previousStatus == 2
    }

    abstract val editText: EditText?

    abstract val focusView: View?

    private fun addKeyBoardListener() {
        if (globalLayoutListener == null) {
            // Created once per start; onStop removes it and sets it to null so the next onStart
            // attaches a new one.
            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                private fun getStatusBarHeight1(context: Context): Int {
                    Logger.v(
                        "immersive_fps_opt",
                        "getStatusBarHeight count" + FrequentFunctionCache.statusBarHeightCallCount++
                    )
                    // The cached value is used only when the optimisation is on and a non-zero
                    // height is cached; otherwise the height is read again and cached.
                    return if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
                        FrequentFunctionCache.statusBarHeight
                    } else {
                        FrequentFunctionCache.statusBarHeight =
                            UIUtils.getStatusBarHeight(context)
                        FrequentFunctionCache.statusBarHeight
                    }
                }

                override fun onGlobalLayout() {
                    val decorView = window?.decorView
                    decorView?.getWindowVisibleDisplayFrame(visibleFrame!!)

                    val height = visibleFrame!!.height()

                    // The first layout pass only records the baseline, so no height is taken
                    // before the keyboard has had a chance to open.
                    if (initialHeight <= 0) {
                        initialHeight = height
                        lastHeight = initialHeight
                        return
                    }

                    // Runs only when the visible height changed since the last pass. For example,
                    // a baseline of 2000 and a new height of 1200 give a difference of 800.
                    if (lastHeight > 0 && height != lastHeight) {
                        var heightDifference = initialHeight - height
                        val focusHeight = focusView?.height ?: 0
                        // When the visible area is no taller than the focus view, the difference
                        // is lowered by that negative overlap: height 100 with a focus view of 150
                        // takes 50 off.
                        if (height - focusHeight <= 0) {
                            if (lastHeight - height != getStatusBarHeight1(context)) {
                                getStatusBarHeight1(context)
                            }
                            heightDifference += height - (focusView?.height ?: 0)
                        }
                        // Changes at or under getDpInt(60) are not stored as a keyboard height;
                        // larger ones are capped, e.g. 1200 becomes getDpInt(360) if that is 1080.
                        if (heightDifference > getDpInt(60)) {
                            if (isFullScreen()) {
                                setImeHeight(
                                    if (heightDifference > getDpInt(280)) getDpInt(280) else heightDifference
                                )
                                // Saved in the companion so the height is shared by every instance
                                // of this dialog, with one value for full screen and one for the
                                // normal case.
                                KeyboardHelper.lastKeyboardHeightLandscape = getImeHeight()
                            } else {
                                setImeHeight(
                                    if (heightDifference > getDpInt(360)) getDpInt(360) else heightDifference
                                )
                                KeyboardHelper.lastKeyboardHeight = getImeHeight()
                            }
                        }
                    }
                    lastHeight = height
                }
            }

            val decorView = window?.decorView
            decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private fun resetSoftInputMode() {
        // Status 2 gets the same mode setStatus uses for the subclass views; every other status
        // gets a second mode.
        if (status != 2) {
            window?.setSoftInputMode(21)
        } else {
            window?.setSoftInputMode(51)
        }
    }

    private fun handleDelayAdjustRootView() {
        if (isShowKeyboardWhenCustom(status) && isShowing) {
            // Removing the pending run before posting again means repeated calls push the single
            // 300 ms run back rather than stacking runs.
            adjustRunnable?.let { handler?.removeCallbacks(it) }
            adjustRunnable?.let { handler?.postDelayed(it, 300) }
        }
    }

    private fun addLifeCycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                fun destroy() {
                    removeLifeCycleObserver()
                }

                @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
                fun resume() {
                    window?.let {
                        adjustWindow(it)
                    }
                }
            }
        }
        (ownerActivity as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver as LifecycleObserver)
    }

    private fun removeLifeCycleObserver() {
        lifecycleObserver?.let { (ownerActivity as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
        lifecycleObserver = null
    }

    abstract fun getCustomViews(): MutableList<View>

    open fun updateCustomViewHeight(i: Int) {
        val viewArray = getCustomViews()
        // Each view gets i as its height; -3 is passed in the width slot.
        viewArray.forEach { it ->
            UIUtils.updateLayout(it, -3, i)
        }
    }

    fun setStatus(newStatus: Int) {
        // A repeat of the current status is ignored, except 2, so entering 2 again resizes the
        // subclass views to the latest keyboard height.
        if (status == newStatus && newStatus != 2) {
            return
        }
        previousStatus = status
        status = newStatus
        updateStatus(status)
        if (status == 1) {
            // Coming from status 2 uses a different adjust mode than other sources, and only that
            // case schedules the delayed root adjustment.
            window?.setSoftInputMode((if (isShowKeyboardWhenCustom(newStatus)) 48 else 16) or 5)
            editText?.requestFocus()
            showKeyboard(context, editText)
            if (isShowKeyboardWhenCustom(newStatus)) {
                handleDelayAdjustRootView()
            }
        } else if (status == 2) {
            onCustomViewShow()
            updateCustomViewHeight(imeHeight)
            window?.setSoftInputMode(51)
        } else if (status == 3) {
            window?.setSoftInputMode(19)
        }
        // Both 2 and 3 close the keyboard; 2 also shows the subclass panel in its place.
        if (status == 2 || status == 3) {
            SoftKeyboardUtils.hideSoftInputFromWindow(window)
        }
    }

    open fun onCustomViewShow() {
        return
    }

    open fun updateStatus(newStatus: Int) {
        if (!isViewValid()) {
            return
        }
        // Disabled subclasses never show these views, whatever the status.
        if (isDisabled()) {
            getCustomViews().forEach { UIUtils.setViewVisibility(it, View.GONE) }
        } else if (newStatus != 1) {
            if (newStatus != 3) {
                if (newStatus == 2) {
                    getCustomViews().forEach { UIUtils.setViewVisibility(it, View.GONE) }
                    UIUtils.setViewVisibility(customView, View.VISIBLE)
                }
            } else if (!isShowKeyboardWhenCustom(newStatus)) {
                getCustomViews().forEach { UIUtils.setViewVisibility(it, View.GONE) }
            }
        } else if (!isShowKeyboardWhenCustom(newStatus)) {
            getCustomViews().forEach { UIUtils.setViewVisibility(it, View.GONE) }
        }
    }

    /**
     * The lifecycle observer is dropped first so a dismissed dialog gets no more resume callbacks;
     * errors are only logged in debug builds.
     */
    override fun dismiss() {
        try {
            removeLifeCycleObserver()
            super.dismiss()
        } catch (th: Throwable) {
            if (Logger.debug()) {
                Logger.throwException(th)
            }
        }
    }

    /**
     * Calls dismiss directly, so back closes the dialog even though setCancelable(false) is set in
     * onCreate.
     */
    override fun onBackPressed() {
        SoftKeyboardUtils.hideSoftInputFromWindow(window?.decorView)
        dismiss()
    }

    protected abstract fun initViews()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(inflate)
        initViews()
        initData()
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Applies whatever status is current at creation so view visibility matches before the
        // first onStart.
        updateStatus(status)
        focusView?.isClickable = true
        editText?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.actionMasked == 0) {
                    showKeyBoard()
                }
                // Returning false leaves the touch for the EditText to handle as usual after the
                // keyboard request.
                return false
            }
        })
        onImeHide()

        window?.let {
            adjustWindow(it)
        }
    }

    open fun showKeyBoard() {
        setStatus(1)
    }

    override fun onStart() {
        super.onStart()
        // Moving to 3 first closes the keyboard and ensures the following setStatus(startStatus)
        // is not skipped as a repeat.
        setStatus(3)
        setStatus(startStatus)
        resetSoftInputMode()
        BusProvider.register(this)
        addKeyBoardListener()
    }

    override fun onStop() {
        super.onStop()
        adjustRunnable?.let { handler?.removeCallbacks(it) }
        BusProvider.unregister(this)
        SoftKeyboardUtils.hideSoftInputFromWindow(window)
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
    }

    override fun show() {
        if (!isViewValid()) {
            return
        }
        try {
            // The window is shown while not focusable and made focusable again only after the
            // lifecycle observer is registered.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            super.show()
            addLifeCycleObserver()
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } catch (th: Throwable) {
            if (Logger.debug()) {
                // Show failures are rethrown only in debug builds and are otherwise ignored.
                throw th
            }
        }
    }

    protected fun isFullScreen(): Boolean {
        return fullScreen
    }

    fun getMHandler(): Handler? {
        return handler
    }

    fun isViewValid(): Boolean {
        val activity = ownerActivity
        // False when there is no owner activity or it is finishing; show then does nothing.
        return activity != null && !activity.isFinishing
    }

    companion object KeyboardHelper {

        /**
         * -1 until a layout pass first stores a keyboard height.
         */
        var lastKeyboardHeight = -1

        var lastKeyboardHeightLandscape = -1

        /**
         * Exceptions from the input method service are swallowed, so a failed request leaves the
         * keyboard closed.
         */
        fun showKeyboard(context: Context, view: View?) {
            try {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
            } catch (exception: Exception) {
            }
        }
    }

}
