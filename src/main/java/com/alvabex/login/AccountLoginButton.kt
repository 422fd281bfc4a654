/*
 * Provides a login button with three visual states: idle text, a loading row with a progress bar
 * and text, and a finish view. The views come from an inflated layout, and style attributes set
 * their sizes, colours and texts at construction. updateStatus, setLoadingStatus and
 * setSuccessStatus switch states by changing which of the three views is visible. When the
 * companion's IFixer is set and its fix call returns non-null, each method skips its own body.
 */
package com.alvabex.login

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.commonui.view.XGProgressBar
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getSp
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class AccountLoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These three colours start from resources and may be replaced by style attributes in init,
     * which runs after these initializers because it is declared later.
     */
    private var textColor = resources.getColor(R.color.i)
    private var disabledBackgroundColor = resources.getColor(R.color.d6)
    private var enabledBackgroundColor = resources.getColor(R.color.h)
    /**
     * The view fields below are assigned only in init, right after inflation, and the !! makes
     * construction fail if the layout lacks one.
     */
    private val buttonRoot: ViewGroup
    private val uncheckText: TextView
    private val progressBar: XGProgressBar
    private val loadingLayout: View
    private val loadingText: TextView
    private val finishImage: ImageView
    private val finishBackground: View
    /**
     * The same string goes to the idle text and the loading text, so the label stays the same
     * while loading.
     */
    fun setUncheckText(string: String) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setUncheckText", "(Ljava/lang/String;)V", this, arrayOf<Any?>(string)) == null) {
            uncheckText.text = string
            loadingText.text = string
        }
    }

    fun setVerticalHotspotPadding(padding: Int) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setVerticalHotspotPadding", "(I)V", this, arrayOf<Any?>(Integer.valueOf(padding))) == null) {
            // Only top and bottom take padding; left and right are passed -3.
            XGUIUtils.updatePadding(buttonRoot, -3, padding, -3, padding)
        }
    }

    /**
     * Only the idle text shows.
     */
    private fun setInitShowView() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setInitShowView", "()V", this, arrayOf<Any?>()) == null) {
            uncheckText.visibility = View.VISIBLE
            loadingLayout.visibility = View.GONE
            finishBackground.visibility = View.GONE
        }
    }

    /**
     * Chooses between the two idle looks; for example, updateStatus(false, gray) shows the idle
     * text in gray on disabledBackgroundColor.
     */
    fun updateStatus(isEnabled: Boolean, defaultDisabledColor: Int) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("updateStatus", "(ZI)V", this, arrayOf<Any?>(isEnabled, Integer.valueOf(defaultDisabledColor))) == null) {
            if (isEnabled) {
                initEnabledStatus()
            } else {
                setInitDisabledStatus(defaultDisabledColor)
            }
        }
    }

    /**
     * Resets visibility to the idle view before recolouring, so calling this from the loading or
     * success state also brings the idle text back.
     */
    fun initEnabledStatus() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setInitEnabledStatus", "()V", this, arrayOf<Any?>()) == null) {
            setInitShowView()
            uncheckText.setTextColor(textColor)
            uncheckText.setBackgroundColor(enabledBackgroundColor)
        }
    }

    /**
     * The text colour comes from the argument, but the background always comes from
     * disabledBackgroundColor.
     */
    fun setInitDisabledStatus(defaultDisabledColor: Int) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setInitDisabledStatus", "(I)V", this, arrayOf<Any?>(Integer.valueOf(defaultDisabledColor))) == null) {
            setInitShowView()
            uncheckText.setTextColor(defaultDisabledColor)
            uncheckText.setBackgroundColor(disabledBackgroundColor)
        }
    }

    /**
     * Hides both the idle and loading views, so only the finish view is visible.
     */
    fun setSuccessStatus() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setSuccessStatus", "()V", this, arrayOf<Any?>()) == null) {
            uncheckText.visibility = View.GONE
            loadingLayout.visibility = View.GONE
            finishBackground.visibility = View.VISIBLE
        }
    }

    fun setLoadingStatus() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setLoadingStatus", "()V", this, arrayOf<Any?>()) == null) {
            uncheckText.visibility = View.GONE
            loadingLayout.visibility = View.VISIBLE
            finishBackground.visibility = View.GONE
        }
    }

    override fun setLayoutParams(layoutParams: ViewGroup.LayoutParams?) {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("setLayoutParams", "(Landroid/view/ViewGroup\$LayoutParams;)V", this, arrayOf<Any?>(layoutParams))
            if (fix != null) {
                return
            }
        }
        // A positive fixed height becomes a floor. For example, height 132 px becomes
        // minimumHeight 132 and height WRAP_CONTENT, so larger text can grow the button.
        // Zero, MATCH_PARENT and WRAP_CONTENT pass through unchanged, and null goes straight to
        // super.
        if (layoutParams != null) {
            if (layoutParams.height > 0) {
                minimumHeight = layoutParams.height
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        super.setLayoutParams(layoutParams)
    }

    /**
     * Returning true intercepts every touch, so child views never receive touch events and the
     * button itself handles them; a non-null fix result is used instead.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("onInterceptTouchEvent", "(Landroid/view/MotionEvent;)Z", this, arrayOf<Any?>(motionEvent))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return true
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    init {
        val fromContext = LayoutInflater.from(context)
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout before the lookups below.
        fromContext.inflate(R.layout.al, this, true)
        buttonRoot = findViewById(R.id.dx)!!
        uncheckText = findViewById(R.id.fv)!!
        progressBar = findViewById(R.id.el)!!
        loadingLayout = findViewById(R.id.de)!!
        loadingText = findViewById(R.id.e2)!!
        finishImage = findViewById(R.id.dy)!!
        finishBackground = findViewById(R.id.e0)!!
        // Without attributes, none of the styling below runs, and the views keep the look set by
        // the layout.
        if (attrs != null) {
            // The defaults are 17 sp for text and 44 dp for minimum height, converted to pixels;
            // they apply when the attributes at indices 6 and 9 are absent.
            val defaultTextSize = getSp(17)
            val defaultMinHeight = getDpInt(44)
            val array = context.obtainStyledAttributes(attrs, R.styleable.AccountLoginButton)
            val textSize = array.getDimension(6, defaultTextSize.toFloat())
            // The dimension is truncated to whole pixels and then used as the shared minimum
            // height of the idle, loading and finish views.
            val minHeight = array.getDimension(9, defaultMinHeight.toFloat()).toInt()
            textColor = array.getColor(5, textColor)
            enabledBackgroundColor = array.getColor(1, enabledBackgroundColor)
            disabledBackgroundColor = array.getColor(7, disabledBackgroundColor)
            uncheckText.text = array.getString(8)
            // Pixels, because getDimension already returns pixels.
            uncheckText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            uncheckText.minHeight = minHeight
            uncheckText.setTextColor(textColor)
            // The idle text starts on the disabled background, while the loading and finish views
            // use the enabled background.
            uncheckText.setBackgroundColor(disabledBackgroundColor)
            loadingLayout.minimumHeight = minHeight
            loadingLayout.setBackgroundColor(enabledBackgroundColor)
            loadingText.text = array.getString(3)
            loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            loadingText.setTextColor(textColor)
            // The progress bar colour falls back to the same resource as the default text colour.
            progressBar.bindProgressBarColor(array.getResourceId(4, R.color.i))
            // If that attribute is missing, resource id 0 is passed.
            finishImage.setImageResource(array.getResourceId(2, 0))
            finishBackground.minimumHeight = minHeight
            finishBackground.setBackgroundColor(enabledBackgroundColor)
            // The TypedArray is recycled only after every read, and no later code uses it.
            array.recycle()
        }
    }
}
