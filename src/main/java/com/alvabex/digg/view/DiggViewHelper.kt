/*
 * Binds a digg icon, its count text and an enclosing root view to a DiggManager, and keeps their
 * icons, text colours, count text, Lottie transitions, haptics, click and touch handling and
 * accessibility in step with the DiggState it is given. Callers create it through Builder, call
 * initState once the views exist, and call updateState for each later state. initState wires the
 * listeners and the long-press super digg controller. Both paths pick a drawable for the state
 * type and end in updateDiggCountText. The private state field links the calls: updateState
 * compares the incoming state with it and replaces it only at the end. Apart from the constructors
 * and the Builder's init block, every method and custom getter first consults the static hook
 * __fixer_ly06__ and returns its result when it gives one.
 */
package com.alvabex.digg.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.digg.SuperAnimDiggConfig
import com.alvabex.commonui.view.like.IconUtils
import com.alvabex.digg.DiggManager
import com.alvabex.digg.DiggState
import com.alvabex.digg.DiggStateHandler
import com.alvabex.digg.VideoDiggManager
import com.alvabex.digg.batch.style.DiggStyle
import com.alvabex.digg.batch.style.DiggTextStyle
import com.alvabex.digg.check.OnDiggCheckListener
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class DiggViewHelper : DiggStateHandler {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Long-press super digg controller created by initState. It stays null when the super digg
     * setting is off or the digg data or context is missing.
     */
    private var animController: SuperDiggAnimationController? = null
    /**
     * Holds the style from getRemoteDiggStyleConfig, which updateDiggRemoteConfig loads only when
     * enableRemoteConfig is true. While its diggDrawable is non-null, getDiggDrawable uses it
     * instead of the view's own drawable.
     */
    private var superDiggStyle: DiggStyle? = null
    /**
     * Holds the style from getRemoteUnDiggStyleConfig, which getUnDiggDrawable reads for the
     * remote undigg icon. Like superDiggStyle, it is loaded only when enableRemoteConfig is true.
     */
    private var diggStyle: DiggTextStyle? = null

    /**
     * Unpacks the Builder into the public constructor. Each value is read through the Builder's
     * getters, so the hook can substitute any of them.
     */
    private constructor(builder: Builder) : this(
        builder.context,
        builder.diggView,
        builder.diggCountTextView,
        builder.rootView,
        builder.diggComponent,
        builder.superDiggAnchorAnchor,
        builder.enableRemoteConfig,
        builder.enableGrey,
        builder.remoteDiggIconSize
    )

    /**
     * Picks the icon for the diggCount state. If a remote diggDrawable exists, it is resized to
     * remoteDiggIconSize (the same value for width and height) when a size is set, and in grey
     * mode a mutated copy is tinted. Otherwise the view's own digg drawable is used. mutate()
     * keeps the tint from spreading to other users of the same drawable's shared state.
     */
    private fun getDiggDrawable(context: Context?): Drawable? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "getDiggDrawable",
                    "(Landroid/content/Context;)Landroid/graphics/drawable/Drawable;",
                    this,
                    arrayOf(context)
                )
            if (fixValue != null) {
                return fixValue.value as Drawable?
            }
        }
        var drawable: Drawable?
        if (superDiggStyle?.diggDrawable != null) {
            drawable = superDiggStyle?.diggDrawable
            if (remoteDiggIconSize != null) {
                drawable = IconUtils.resizeDrawable(
                    context,
                    drawable,
                    remoteDiggIconSize!!,
                    remoteDiggIconSize!!,
                    true
                )
            }
            // enableGrey is Boolean?, so only an explicit true greys the icon; null behaves like
            // false here.
            if (enableGrey == true) {

                return XGUIUtils.tintDrawable(
                    drawable?.mutate(),
                    ColorStateList.valueOf(XGContextCompat.getColor(context, R.color.n))
                )
            }
            return drawable

        }
        // Without a remote drawable the view supplies the icon. In grey mode, a missing view
        // drawable falls back to the bundled R.drawable.t4 before tinting, so grey mode still has
        // something to tint.
        drawable = diggView?.getDiggDrawable(context)
        if (enableGrey == true) {
            var mutate =
                drawable?.mutate() ?: XGContextCompat.getDrawable(context, R.drawable.t4)?.mutate()

            return XGUIUtils.tintDrawable(
                mutate,
                ColorStateList.valueOf(
                    XGContextCompat.getColor(
                        context,
                        R.color.n
                    )
                )
            )
        }
        return drawable
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the helper, so construction has
     * to happen on a thread with a Looper. vibrate posts its delayed haptic request through this
     * handler.
     */
    private val handler = Handler()
    private var context: Context? = null
    private var diggView: NewDiggView? = null
    private var diggCountView: NewDiggTextView? = null
    private var rootView: View? = null
    private var anchorViews: IGetSuperDiggAnchorViews? = null
    private var enableRemoteConfig = false
    /**
     * Nullable flag compared with == true or != false. For drawables and text colour, null counts
     * as not grey. In updateState's needAnim, however, null suppresses animation just as true
     * does.
     */
    private var enableGrey: Boolean? = false
    /**
     * When non-null, remote drawables are rescaled to this size in both dimensions. The view's own
     * and bundled drawables are never rescaled.
     */
    private var remoteDiggIconSize: Int? = null
    /**
     * Reads go through the hook, which can substitute another manager. The setter is private, so
     * only the constructor assigns the stored value.
     */
    var diggComponent: DiggManager<*>? = null
        private set
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue =
                    iFixer.fix("getDiggComponent", "()Lcom/alvabex/digg/DiggComponent;", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as DiggManager<*>?
                }
            }
            return field
        }

    /**
     * Only stores the views, manager and options. No listeners are registered and no drawables are
     * set until initState runs.
     */
    constructor(
        context: Context?,
        diggView: NewDiggView?,
        diggCountView: NewDiggTextView?,
        rootView: View?,
        diggComponent: DiggManager<*>?,
        anchorAnchor: IGetSuperDiggAnchorViews?,
        enableRemoteConfig: Boolean,
        enableGrey: Boolean?,
        remoteDiggIconSize: Int?
    ) {
        this.context = context
        this.diggView = diggView
        this.diggCountView = diggCountView
        this.diggComponent = diggComponent
        this.rootView = rootView
        this.anchorViews = anchorAnchor
        this.enableRemoteConfig = enableRemoteConfig
        this.enableGrey = enableGrey
        this.remoteDiggIconSize = remoteDiggIconSize
    }

    /**
     * Builds the long-press super digg controller and routes the touch events of the icon, count
     * text and root view into it. The setting check comes first: when super digg is off, the
     * icon's and count text's touch listeners are cleared (the root's is left alone) and null is
     * returned. Otherwise both digg data and a context are required; if either is missing it
     * returns null without touching any listener.
     */
    private fun initSuperDiggAnimController(
        context: Context?,
        diggComponent: DiggManager<*>
    ): SuperDiggAnimationController? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "initSuperDiggAnimController",
                    "(Landroid/content/Context;Lcom/alvabex/digg/DiggComponent;)Lcom/alvabex/digg/view/NewSuperDiggAnimeController;",
                    this,
                    arrayOf<Any?>(context, diggComponent)
                )
            if (fixValue != null) {
                return fixValue.value as SuperDiggAnimationController?
            }
        }
        if (!AppSettings.inst().mInteractionSuperDiggEnable.enable()) {
            diggView?.setOnTouchListener(null)
            diggCountView?.setOnTouchListener(null)
            return null
        }
        if (diggComponent.getDiggData() != null && context != null) {
            // The controller is tied to diggView, so with no icon view there is no controller and
            // no touch listener is installed.
            val animController = diggView?.let { SuperDiggAnimationController(context, it) }
            if (animController != null) {
                // The anchor views passed in through the Builder, which may be null, are handed to
                // the controller before any touch listener can reach it.
                animController.bindAnchorViews(anchorViews)
                diggView?.setOnTouchListener(
                    SuperDiggTouchListener(
                        animController
                    )
                )
                diggCountView?.setOnTouchListener(
                    DiggCountTouchListener(
                        animController
                    )
                )
                rootView?.setOnTouchListener(
                    RootTouchListener(
                        animController
                    )
                )
                return animController
            }
        }
        return null

    }

    /**
     * Picks the icon used for both the digg and superDigg states. In remote mode, with a non-null
     * remote undigg drawable and a context, the drawable is resized when remoteDiggIconSize is set
     * and a mutated copy is tinted with the count view's undigg text colour, so icon and text
     * match. If the count view is null, the tint list passed is null. Otherwise the view's own
     * undigg drawable is used, then the bundled R.drawable.t2.
     */
    private fun getUnDiggDrawable(context: Context?): Drawable? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "getUnDiggDrawable",
                    "(Landroid/content/Context;)Landroid/graphics/drawable/Drawable;",
                    this,
                    arrayOf(context)
                )
            if (fixValue != null) {
                return fixValue.value as Drawable?
            }
        }
        // diggStyle is only loaded when the flag is on, but the flag is still checked here. A
        // context is required because resizing needs one.
        if (enableRemoteConfig && diggStyle?.unDiggDrawable != null && context != null) {
            var drawable = diggStyle?.unDiggDrawable
            if (remoteDiggIconSize != null) {
                drawable = IconUtils.resizeDrawable(
                    context,
                    drawable,
                    remoteDiggIconSize!!,
                    remoteDiggIconSize!!,
                    true
                )
            }
            return XGUIUtils.tintDrawable(
                drawable?.mutate(),
                diggCountView?.let { ColorStateList.valueOf(it.getUnDiggTextColor(context)) })
        }
        return diggView?.getUnDiggDrawable(context) ?: XGContextCompat.getDrawable(
            context,
            R.drawable.t2
        )
    }


    /**
     * Handles taps from the icon, the count text and the root view. The hook is looked up under
     * the name onClick. doDigg runs only when preDiggCheck returns exactly true; false, a null
     * result or a null diggComponent does nothing on this path.
     */
    private fun handleClick() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue = iFixer.fix("onClick", "()V", this, arrayOf<Any?>())
            if (fixValue != null) {
                return
            }
        }
        // doDigg runs at once when the check returns true. If the check needs a login first,
        // onUserFinishLogin runs it later instead.
        if (diggComponent?.preDiggCheck(object : OnDiggCheckListener {
                // Deferred path for a check that first needed a login. It repeats the same
                // doDigg-then-vibrate steps as the immediate path below, so the two must be kept
                // alike.
                override fun onUserFinishLogin() {
                    // Inside this anonymous listener, the `this` handed to the hook is the
                    // listener object, not the helper.
                    val iFixer = __fixer_ly06__
                    if (iFixer != null) {
                        val fixValue = iFixer.fix("onUserFinishLogin", "()V", this, arrayOf<Any?>())
                        if (fixValue != null) {
                            return
                        }
                    }

                    diggComponent?.doDigg()
                    // The state type is read after doDigg returns. The vibration therefore fires
                    // only when the owner's state is diggCount at that moment and the icon view
                    // has isDiggVibrate on.
                    if (diggView?.isDiggVibrate == true && diggComponent?.getDiggData()?.owner?.getStateType() == DiggState.types.diggCount) {
                        vibrate()
                    }
                }

                // The hook may take over the network-failure handling; otherwise the interface's
                // default implementation runs.
                override fun onCheckNetworkFail(context: Context) {
                    val iFixer = __fixer_ly06__
                    if (iFixer != null) {
                        val fixValue =
                            iFixer.fix("onCheckNetworkFail", "(Landroid/content/Context;)V", this, arrayOf<Any?>(context))
                        if (fixValue != null) {
                            return
                        }
                    }
                    super.onCheckNetworkFail(context)
                }
            }) == true) {
            diggComponent?.doDigg()
            // Same vibration rule as in onUserFinishLogin above.
            if (diggView?.isDiggVibrate == true && diggComponent?.getDiggData()?.owner?.getStateType() == DiggState.types.diggCount) {
                vibrate()
            }
        }
    }

    /**
     * Returns the count text colour for the diggCount state. When enableGrey is true it uses
     * R.color.n, the same colour used to tint grey icons. Otherwise it uses the count view's own
     * digg colour, falling back to R.color.h when that view is null.
     */
    private fun getDiggTextColor(context: Context?): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "getDiggTextColor",
                    "(Landroid/content/Context;)I",
                    this,
                    arrayOf(context)
                )
            if (fixValue != null) {
                return fixValue.value as Int
            }
        }
        return if (enableGrey == true) {
            XGContextCompat.getColor(context, R.color.n)
        } else {
            diggCountView?.getDiggTextColor(context)
                ?: XGContextCompat.getColor(context, R.color.h)
        }
    }

    /**
     * Shows the string R.string.a_7 in the count view, painted with a gradient. The view is
     * measured first so the gradient can span its size. measure(0, 0) passes a MeasureSpec of 0,
     * which is UNSPECIFIED mode, so the view reports an unconstrained size. A null count view
     * yields 0 by 0.
     */
    private fun updateSuperDiggCount() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue = iFixer.fix("updateSuperDiggCount", "()V", this, arrayOf<Any?>())
            if (fixValue != null) {
                return
            }
        }
        diggCountView?.measure(0, 0)

        val width = diggCountView?.measuredWidth ?: 0
        val height = diggCountView?.measuredHeight ?: 0
        // Gradient ends come from the remote digg style when the manager is a VideoDiggManager
        // with such a config. Otherwise R.color.h and a fixed end colour are used. Each end falls
        // back on its own, so one remote colour can pair with one default.
        val startColor = (diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteDiggStyleConfig()?.gradientStartColor
            ?: XGContextCompat.getColor(context, R.color.h)
        val endColor = (diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteDiggStyleConfig()?.gradientEndColor
            ?: Color.parseColor("#FF358D")

        // Diagonal gradient from the top-left corner to (width, height). CLAMP extends the edge
        // colours beyond those points. If measuring gave 0 by 0, both points coincide.
        val shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
        diggCountView?.setTextColor(XGContextCompat.getColor(context, R.color.a4))
        // The shader stays on the paint until updateDiggCount clears it. Every state other than
        // undigg goes through updateDiggCount, so the gradient is removed on the next change away.
        diggCountView?.paint?.shader = shader
        diggCountView?.setText(context?.getText(R.string.a_7))
    }

    /**
     * Last state applied by initDiggViewState or updateState. updateState treats it as the
     * previous state for the needAnim check and for Lottie transitions.
     */
    private var state: DiggState? = null
    /**
     * Applies a state without animation, used for the first state in initState. It records the
     * state, clears the view's drawable for that type, registers a fresh drawable and switches the
     * icon, then refreshes the count text. digg uses getUnDiggDrawable, diggCount uses
     * getDiggDrawable, and undigg uses getSuperDiggDrawable. superDigg only sets the image
     * directly, with no registration or updateStatus.
     */
    private fun initDiggViewState(state: DiggState) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "initDiggViewState",
                    "(Lcom/alvabex/digg/DiggState;)V",
                    this,
                    arrayOf<Any?>(state)
                )
            if (fixValue != null) {
                return
            }
        }

        // Recorded before drawing, so a following updateState compares against this state.
        this.state = state
        diggView?.clearStateForDrawable(state.getStateType())
        when (state.getStateType()) {
            DiggState.types.digg -> {
                var drawable = getUnDiggDrawable(context)
                // A null drawable is simply not registered; updateStatus still runs with nothing
                // newly registered for that type.
                if (drawable != null) {
                    diggView?.registerStateWithDrawable(DiggState.types.digg, drawable)
                }
                diggView?.updateStatus(DiggState.types.digg)
            }
            DiggState.types.diggCount -> {
                var drawable = getDiggDrawable(context)
                if (drawable != null) {
                    diggView?.registerStateWithDrawable(DiggState.types.diggCount, drawable)
                }
                diggView?.updateStatus(DiggState.types.diggCount)
            }
            DiggState.types.superDigg -> {
                diggView?.setImageDrawable(getUnDiggDrawable(context))
            }
            DiggState.types.undigg -> {
                var drawable = getSuperDiggDrawable(context)
                if (drawable != null) {
                    diggView?.registerStateWithDrawable(DiggState.types.undigg, drawable)
                }
                diggView?.updateStatus(DiggState.types.undigg)

            }
        }
        updateDiggCountText(state)

    }

    /**
     * Picks the icon for the undigg state: the view's own super digg drawable, else the bundled
     * R.drawable.jo. Unlike the other two icon getters, it ignores remote styles, grey mode and
     * the size override.
     */
    private fun getSuperDiggDrawable(context: Context?): Drawable? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "getSuperDiggDrawable",
                    "(Landroid/content/Context;)Landroid/graphics/drawable/Drawable;",
                    this,
                    arrayOf(context)
                )
            if (fixValue != null) {
                return fixValue.value as Drawable?
            }
        }
        return diggView?.getSuperDiggDrawable(context) ?: XGContextCompat.getDrawable(
            context,
            R.drawable.jo
        )
    }

    /**
     * Refreshes both remote styles from the current digg data. When remote config is off it
     * returns early and leaves both styles untouched. When the manager is not a VideoDiggManager,
     * both become null.
     */
    private fun updateDiggRemoteConfig() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "updateDiggRemoteConfig",
                    "()V",
                    this,
                    arrayOf<Any?>()
                )
            if (fixValue != null) {
                return
            }
        }

        if (!enableRemoteConfig) return
        superDiggStyle = (diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteDiggStyleConfig()
        diggStyle = (diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteUnDiggStyleConfig()
    }


    /**
     * Sets the count text colour for each state, then its content. digg uses getUnDiggTextColor,
     * diggCount uses getDiggTextColor, and superDigg uses the fixed R.color.e; each then calls
     * updateDiggCount. undigg skips all of that and shows the gradient text from
     * updateSuperDiggCount.
     */
    private fun updateDiggCountText(state: DiggState) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "updateDiggCountText",
                    "(Lcom/alvabex/digg/DiggState;)V",
                    this,
                    arrayOf<Any?>(state)
                )
            if (fixValue != null) {
                return
            }
        }
        when (state.getStateType()) {
            DiggState.types.digg -> {
                diggCountView?.setTextColor(getUnDiggTextColor(context))
                updateDiggCount(state)

            }
            DiggState.types.diggCount -> {
                diggCountView?.setTextColor(getDiggTextColor(context))
                updateDiggCount(state)

            }
            DiggState.types.superDigg -> {
                diggCountView?.setTextColor(XGContextCompat.getColor(context, R.color.e))
                updateDiggCount(state)
            }
            DiggState.types.undigg -> {
                updateSuperDiggCount()
            }
        }
    }

    /**
     * Posts the haptic request to run 120 ms later on the handler's thread instead of at once.
     * Haptic feedback is enabled on the icon just before the request is made. Both tap paths in
     * handleClick call this right after doDigg.
     */
    private fun vibrate() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue = iFixer.fix("vibrate", "()V", this, arrayOf<Any?>())
            if (fixValue != null) {
                return
            }
        }
        handler.postDelayed(object : Runnable {
            override fun run() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("run", "()V", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return
                    }
                }
                diggView?.isHapticFeedbackEnabled = true
                diggView?.performHapticFeedback(3, 2)
            }
        }, 120)
    }

    /**
     * Returns the count text colour for the digg state: the count view's own undigg colour, else
     * R.color.e when that view is null.
     */
    private fun getUnDiggTextColor(context: Context?): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix(
                    "getUnDiggTextColor",
                    "(Landroid/content/Context;)I",
                    this,
                    arrayOf(context)
                )
            if (fixValue != null) {
                return fixValue.value as Int
            }
        }
        return diggCountView?.getUnDiggTextColor(context)
            ?: XGContextCompat.getColor(context, R.color.e)
    }

    /**
     * Writes the count, or placeholder text when there is nothing to count. It first clears any
     * gradient shader left by updateSuperDiggCount, so a count never inherits the undigg gradient.
     * A positive count is formatted by getDisplayCountWithPair and wrapped in a NORMAL StyleSpan
     * covering the whole text.
     */
    private fun updateDiggCount(state: DiggState) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix("updateDiggCount", "(Lcom/alvabex/digg/DiggState;)V", this, arrayOf(state))
            if (fixValue != null) {
                return
            }
        }
        diggCountView?.paint?.shader = null
        if (state.getDiggCount() > 0) {
            val countWithPair = XGUIUtils.getDisplayCountWithPair(state.getDiggCount())
            // The two parts are joined with no separator: parts A and B give the text AB.
            val text = countWithPair.first + countWithPair.second
            val spannable =
                SpannableString(text).apply {
                    setSpan(
                        StyleSpan(Typeface.NORMAL), 0,
                        text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

            diggCountView?.text = spannable
        } else {
            // Covers a count of 0 or below. The remote unDiggText is used only when
            // enableRemoteConfig is true and TextUtils.isEmpty is false for it, that is, when it
            // is non-null and non-empty. Otherwise the bundled string R.string.qo is shown. The
            // text goes through UIUtils.setTxtAndAdjustVisible.
            UIUtils.setTxtAndAdjustVisible(
                diggCountView, if ((enableRemoteConfig && !TextUtils.isEmpty((diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteUnDiggStyleConfig()?.unDiggText))) {
                    (diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteUnDiggStyleConfig()?.unDiggText
                } else context?.resources?.getString(R.string.qo),
            )
        }
    }

    /**
     * Full setup. It does nothing unless the context, all three views and the manager are
     * non-null. Remote styles load and the first state is drawn, then running icon animations and
     * the old controller are stopped. A new controller and its long-press callbacks follow, then
     * the three click listeners and the accessibility grouping. Calling it again rebuilds the
     * controller and all listeners.
     */
    override fun initState(state: DiggState) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix("initState", "(Lcom/alvabex/digg/DiggState;)V", this, arrayOf(state))
            if (fixValue != null) {
                return
            }
        }

        if (context == null || diggView == null || diggCountView == null || rootView == null || diggComponent == null) {
            return
        }
        // Has to come before initDiggViewState, because the icon getters read superDiggStyle and
        // diggStyle.
        updateDiggRemoteConfig()
        initDiggViewState(state)
        // Running icon animations are cancelled and their listeners removed before new ones are
        // set up.
        diggView?.cancelAnimation()
        diggView?.removeAllAnimatorListeners()
        // The previous controller, if any, is stopped here because the next assignment drops the
        // only reference to it.
        animController?.stop()
        animController =
            diggComponent?.let { initSuperDiggAnimController(context, it) }
        // Callbacks the controller invokes during a long press. If no controller was created,
        // nothing is attached.
        animController?.actionListener = (object : DiggViewCallback {

            override fun onLongPressStart(): Boolean? {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue =
                        iFixer.fix("onLongPressStart", "()Ljava/lang/Boolean;", this, arrayOf())
                    if (fixValue != null) {
                        return fixValue.value as Boolean?
                    }
                }

                // Returns the check's result directly. If a login is needed first, the long press
                // is replayed with onLongPressed(true) once onUserFinishLogin fires.
                return diggComponent?.preSuperDiggCheck(object : OnDiggCheckListener {
                    override fun onUserFinishLogin() {
                        val iFixer = __fixer_ly06__
                        if (iFixer != null) {
                            val fixValue =
                                iFixer.fix("onUserFinishLogin", "()V", this, arrayOf<Any?>())
                            if (fixValue != null) {
                                return
                            }
                        }
                        // Reads the animController field when the login finishes. After a later
                        // initState, the long press is therefore replayed on the newer controller,
                        // or on nothing if that one is null.
                        animController?.onLongPressed(true)
                    }

                    override fun onCheckNetworkFail(context: Context) {
                        val iFixer = __fixer_ly06__
                        if (iFixer != null) {
                            val fixValue =
                                iFixer.fix("onCheckNetworkFail", "(Landroid/content/Context;)V", this, arrayOf<Any?>(context))
                            if (fixValue != null) {
                                return
                            }
                        }
                        super.onCheckNetworkFail(context)
                    }
                })
            }

            // In this class, doSuperDigg is called only from here. The super digg is sent to the
            // manager when the controller reaches its fly phase, not on touch.
            override fun onAnimStartFly() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("onAnimStartFly", "()V", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return
                    }
                }
                diggComponent?.doSuperDigg()
            }

            // Supplies the animation config from the digg data's superDiggGeckoConfig. It returns
            // null when the manager is not a VideoDiggManager.
            override fun onLoadSuperDiggConfig(): SuperAnimDiggConfig? {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue =
                        iFixer.fix(
                            "onLoadSuperDiggConfig",
                            "()Lcom/alvabex/commonui/view/digg/SuperAnimDiggConfig;",
                            this,
                            arrayOf<Any?>()
                        )
                    if (fixValue != null) {
                        return fixValue.value as SuperAnimDiggConfig?
                    }
                }
                return (diggComponent as? VideoDiggManager)?.getDiggData()?.superDiggGeckoConfig
            }
        })
        // The icon, count text and root all route taps to handleClick, so a tap anywhere in the
        // group behaves the same. Each listener object does its own hook lookup under onClick.
        diggView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(v))
                    if (fixValue != null) {
                        return
                    }
                }

                handleClick()
            }

        })

        diggCountView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(v))
                    if (fixValue != null) {
                        return
                    }
                }

                handleClick()
            }

        })

        rootView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(v))
                    if (fixValue != null) {
                        return
                    }
                }

                handleClick()
            }
        })


        // The icon and count view have accessibility disabled, and the root gets a group
        // description built from R.string.ax, R.string.ay, the icon and the count view.
        AccessibilityUtils.disableAccessibility(diggCountView)
        AccessibilityUtils.disableAccessibility(diggView)
        AccessibilityUtils.setGroupContentDescription(
            rootView,
            diggView,
            context?.getString(R.string.ax),
            context?.getString(R.string.ay),
            diggCountView,
            true
        )
    }

    /**
     * Moves to a new state, animating when allowed. It clears the drawable for the new type and,
     * when there was a previous state, the Lottie registered for the old-to-new pair. Then, for
     * each type, it registers a drawable, switches the icon, registers a transition Lottie and
     * plays it when needAnim holds and the icon is shown. this.state is replaced only at the end,
     * so every step sees the previous type.
     */
    override fun updateState(state: DiggState) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                iFixer.fix("updateState", "(Lcom/alvabex/digg/DiggState;)V", this, arrayOf(state))
            if (fixValue != null) {
                return
            }
        }

        // Animate only on a real state change, when not greyed out and not in compat mode
        val needAnim = !(this.state?.getStateType() == state.getStateType() || enableGrey != false || ScaleUtils.isCompatEnable())
        diggView?.clearStateForDrawable(state.getStateType())
        // With no previous state, for example updateState before any initState, no Lottie is
        // cleared and the registrations below use a null from-type.
        this.state?.getStateType()?.let {
            diggView?.clearStateForLottie(it, state.getStateType())
        }
        when (state.getStateType()) {
            DiggState.types.digg -> {
                // Each branch first sends an accessibility announcement with a state-specific
                // string, then changes the icon.
                AccessibilityUtils.sendTextEvent(context, context?.getString(R.string.aan))
                val drawable = getUnDiggDrawable(context)
                if (drawable != null) {
                    diggView?.registerStateWithDrawable(DiggState.types.digg, drawable)
                }
                diggView?.updateStatus(DiggState.types.digg)
                // The undigg Lottie is registered only when the view names a non-empty asset.
                // There is no bundled fallback for this direction, unlike diggCount below.
                if (diggView?.lottieUndiggAssetName != null && diggView?.lottieUndiggAssetName?.length!! > 0) {
                    diggView?.registerStateWithLottieName(
                        this.state?.getStateType(),
                        DiggState.types.digg,
                        diggView?.lottieUndiggAssetName
                    )
                }
                // Playing also needs isShown, so an icon that is not on screen switches without
                // animation.
                if (needAnim && diggView?.isShown == true) {
                    diggView?.updateStatusWithLottie(this.state?.getStateType(), DiggState.types.digg)
                }
            }
            DiggState.types.diggCount -> {
                AccessibilityUtils.sendTextEvent(context, context?.getString(R.string.qo))
                val drawable = getDiggDrawable(context)
                if (drawable != null) {
                    diggView?.registerStateWithDrawable(DiggState.types.diggCount, drawable)
                }
                diggView?.updateStatus(DiggState.types.diggCount)
                val url = (diggComponent as? VideoDiggManager)?.getDiggData()?.getRemoteUnDiggStyleConfig()?.lottieUrl
                // Lottie source order: the remote URL when remote config is on and the URL is
                // non-empty, then the view's lottieAssetName, then the bundled
                // digg_active_lottie_asset.json. Entering diggCount therefore always has a
                // transition registered.
                if (enableRemoteConfig && url != null && url.length > 0) {
                    diggView?.registerStateWithLottiePath(
                        this.state?.getStateType(),
                        DiggState.types.diggCount,
                        url
                    )
                } else if (diggView?.lottieAssetName != null && (diggView?.lottieAssetName as String).isNotEmpty() == true) {
                    diggView?.registerStateWithLottieName(
                        this.state?.getStateType(),
                        DiggState.types.diggCount,
                        diggView?.lottieAssetName
                    )
                } else {
                    diggView?.registerStateWithLottieName(
                        this.state?.getStateType(),
                        DiggState.types.diggCount,
                        "digg_active_lottie_asset.json"
                    )
                }
                // needAnim example: previous state digg, new state diggCount, enableGrey false and
                // compat mode off gives true. The same type twice, an enableGrey of null or true,
                // or compat mode on gives false.
                if (needAnim && diggView?.isShown == true) {
                    diggView?.updateStatusWithLottie(this.state?.getStateType(), DiggState.types.diggCount)
                }
            }
            DiggState.types.undigg -> {
                // undigg and superDigg register no Lottie and never animate. superDigg only swaps
                // the image and sends no announcement.
                AccessibilityUtils.sendTextEvent(context, context?.getString(R.string.a_7))
                val drawable = getSuperDiggDrawable(context)
                if (drawable != null) {
                    diggView?.registerStateWithDrawable(DiggState.types.undigg, drawable)
                }
                diggView?.updateStatus(DiggState.types.undigg)
            }
            DiggState.types.superDigg -> diggView?.setImageDrawable(getUnDiggDrawable(context))
        }
        // The count text is refreshed before this.state is replaced. In initDiggViewState the
        // state is recorded first instead.
        updateDiggCountText(state)
        this.state = state
    }

    /**
     * Collects the views and manager for DiggViewHelper. build() passes the Builder itself to the
     * private constructor, which reads every property back through its getter, so the hook can
     * substitute any of them.
     */
    class Builder(
        context: Context?,
        diggView: NewDiggView?,
        diggCountTextView: NewDiggTextView?,
        rootView: View?,
        diggComponent: DiggManager<*>?
    ) {
        /**
         * Anchor views handed on to the super digg controller. The setter is private to the
         * Builder.
         */
        var superDiggAnchorAnchor: IGetSuperDiggAnchorViews? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix(
                        "getSuperDiggAnchorAnchor",
                        "()Lcom/alvabex/digg/view/IGetSuperDiggAnchorViews;",
                        this,
                        arrayOf<Any?>()
                    )
                    if (fixValue != null) {
                        return fixValue.value as IGetSuperDiggAnchorViews?
                    }
                }
                return field
            }
        /**
         * Passed on as the helper's enableRemoteConfig; defaults to false.
         */
        var enableRemoteConfig: Boolean = false
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("getEnableRemoteConfig", "()Z", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as Boolean
                    }
                }
                return field
            }
        /**
         * Non-null here, while the helper's enableGrey is nullable. The helper receives false
         * unless this is true.
         */
        var enableGrey: Boolean = false
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("getEnableGrey", "()Z", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as Boolean
                    }
                }
                return field
            }
        /**
         * Passed on as the helper's icon size override. Null leaves remote drawables at their own
         * size.
         */
        var remoteDiggIconSize: Int? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("getRemoteDiggIconSize", "()Ljava/lang/Integer;", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as Int?
                    }
                }
                return field
            }

        /**
         * This and the other view and manager properties below are assigned only by the init
         * block.
         */
        var context: Context? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("getContext", "()Landroid/content/Context;", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as Context?
                    }
                }
                return field
            }
        var diggView: NewDiggView? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("getDiggView", "()Lcom/alvabex/digg/view/NewDiggView;", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as NewDiggView?
                    }
                }
                return field
            }
        var diggCountTextView: NewDiggTextView? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix(
                        "getDiggCountTextView",
                        "()Lcom/alvabex/digg/view/NewDiggTextView;",
                        this,
                        arrayOf<Any?>()
                    )
                    if (fixValue != null) {
                        return fixValue.value as NewDiggTextView?
                    }
                }
                return field
            }
        var rootView: View? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue = iFixer.fix("getRootView", "()Landroid/view/View;", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as View?
                    }
                }
                return field
            }
        var diggComponent: DiggManager<*>? = null
            private set
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fixValue =
                        iFixer.fix("getDiggComponent", "()Lcom/alvabex/digg/DiggComponent;", this, arrayOf<Any?>())
                    if (fixValue != null) {
                        return fixValue.value as DiggManager<*>?
                    }
                }
                return field
            }

        /**
         * Copies the constructor arguments into the properties. The qualified this is needed
         * because the parameters share the property names.
         */
        init {
            this@Builder.context = context
            this@Builder.diggView = diggView
            this@Builder.diggCountTextView = diggCountTextView
            this.diggComponent = diggComponent
            this.rootView = rootView
        }

        /**
         * Creates a new helper on each call, unless the hook returns one in its place. The helper
         * shows no state and wires no listeners until initState is called on it.
         */
        fun build(): DiggViewHelper {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("build", "()Lcom/alvabex/digg/view/DiggViewHelper;", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as DiggViewHelper
                }
            }
            return DiggViewHelper(this)
        }
    }

}
