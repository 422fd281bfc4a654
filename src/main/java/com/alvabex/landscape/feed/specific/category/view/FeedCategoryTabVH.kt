/*
 * Builds one tab of a category strip and keeps its label styled from a swappable skin. The
 * companion factory inflates the layout, and the init block fills the label from the model, adds a
 * leading icon for one category, applies the unselected colours and measures the view once.
 * Selected and unselected styling differ only in text colour, and bindCategory infers which one is
 * active from the label's current colour before switching skins. show, hide and release only
 * reapply one of the two styles.
 */
package com.alvabex.landscape.feed.specific.category.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alvabex.base.utils.kotlin.commmonfun.setViewVisibility
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.feed.protocol.entity.CategorySkinConfig
import com.alvabex.landscape.feed.specific.category.model.CategoryTabVHModel
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.view.setPaddingLeft
import com.ss.android.article.video.landscape.R

class FeedCategoryTabVH(private val vhModel: CategoryTabVHModel,
                        private val context: Context,
                        private val itemView: ViewGroup) : CategoryTabView {
    /**
     * Default skin until bindCategory replaces it. The init styling reads this default, and a
     * later bind restyles the tab with the new colours.
     */
    private var skinConfig: CategorySkinConfig = CategorySkinConfig.create(null)
    /**
     * The label is looked up once here, so itemView must contain this TextView or construction
     * throws through the non-null assertion.
     */
    private val channelNameTv = itemView.findViewById<TextView>(R.id.m_)!!
    private var selectedStatus = false
    /**
     * Starts from a dimension resource and is replaced by the real measured width at the end of
     * init; itemWidth copies whatever value this holds.
     */
    private var measuredWidth = defaultWidth
    private var itemWidth = measuredWidth


    /**
     * The shadow is the same in both styles, so only the text colour tells selected from
     * unselected.
     */
    private fun setSelectedStyle(process: Float) {
        channelNameTv.setShadowLayer(2.dp, 0f, 2f, DEFAULT_SHADOW_COLOR)
        channelNameTv.setTextColor(skinConfig.selectedTextColorInt)
    }

    // 1073741823 is the largest size a MeasureSpec can hold
    private fun measureView(view: View, widthMeasureSpec: Int = 1073741823, heightMeasureSpec: Int = 1073741823) {
        // AT_MOST with the largest size lets the view take its content size without any practical
        // bound.
        val newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.AT_MOST)
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.AT_MOST)
        view.measure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    private fun setUnSelectedStyle(process: Float) {
        channelNameTv.setShadowLayer(2.dp, 0f, 2f, DEFAULT_SHADOW_COLOR)

        channelNameTv.setTextColor(skinConfig.normalTextColorInt)
    }

    init {
        itemView.setViewVisibility(vhModel.visible)
        channelNameTv.text = vhModel.channelName
        val channelNamePaint = channelNameTv.paint
        channelNamePaint.isAntiAlias = true
        // Only the tab at index 0 drops its left padding here; the special category below drops it
        // too.
        if (vhModel.index == 0) {
            itemView.setPaddingLeft(0)
        }

        when {
            vhModel.categoryName == FeedCategory.instance.categoryRecommendAddiction -> {
                itemView.setPaddingLeft(0)
                // Bounds must be set by hand because setCompoundDrawables draws with the
                // drawable's own bounds. If getDrawable returns null, apply is skipped but run
                // still runs with a null receiver, so the label gets no leading icon and only the
                // 4 dp padding is set.
                XGContextCompat.getDrawable(context, R.drawable.cd)?.apply {
                    setBounds(0, 0, 28.dpInt, 28.dpInt)
                }.run {
                    channelNameTv.compoundDrawablePadding = 4.dpInt
                    channelNameTv.setCompoundDrawables(this, null, null, null)
                }
            }
        }
        setUnSelectedStyle(0f)
        // Measuring comes after the text, padding and icon are set, so the stored width includes
        // them, e.g. text plus 4 dp gap plus a 28 dp icon.
        measureView(itemView)
        measuredWidth = itemView.measuredWidth
        itemWidth = measuredWidth
    }

    override fun bindCategory(config: CategorySkinConfig) {
        // The old skin's normal colour must be read before the skin is replaced. If the old normal
        // and selected colours were equal, the tab is treated as unselected.
        val wasUnselected = channelNameTv.currentTextColor == skinConfig.normalTextColorInt
        skinConfig = config
        if (wasUnselected) setUnSelectedStyle(0f) else setSelectedStyle(0f)
    }

    override fun measureTabHeight(isSelected: Boolean): Int {
        // Returns the view's last measured width, which is the value from init unless the view has
        // been measured again since.
        return itemView.measuredWidth
    }

    override fun show() {
        setSelectedStyle(0f)
    }

    override fun getView(): View {
        return itemView
    }

    override fun setExpanded(isExpanded: Boolean) {
        selectedStatus = isExpanded
    }

    override fun hide() {
        setSelectedStyle(0f)
    }

    override fun release() {
        setUnSelectedStyle(0f)
    }

    companion object {
        private val DEFAULT_SHADOW_COLOR = R.color.dm.toColor

        /**
         * Read once, when the companion object is first initialised, so GlobalContext must already
         * hold the application at that point.
         */
        private val defaultWidth: Int = GlobalContext.getApplication().getResources().getDimensionPixelSize(R.dimen.fv)

        fun create(vhModel: CategoryTabVHModel, context: Context): FeedCategoryTabVH {
            // Inflating with a null parent means layout attributes on the XML root are not applied
            // until the view is added to a parent.
            val view = LayoutInflater.from(context).inflate(R.layout.fh, null) as FrameLayout
            return FeedCategoryTabVH(vhModel, context, view)
        }
    }

}
