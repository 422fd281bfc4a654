/*
 * A compact like button: a horizontal or vertical LinearLayout holding a LikeButton icon and a
 * TextView, arranged from styled attributes when it is built. The init block creates both
 * children, sizes the icon through drawableSizeDp, and then reads the attributes to place the
 * icon, set the text size and gravity, and pad the icon. Selection is the shared state.
 * setSelected sets the icon's liked flag, and the ViewGroup passes the selected state down to the
 * text, which switches its color list. Touches are intercepted here, so the children never receive
 * them.
 */
package com.alvabex.commonui.view.digg

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.like.LikeButton
import com.ss.android.article.video.landscape.R

class DiggLayoutCompat @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val likeView: LikeButton
    private val textView: TextView
    private var diggEnabled = false
    /**
     * dp 为单位
     */
    var drawableSizeDp: Float = 20F
        set(drawableSizeDp) {
            field = drawableSizeDp
            // 点赞视图四周各多出 0.4 倍图标尺寸，再用负 margin 抵消
            val like =
                (UIUtils.dip2Px(context, drawableSizeDp) * (1 + 2 * 0.4F)).toInt()
            // This is the icon's own size in pixels. Unlike the view size above it is not
            // multiplied by 1.8.
            val icon =
                UIUtils.dip2Px(context, drawableSizeDp).toInt()
            // The margin is 0.4 times the size. It is converted as sp when font compat scaling is
            // on, so it follows the font scale, and as dp otherwise.
            val margin =
                if (ScaleUtils.isCompatEnable()) {
                    UIUtils.sp2px(context, field * 0.4F)
                } else {
                    UIUtils.dip2Px(
                        context, field * 0.4F
                    )
                }.toInt()
            // Example at density 2 with 20dp: the icon is 40px, the view is 72px and the margin is
            // 16px. The negative margins on each side leave 72 - 32 = 40px of layout space, which
            // matches the icon.
            likeView.layoutParams = LayoutParams(like, like).apply {
                val marginUIUtils = -margin
                topMargin = marginUIUtils
                bottomMargin = marginUIUtils
                leftMargin = marginUIUtils
                rightMargin = marginUIUtils
            }
            likeView.setIconSizePx(icon)
        }

    /**
     * The size is in raw pixels, not the sp taken by the single-argument TextView.setTextSize.
     */
    fun setTextSize(textSize: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * The argument is a string resource ID, not a number to display.
     */
    fun setText(text: Int) {
        textView.setText(text)
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * The icon's liked flag is set here without animation.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        likeView.setLiked(selected)
    }

    /**
     * Both arguments are color resource IDs, resolved once here. The selected entry must come
     * first because a ColorStateList uses the first matching state set, and the empty set matches
     * every state.
     */
    fun setTextColor(selectColor: Int, unSelectColor: Int) {
        textView.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ), intArrayOf(
                    ContextCompat.getColor(context, selectColor),
                    ContextCompat.getColor(context, unSelectColor)
                )
            )
        )
    }

    fun setResource(likeDrawable: Drawable?, unlikeDrawable: Drawable?, isFeedStyleLike: Boolean) {
        likeView.setLikeDrawable(likeDrawable)
        likeView.setUnlikeDrawable(unlikeDrawable)
    }

    /**
     * The padding is truncated to an int and applied on all four sides of the icon, inside the
     * layout params set by drawableSizeDp.
     */
    fun setDrawablePadding(padding: Float) {
        val padding = padding.toInt()
        likeView.setPadding(padding, padding, padding, padding)
    }

    /**
     * Assigning isSelected runs setSelected, which already sets the liked flag and recolors the
     * text. The animated call then runs for the same state.
     */
    fun onDiggClick(newDiggState: Boolean) {
        isSelected = newDiggState
        onDiggStateChanged(diggEnabled)
        likeView.setLikedWithAnimation(newDiggState)
    }

    fun onDiggStateChanged(newDiggState: Boolean) {}

    /**
     * Attribute value 1 gives TOP, 2 gives CENTER_VERTICAL and 3 gives BOTTOM. Any other value,
     * including the default 4, gives CENTER.
     */
    private fun applyTextGravity(textGravity: Int) {
        val gravity = if (textGravity == 1) {
            Gravity.TOP
        } else if (textGravity == 2) {
            Gravity.CENTER_VERTICAL
        } else if (textGravity == 3) {
            Gravity.BOTTOM
        } else {
            Gravity.CENTER
        }
        textView.gravity = gravity
    }

    /**
     * All children are removed first, so repeated calls do not add duplicates. Values 0 to 3
     * choose the icon's side and put textMargin on the text's edge that faces the icon. For
     * example, 3 with a margin of 8 gives a vertical layout with the text (bottomMargin 8) above
     * the icon. Any other value adds no children.
     */
    private fun applyDrawableLocation(orientation: Int, textMargin: Int) {
        removeAllViews()
        val childViews: MutableList<View> = ArrayList()
        when (orientation) {
            0 -> { // icon left of text
                setOrientation(LinearLayout.HORIZONTAL)
                textView.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = textMargin
                }
                childViews.add(likeView)
                childViews.add(textView)
            }
            1 -> { // icon right of text
                setOrientation(LinearLayout.HORIZONTAL)
                textView.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = textMargin
                }
                childViews.add(textView)
                childViews.add(likeView)
            }
            2 -> { // icon above text
                setOrientation(LinearLayout.VERTICAL)
                textView.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = textMargin
                }
                childViews.add(likeView)
                childViews.add(textView)
            }
            3 -> { // icon below text
                setOrientation(LinearLayout.VERTICAL)
                textView.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = textMargin
                }
                childViews.add(textView)
                childViews.add(likeView)
            }
        }
        // likeView keeps the params set by drawableSizeDp; only textView's params are replaced
        // above.
        for (childView in childViews) {
            this.addView(childView)
        }
    }

    /**
     * Accessibility services report this layout as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Returning true for every event sends all touches to this layout's own onTouchEvent, so
     * neither the icon nor the text receives them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    init {
        gravity = Gravity.CENTER
        likeView = LikeButton(context).apply {
            setIcon("thumb")
            if (ScaleUtils.isCompatEnable()) {
                setLottieAnimationScale(0.8F)
                setMaxFontCompatScale(1.3F)
            }
        }

        // With clipping off, the icon area that reaches past the negative margins can still be
        // drawn.
        clipChildren = false
        clipToPadding = false
        textView = TextView(context)
        // The property initializer stores 20 without running the setter. This assignment runs it,
        // which applies the icon's layout params, so it must come after likeView is created.
        drawableSizeDp = 20F
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.DiggLayoutCompat, defStyleAttr, 0)
        if (array != null) {
            val drawableLocation =
                array.getInt(0, 0)
            // getDimension returns the default unconverted, so the fallback text size is 12 raw
            // pixels, not 12sp.
            val textSize = array.getDimension(4, 12.toFloat())
            val drawablePadding =
                array.getDimension(1, 0.toFloat())
            val textGravity =
                array.getInt(2, 4) //默认是CENTER
            val drawableTextSpace =
                array.getDimension(3, 0.toFloat())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            applyDrawableLocation(drawableLocation, drawableTextSpace.toInt())
            applyTextGravity(textGravity)
            setDrawablePadding(drawablePadding)
            array.recycle()
        }
        // The accessibility label comes from a string resource and does not change with selection.
        contentDescription = context.getString(R.string.ax)
    }

    companion object
}
