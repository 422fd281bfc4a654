/*
 * A clickable follow button that inflates an icon, a dot and a label into itself and styles them
 * from XML attributes, with separate colors, texts, icons and backgrounds for two states.
 * Construction reads the attributes once in initView, draws the optional dot, applies the unfollow
 * set of styles and routes clicks to subscribe. subscribe hands clicks to a lazily built
 * FollowStateManager unless invalid is set, and bindData passes that manager the initial state.
 * updateState turns a FollowState into the following flag and restyles the button through
 * setupFollowStyle, which overwrites any text or color set by the public setters.
 */
package com.alvabex.follow.button

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.follow.button.state.FollowState
import com.alvabex.follow.button.state.FollowStateManager
import com.alvabex.follow.button.state.FollowStateManagerBuilder
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R
import kotlin.math.roundToInt

class XGFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PreLoadLinearLayout(context, attrs, defStyle) {

    /**
     * Each read goes through the lazy's value, so the manager is built on the first click or
     * bindData and the same instance is reused afterwards.
     */
    private val followStateManager: FollowStateManager
        private get() = followStateManagerLazy.value

    /**
     * When invalid is true, the click is swallowed: a toast appears only if the network is off,
     * and the state manager is never told. Otherwise the manager receives the click together with
     * this button.
     */
    fun subscribe() {
        if (invalid) {
            if (!NetworkUtilsCompat.isNetworkOn()) {
                UIUtils.displayToast(
                    context,
                    context.getString(R.string.follow_network_unavailable)
                )
            }
            return
        }
        followStateManager.onClick(this)
    }

    var invalid = false
    /**
     * Holds the listener installed in initView, which only calls subscribe, so it can be read back
     * even after another click listener replaces it.
     */
    var internalOnClickListener: View.OnClickListener? = null

    private var container: View? = null
    private var iconView: ImageView? = null
    private var dotView: View? = null
    private var textView: XGTextView? = null

    /**
     * Style values filled by initView; each follow/unfollow pair is chosen by the following flag
     * in setupFollowStyle. Without attributes the colors keep defaultColor, but with attributes a
     * missing color becomes transparent, except the dot color.
     */
    private var cornerRadius = 0f
    private var followFillColor = 0
    private var unfollowFillColor = 0
    /**
     * False until updateState runs, so a freshly built button shows the unfollow texts, colors and
     * icons.
     */
    private var following = false
    private var strokeWidth = 0f
    private var followStrokeColor = FollowButtonDefaults.defaultColor()
    private var unfollowStrokeColor = FollowButtonDefaults.defaultColor()
    private var followText: String = context.getString(R.string.follow_follow_text)
    private var unfollowText: String = context.getString(R.string.follow_unfollow_text)
    private var followTextColor = FollowButtonDefaults.defaultColor()
    private var unfollowTextColor = FollowButtonDefaults.defaultColor()
    private var followIcon: Drawable? = null
    private var unfollowIcon: Drawable? = null
    private var followIconSize = 0f
    private var followIconMargin = 0f
    private var followBackground: Drawable? = null
    private var unfollowBackground: Drawable? = null
    /**
     * Pixel size from the attribute; 0 means the layout's own text size is kept.
     */
    private var textSize = 0

    private var dotSize = 0
    private var dotVisible = false
    private var dotColor = FollowButtonDefaults.defaultColor()
    private var dotMarginRight = 0f
    private var followTextBold = false
    private var unfollowTextBold = true

