/*
 * A like button built on StateLottieView. It maps the undigged, digged and super-digged states to
 * drawables and plays a lottie animation for the undigged-to-digged transition. Construction runs
 * in a fixed order: the state maps are cleared, the animation is registered, the DiggView XML
 * attributes and drawables are read, and only then is the initial undigged image set. Each
 * drawable getter tries the registered state drawable first, then the update field, then the
 * default field. onMeasure scales the measured size unless scale compat is enabled.
 */
package com.alvabex.digg.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.statelottieview.StateLottieView
import com.alvabex.digg.DiggState
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

open class NewDiggView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StateLottieView(context, attrs, defStyleAttr) {

    /**
     * Stays 160 unless the super_digg_size attribute overrides it.
     */
    var superDiggSize = 160f

    var diggAnimXOffset = 0
    var diggAnimYOffset = 0
    var lottieAssetName = ""
    var lottieUndiggAssetName = ""
    /**
     * Without an AttributeSet both scales stay 1. From XML they default to 1.8 when the attribute
     * is absent, so that view is measured 1.8 times its spec size.
     */
    var resizeHeightScale = 1f
    var resizeWidthScale = 1f

    /**
     * Filled only by initDrawables, so these stay null when the view is created without
     * attributes.
     */
    var defaulteDiggDrawable: Drawable? = null
    var defaultUnDiggDrawable: Drawable? = null
    var defaultSuperDiggDrawable: Drawable? = null

    /**
     * These are consulted only when no drawable is registered for the matching state.
     */
    var updateDiggDrawable: Drawable? = null
    var updateUnDiggDrawable: Drawable? = null
    var updateSuperDiggDrawable: Drawable? = null

    var isDiggVibrate = false

    init {
        clearDrawableMap()
        clearLottieMap()
        registerStateWithLottieName(DiggState.undiggedState, DiggState.diggedState, "digg_active_lottie_asset.json")
        // Attributes must be read before the next line, because the initial image comes from the
        // drawables that initDrawables registers.
        initAttrs(attrs)
        setImageDrawable(getUnDiggDrawable(context))
    }


    /**
     * Each attribute uses -1 to mean it is absent, in which case a built-in drawable is used
     * instead. The undigged and super-digged fallbacks are also stored in the default fields. A
     * null drawable registers nothing.
     */
    private fun initDrawables(typedArray: TypedArray) {
        val resId = typedArray.getResourceId(R.styleable.DiggView_default_digg_drawable, -1)
        val defaultDiggDrawable = if (resId != -1) {
            XGContextCompat.getDrawable(context, resId)
        } else {
            XGContextCompat.getDrawable(context, R.drawable.t4)
        }
        if (defaultDiggDrawable != null) {
            // only a drawable given in the attributes is kept as the default
            if (resId != -1) {
                defaulteDiggDrawable = defaultDiggDrawable
            }
            registerStateWithDrawable(DiggState.diggedState, defaultDiggDrawable)
        }
        typedArray.getResourceId(R.styleable.DiggView_default_undigg_drawable, -1)
            .let { tmp ->
                if (tmp == -1) {
                    XGContextCompat.getDrawable(context, R.drawable.t2)
                } else {
                    XGContextCompat.getDrawable(context, tmp)
                }
            }?.also {
                defaultUnDiggDrawable = it
                registerStateWithDrawable(DiggState.undiggedState, it)
            }
        val superDiggDrawable = typedArray.getResourceId(R.styleable.DiggView_default_superdigg_drawable, -1)
            .let { tmp ->
                if (tmp == -1) {
                    XGContextCompat.getDrawable(context, R.drawable.jo)
                } else {
                    XGContextCompat.getDrawable(context, tmp)
                }
            }
        superDiggDrawable?.also {
            defaultSuperDiggDrawable = it
            registerStateWithDrawable(DiggState.superDiggedState, it)
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs ?: return
        // The TypedArray is recycled only after initDrawables has read from it, so it must not be
        // recycled any earlier.
        context.obtainStyledAttributes(attrs, R.styleable.DiggView).apply {
            superDiggSize = getFloat(R.styleable.DiggView_super_digg_size, 160f)
            diggAnimXOffset = getInt(R.styleable.DiggView_digg_anim_x_offset, 0)
            diggAnimYOffset = getInt(R.styleable.DiggView_digg_anim_y_offset, 0)
            lottieAssetName =
                getString(R.styleable.DiggView_digg_lottie_digg_asset) ?: "digg_active_lottie_asset.json"
            lottieUndiggAssetName = getString(R.styleable.DiggView_digg_lottie_undigg_asset) ?: ""
            resizeWidthScale = getFloat(R.styleable.DiggView_resize_width_scale, 1.8f)
            resizeHeightScale = getFloat(R.styleable.DiggView_resize_height_scale, 1.8f)
            initDrawables(this)
        }.recycle()
    }

    /**
     * Uses only the spec size and ignores the mode. For example, 100 px times 1.8 gives 180.
     */
    private fun measureWidth(measureSpec: Int): Int = (View.MeasureSpec.getSize(measureSpec) * resizeWidthScale).toInt()

    private fun measureHeight(measureSpec: Int): Int = (View.MeasureSpec.getSize(measureSpec) * resizeHeightScale).toInt()

    /**
     * With nothing registered for the digged state and updateDiggDrawable null, this returns
     * defaulteDiggDrawable, which may itself be null.
     */
    fun getDiggDrawable(context: Context?): Drawable? {
        return getStateDrawable(DiggState.diggedState) ?: updateDiggDrawable ?: defaulteDiggDrawable
    }

    fun getUnDiggDrawable(context: Context?): Drawable? {
        return getStateDrawable(DiggState.undiggedState) ?: updateUnDiggDrawable ?: defaultUnDiggDrawable
    }

    fun getSuperDiggDrawable(context: Context?): Drawable? {
        return getStateDrawable(DiggState.superDiggedState) ?: updateSuperDiggDrawable ?: defaultSuperDiggDrawable
    }

    /**
     * super.onMeasure runs first, and its result is then replaced by the scaled spec sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!ScaleUtils.isCompatEnable()) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        }
    }

    /**
     * The compat flag is refreshed from ScaleUtils before the maximum scale is passed on.
     */
    fun setMaxFontCompat(maxCompatScale: Float) {
        isFontCompatEnabled = ScaleUtils.isCompatEnable()
        setMaxFontCompatScale(maxCompatScale)
    }

    /**
     * Sets only the X offset, so the Y offset keeps its value from the attributes.
     */
    fun setSuperDiggAnimXOffsetSize(size: Int) {
        diggAnimXOffset = size
    }

}
