/*
 * Shows a grid of color radioboxes with one selected at a time, and reports the chosen colors to a
 * three-int callback. onBindViewHolder and each click keep selectedPosition and selectedRadiobox
 * in step. A click changes the old and new radioboxes directly, then calls updateEditColor.
 * getBestEmojiColumns searches for a column count that leaves a positive gap between items, and
 * setColum turns a count into itemGap. Binding reads columns and itemGap for left margins. Each
 * method first offers its call to __fixer_ly06__ and runs its own body only when that yields no
 * result.
 */
package com.alvabex.danmaku.input.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.alvabex.danmaku.input.view.ColorRadiobox
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Holds a single selection. The selected radiobox is taken from each bind at selectedPosition
 * and is moved by clicks.
 */
class ColorGridAdapter(private val fullScreen: Boolean, private var colorListDanmaku: List<ColorRadiobox.ColorItem>, private val colorChangeListener: Function3<Int, Int, Int, Unit>?, private var selectedPosition: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The radiobox drawn as selected. It is null while the holder at selectedPosition is unbound
     * or has been rebound to another position; then a click has no old box to clear, and
     * getColorTypeInt returns null.
     */
    private var selectedRadiobox: ColorRadiobox? = null
    /**
     * itemGap and columns are written only by setColum, or by getBestEmojiColumns once check
     * passes 30. While columns is 0, every bound item gets a 0 left margin.
     */
    private var itemGap = 0
    private var columns = 0
    /**
     * availableWidth, itemWidth and horizontalPadding are stored only by a getBestEmojiColumns
     * call with check 0, so setColum works from zeros until such a call has run.
     */
    private var availableWidth = 0
    private var horizontalPadding = 0
    private var itemWidth = 0
    private var itemClickable = true

    override fun getItemCount(): Int {
        // When __fixer_ly06__ is set and its fix call returns non-null, that result's value is
        // returned in place of the list size. The void methods below skip their body on a non-null
        // result.
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("getItemCount", "()I", this, arrayOf<Any>())
            if (obj != null) {
                return obj.value as Int
            }
        }
        return colorListDanmaku.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;", this, arrayOf(parent, viewType))
            if (obj != null) {
                return obj.value as RecyclerView.ViewHolder
            }
        }
        return ColorViewHolder(LayoutInflater.from(parent.context).inflate(com.ss.android.article.video.landscape.R.layout.ep, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var fix = __fixer_ly06__
        if (fix == null || fix.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;I)V", this, arrayOf(holder, position)) == null) {
            if (holder is ColorViewHolder) {
                holder.colorRadio?.radioGradientColor = colorListDanmaku[position]
                // Setting the shadow on every bind also clears it on a recycled holder that last
                // showed position 0.
                holder.colorRadio?.isHasShadow = position == 0
                // Every bind sets the selected state, so a reused holder never keeps a stale one.
                holder.colorRadio?.isRadioSelected = position == selectedPosition
                // Keeping the holder at selectedPosition lets a later click uncheck it directly.
                // Dropping it when a recycled holder now shows another position stops that click
                // from unchecking an unrelated item.
                if (position == selectedPosition) {
                    selectedRadiobox = holder.colorRadio
                } else if (selectedRadiobox === holder.colorRadio) {
                    selectedRadiobox = null
                }
                // The listener captures this bind's position. A click swaps the checked state of
                // just two views without any notify call, then reports the colors.
                holder.clickArea?.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        var fix = __fixer_ly06__
                        if (fix == null || fix.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(v)) == null) {
                            if (getItemClickable()) {
                                selectedRadiobox?.isRadioSelected = false
                                selectedRadiobox = holder.colorRadio
                                selectedRadiobox?.isRadioSelected = true
                                selectedPosition = position
                                updateEditColor(position)
                            }
                        }
                    }
                })
                // 每行第一个不留左间距
                UIUtils.updateLayoutMargin(if (columns == 0 || position % columns == 0) holder.clickArea else holder.clickArea, if (columns == 0 || position % columns == 0) 0.dpInt else itemGap, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP)
            }
        }
    }

    // 第一个颜色为特殊颜色，使用固定色值
    private fun updateEditColor(selectedPosition: Int) {
        var fix = __fixer_ly06__
        if (fix == null || fix.fix("updateEditColor", "(I)V", this, arrayOf(selectedPosition)) == null) {
            // Position 0 sends one fixed color, picked by fullScreen, as both start and end. Other
            // positions send the selected box's own colors, and return without calling the
            // listener if the box or either color is null.
            if (selectedPosition == 0) {
                colorChangeListener?.invoke(if (fullScreen) com.ss.android.article.video.landscape.R.color.be.toColor else com.ss.android.article.video.landscape.R.color.at.toColor, if (fullScreen) com.ss.android.article.video.landscape.R.color.be.toColor else com.ss.android.article.video.landscape.R.color.at.toColor, selectedRadiobox?.radioGradientColor?.colorType ?: 0)
            } else {
                colorChangeListener?.invoke(selectedRadiobox?.radioGradientColor?.startColor ?: return, selectedRadiobox?.radioGradientColor?.endColor ?: return, selectedRadiobox?.radioGradientColor?.colorType ?: 0)
            }
        }
    }

    /**
     * The views are looked up once at creation; only init can set them.
     */
    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal var colorRadio: ColorRadiobox? = null
            get() {
                var fix = __fixer_ly06__
                if (fix != null) {
                    val obj = fix.fix("getColorRadio\$danmaku_release", "()Lcom/alvabex/danmaku/input/view/ColorRadiobox;", this, arrayOf<Any>())
                    if (obj != null) {
                        return obj.value as ColorRadiobox?
                    }
                }
                return field
            }
            private set

        internal var clickArea: RelativeLayout? = null
            get() {
                var fix = __fixer_ly06__
                if (fix != null) {
                    val obj = fix.fix("getClickArea\$danmaku_release", "()Landroid/widget/RelativeLayout;", this, arrayOf<Any>())
                    if (obj != null) {
                        return obj.value as RelativeLayout?
                    }
                }
                return field
            }
            private set

        init {
            colorRadio = view.findViewById(com.ss.android.article.video.landscape.R.id.n9)
            clickArea = view.findViewById(com.ss.android.article.video.landscape.R.id.pi)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Moves the count up while one more column still leaves a gap above gapCritical, or down while
     * the current count leaves none, stopping at 2. Each step recurses with check + 1. Example,
     * taking gapCritical as 0: availableWidth 300, horizontalPadding 10, itemWidth 40, columns 5.
     * Then sum is 280, and 5 columns leave a gap of 80 / 4 = 20. Six columns leave 40 / 5 = 8, so
     * it recurses. At six, seven columns would leave 0 / 6 = 0, so 6 is returned.
     */
    fun getBestEmojiColumns(availableWidth: Int, columns: Int, itemWidth: Int, horizontalPadding: Int, check: Int): Int {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("getBestEmojiColumns", "(IIIII)I", this, arrayOf(availableWidth, columns, itemWidth, horizontalPadding, check))
            if (obj != null) {
                return obj.value as Int
            }
        }
        if (check == 0) {
            this.availableWidth = availableWidth
            this.itemWidth = itemWidth
            this.horizontalPadding = horizontalPadding
        }
        if (check > 30) {
            //最多做这么多次校正
            this.itemGap = (availableWidth - 2 * horizontalPadding - itemWidth * columns) / (columns - 1)
            this.columns = columns
            return columns
        }
        val sum = availableWidth - horizontalPadding * 2 //可用的显示item
        // This is the space left for gaps at the current column count.
        val perGapAtCurrentColumns = sum - itemWidth * columns // 当前列数可以显示的间距
        val gapAtCurrentColumns = perGapAtCurrentColumns / (columns - 1) //当前列数每列之间的间距
        val gapCritical = 0.dpInt // 显示间距（临界值）

        // Unlike the check > 30 path, these returns store neither columns nor itemGap; the result
        // has to go through setColum.
        return if (gapAtCurrentColumns > gapCritical) {
            val perGapAfterAddOneColumn = sum - itemWidth * (columns + 1) //如果多显示一列可以显示的间距
            val gapAfterAddOneColumn = perGapAfterAddOneColumn / columns //如果多显示一列每列之间的间距
            if (gapAfterAddOneColumn > gapCritical) {
                //如果当前列数能显示以及比显示临界值多一列还能显示的下
                getBestEmojiColumns(availableWidth, columns + 1, itemWidth, horizontalPadding, check + 1) //列数多加一列
            } else {
                columns
            }
        } else if (columns > 2) {
            //最小列数为2
            val perGapAfterSubOneColumn = sum - itemWidth * (columns - 1) // 如果少显示一列可以显示的间距
            // If one fewer column leaves a gap, that count is returned. Otherwise the search
            // recurses from it.
            val gapAfterSubOneColumn = perGapAfterSubOneColumn / (columns - 2) //如果少显示一列每列之间的间距
            if (gapAfterSubOneColumn > gapCritical) {
                columns - 1
            } else {
                //如果当前列数显示放不下，且少显示一列的尺寸都放不下，则继续减少列数
                getBestEmojiColumns(availableWidth, columns - 1, itemWidth, horizontalPadding, check + 1) //列数减少一列
            }
        } else {
            columns
        }
    }

    /**
     * Shares the width left after padding and items over column - 1 gaps. With the example's
     * stored values and 6 columns, the gap is (300 - 20 - 240) / 5 = 8. Only items bound
     * afterwards use it.
     */
    fun setColum(column: Int) {
        var fix = __fixer_ly06__
        if (fix == null || fix.fix("setColum", "(I)V", this, arrayOf(column)) == null) {
            this.itemGap = (availableWidth - 2 * horizontalPadding - itemWidth * column) / (column - 1)
            this.columns = column
        }
    }

    fun getColorTypeInt(): Int? {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("getColorTypeInt", "()Ljava/lang/Integer;", this, arrayOf<Any>())
            if (obj != null) {
                return obj.value as Int?
            }
        }
        // Null while no bound radiobox is selected, either through a bind or a click.
        return selectedRadiobox?.radioGradientColor?.colorType
    }

    fun setItemClickable(itemClickable: Boolean) {
        var fix = __fixer_ly06__
        if (fix == null || fix.fix("setItemClickable", "(Z)V", this, arrayOf(itemClickable)) == null) {
            this.itemClickable = itemClickable
        }
    }

    fun getItemClickable(): Boolean {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("getItemClickable", "()Z", this, arrayOf<Any>())
            if (obj != null) {
                return obj.value as Boolean
            }
        }
        return itemClickable
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
