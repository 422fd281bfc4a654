/*
 * A button view that switches between three states inflated from one layout: an initial text, a
 * loading row with a progress bar and text, and a finish row with an image. The init block sets
 * defaults, lets XML styled attributes override them, then applies the disabled styling to the
 * initial text and the enabled styling to the loading and finish layouts. initStatus and
 * loadingStatus each show one state, hide the others and keep the loading flag in step. None of
 * the code shown makes the finish layout visible.
 */
package com.alvabex.account.commonView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.commonui.view.XGProgressBar
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getSp
import com.ss.android.article.video.landscape.R

class AccountBigButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var textSize: Float
    private var disabledTextColor: Int
    private var enabledTextColor: Int
    private var disabledBackground: Drawable?
    private var enabledBackground: Drawable?
    private var disabledText: String?
    private var enabledText: String?
    private var loading = false
    private var minHeight: Int
    private val rootLayout: ViewGroup
    private val initText: TextView
    private val loadingText: TextView
    private val loadingLayout: View
    private val progressBar: XGProgressBar
    private val finishLayout: View
    private val finishImage: ImageView
    private var finishImageRes = 0

    init {
        // All sizes are kept in pixels. getSp(17) is later applied with COMPLEX_UNIT_PX, as is any
        // attribute value read through getDimension.
        textSize = getSp(17)
        disabledTextColor =
            XGContextCompat.getColor(context, R.color.i)
        enabledTextColor =
            XGContextCompat.getColor(context, R.color.i)
        disabledBackground =
            XGContextCompat.getDrawable(context, R.drawable.b7)
        enabledBackground =
            XGContextCompat.getDrawable(context, R.drawable.b8)
        disabledText = XGContextCompat.getString(context, R.string.yp)
        enabledText = XGContextCompat.getString(context, R.string.yp)
        minHeight = getDpInt(44)
        // attachToRoot is true, so the layout's children become this FrameLayout's children. The
        // lookups below depend on that and throw, through a cast or !!, if an id is missing.
        LayoutInflater.from(context).inflate(R.layout.ab, this, true)
        rootLayout = findViewById<View>(R.id.cj) as ViewGroup
        initText = findViewById<View>(R.id.cf) as TextView
        loadingText = findViewById<View>(R.id.ch) as TextView
        loadingLayout = findViewById(R.id.cg)!!
        progressBar = findViewById<View>(R.id.ci) as XGProgressBar
        finishLayout = findViewById(R.id.ce)!!
        finishImage = findViewById<View>(R.id.cd) as ImageView
        // The numeric indexes are positions within the AccountBigButton styleable array. Each read
        // falls back to the default set above, and drawables and strings use ?: because they come
        // back null when the attribute is absent. recycle must come after all the reads.
        if (attributeSet != null) {
            val obtainStyledAttributes =
                context.obtainStyledAttributes(attributeSet, R.styleable.AccountBigButton)
            textSize = obtainStyledAttributes.getDimension(2, textSize)
            disabledTextColor = obtainStyledAttributes.getColor(5, disabledTextColor)
            disabledBackground = obtainStyledAttributes.getDrawable(3) ?: disabledBackground
            disabledText = obtainStyledAttributes.getString(4) ?: disabledText
            enabledText = obtainStyledAttributes.getString(7) ?: enabledText
            enabledTextColor = obtainStyledAttributes.getColor(8, enabledTextColor)
            enabledBackground = obtainStyledAttributes.getDrawable(6) ?: enabledBackground
            finishImageRes = obtainStyledAttributes.getResourceId(1, finishImageRes)
            // The float dimension is truncated by toInt, so for example 44.7 px becomes a minimum
            // height of 44.
            minHeight = obtainStyledAttributes.getDimension(0, minHeight.toFloat()).toInt()
            obtainStyledAttributes.recycle()
        }
        // The initial text starts with the disabled text, colour and background, while the loading
        // and finish layouts always use the enabled background.
        initText.text = disabledText
        // Pixels match the pixel value from getDimension.
        initText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        initText.setTextColor(disabledTextColor)
        initText.background = disabledBackground
        initText.minHeight = minHeight
        loadingText.text = enabledText
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        loadingText.setTextColor(enabledTextColor)
        loadingLayout.background = enabledBackground
        loadingLayout.minimumHeight = minHeight
        // The progress colour is fixed and is not taken from the attributes.
        progressBar.bindProgressBarColor(R.color.i)
        finishImage.setImageResource(finishImageRes)
        finishLayout.background = enabledBackground
        finishLayout.minimumHeight = minHeight
    }

    /**
     * enabled changes only initText's background and colour, never its text, which stays whatever
     * setDisabledText last set.
     */
    fun initStatus(enabled: Boolean) {
        loading = false
        initText.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
        finishLayout.visibility = View.GONE
        if (enabled) {
            initText.background = enabledBackground
            initText.setTextColor(enabledTextColor)
            return
        }
        initText.background = disabledBackground
        initText.setTextColor(disabledTextColor)
    }

    val isLoading: Boolean
        get() = loading

    /**
     * initText keeps whatever styling it had; a later initStatus call restyles it.
     */
    fun loadingStatus() {
        loading = true
        initText.visibility = View.GONE
        loadingLayout.visibility = View.VISIBLE
        finishLayout.visibility = View.GONE
    }

    fun setDisabledText(text: String) {
        disabledText = text
        initText.text = text
    }

    fun setEnabledText(text: String) {
        enabledText = text
        loadingText.text = text
    }

    /**
     * This changes only the flag and not visibility, so isLoading can disagree with which state is
     * actually shown.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Uses the same string for both the initial text and the loading text.
     */
    fun setText(text: String) {
        setDisabledText(text)
        setEnabledText(text)
    }

    // -3 leaves the horizontal padding unchanged
    fun setVerticalHotspotPadding(padding: Int) {
        // The same padding value is applied to both the top and the bottom of rootLayout.
        XGUIUtils.updatePadding(rootLayout, -3, padding, -3, padding)
    }
}
