/*
 * Implements an abstract bottom-anchored input dialog that switches between three panel states:
 * soft keyboard, a subclass-supplied custom view sized like the keyboard, and hidden. setStatus
 * drives each switch. It updates the button and panel visibility through updateStatus and picks
 * the window's soft-input mode, while a global layout listener registered in onStart measures the
 * keyboard from changes in the visible display frame and feeds imeHeight. Measured heights are
 * also kept in companion fields, so later instances start at the last known keyboard height for
 * their orientation. Subclasses supply the layout and views. show attaches a lifecycle observer to
 * the owner activity, which dismiss or the activity's destroy event removes.
 */
package com.alvabex.framework.ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.alvabex.commonui.utils.OnSingleClickListener
import com.alvabex.framework.ui.transition.SoftKeyboardUtils
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.utility.SystemUiUtils
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider

abstract class BaseInputDialog(context: Context, theme: Int) : BaseDialog(context, theme) {

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Set true once a visible-frame drop larger than 60 dp is measured, and cleared only in
     * dismiss; it gates onKeyboardStateReset.
     */
    private var keyboardVisible = false
    private val visibleFrame = Rect()
    /**
     * Visible frame height at the first global layout, taken as the height without a keyboard; -1
     * until measured. onStop does not reset it, so a restarted dialog keeps measuring against the
     * first value.
     */
    private var fullHeight = -1
    private var lastHeight = -1
    protected var hideStatusBar = true
    private var initShowStatus = STATE_KEYBOARD
    /**
     * Keyboard height in pixels used to size the custom panel; starts from the last stored height
     * for the orientation and is replaced by each measurement.
     */
    var imeHeight = -1
    /**
     * Status before the most recent change; together with mStatus it lets isShowKeyboardWhenCustom
     * detect a custom-to-keyboard switch.
     */
    private var previousStatus: Int = STATE_HIDDEN
        private set
    var mStatus: Int = STATE_HIDDEN
        private set
    private var landscape: Boolean = false
    protected var enableCustomHeightLimit: Boolean = true

    init {
        setOwnerActivity(XGUIUtils.safeCastActivity(context))
        val configuration = getContext().resources?.configuration
        // Orientation is read once at construction, so every later landscape check in this
        // instance uses this value.
        landscape = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        imeHeight = if (landscape) {
            if (lastKeyboardHeightLandscape > 0) lastKeyboardHeightLandscape else getDpInt(214)
        } else {
            if (lastKeyboardHeight > 0) lastKeyboardHeight else getDpInt(304)
        }
    }

    abstract fun getRootView(): View?
    abstract fun getEditText(): EditText?
    abstract fun getCustomView(): View?
    abstract fun getCustomButtonView(): View?
    abstract fun getKeyboardButtonView(): View?
    abstract val layoutId: Int

    protected abstract fun initViews()

