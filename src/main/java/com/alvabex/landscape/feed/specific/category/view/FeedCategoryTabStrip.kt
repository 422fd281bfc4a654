/*
 * Shows one horizontally scrolling row of tabs for a ViewPager2. setAdapter has to run first: it
 * takes the pager from the adapter and registers a data observer and a page-change callback. Each
 * onChanged rebuilds all tab views from the adapter, which must be a FeedCategoryTabAdapter. Page
 * selection expands the selected tab and collapses the rest. Tab clicks are only forwarded to the
 * click listener with their position; the strip never changes the page itself.
 */
package com.alvabex.landscape.feed.specific.category.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.common.utility.UIUtils
import com.alvabex.landscape.feed.protocol.entity.CategorySkinConfig
import com.alvabex.landscape.feed.specific.category.model.CategoryTabVHModel

class FeedCategoryTabStrip(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

	private lateinit var tabsContainer: ViewGroup
	private val inflater: LayoutInflater

	/**
	 * Assigned only in setAdapter; rebuilding tabs or handling a page change before that call
	 * fails on the uninitialised lateinit.
	 */
	private lateinit var viewPager: ViewPager2

	private var adapter: ICategoryTabStripAdapter? = null
	private var tabClickListener: ICategoryTabClickListener? = null

	/**
	 * Number of tabs from the last rebuild; loops use it to index tabViews, so the two must stay
	 * in step.
	 */
	private var categoryCount = 0

	/**
	 * Starts at 0, which equals ViewPager2.SCROLL_STATE_IDLE; nothing in this class assigns it
	 * afterwards.
	 */
	private var scrollState = 0

	private var tabViews = mutableListOf<IFeedCategoryTabVH>()

	/**
	 * Only onChanged is overridden, so range notifications do not rebuild the tabs;
	 * notifyDataSetChanged does.
	 */
	private val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
		override fun onChanged() {
			notifyCategoryDataSetChanged()
		}
	}
	private var screenWidth: Int


	init {
		setWillNotDraw(false)
		clipToPadding = false
		inflater = LayoutInflater.from(context)
		screenWidth = UIUtils.getScreenWidth(context)
		initView()
	}

	private fun initView() {
		tabsContainer = LinearLayout(context).apply {
			clipChildren = false
			clipToPadding = false
			orientation = LinearLayout.HORIZONTAL
			layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}
		addView(tabsContainer)
	}

	/**
	 * The selected tab gets hide and is expanded; every other tab gets release and is collapsed.
	 */
	private fun changeCategoryTextColor(finalSelectedPosition: Int) {
		(0 until categoryCount).forEach {
			val tab = tabViews[it]
			if (it == finalSelectedPosition) {
				tab.hide()
				tab.setExpanded(true)
			} else {
				tab.release()
				tab.setExpanded(false)
			}
		}
	}

	private fun notifyCategoryDataSetChanged() {
		// The cast throws if some other ICategoryTabStripAdapter implementation was passed in.
		val fpagerAdapter = adapter as FeedCategoryTabAdapter
		categoryCount = fpagerAdapter.itemCount
		// Full rebuild: all old views and holders are discarded before new ones are created.
		tabsContainer.removeAllViews()
		tabViews.clear()
		(0 until categoryCount).forEach {
			val tabTitle: CharSequence = fpagerAdapter.getPageTitle(it) ?: return@forEach
			val enabled = fpagerAdapter.getPageVisible(it)
			val tabVH = createCategoryTabVH(CategoryTabVHModel(
					it,
					categoryCount,
					fpagerAdapter.getCategoryName(it),
					tabTitle, enabled))
			// Copied so each click listener reports its own tab's index.
			val position = it
			tabVH.view.setOnClickListener {
				tabClickListener?.onTabClick(position)
			}
			val config = adapter?.getCategorySkinConfig(it) ?: CategorySkinConfig.create(null)
			tabVH.bindCategory(config)
			tabViews.add(it, tabVH)
			// The first argument is the width, taken from measureTabHeight(true); -1 is
			// MATCH_PARENT for the height.
			val layoutParams = FrameLayout.LayoutParams(tabVH.measureTabHeight(true), -1)
			tabsContainer.addView(tabVH.view, it, layoutParams)
		}

		// Guards against a current page beyond the rebuilt tabs, for example after the list
		// shrinks.
		if (viewPager.currentItem < tabViews.size) {
			tabViews[viewPager.currentItem].show()
		}
	}

	private fun createCategoryTabVH(holder: CategoryTabVHModel) = FeedCategoryTabVH.create(holder, context)

	/**
	 * The pager is stored before the callbacks are registered, so they can read it. Calling this
	 * again registers one more observer and callback.
	 */
	fun setAdapter(adapter: ICategoryTabStripAdapter) {
		this.viewPager = adapter.getViewPager()
		this.adapter = adapter
		(adapter as FragmentStateAdapter).registerAdapterDataObserver(dataObserver)
		viewPager.registerOnPageChangeCallback(PageChangeListener())
	}

	fun setOnTabClickListener(listener: ICategoryTabClickListener) {
		this.tabClickListener = listener
	}

	private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

		private var previousState = ViewPager2.SCROLL_STATE_DRAGGING
		private var positionOffset = -1.0f
		private var lastPosition = -1
		private var selectedPosition = -1

		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		}

		/**
		 * Expands only the selected tab; changeCategoryTextColor then repeats the expand and
		 * collapse and adds hide or release.
		 */
		override fun onPageSelected(position: Int) {
			(0 until categoryCount).forEach {
				if (it == position) {
					tabViews[it].setExpanded(true)
				} else {
					tabViews[it].setExpanded(false)
				}
			}
			if (scrollState == ViewPager2.SCROLL_STATE_SETTLING || scrollState == ViewPager2.SCROLL_STATE_IDLE) {
				changeCategoryTextColor(position)
			}
			selectedPosition = position
		}

		override fun onPageScrollStateChanged(state: Int) {
		}

	}
}
