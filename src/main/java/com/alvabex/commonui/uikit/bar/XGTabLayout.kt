/*
 * Draws a horizontal tab bar tied to a ViewPager: one TagTextView per page title sits in a
 * LinearLayout inside this HorizontalScrollView, and a rounded indicator is painted under the
 * current tab. setupWithViewPagerMode stores the pager and calls updateLayout, which reads the
 * adapter titles, builds tabs through addTabItems and attaches a page-change listener. That
 * listener passes the scroll position and offset to onDraw and the selected page to
 * updateSelected. Mode 2 keeps tabs at natural width with their own padding, lets the bar scroll
 * and keeps the current tab centred; mode 0 splits the width evenly. Unless a nonzero mode was
 * given, the first global layout picks whichever mode fits the estimated contentWidth.
 */
package com.alvabex.commonui.uikit.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.bytedance.common.utility.UIUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

import java.util.ArrayList

import kotlin.math.abs

class XGTabLayout : HorizontalScrollView {
    
    companion object {
        /**
         * Added on both sides of the widest tab when addTabItems estimates contentWidth.
         */
        private val TAB_EXTRA_PADDING = 8.dpInt
    }

    /**
     * 标签类型
     * 2 不填满，可滚动
     * 0 填满，不可滚动，均分
     */
    private var scrollMode: Int = 0
    /**
     * True once a nonzero mode comes from XML or from setupWithViewPagerMode, and then
     * fixScrollMode is never run. An explicit 0 leaves it false, so the automatic choice still
     * happens.
     */
    private var scrollModeSet: Boolean = false

    //最大字体大小
    private var maxFontScale: Float = 0f

    private var indicatorWidth = 10.dpInt
    private var indicatorHeight = 3.dpInt
    private var indicatorRadius = 0f
    private var indicatorBottomMargin = 4.dpInt
    private var tabPaddingLeft = 16.dpInt //不满填充时有效，tab横向padding
    private var tabPaddingRight = 16.dpInt //不满填充时有效，tab横向padding
    private var containerPaddingLeft = 12.dpInt //容器横向padding
    private var containerPaddingRight = 12.dpInt //容器横向padding

    private var titleColor = 0
    private var indicatorColor = 0
    private var selectedTitleColor = 0

    /**
     * Fraction, from 0 up to 1, of the swipe from currentPosition toward the next page, as
     * reported by onPageScrolled; onDraw and scrollToCenter use it to interpolate.
     */
    private var positionOffset = 0f
    private var viewPager: ViewPager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var onTabClickListener: OnTabClickListener? = null
    /**
     * Left page of the current swipe, which is the one the indicator is drawn from; it can differ
     * from selectedIndex during a drag.
     */
    private var currentPosition = 0
    /**
     * Page whose tab gets the selected font, colour and bold style, and the tab whose clicks are
     * ignored.
     */
    private var selectedIndex = 0
    /**
     * Last target passed to smoothScrollTo, so repeated offsets with the same result don't restart
     * the scroll.
     */
    private var lastScrollX = 0

    private val tabContainer: LinearLayout
    private val titles: MutableList<String> = ArrayList<String>()
    private var itemIcons: SparseArray<Drawable> = SparseArray()
    private var tabViews: SparseArray<View> = SparseArray()

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()
    /**
     * Estimated total width if every tab were as wide as the widest one; fixScrollMode compares it
     * with the view width.
     */
    private var contentWidth: Int = 0

    /**
     * Set when onDraw runs before the current tab has a width, so that onLayout redraws once
     * layout is done.
     */
    private var layoutPending = false

    //字体类型，具体配置在[TagTextView]中
    private var normalFontType = 4
    /**
     * Takes only the initial default. initAttrs changes normalFontType alone, so after that only
     * setTabFontType sets both values together.
     */
    private var selectedFontType = normalFontType
    private var selectedTitleColorRes = R.color.e
    private var titleColorRes = R.color.n
    private var indicatorColorRes = R.color.e

