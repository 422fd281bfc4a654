/*
 * A text view drawn as a button. Size sets height, font type and horizontal padding. Style sets a
 * pressed/normal background, the text color, the icon tint and the spinner color. For any style
 * other than the default, colors are resolved through ThemeResMapper. onMeasure centers an
 * optional left icon together with the text. showLoading swaps the text and icon for a rotating
 * drawable, then restores them. init reads the attributes, then applies size before style, because
 * the style pass tints and places the icon.
 */
package com.alvabex.commonui.uikit.basic

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.graphics.drawable.DrawableCompat
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.alvabex.commonui.utils.AvatarDrawableLoader
import com.alvabex.commonui.uikit.theme.ThemeResMapper
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class XGButton : XGTextView {

    private var buttonSize = BUTTON_SIZE_NORMAL
    private var buttonStyle = BUTTON_STYLE_DEFAULT
    /**
     * Matters only for non-default styles. init replaces it whenever an AttributeSet is given, and
     * setButtonStyle(style, themeId) replaces it too.
     */
    private var themeId = 56797

    /**
     * The default style uses the color resource as given. Every other style maps it with the
     * current themeId, so themeId must already be set when colors are resolved.
     */
    private fun getColorResByThemeForButton(colorRes: Int): Int {
        return if (buttonStyle == BUTTON_STYLE_DEFAULT)
            colorRes
        else
            ThemeResMapper.getColorResByTheme(themeId, colorRes)
    }


    private var iconLeft: Drawable? = null
    /**
     * Left edge of the icon bounds, recomputed in onMeasure so that icon, gap and text sit
     * centered as one group.
     */
    private var iconOffset = 0
    private val smallPadding = 4.dpInt
    private val mediumPadding = 16.dpInt
    private val largePadding = 20.dpInt
    private val xLargePadding = 24.dpInt
    /**
     * Starts at 16dp and becomes 20dp for the large size.
     */
    private var iconSize = mediumPadding
    private var iconGap = smallPadding

    /**
     * Hold the text, width and icon from before loading, so that hiding the spinner can restore
     * them.
     */
    private var savedText = ""
    private var savedWidth = 0
    private var savedIcon: Drawable? = null
    private var loading = false
    /**
     * Created once and cached, so its tint is fixed by the loadingColor in effect on first use.
     */
    private var loadingDrawable: AutoRotateDrawable? = null
    private var loadingColor = 0

    /**
     * Bounds run from iconOffset to iconOffset + iconSize horizontally and from 0 to iconSize
     * vertically. For example, an offset of 30 and a size of 16 give (30, 0, 46, 16).
     * setCompoundDrawables keeps these bounds as set rather than using intrinsic ones.
     */
    private fun updateIcon() {
        iconLeft?.let {
            val left = iconOffset
            val top = 0
            val right = iconOffset + iconSize
            val bottom = iconSize
            it.setBounds(left,top,right,bottom)
            setCompoundDrawables(it,null,null,null)
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.XGButton)
            themeId = attributes.getInt(R.styleable.XGButton_xbThemeMode, 43690)
            buttonSize = attributes.getInt(R.styleable.XGButton_xbButtonSize, buttonSize)
            buttonStyle = attributes.getInt(R.styleable.XGButton_xbButtonStyle, buttonStyle)
            // Index 2 is passed to the loader unchanged. If the loader returns null, no icon is
            // set.
            AvatarDrawableLoader.getDrawable(context, attributes, 2)?.let { drawable ->
                iconLeft = drawable
            }
            attributes.recycle()
        }
        maxLines = 1
        isClickable = true
        gravity = Gravity.CENTER
        // Size runs first because its padding depends on whether an icon was loaded, and
        // setButtonStyle then tints that icon.
        setActualButtonSize(buttonSize)
        setButtonStyle(buttonStyle)
    }

    private fun getLoadingDrawable(): AutoRotateDrawable? {
        if (loadingDrawable == null) {
            val drawable = XGUIUtils.tintDrawable(R.drawable.t_,getColorResByThemeForButton(loadingColor))
            // The tinted drawable is wrapped so it spins, and 1000 is the rotation interval given
            // to AutoRotateDrawable.
            loadingDrawable = AutoRotateDrawable(drawable,1000)
        }
        return loadingDrawable
    }

    /**
     * Small gives 28dp and font 5, normal gives 32dp and font 4, large gives 44dp and font 3. An
     * icon narrows the padding, for example from 16dp to 12dp on normal. Padding follows whether
     * an icon exists at the moment this runs, and setIconLeft does not call it again. Any other
     * value only updates buttonSize.
     */
    private fun setActualButtonSize(newSize: Int) {
        buttonSize = newSize
        val buttonPaddingHorizontalSmall = UIUtils.dip2Px(context,8f).toInt()
        val buttonPaddingHorizontal = UIUtils.dip2Px(context,12f).toInt()
        when (newSize) {
            BUTTON_SIZE_SMALL -> {
                height = UIUtils.dip2Px(context,28f).toInt()
                setFontType(5)
                if (iconLeft == null) {
                    setPadding(buttonPaddingHorizontal, 0, buttonPaddingHorizontal, 0)
                } else {
                    setPadding(buttonPaddingHorizontalSmall, 0, buttonPaddingHorizontalSmall, 0)
                }
            }

            BUTTON_SIZE_NORMAL -> {
                height = UIUtils.dip2Px(context,32f).toInt()
                setFontType(4)
                if (iconLeft == null) {
                    setPadding(mediumPadding, 0, mediumPadding, 0)
                } else {
                    setPadding(buttonPaddingHorizontal, 0, buttonPaddingHorizontal, 0)
                }
            }

            BUTTON_SIZE_LARGE -> {
                height = UIUtils.dip2Px(context,44f).toInt()
                setFontType(3)
                if (iconLeft == null) {
                    setPadding(xLargePadding, 0, xLargePadding, 0)
                } else {
                    // No other branch resets iconSize. setIconLeft sets it back to 16dp for the
                    // other sizes.
                    iconSize = largePadding
                    setPadding(largePadding, 0, largePadding, 0)
                }
            }
        }

    }

    fun setButtonStyle(style: Int, themeId: Int) {
        // Assigned before setButtonStyle, which reads it while resolving colors.
        this.themeId = themeId
        setButtonStyle(style)
    }

    /**
     * Returning early on an unchanged state keeps a second show call from overwriting the saved
     * text.
     */
    fun showLoading(value: Boolean, loadText: CharSequence? = null) {
        if (loading == value) {
            return
        }
        loading = value
        if (value) {
            savedText = text.toString()
            savedWidth = width
            savedIcon = iconLeft
            // Clearing the icon stops onMeasure from repositioning it while the spinner occupies
            // the left drawable slot.
            iconLeft = null
            isClickable = false
            text = loadText
            // Pins the old laid-out width so the button does not shrink to the shorter loading
            // text. hide clears this again.
            if (savedWidth > 0) {
                width = savedWidth
            }
            getLoadingDrawable()?.let { loading ->
                val loadingSize = when (buttonSize) {
                    BUTTON_SIZE_LARGE -> xLargePadding
                    BUTTON_SIZE_SMALL -> largePadding
                    BUTTON_SIZE_NORMAL -> largePadding
                    else -> largePadding
                }
                val tx = loadText?.takeIf { it.isEmpty().not() }?.let { paint.measureText(it.toString()) }?.toInt() ?: 0
                // Centers spinner, gap and text together. With width 200, no text, padding 16 on
                // each side, a 20dp spinner and a 4dp gap, this gives (200 - 0 - 16 - 20 - 4 - 16)
                // / 2 = 72, so the spinner spans 72 to 92.
                val left = (width - tx - paddingRight - loadingSize - iconGap - paddingLeft) / 2
                val top = 0
                val right = left + loadingSize
                val bottom = loadingSize
                loading.setBounds(left, top, right, bottom)
                setCompoundDrawables(loading, null, null, null)
            }
        } else {
            iconLeft = savedIcon
            // Undoes the width pin set while loading.
            minWidth = 0
            maxWidth = Int.MAX_VALUE
            // The restored icon keeps the bounds it had before loading.
            setCompoundDrawables(iconLeft, null, null, null)
            isClickable = true
            // A non-empty loadText replaces the saved text on hide.
            text = if (loadText.isNullOrEmpty()) {
                savedText
            } else {
                loadText
            }
        }
    }

    fun getButtonSize() = buttonSize

    fun getButtonStyle() = buttonStyle

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        iconLeft?.let {
            val tx = paint.measureText(text.toString()).toInt()
            // Example: measuredWidth 160, text 60px, padding 12 on each side, icon 16, gap 4 gives
            // (160 - 60 - 12 - 16 - 4 - 12) / 2 = 28.
            val left = (measuredWidth - tx - paddingRight - iconSize - iconGap - paddingLeft) / 2
            // setCompoundDrawables requests a new layout, so it is called only when the offset
            // actually changes, not on every measure pass.
            if (iconOffset != left) {
                iconOffset = left
                updateIcon()
            }
        }
    }

    fun setButtonSize(bs: Int) {
        if (buttonSize == bs) {
            return
        }
        // Only size is reapplied here. The style, and so the icon tint, stays as it was.
        setActualButtonSize(bs)
    }

    /**
     * Each style picks a solid color, an optional stroke, a text color, an optional pressed color
     * and a spinner color. Unknown styles fall to else. Style 106 and else leave loadingColor at
     * its previous value.
     */
    fun setButtonStyle(style: Int) {
        buttonStyle = style
        val radius = 2.dp
        val solid: Int
        val stroke: Int?
        val text: Int
        // A var because the pressed branch below fills it from solid when it is null.
        var whenPressed: Int?
        when (style) {
            BUTTON_STYLE_DEFAULT -> {
                solid = R.color.ky
                stroke = null
                text = R.color.i
                whenPressed = null
                loadingColor = R.color.i
            }

            102 -> {
                solid = R.color.kt
                stroke = null
                text = R.color.e
                whenPressed = R.color.kx
                loadingColor = R.color.l7
            }

            103 -> {
                solid = R.color.s9
                stroke = R.color.h
                text = R.color.h
                whenPressed = R.color.rb
                loadingColor = R.color.h
            }

            104 -> {
                solid = R.color.s9
                stroke = R.color.kx
                text = R.color.e
                whenPressed = R.color.kt
                loadingColor = R.color.hu
            }

            105 -> {
                solid = R.color.h
                stroke = null
                text = R.color.i
                whenPressed = null
                loadingColor = R.color.i
            }

            106 -> {
                solid = R.color.qu
                stroke = null
                text = R.color.i
                whenPressed = null
            }

            else -> {
                solid = R.color.e
                stroke = null
                text = R.color.i
                whenPressed = null
            }
        }
        // without a pressed color the pressed state falls back to a translucent solid color
        val noPressedColor = whenPressed == null
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(resources.getColor(getColorResByThemeForButton(solid)))
            stroke?.let {
                setStroke(1.dpInt, resources.getColor(getColorResByThemeForButton(it)))
            }
        }.let { normal ->
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                // Pressed reuses solid here, and the alpha step below sets it to 178 (0.7 × 255,
                // truncated).
                if (whenPressed == null) whenPressed = solid
                setColor(resources.getColor(getColorResByThemeForButton(whenPressed!!)))
                stroke?.let {
                    setStroke(1.dpInt, resources.getColor(getColorResByThemeForButton(it)))
                }
            }.let { pressed ->
                if (noPressedColor) {
                    pressed.alpha = (0.7f * 255).toInt()
                }
                StateListDrawable().apply {
                    // StateListDrawable takes the first state that matches, so the empty set,
                    // which matches everything, must be added last.
                    addState(intArrayOf(android.R.attr.state_pressed), pressed)
                    addState(intArrayOf(), normal)
                }
            }
        }.let {
            UIUtils.setViewBackgroundWithPadding(this, it)
        }
        setTextColor(resources.getColor(getColorResByThemeForButton(text)))
        iconLeft?.let {
            // mutate keeps the tint and alpha from changing other views that share the same
            // drawable state. The alpha of 204 is 0.8 × 255.
            it.mutate()
            DrawableCompat.setTint(it, resources.getColor(getColorResByThemeForButton(text)))
            it.alpha = (0.8f * 255).toInt()
            updateIcon()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super, so the dimming follows the state actually stored, 1 or 0.3.
        alpha = if (isEnabled) 1f else 0.3f
    }

    fun setIconLeft(resId: Int) {
        setIconLeft(XGContextCompat.getDrawable(context, resId))
    }

    /**
     * setButtonStyle reapplies the tint and bounds. The offset is then corrected by the next
     * onMeasure, which setCompoundDrawables triggers. Passing null removes every compound
     * drawable, and onMeasure then skips centering.
     */
    fun setIconLeft(icon: Drawable?) {
        iconLeft = icon
        if (icon != null) {
            iconSize = if (buttonSize == BUTTON_SIZE_LARGE) {
                largePadding
            } else {
                mediumPadding
            }
            setButtonStyle(buttonStyle)
        } else {
            setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Styles 102 to 106 appear only as literals in setButtonStyle, and these constants are
     * private.
     */
    companion object {
        private const val BUTTON_SIZE_SMALL = 1
        private const val BUTTON_SIZE_NORMAL = 2
        private const val BUTTON_SIZE_LARGE = 3
        private const val BUTTON_STYLE_DEFAULT = 101
    }
}