    init {
        // Inflating with this view as root attaches the layout's children to the button and
        // returns the button itself, so container is this view and its background is the button's
        // background.
        container = LayoutInflater.from(context).inflate(R.layout.follow_xg_follow_button, this)
        // The button has no parent yet during construction, so rootView is the button itself and
        // these lookups find the inflated children.
        iconView = rootView.findViewById(R.id.follow_icon)
        dotView = rootView.findViewById(R.id.follow_dot)
        textView = rootView.findViewById(R.id.follow_text)
        setGravity(Gravity.CENTER)
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        if (attrs != null) {
            // Only read when the view comes from XML; a button built in code keeps the field
            // defaults.
            var a = context.obtainStyledAttributes(attrs, R.styleable.Follow_XGFollowButton)
            cornerRadius = a.getDimension(R.styleable.Follow_XGFollowButton_xgfollow_b_follow_corner_radius, 0f)
            strokeWidth = a.getDimension(R.styleable.Follow_XGFollowButton_xgfollow_o_follow_stroke_width, 0f)

            followFillColor =
                a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_k_follow_fill_color, Color.TRANSPARENT)
            unfollowFillColor =
                a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_l_unfollow_fill_color, Color.TRANSPARENT)
            followStrokeColor =
                a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_m_follow_stroke_color, Color.TRANSPARENT)
            unfollowStrokeColor =
                a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_n_unfollow_stroke_color, Color.TRANSPARENT)
            followText = a.getString(R.styleable.Follow_XGFollowButton_xgfollow_p_follow_text_follow)
                ?: context.getString(R.string.follow_follow_text)

            unfollowText = a.getString(R.styleable.Follow_XGFollowButton_xgfollow_v_follow_text_unfollow)
                ?: context.getString(R.string.follow_unfollow_text)
            followTextColor =
                a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_s_follow_text_color, Color.TRANSPARENT)
            unfollowTextColor =
                a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_t_unfollow_text_color, Color.TRANSPARENT)
            // A resource id of 0 means the attribute is absent and leaves the drawable null, which
            // later hides the icon or keeps the generated shape background.
            val followIconId: Int = a.getResourceId(R.styleable.Follow_XGFollowButton_xgfollow_g_follow_icon_follow, 0)
            if (followIconId != 0) {
                followIcon = XGContextCompat.getDrawable(context, followIconId)
            }
            val unfollowIconId: Int = a.getResourceId(R.styleable.Follow_XGFollowButton_xgfollow_h_follow_icon_unfollow, 0)
            if (unfollowIconId != 0) {
                unfollowIcon = XGContextCompat.getDrawable(context, unfollowIconId)
            }
            val followBackgroundId: Int = a.getResourceId(R.styleable.Follow_XGFollowButton_xgfollow_a_follow_background, 0)
            if (followBackgroundId != 0) {
                followBackground = XGContextCompat.getDrawable(context, followBackgroundId)
            }
            val unfollowBackgroundId: Int = a.getResourceId(R.styleable.Follow_XGFollowButton_xgfollow_w_unfollow_background, 0)
            if (unfollowBackgroundId != 0) {
                unfollowBackground = XGContextCompat.getDrawable(context, unfollowBackgroundId)
            }


            followIconSize = a.getDimension(R.styleable.Follow_XGFollowButton_xgfollow_j_follow_icon_size, 0f)
            followIconMargin = a.getDimension(R.styleable.Follow_XGFollowButton_xgfollow_i_follow_icon_margin, 0f)
            textSize = a.getDimensionPixelSize(R.styleable.Follow_XGFollowButton_xgfollow_u_follow_text_size, 0)

            dotSize = a.getDimensionPixelSize(R.styleable.Follow_XGFollowButton_xgfollow_f_follow_dot_size, 0)
            dotVisible = a.getBoolean(R.styleable.Follow_XGFollowButton_xgfollow_e_follow_dot_visible, false)
            dotColor = a.getColor(R.styleable.Follow_XGFollowButton_xgfollow_c_follow_dot_color, FollowButtonDefaults.defaultColor())
            // Falls back to 4 dp converted to pixels when the attribute is missing.
            dotMarginRight = a.getDimension(R.styleable.Follow_XGFollowButton_xgfollow_d_follow_dot_margin_right, getDpInt(4).toFloat())
            followTextBold = a.getBoolean(R.styleable.Follow_XGFollowButton_xgfollow_q_follow_text_bold, false)
            unfollowTextBold = a.getBoolean(R.styleable.Follow_XGFollowButton_xgfollow_r_unfollow_text_bold, true)
            // Recycled only after every attribute has been read; the array must not be touched
            // past this point.
            a.recycle()
        }
        // The dot is set up only here; later restyles never change it.
        setupDot()
        setupFollowStyle(following)


        internalOnClickListener = View.OnClickListener { subscribe() }
        setOnClickListener(internalOnClickListener)
        setOnActivityCreatedListener(object : OnActivityCreatedListener {})
    }

    private fun setupDot() {
        // When the dot attribute is false, the dot view stays exactly as the layout defines it.
        if (dotVisible.not()) return
        dotView?.visibility = VISIBLE
        // Reuses an existing gradient background so it is changed in place, otherwise creates a
        // new one.
        val dotDrawable = dotView?.background as? GradientDrawable ?: GradientDrawable()
        dotDrawable.shape = GradientDrawable.RECTANGLE
        // Using half the size as the corner radius turns the square into a circle, e.g. dotSize 8
        // px gives radius 4 on an 8 by 8 view.
        dotDrawable.cornerRadius = dotSize.toFloat() / 2
        dotDrawable.setColor(dotColor)
        dotView?.background = dotDrawable
        dotView?.layoutParams = (dotView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            height = dotSize
            width = dotSize
            rightMargin = dotMarginRight.toInt()
        }

    }

    private fun setupFollowStyle(follow: Boolean) {
        // Edits the container's current gradient background when it has one, so repeated calls
        // change the same drawable rather than building new ones.
        val drawable = container?.background as? GradientDrawable ?: GradientDrawable()
        drawable.cornerRadius = cornerRadius
        drawable.shape = GradientDrawable.RECTANGLE
        if (textSize != 0) {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        if (follow) {
            // Stroke width is rounded to whole pixels, e.g. 1.5 becomes 2, and takes the stroke
            // color of the current state.
            drawable.setStroke(strokeWidth.roundToInt(), followStrokeColor)
            drawable.setColor(followFillColor)
            // Bold defaults differ: the follow label is regular unless set otherwise, and the
            // unfollow label is bold unless set otherwise.
            textView?.typeface = if (followTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView?.text = followText
            textView?.setTextColor(followTextColor)
            iconView?.setImageDrawable(followIcon)
            // GONE rather than INVISIBLE, so a missing icon takes no room and the label is
            // centered alone.
            iconView?.setVisibility(if (followIcon == null) GONE else VISIBLE)
        } else {
            drawable.setColor(unfollowFillColor)
            drawable.setStroke(strokeWidth.roundToInt(), unfollowStrokeColor)
            textView?.typeface = if (unfollowTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView?.text = unfollowText
            textView?.setTextColor(unfollowTextColor)
            iconView?.setImageDrawable(unfollowIcon)
            iconView?.setVisibility(if (unfollowIcon == null) GONE else VISIBLE)
        }

        // Icon size and margin are shared by both states and apply only when nonzero; otherwise
        // the layout values remain.
        if (followIconSize != 0f) {
            iconView?.layoutParams = iconView?.layoutParams?.apply {
                height = followIconSize.toInt()
                width = followIconSize.toInt()
            }
        }


        if (followIconMargin != 0f) {
            iconView?.layoutParams = (iconView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = followIconMargin.toInt()
            }
        }

        // A custom background drawable replaces the generated shape entirely, so corner radius,
        // stroke and fill colors have no effect in that state.
        if (follow) {
            if (followBackground == null) {
                container?.background = drawable
            } else {
                container?.background = followBackground
            }
        } else {
            if (unfollowBackground == null) {
                container?.background = drawable
            } else {
                container?.background = unfollowBackground
            }
        }
        // Runs last so the description matches the label just set for this state.
        AccessibilityUtils.setContentDescription(textView, textView?.text)
    }

    fun setFollowTextShadow(radius: Float, dx: Float, dy: Float, shadowColor: Int) {
        textView?.setShadowLayer(radius, dx, dy, shadowColor)
    }

    /**
     * 绑定初始状态
     */
    fun bindData(followState: FollowState) {
        // Hands the state and this button to the manager; the button's look changes only through
        // updateState.
        followStateManager.initState(followState, this)
    }

    fun updateState(state: FollowState) {
        // Status 0 selects the follow set, so status 0 gives following true; any other status
        // gives the unfollow set.
        following = state.status == 0
        setupFollowStyle(following)
    }

    /**
     * A drawable id that resolves to nothing is ignored; neither setter changes the dot's
     * visibility, which only setupDot turns on.
     */
    fun setDotDrawable(dotRes: Int) {
        val dotDrawable = XGContextCompat.getDrawable(context, dotRes)
        if (dotDrawable != null) {
            dotView?.background = dotDrawable
        }
    }

    fun setDotDrawable(dotDrawable: Drawable?) {
        if (dotDrawable != null) {
            dotView?.background = dotDrawable
        }
    }

    /**
     * The new label lasts only until the next updateState, which restores followText or
     * unfollowText; the same holds for the color from setFollowTextColor.
     */
    fun setFollowText(text: String) {
        textView?.text = text
    }

    fun setFollowTextColor(color: Int?) {
        if (color != null) {
            textView?.setTextColor(color)
        }
    }

    /**
     * Uses the one-argument size setter, not the pixel unit the attribute uses, and leaves the
     * textSize field unchanged, so a nonzero attribute size comes back on the next updateState.
     */
    fun setFollowTextSize(textSize: Int) {
        textView?.textSize = textSize.toFloat()
    }

    fun setMaxFontScale(maxFontScale: Float) {
        textView?.setMaxFontScale(maxFontScale)
    }

    /**
     * Built on first access with a follow-switch provider that always returns true. It is declared
     * after the init block, so it is still unset while the constructor runs, and nothing during
     * construction may read followStateManager.
     */
    private val followStateManagerLazy: Lazy<FollowStateManager> = lazy { FollowStateManagerBuilder().setFollowSwitchStateProvider { true }.build() }

    companion object
}