    /**
     * tabContainer must be assigned before the init calls because initHolder configures it.
     */
    constructor(context: Context) : super(context) {
        tabContainer = LinearLayout(context)
        initValue()
        initHolder()
    }

    /**
     * initAttrs must run before initValue, which turns the colour resource ids read from XML into
     * colours.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        tabContainer = LinearLayout(context)
        initAttrs(attrs)
        initValue()
        initHolder()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        tabContainer = LinearLayout(context)
        initAttrs(attrs)
        initValue()
        initHolder()
    }

    /**
     * Each value read from the typed array falls back to the field's current default when the
     * attribute is missing.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if(attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.XGTabLayout)
            ta.getInt(14, 0)
            scrollMode = ta.getInt(12, 0)
            // Only a nonzero mode marks the mode as chosen; 0 is also the default and stays open
            // to fixScrollMode.
            if(scrollMode != 0) {
                scrollModeSet = true
            }
            normalFontType = ta.getInt(1, normalFontType)

            maxFontScale = ta.getFloat(8, maxFontScale)

            selectedTitleColorRes = ta.getResourceId(13, selectedTitleColorRes)
            titleColorRes = ta.getResourceId(6, titleColorRes)

            indicatorWidth =
                ta.getDimensionPixelSize(7, indicatorWidth)
            indicatorHeight =
                ta.getDimensionPixelSize(5, indicatorHeight)
            indicatorRadius =
                ta.getDimension(0, indicatorRadius)
            indicatorBottomMargin = ta.getDimensionPixelSize(
                9, indicatorBottomMargin
            )

            indicatorColorRes = ta.getResourceId(4, indicatorColorRes)

            tabPaddingLeft =
                ta.getDimensionPixelSize(10, tabPaddingLeft)
            tabPaddingRight =
                ta.getDimensionPixelSize(11, tabPaddingRight)

            containerPaddingLeft =
                ta.getDimensionPixelSize(2, containerPaddingLeft)
            containerPaddingRight =
                ta.getDimensionPixelSize(3, containerPaddingRight)

            // The typed array must be recycled after the last read and must not be used after
            // this.
            ta.recycle()
        }
    }

    private fun initValue() {
        indicatorColor = resources.getColor(indicatorColorRes)
        titleColor = resources.getColor(titleColorRes)
        selectedTitleColor = resources.getColor(selectedTitleColorRes)
        indicatorPaint.color = indicatorColor
        indicatorPaint.style = Paint.Style.FILL
    }

    private fun initHolder() {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        // A scroll view skips onDraw by default; the indicator is painted there, so drawing must
        // be enabled.
        setWillNotDraw(false)
        overScrollMode = 2
        tabContainer.orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Builds or reuses one tab per title in order, adds it to the container with layout params
     * that suit the mode, and records the widest natural width. Example with 8dp as 8px: widest
     * tab 60, 3 tabs, container padding 12 and 12 gives contentWidth (60 + 16) * 3 + 24 = 252.
     */
    private fun addTabItems() {
        var textWidth = 0
        for (i in titles.indices) {
            var tabTextView: View? = tabViews[i]
            if (tabTextView == null) {
                val title: String = titles[i]
                // Icons are read only here, so an icon set later shows after the next rebuild.
                val icon: Drawable? = itemIcons[i]
                tabTextView = TagTextView(context, title, normalFontType, titleColor, icon)
                if(maxFontScale > 1) {
                    tabTextView.setMaxFontScale(maxFontScale)
                }
            }

            // A reused view may still sit in an earlier container and has to be detached before
            // addView.
            UIUtils.detachFromParent(tabTextView)
            tabTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A tap on the selected tab does nothing. Otherwise the listener runs first,
                    // and the pager scrolls smoothly only to a neighbouring page: 2 to 3 animates,
                    // 0 to 3 jumps.
                    if (selectedIndex != i) {
                        onTabClickListener?.onTabClick(i)
                        val viewPager = viewPager
                        viewPager?.setCurrentItem(i, abs(selectedIndex - i) == 1)
                    }
                }
            })
            //先测量
            tabTextView.measure(0,0)
            val textViewMeasuredWidth = tabTextView.measuredWidth
            if( textViewMeasuredWidth > textWidth) {
                textWidth = textViewMeasuredWidth
            }

            // Mode 2 gives each tab its own side padding at natural width. Mode 0 uses width 0
            // with weight 1, so tabs share the container width equally and tab padding is not
            // applied.
            val params: LinearLayout.LayoutParams = if (scrollMode == 2) {
                tabTextView.setPadding(tabPaddingLeft, 0, tabPaddingRight, 0)
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
            }
            tabContainer.addView(tabTextView, params)
        }
        contentWidth =
            (textWidth + TAB_EXTRA_PADDING * 2) * tabContainer.getChildCount() + containerPaddingLeft + containerPaddingRight
        //更新当前选中tab样式
        updateSelected()
    }

    /**
     * Creates a new page-change listener and registers it, replacing the one reset removed, then
     * adds a one-time global layout check of the scroll mode.
     */
    private fun addListener() {
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                this@XGTabLayout.positionOffset = positionOffset
                currentPosition = position
                // Only the scrolling mode needs to follow the swipe; in mode 0 every tab is
                // visible.
                if (scrollMode == 2) {
                    scrollToCenter()
                }
                invalidate()
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                updateSelected()
            }
        }
        addPageChangeListener()

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the check runs once per call; fixScrollMode can rebuild, which
                // calls addListener and registers a new check.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (visibility != View.GONE && !scrollModeSet) {
                    fixScrollMode()
                }
            }
        })
    }

    /**
     * Chooses mode 2 when the estimated tabs are wider than the view, else 0. Example:
     * contentWidth 252 in a 240px view gives 2. A change rebuilds all tabs through updateLayout.
     */
    private fun fixScrollMode() {
        val fixedMode = if(contentWidth > width) 2 else 0
        if (scrollMode != fixedMode) {
            scrollMode = fixedMode
            updateLayout()
        }
    }

    /**
     * Scrolls so the point between the current tab's centre and the next tab's centre, by
     * positionOffset, lands in the middle of the view. Example: left 100, widths 80 and 60, view
     * 300, offset 0.5 gives 100 + 40 - 150 + 35 = 25.
     */
    private fun scrollToCenter() {
        val cur = tabContainer.getChildAt(currentPosition) ?: return
        val next = if (currentPosition + 1 < tabContainer.getChildCount()) {
            tabContainer.getChildAt(currentPosition + 1)
        } else {
            null
        }
        val curWidth = cur.width
        val nextWidth = next?.width ?: 0

        val scrollPos = cur.left + curWidth / 2 - width / 2 + ((curWidth + nextWidth) * .5f * positionOffset).toInt()
        if (scrollPos != lastScrollX) {
            smoothScrollTo(scrollPos, 0)
            lastScrollX = scrollPos
        }
    }

    private fun addPageChangeListener() {
        if (viewPager != null && pageChangeListener != null) {
            viewPager!!.addOnPageChangeListener(pageChangeListener!!)
        }
    }

    private fun removePageChangeListener() {
        if (viewPager != null && pageChangeListener != null) {
            viewPager!!.removeOnPageChangeListener(pageChangeListener!!)
        }
    }

    /**
     * Clears tabs, titles and the width estimate and unregisters the listener, but keeps icons,
     * tabViews, selection and the pager.
     */
    private fun reset() {
        tabContainer.removeAllViews()
        removePageChangeListener()
        titles.clear()
        contentWidth = 0
    }

    /**
     * Applies the selected or normal font type, colour, bold weight and selected state to each tab
     * by comparing its index with selectedIndex.
     */
    private fun updateSelected() {
        val count = tabContainer.childCount
        for (i in 0 until count) {
            val tag = tabContainer.getChildAt(i)
            if (tag is TagTextView) {
                if (i == selectedIndex) {
                    tag.setFontType(selectedFontType)
                    tag.setTextColor(selectedTitleColor)
                    tag.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    tag.isSelected = true
                } else {
                    tag.setFontType(normalFontType)
                    tag.setTextColor(titleColor)
                    tag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    tag.isSelected = false
                }
            }
        }
    }

    /**
     * Like updateSelected but changes only colours, for the colour setters.
     */
    private fun updateTextColor() {
        val count = tabContainer.childCount
        for (i in 0 until count) {
            val tag = tabContainer.getChildAt(i)
            if (tag is TagTextView) {
                if (i == selectedIndex) {
                    tag.setTextColor(selectedTitleColor)
                } else {
                    tag.setTextColor(titleColor)
                }
            }
        }
    }

    /**
     * Rebuilds every tab from the adapter. It returns with an empty bar when there is no pager, no
     * adapter or no pages; the reset still runs first when tabs exist.
     */
    fun updateLayout() {
        if (tabContainer.childCount > 0) {
            reset()
        }
        val viewPager = viewPager ?: return
        val adapter = viewPager.adapter ?: return
        val count = adapter.count
        if (count <= 0) {
            return
        }

        // In mode 2 the padding lives on each tab, so the container gets none.
        if (scrollMode == 2) {
            tabContainer.setPadding(0, 0, 0, 0)
        } else {
            tabContainer.setPadding(containerPaddingLeft, 0, containerPaddingRight, 0)
        }

        //添加标题
        for (i in 0 until count) {
            // A null title is turned into the text "null" by toString.
            val title: String = adapter.getPageTitle(i).toString()
            titles.add(title)
        }
        addTabItems()

        // Listener registration comes after the tabs exist, because the layout check needs
        // contentWidth.
        addListener()
    }

    /**
     * @param normalType 正常字体类型
     * @param selectedType 选中字体类型
     */
    fun setTabFontType(normalType: Int, selectedType: Int) {
        // Saved even with no pager, so tabs built later use the new types; existing tabs are
        // restyled only once a pager is set.
        if(normalFontType == normalType && selectedFontType == selectedType) {
            return
        }
        normalFontType = normalType
        selectedFontType = selectedType
        viewPager ?: return
        val count = tabContainer.childCount
        for (i in 0 until count) {
            val tag = tabContainer.getChildAt(i)
            if (tag is TagTextView) {
                if (i == selectedIndex) {
                    tag.setFontType(selectedType)
                } else {
                    tag.setFontType(normalType)
                }
            }
        }
    }

    /**
     * 设置item对应的图标
     * @param position 对应当前item序号
     * @param drawable 图标资源
     */
    fun setItemIcon(position: Int, drawable: Drawable?) {
        // Negative positions are ignored; null removes an icon. setupWithViewPagerMode clears all
        // icons when it replaces an earlier pager.
        if(position < 0) {
            return
        }
        if (drawable == null) {
            itemIcons.remove(position)
        } else {
            itemIcons.put(position, drawable)
        }
    }

    /**
     * @param position 对应当前item序号
     * @param locked 是否显示未解锁标签
     */
    fun setItemLocked(position: Int, locked: Boolean = true) {
        setItemIcon(
            position,
            if (locked) XGContextCompat.getDrawable(context, R.drawable.tc)
            else null
        )
    }

    /**
     * The default mode keeps the current one. When a pager was set before, the container is
     * detached and state cleared before rebinding. Selection starts at the pager's current item,
     * and the container is added back after updateLayout fills it.
     */
    fun setupWithViewPagerMode(viewPager: ViewPager, mode: Int = this.scrollMode) {
        if (this.viewPager != null) {
            UIUtils.detachFromParent(tabContainer)
            itemIcons.clear()
            tabViews.clear()
            reset()
        }
        scrollMode = mode
        if (scrollMode != 0) {
            scrollModeSet = true
        }
        this.viewPager = viewPager
        selectedIndex = viewPager.currentItem
        currentPosition = viewPager.currentItem
        //初始化样式，加载标签
        updateLayout()
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        addView(tabContainer, params)
    }

    /**
     * The indicator is centred under the tab span interpolated toward the next tab by
     * positionOffset. Example: tabs 0 to 100 and 100 to 180, offset 0.25 gives span 25 to 120 (95
     * wide); with indicatorWidth 10 it runs from 67.5 to 77.5.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tabContainer.childCount <= 0 || tabContainer.getChildAt(
                currentPosition
            ) == null
        ) {
            return
        }

        val currentView = tabContainer.getChildAt(currentPosition)
        // A zero width means the tab is not laid out yet, so drawing waits for onLayout.
        if (currentView.width <= 0) {
            layoutPending = true
            return
        }

        var startX = currentView.left.toFloat()
        var endX = currentView.right.toFloat()

        if (positionOffset > 0 && currentPosition < tabContainer.childCount - 1) {
            val nextView = tabContainer.getChildAt(currentPosition + 1)
            val nextStartX = nextView.left.toFloat()
            val nextEndX = nextView.right.toFloat()
            startX = startX * (1 - positionOffset) + nextStartX * positionOffset
            endX = endX * (1 - positionOffset) + nextEndX * positionOffset
        }

        val width = endX - startX
        val left = startX + (width - indicatorWidth) / 2f
        val right = endX - (width - indicatorWidth) / 2f
        // The bar sits indicatorBottomMargin above the view's bottom edge and is indicatorHeight
        // tall.
        val top: Float = height - indicatorBottomMargin.toFloat() - indicatorHeight
        val bottom: Float = (height - indicatorBottomMargin).toFloat()
        indicatorRect[left, top, right] = bottom
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorPaint)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // In the scrolling mode the parent is asked on ACTION_DOWN not to intercept, so a
        // horizontal drag scrolls the tabs.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && scrollMode == 2) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (tabContainer.childCount > 0 && layoutPending) {
            layoutPending = false
            invalidate()
        }
    }

    /**
     * After normal measuring, the only child (the tab container) is measured again at exactly the
     * view width: in mode 2 only when narrower, so it fills the viewport; in mode 0 whenever it
     * differs, so the weighted tabs split exactly the visible width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 1) {
            val child = getChildAt(0)
            val needFillMax = if (scrollMode == 2) {
                child.measuredWidth < measuredWidth
            } else {
                child.measuredWidth != measuredWidth
            }
            if (needFillMax) {
                val childHeightMeasureSpec = getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom,
                    child.layoutParams.height
                )
                child.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    childHeightMeasureSpec
                )
            }
        }
    }

    fun setContainerPaddingLeft(paddingLeft: Int) {
        if(containerPaddingLeft == paddingLeft) {
            return
        }
        containerPaddingLeft = paddingLeft
        // Before any tabs exist only the value is stored; updateLayout applies it later, and in
        // mode 2 the container has no padding.
        if(tabContainer.childCount > 0) {
            if(scrollMode != 2) {
                tabContainer.setPadding(containerPaddingLeft, 0, containerPaddingRight, 0)
            }
            requestLayout()
        }
    }

    fun setContainerPaddingRight(paddingRight: Int) {
        if(this.containerPaddingRight == paddingRight) {
            return
        }
        this.containerPaddingRight = paddingRight
        if(tabContainer.childCount > 0) {
            if(scrollMode != 2) {
                tabContainer.setPadding(containerPaddingLeft, 0, containerPaddingRight, 0)
            }
            requestLayout()
        }
    }

    fun setIndicatorBottomMargin(bottomMargin: Int) {
        if(indicatorBottomMargin == bottomMargin){
            return
        }
        indicatorBottomMargin = bottomMargin
        if(tabContainer.childCount > 0) {
            invalidate()
        }
    }

    fun setIndicatorColor(color: Int) {
        // 0 is ignored like an unchanged value, so a colour of 0 can't be set here.
        if(color == 0 || color == indicatorColor) {
            return
        }
        indicatorColor = color
        indicatorPaint.color = indicatorColor
        if(tabContainer.childCount > 0) {
            invalidate()
        }
    }

    fun setIndicatorColorRes(colorRes: Int) {
        if(colorRes == 0 || indicatorColorRes == colorRes){
            return
        }
        indicatorColorRes = colorRes
        setIndicatorColor(resources.getColor(colorRes))
    }

    fun setIndicatorHeight(height: Int) {
        if(indicatorHeight == height) {
            return
        }
        indicatorHeight = height
        if(tabContainer.childCount > 0) {
            invalidate()
        }
    }

    fun setIndicatorRadius(radius: Float) {
        if(indicatorRadius == radius) {
            return
        }
        indicatorRadius = radius
        if(tabContainer.childCount > 0) {
            invalidate()
        }
    }

    fun setIndicatorWidth(width: Int) {
        if(indicatorWidth == width) {
            return
        }
        indicatorWidth = width
        if(tabContainer.childCount > 0) {
            invalidate()
        }
    }

    fun setItemIconLocked(position: Int) {
        setItemLocked(position)
    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener) {
        this.onTabClickListener = onTabClickListener
    }
    
    /**
     * The colour is stored even with no pager; existing tabs are recoloured only once a pager is
     * set.
     */
    fun setSelectedTitleColor(color: Int) {
        if(color == 0 || color == selectedTitleColor) {
            return
        }
        selectedTitleColor = color
        viewPager ?:return
        updateTextColor()
    }

    fun setSelectedTitleColorRes(colorRes: Int) {
        if(colorRes == 0 || selectedTitleColorRes == colorRes) {
            return
        }
        selectedTitleColorRes = colorRes
        setSelectedTitleColor(resources.getColor(colorRes))
    }

    fun setTabPaddingLeft(paddingLeft: Int) {
        if(tabPaddingLeft == paddingLeft) {
            return
        }
        tabPaddingLeft = paddingLeft
        if(tabContainer.childCount > 0) {
            // Only mode 2 tabs carry this padding; weighted mode 0 tabs are not padded.
            if(scrollMode == 2) {
                for (i in 0 until tabContainer.childCount) {
                    tabContainer.getChildAt(i).setPadding(tabPaddingLeft, 0, tabPaddingRight, 0)
                }
            }
            requestLayout()
        }
    }

    fun setTabPaddingRight(paddingRight: Int) {
        if(tabPaddingRight == paddingRight) {
            return
        }
        tabPaddingRight = paddingRight
        if(tabContainer.childCount > 0) {
            if(scrollMode == 2) {
                for (i in 0 until tabContainer.childCount) {
                    tabContainer.getChildAt(i).setPadding(tabPaddingLeft, 0, tabPaddingRight, 0)
                }
            }
            requestLayout()
        }
    }

    fun setTitleColor(color: Int) {
        if(color == 0 || color == titleColor) {
            return
        }
        titleColor = color
        viewPager ?:return
        updateTextColor()
    }

    fun setTitleColorRes(colorRes: Int) {
        if(colorRes == 0 || titleColorRes == colorRes) {
            return
        }
        titleColorRes = colorRes
        setTitleColor(resources.getColor(colorRes))
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.setupWithViewPagerMode(viewPager)
    }

    fun interface OnTabClickListener {
        /**点击item序号*/
        fun onTabClick(position: Int)
    }
}