    /**
     * Sets the cursor drawable by writing TextView's private field through reflection; any failure
     * is swallowed, leaving the default cursor.
     */
    private fun updateEditCursor() {
        try {
            val textField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            textField.isAccessible = true
            textField.set(getEditText(), R.drawable.vo)
        } catch (e: Exception) {
            //ignore
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(1)
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(layoutId, null))
        initViews()
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Applies visibility for the starting HIDDEN status, because setStatus skips updateStatus
        // when the status does not change.
        updateStatus(mStatus)
        getRootView()?.isClickable = true
        getEditText()?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                doShowKeyBoard()
            }
            // Returning false leaves the touch to the EditText itself, so cursor placement still
            // happens after the switch to keyboard state.
            false
        }
        getCustomButtonView()?.setOnClickListener(clickListener)
        getKeyboardButtonView()?.setOnClickListener(clickListener)
        updateEditCursor()
        window?.let {
            adjustWindow(it)
        }
    }

    override fun onBackPressed() {
        SoftKeyboardUtils.hideSoftInputFromWindow(window?.decorView)
        // Hides the keyboard before dismissing so it does not remain over the owner window.
        dismiss()
    }

    private fun adjustWindow(window: Window) {
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(R.color.s9)
        window.setDimAmount(0f)
        // A status bar colour of 0 is fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = 0
        }
        // Assigning systemUiVisibility replaces every flag, so only the one flag chosen here stays
        // set on the dialog's decor view.
        if (hideStatusBar && landscape) {  //landscape
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && SystemUiUtils.hasSystemUiFlag(ownerActivity?.window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onStart() {
        super.onStart()
        // Passing through HIDDEN first makes sure the transition to the initial status runs.
        // Otherwise a dialog restarted while already in that status would get no focus, keyboard
        // request or soft-input mode.
        setStatus(STATE_HIDDEN)
        setStatus(initShowStatus)
        // Runs after setStatus and overrides its soft-input mode with one based only on the
        // current status.
        resetSoftInputMode()
        BusProvider.register(this)
        addKeyboardListener()
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending delayed hide of the custom view so it cannot run while stopped.
        handler.removeCallbacks(delayAdjustRunnable)
        BusProvider.unregister(this)
        SoftKeyboardUtils.hideSoftInputFromWindow(window)
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        // Clearing the reference lets the next onStart register a fresh listener.
        globalLayoutListener = null
    }

    private fun resetSoftInputMode() {
        if (mStatus == STATE_CUSTOM) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    open fun onPrepareCustomView() {}

    open fun updateCustomHeight(height: Int) {
        // Resizes the custom view's height to the given pixel value.
        UIUtils.updateLayout(getCustomView(), -3, height)
    }


    /**
     * Does nothing when the status is unchanged. Otherwise it records the old status, refreshes
     * the views, then applies the window mode and keyboard action for the new status.
     */
    fun setStatus(status: Int) {
        if (this.mStatus != status) {
            previousStatus = this.mStatus
            this.mStatus = status
            updateStatus(status)
            when (status) {
                STATE_KEYBOARD -> {
                    // When coming from CUSTOM, ADJUST_NOTHING keeps the layout from resizing while
                    // the custom panel still fills the keyboard's space. From any other status the
                    // window resizes around the keyboard.
                    window?.setSoftInputMode((if (isShowKeyboardWhenCustom(status)) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    getEditText()?.requestFocus()
                    showKeyboard(context, getEditText())
                    if (isShowKeyboardWhenCustom(status)) {
                        handleDelayAdjustRootView()
                    }
                }
                STATE_CUSTOM -> {
                    onPrepareCustomView()
                    // The custom panel takes the measured or remembered keyboard height, so
                    // swapping panels keeps the dialog the same height.
                    updateCustomHeight(imeHeight)
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    SoftKeyboardUtils.hideSoftInputFromWindow(window)
                }
                STATE_HIDDEN -> {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    SoftKeyboardUtils.hideSoftInputFromWindow(window)
                }
                else -> {
                }
            }
        }
    }

    open fun doShowKeyBoard() {
        setStatus(STATE_KEYBOARD)
    }

    open fun doShowCustomView() {
        setStatus(STATE_CUSTOM)
    }

    fun setInitShowCustomView(initShowCustomView: Boolean) {
        // Takes effect at the next onStart.
        initShowStatus = if (initShowCustomView) STATE_CUSTOM else STATE_KEYBOARD
    }

    /**
     * Does nothing unless the owner activity is alive. If disable() returns true, all three
     * controls are hidden regardless of status.
     */
    open fun updateStatus(status: Int) {
        if (isViewValid) {
            if (disable()) {
                UIUtils.setViewVisibility(getKeyboardButtonView(), View.GONE)
                UIUtils.setViewVisibility(getCustomButtonView(), View.GONE)
                UIUtils.setViewVisibility(getCustomView(), View.GONE)
            } else {
                when (status) {
                    STATE_KEYBOARD, STATE_HIDDEN -> {
                        UIUtils.setViewVisibility(getKeyboardButtonView(), View.GONE)
                        UIUtils.setViewVisibility(getCustomButtonView(), View.VISIBLE)
                        // On a custom-to-keyboard switch the custom panel stays visible here;
                        // delayAdjustRunnable hides it later.
                        if (!isShowKeyboardWhenCustom(status)) {
                            UIUtils.setViewVisibility(getCustomView(), View.GONE)
                            onCustomViewHidden()
                        }
                    }
                    STATE_CUSTOM -> {
                        UIUtils.setViewVisibility(getKeyboardButtonView(), View.VISIBLE)
                        UIUtils.setViewVisibility(getCustomButtonView(), View.GONE)
                        UIUtils.setViewVisibility(getCustomView(), View.VISIBLE)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    open fun onCustomViewHidden() {}

    open fun disable(): Boolean {
        return false
    }

    private fun isShowKeyboardWhenCustom(status: Int): Boolean {
        // True only for a KEYBOARD request whose previous status was CUSTOM.
        return status == STATE_KEYBOARD && previousStatus == STATE_CUSTOM
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            // Views are matched by identity against the current button views, so taps on any other
            // view are ignored.
            if (view === getKeyboardButtonView()) {
                doShowKeyBoard()
            } else if (view === getCustomButtonView()) {
                doShowCustomView()
            }
        }
    }.apply { setDelayTime(500L) }

    private fun addKeyboardListener() {
        if (globalLayoutListener == null) {
            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

                // Status bar height, cached when the frequent-function optimisation is enabled
                private fun getStatusBarHeight(context: Context): Int {
                    // Logs a running call count and increments it on every call.
                    Logger.v("immersive_fps_opt", "getStatusBarHeight count" + FrequentFunctionCache.statusBarHeightCallCount++)
                    if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
                        return FrequentFunctionCache.statusBarHeight
                    }
                    FrequentFunctionCache.statusBarHeight = UIUtils.getStatusBarHeight(context)
                    return FrequentFunctionCache.statusBarHeight
                }

                // Compares the visible display frame with the first measured height to infer
                // keyboard height. It runs only when the visible height differs from the previous
                // layout, and lastHeight is updated afterwards either way.
                override fun onGlobalLayout() {
                    window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
                    val visibleHeight = visibleFrame.height()
                    if (fullHeight <= 0) {
                        fullHeight = visibleHeight
                        lastHeight = fullHeight
                    } else {
                        if (lastHeight > 0 && visibleHeight != lastHeight) {
                            var heightDiff = fullHeight - visibleHeight
                            // The frame is back to full height while the dialog still expects a
                            // keyboard, which is reported through onKeyboardStateReset.
                            if (heightDiff == 0 && mStatus == STATE_KEYBOARD && keyboardVisible) {
                                onKeyboardStateReset()
                            }
                            // When the root view is taller than the visible frame, the overflow is
                            // subtracted from the difference. For example, full 2000 px, visible
                            // 1200 px and root 1400 px give 800 − 200 = 600 px.
                            if (visibleHeight - (getRootView()?.height ?: 0) < 0) {
                                // A shrink of exactly the status bar height while the root
                                // overflows dismisses the dialog.
                                if (lastHeight - visibleHeight == getStatusBarHeight(context)) {
                                    dismiss()
                                }
                                heightDiff += visibleHeight - (getRootView()?.height ?: 0)
                            }
                            // Smaller drops are not treated as a keyboard. At density 3, 60 dp is
                            // 180 px, so the 600 px example counts. In portrait the 360 dp cap is
                            // 1080 px, so 600 px is kept as imeHeight.
                            if (heightDiff > getDpInt(60)) {
                                keyboardVisible = true
                                if (landscape) {  //landscape
                                    imeHeight =
                                        if (heightDiff > getDpInt(280) && enableCustomHeightLimit) getDpInt(
                                            280
                                        ) else heightDiff
                                    // Stored for later instances. Only the portrait branch below
                                    // calls onKeyboardShown.
                                    setLastKeyboardHeightLandscape(imeHeight)
                                } else {
                                    imeHeight =
                                        if (heightDiff > getDpInt(360) && enableCustomHeightLimit) getDpInt(
                                            360
                                        ) else heightDiff
                                    setLastKeyboardHeight(imeHeight)
                                    onKeyboardShown()
                                }
                            }
                        }
                        lastHeight = visibleHeight
                    }
                }
            }
            // Registered only once per start; the null check prevents duplicate listeners.
            window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    open fun onKeyboardStateReset() {}

    open fun onKeyboardShown() {}

    /**
     * Finishes a custom-to-keyboard switch: it hides the custom panel and, if still in keyboard
     * state, lets the window resize around the keyboard. It skips all of this when the dialog is
     * no longer showing.
     */
    private val delayAdjustRunnable = Runnable {
        if (getCustomView() != null && isShowing) {
            UIUtils.setViewVisibility(getCustomView(), View.GONE)
            onCustomViewHidden()
            if (mStatus == STATE_KEYBOARD) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    private fun handleDelayAdjustRootView() {
        // hide the custom view only after the keyboard has had time to come up
        if (isShowKeyboardWhenCustom(mStatus) && isShowing) {
            handler.removeCallbacks(delayAdjustRunnable)
            // Reposting replaces any earlier pending run, so rapid switches trigger one delayed
            // hide.
            handler.postDelayed(delayAdjustRunnable, 300L)
        }
    }

    /**
     * Creates the observer once and attaches it to the owner activity when that activity exposes a
     * lifecycle. Nothing is attached otherwise.
     */
    private fun addLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun resume() {
                    window?.let {
                        // Reapplies window gravity, background and system UI flags each time the
                        // activity resumes.
                        adjustWindow(it)
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destroy() {
                    removeLifecycleObserver()
                }
            }
        }
        if (ownerActivity is LifecycleOwner) {
            (ownerActivity as LifecycleOwner).lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    fun removeLifecycleObserver() {
        if (ownerActivity is LifecycleOwner) {
            lifecycleObserver?.let { (ownerActivity as LifecycleOwner).lifecycle.removeObserver(it) }
        }
        // Always cleared, so the next show creates a new observer.
        lifecycleObserver = null
    }

    override fun show() {
        // A missing or finishing owner activity makes show a no-op.
        if (!isViewValid) return
        try {
            // The window is not focusable while super.show runs and becomes focusable after the
            // observer is attached.
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            super.show()
            addLifecycleObserver()
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } catch (t: Throwable) {
            // Errors from showing are rethrown only in debug logging mode and are otherwise
            // swallowed.
            if (Logger.debug()) {
                throw t
            }
        }
    }

    override fun dismiss() {
        try {
            removeLifecycleObserver()
            // Resetting this keeps a later show from reporting a keyboard reset before a keyboard
            // is measured again.
            keyboardVisible = false
            super.dismiss()
        } catch (t: Throwable) {
            if (Logger.debug()) {
                Logger.throwException(t)
            }
        }
    }

    val isViewValid: Boolean
        get() = ownerActivity != null && !ownerActivity!!.isFinishing

    /**
     * Main-looper handler used to post delayAdjustRunnable.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // Shared by every instance in the process, per orientation; -1 means nothing measured yet,
        // so the constructor falls back to a fixed dp default.
        private var lastKeyboardHeight = -1
        private var lastKeyboardHeightLandscape = -1
        const val STATE_KEYBOARD = 1
        const val STATE_CUSTOM = 2
        const val STATE_HIDDEN = 3

        fun setLastKeyboardHeight(height: Int) {
            lastKeyboardHeight = height
        }

        fun setLastKeyboardHeightLandscape(height: Int) {
            lastKeyboardHeightLandscape = height
        }

        fun showKeyboard(context: Context, editText: View?) {
            try {
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Requests the keyboard for the given view with no flags; any exception is
                // swallowed.
                imm.showSoftInput(editText, 0)
            } catch (e: Exception) {
                //ignore
            }
        }
    }
}
