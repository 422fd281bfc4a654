/*
 * Builds the danmaku input panel, with a position picker (scroll, bottom, top), a color grid and
 * an optional identity toggle, choosing the landscape or portrait layout from the current
 * orientation. The init block runs a fixed chain: it inflates the layout, converts the color and
 * position protobuf arrays into `colorItems` and `positionMap`, then wires the position rows, the
 * color grid and finally the identity toggle. Each user choice is stored locally (`positionIndex`,
 * and the adapter's color type) and also pushed out through the matching callback. Through
 * `DanmakuInputPanelApi`, callers read these values back and get the view itself. While the
 * identity toggle is selected, the position rows and color items are dimmed and made unclickable.
 */
package com.alvabex.danmaku.input.view

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.danmaku.input.adapter.ColorGridAdapter
import com.alvabex.danmaku.pb.VideoDanmaku.DanmakuColor
import com.alvabex.danmaku.pb.VideoDanmaku.DanmakuPosition
import com.alvabex.danmaku.utils.DanmakuDeviceUtils
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

/**
 * The constructor parameters are read only during init, except the three callbacks, which fire on
 * every later click.
 */
class DanmakuInputView(
    private val context: Context,
    private val positions: Array<DanmakuPosition>?,
    private val colors: Array<DanmakuColor>?,
    private val initialPosition: Int,
    private val initialColor: Int,
    private val identityCallback: ((Boolean) -> Unit)?,
    private val colorSelectedCallback: ((Int, Int, Int) -> Unit)?,
    private val positionCallback: ((Int) -> Unit)?,
    private val showIdentity: Boolean,
    private val identityDefault: Boolean,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(
    context, attributeSet, defStyle
), DanmakuInputPanelApi  {
    var bottomCheckbox: ImageView? = null
    var bottomClickArea: RelativeLayout? = null
    var bottomClickCheckBoxText: TextView? = null
    /**
     * Filled in the order scroll, top, bottom; every position click clears all three entries
     * before it selects one, so at most one checkbox shows as selected.
     */
    var checkBoxList: MutableList<ImageView?> = mutableListOf()
    var publishRootLinearLayout: LinearLayout? = null
    var scrollCheckbox: ImageView? = null
    var scrollClickArea: RelativeLayout? = null
    private var showIdentityArea: LinearLayout? = null
    var showIdentityImg: ImageView? = null
    var topCheckbox: ImageView? = null
    var topClickArea: RelativeLayout? = null
    var topClickCheckBoxText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var colorAdapter: ColorGridAdapter? = null
    private val colorItems: MutableList<ColorRadiobox.ColorItem> = mutableListOf()
    /**
     * Keyed by `positionType`; if the array repeats a type, the later entry replaces the earlier
     * one.
     */
    private val positionMap: HashMap<Int, DanmakuPosition> = hashMapOf()

    /**
     * Set once in init from the orientation before inflating; every later init step branches on
     * it, so changing it afterwards does not restyle the inflated views.
     */
    var fullScreen: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Stays 0 unless the device is a landscape pad, where it becomes 32dp; it is used only to
     * narrow the color grid width.
     */
    private var identityTopMargin = 0
    private var positionIndex = initialPosition
    private var colorIndex = initialColor

    /**
     * Integer.decode accepts "#", "0x" or decimal text, and OR-ing in 0xFF000000 forces full
     * alpha, e.g. "#FF0000" gives 0xFFFF0000; text that cannot be decoded, or a value past the Int
     * range, throws NumberFormatException.
     */
    private fun getColorInt(color: String): Int {
        // 强制不透明
        return Integer.decode(color) or 0xFF000000.toInt()
    }

    /**
     * Must run after setColorList has filled colorItems, because the adapter gets that list and
     * `colorIndex` as the initial selection.
     */
    private fun initColorStyle() {
        recyclerView = findViewById(R.id.ph)

        colorAdapter = ColorGridAdapter(fullScreen, colorItems, colorSelectedCallback, colorIndex)
        // 根据可用宽度计算列数
        val colorTotalWidth = if (!fullScreen) {
            UIUtils.getScreenWidth(context)
        } else {
            UIUtils.getScreenWidth(context) - 100.getDpInt() - identityTopMargin
        }
        // The fallback of 7 applies only when colorAdapter is null, and it was assigned just
        // above; the same column count goes to both the adapter and the GridLayoutManager so that
        // they agree.
        val colum = colorAdapter?.getBestEmojiColumns(
            colorTotalWidth,
            7,
            48.getDpInt(),
            if (fullScreen) {
                18
            } else {
                10
            }.getDpInt(),
            0
        ) ?: 7
        colorAdapter?.setColum(colum)
        recyclerView?.adapter = colorAdapter
        recyclerView?.layoutManager = GridLayoutManager(context, colum)
        recyclerView?.isNestedScrollingEnabled = false
    }

    /**
     * Runs last in init, because changeIdentityState touches the color adapter and click areas
     * created by the earlier steps.
     */
    private fun initIdentityShowIdentity(hasBar: Boolean) {
        showIdentityArea = findViewById(R.id.a_u)
        publishRootLinearLayout = findViewById(R.id.q2)

        // With no identity bar the toggle stays hidden and changeIdentityState is never called, so
        // the position and color controls keep their default clickability.
        if (!hasBar) {
            UIUtils.setViewVisibility(showIdentityArea, View.GONE)
        } else {
            if (!fullScreen) {
                // In portrait only, gives the publish root a 40dp margin on one side and keeps the
                // other three margins as they are.
                UIUtils.updateLayoutMargin(publishRootLinearLayout, UIUtils.LAYOUT_PARAMS_KEEP, 40.getDpInt(), UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP)
            }
            showIdentityImg = findViewById(R.id.q3)
            showIdentityArea?.setOnClickListener {
                // Flips the image's selected flag first, so the callback receives the new state.
                showIdentityImg?.let { img ->
                    changeIdentityState(!img.isSelected)
                    this.identityCallback?.invoke(img.isSelected)
                }
            }
            changeIdentityState(identityDefault)
        }
    }

    /**
     * Reads positionMap, so setPositionMap must run first; the scroll row is always enabled, while
     * top and bottom depend on their map entries.
     */
    private fun initPositionStyle() {
        // 弹幕位置类型：
        //  0：滚动，1：底部，2：顶部
        this.scrollCheckbox = findViewById(R.id.px)
        checkBoxList.add(this.scrollCheckbox)
        this.scrollClickArea = findViewById(R.id.py)

        this.topCheckbox = findViewById(R.id.q0)
        checkBoxList.add(this.topCheckbox)
        this.topClickArea = findViewById(R.id.q1)
        this.topClickCheckBoxText = findViewById(R.id.a1r)

        this.bottomCheckbox = findViewById(R.id.pu)
        checkBoxList.add(this.bottomCheckbox)
        this.bottomClickArea = findViewById(R.id.pv)
        this.bottomClickCheckBoxText = findViewById(R.id.a1q)
        if (fullScreen) {
            this.scrollCheckbox?.setImageDrawable(
                XGUIUtils.tintDrawable(
                    this.scrollCheckbox?.drawable,
                    R.color.lb
                )
            )
            this.topCheckbox?.setImageDrawable(
                XGUIUtils.tintDrawable(
                    this.topCheckbox?.drawable,
                    R.color.lb
                )
            )
            this.bottomCheckbox?.setImageDrawable(
                XGUIUtils.tintDrawable(
                    this.bottomCheckbox?.drawable,
                    R.color.lb
                )
            )
        }
        this.scrollClickArea?.setOnClickListener {
            checkBoxList.forEach { v ->
                v?.isSelected = false
            }
            this.scrollCheckbox?.isSelected = true
            positionIndex = 0
            positionCallback?.invoke(positionIndex)
        }
        // A missing entry gives null, which is not false, so an absent top position is handled as
        // disabled and its toast has a null reason.
        if (positionMap[2]?.disable == false) {
            this.topClickArea?.setOnClickListener {
                checkBoxList.forEach { v ->
                    v?.isSelected = false
                }
                this.topCheckbox?.isSelected = true
                positionIndex = 2
                positionCallback?.invoke(positionIndex)
            }
        } else {
            if (this.fullScreen) {
                this.topCheckbox?.setImageDrawable(XGUIUtils.tintDrawable(R.drawable.ra, R.color.l4))
                this.topClickCheckBoxText?.setTextColor(
                    GlobalContext.getApplication().resources.getColor(R.color.l4)
                )
            } else {
                this.topCheckbox?.setImageDrawable(XGUIUtils.tintDrawable(R.drawable.ra, R.color.l3))
                this.topClickCheckBoxText?.setTextColor(
                    GlobalContext.getApplication().resources.getColor(R.color.l3)
                )
            }
            // A disabled row stays tappable only to show the server-provided reason, and it never
            // changes positionIndex.
            this.topClickArea?.setOnClickListener {
                ToastUtils.showToast(
                    context,
                    positionMap[2]?.disableReason
                )
            }
        }
        if (positionMap[1]?.disable == false) {
            this.bottomClickArea?.setOnClickListener {
                checkBoxList.forEach { v ->
                    v?.isSelected = false
                }
                this.bottomCheckbox?.isSelected = true
                positionIndex = 1
                positionCallback?.invoke(positionIndex)
            }
        } else {
            if (fullScreen) {
                this.bottomCheckbox?.setImageDrawable(XGUIUtils.tintDrawable(R.drawable.r2, R.color.l4))
                this.bottomClickCheckBoxText?.setTextColor(
                    GlobalContext.getApplication().resources.getColor(R.color.l4)
                )
            } else {
                this.bottomClickCheckBoxText?.setTextColor(
                    GlobalContext.getApplication().resources.getColor(R.color.l3)
                )
                this.bottomCheckbox?.setImageDrawable(XGUIUtils.tintDrawable(R.drawable.r2, R.color.l3))
            }
            this.bottomClickArea?.setOnClickListener {
                ToastUtils.showToast(
                    context,
                    positionMap[1]?.disableReason
                )
            }
        }
        // Marks the initial selection from `initialPosition`; a value outside 0..2 leaves no
        // checkbox selected, although positionIndex keeps that value.
        checkBoxList.forEach { v ->
            v?.isSelected = false
        }
        when (positionIndex) {
            0 -> this.scrollCheckbox?.isSelected = true
            1 -> this.bottomCheckbox?.isSelected = true
            2 -> this.topCheckbox?.isSelected = true
        }
    }

    /**
     * Selected means dimmed to 0.3 alpha with the color items and the three position rows made
     * unclickable; unselected restores full alpha and clickability.
     */
    private fun changeIdentityState(selected: Boolean) {
        if (!selected) {
            this.showIdentityImg?.isSelected = false
            publishRootLinearLayout?.alpha = 1f
            this.colorAdapter?.setItemClickable(true)
            this.scrollClickArea?.isClickable = true
            this.topClickArea?.isClickable = true
            this.bottomClickArea?.isClickable = true
        } else {
            this.showIdentityImg?.isSelected = true
            publishRootLinearLayout?.alpha = 0.3f
            this.colorAdapter?.setItemClickable(false)
            this.scrollClickArea?.isClickable = false
            this.topClickArea?.isClickable = false
            this.bottomClickArea?.isClickable = false
        }
    }

    private fun setColorList(colors: Array<DanmakuColor>?) {
        // Computed with the same orientation test as fullScreen: landscape takes the dark gradient
        // and portrait the light one.
        val defaultLandscape = context.resources?.configuration?.orientation == ORIENTATION_LANDSCAPE
        if (colors != null) {
            for (it in colors) {
                // The branch is chosen by the size of the dark list, even in portrait, where the
                // light list is used and its second entry is guarded separately.
                if (it.gradientColorsDark.size > 1) {
                    if (defaultLandscape) {
                        colorItems.add(
                            ColorRadiobox.ColorItem(
                                it.colorTypeInt,
                                getColorInt(it.gradientColorsDark[0]),
                                getColorInt(it.gradientColorsDark[1])
                            )
                        )
                    } else {
                        colorItems.add(
                            ColorRadiobox.ColorItem(
                                it.colorTypeInt,
                                getColorInt(it.gradientColorsLight[0]),
                                getColorInt(it.gradientColorsLight[if (it.gradientColorsLight.size > 1) 1 else 0])
                            )
                        )
                    }
                } else {
                    // A single color is used for both gradient ends, e.g. ["#00FF00"] becomes
                    // start = end = 0xFF00FF00; an empty list throws IndexOutOfBoundsException.
                    if (defaultLandscape) {
                        colorItems.add(
                            ColorRadiobox.ColorItem(
                                it.colorTypeInt,
                                getColorInt(it.gradientColorsDark[0]),
                                getColorInt(it.gradientColorsDark[0])
                            )
                        )
                    } else {
                        colorItems.add(
                            ColorRadiobox.ColorItem(
                                it.colorTypeInt,
                                getColorInt(it.gradientColorsLight[0]),
                                getColorInt(it.gradientColorsLight[0])
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setPositionMap(positions: Array<DanmakuPosition>?) {
        if (positions != null) {
            for (it in positions) {
                this.positionMap[it.positionType] = it
            }
        }
    }

    /**
     * Returns 0 if the adapter has not been created.
     */
    override fun getColorGradientTypeInt(): Int {
        return colorAdapter?.getColorTypeInt() ?: 0
    }

    /**
     * 横竖屏使用不同的布局
     */
    init {
        // Layout choice, padding and grid width all depend on this value, so it must be set before
        // inflation.
        this.fullScreen = context.resources?.configuration?.orientation ==
            ORIENTATION_LANDSCAPE
        LayoutInflater.from(context).inflate(
            if (fullScreen) R.layout.ev else R.layout.eu,
            this
        )
        if (fullScreen) {
            // Adds 16dp horizontal padding only on a landscape pad and records the 32dp width
            // reduction that initColorStyle later applies.
            if (DanmakuDeviceUtils.isPad(context)) {
                XGUIUtils.updatePadding(this, 16.getDpInt(), 0, 16.getDpInt(), 0)
                identityTopMargin = 32.getDpInt()
            }
        }
        // The order matters: data conversion comes before the position and color setup that reads
        // it, and the identity toggle comes last because it disables the controls created before
        // it.
        setColorList(this.colors)
        setPositionMap(this.positions)
        initPositionStyle()
        initColorStyle()
        initIdentityShowIdentity(showIdentity)
    }

    /**
     * Reflects the last enabled row tapped, or `initialPosition` if none has been tapped.
     */
    override fun getPositionIndexInt(): Int {
        return positionIndex
    }

    override fun getView(): View {
        return this
    }

    /**
     * After each layout pass of this frame, the grid is asked to lay out again, so it re-measures
     * against the frame's final size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.recyclerView?.requestLayout()
    }
}
