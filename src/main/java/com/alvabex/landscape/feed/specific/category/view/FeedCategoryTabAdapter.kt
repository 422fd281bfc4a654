/*
 * Supplies the ViewPager2 pages, one fragment per category item, and is also the data source that
 * the tab strip reads titles, names and skin configs from. setData replaces the category list,
 * moves each cached fragment to its category's new position using the name stored in its
 * arguments, and then notifies observers. createFragment builds each page through
 * CategoryFragmentFactory, stamps the category name and a track node carrying channel_position
 * into its arguments, and caches it in fragmentMap. getItemId and containsItem key pages by
 * category name, so page state follows a category when the list is reordered. Positions outside
 * the list fall back to the default channel name or a blank Fragment.
 */
package com.alvabex.landscape.feed.specific.category.view

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import com.alvabex.landscape.feed.protocol.entity.CategorySkinConfig
import com.alvabex.landscape.feed.specific.category.CategoryFragmentFactory
import com.alvabex.landscape.feed.specific.category.model.CategoryListManager
import com.alvabex.landscape.feed.specific.category.model.ItemIdGenerator
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.getParentTrackNode
import com.alvabex.lib.track.setReferrerTrackNode

class FeedCategoryTabAdapter(fragment: Fragment, private val viewPager: ViewPager2) : FragmentStateAdapter(fragment),
		ICategoryTabStripAdapter {

	/**
	 * Ordered categories; an index here is both the ViewPager2 page position and the tab index in
	 * the strip.
	 */
	private val categoryItemList = mutableListOf<CategoryItem>()

	/**
	 * Title returned by getPageTitle for out-of-range positions; each non-empty setData replaces
	 * it.
	 */
	private var defaultChannel = CategoryListManager.defaultChannel
	private val categoryTitles = SparseArray<String>()
	/**
	 * Maps a page position to the last fragment created for it; setData rekeys it when positions
	 * shift.
	 */
	private val fragmentMap = HashMap<Int, Fragment>()

	/**
	 * An empty list is ignored, so the previous categories and default channel stay in place.
	 */
	fun setData(dataList: List<CategoryItem>, defaultChannel: String) {
		if (dataList.isEmpty()) {
			return
		}
		this.defaultChannel = defaultChannel
		if (categoryItemList.size == 0) {
			categoryItemList.addAll(dataList)
		} else {
			val newList = mutableListOf<CategoryItem>()
			newList.addAll(dataList)
			var removeIndex = HashSet<Int>()
			categoryItemList.forEach {
				val index = newList.indexOfFirst { item ->
					item.categoryName == it.categoryName
				}
				if (index >= 0) {
					removeIndex.add(index)
				}
			}
			categoryItemList.clear()
			categoryItemList.addAll(newList)
		}
		// Snapshot taken before clearing because the map is rebuilt from the stored category
		// names. For example, with A at 0 and B at 1, new data [B, A] moves B's fragment to 0 and
		// A's to 1. A fragment whose category is gone gets -1 and is dropped.
		val keptFragments = fragmentMap.values.toList()
		fragmentMap.clear()
		keptFragments.forEach { fg ->
			val index = findCategoryPosition(fg.arguments?.getString("fragment_key_category_name"))
			if (index >= 0) {
				fragmentMap[index] = fg
			}
		}
		// Reaches FeedCategoryTabStrip's onChanged observer, which rebuilds every tab.
		notifyDataSetChanged()
	}

	fun getCurrentCategoryItem(): CategoryItem? {
		// Null when the list is shorter than the current page, for example before any data
		// arrives.
		return categoryItemList.getOrNull(viewPager.currentItem)
	}

	fun getPageTitle(position: Int): CharSequence? {
		return if (position >= 0 && position < categoryItemList.size) categoryItemList[position].title else defaultChannel
	}

	fun getFragmentList() = fragmentMap.values.toMutableList()

	fun getPageVisible(position: Int) =
		if (position >= 0 && position < categoryItemList.size) categoryItemList[position].enabled else false

	override fun createFragment(position: Int): Fragment {
		return if (position >= 0 && position < categoryItemList.size) {
			val holder = viewPager.context
			val fg = CategoryFragmentFactory.create(holder, position, categoryItemList[position])
			// Guarantees a Bundle so the category-name key can be written; setData reads that key
			// back to remap the fragment.
			if (fg.arguments == null) {
				fg.arguments = Bundle()
			}
			fg.arguments?.putString("fragment_key_category_name", categoryItemList[position].categoryName)
			fg.arguments?.let {
				// Builds a new track node that holds the pager's parent node as its child and
				// records the page position as channel_position.
				val parent = viewPager.getParentTrackNode()
				val cn = SimpleTrackNode().also { it.addChild(parent) }
				cn.updateParams {
					it.put("channel_position", position)
				}
				it.setReferrerTrackNode(cn)
			}
			// This keeps the latest fragment for each position and overwrites it when the page is
			// recreated. Entries leave through removeFragment or when setData drops their category.
			fragmentMap[position] = fg
			fg
		} else {
			// Blank placeholder for a position that has no category.
			Fragment()
		}
	}

	fun getCategoryItemByPosition(position: Int) = categoryItemList.getOrNull(position)

	fun getFragment(position: Int) = if (!fragmentMap.containsKey(position)) null else fragmentMap[position]

	fun removeFragment(position: Int) {
		if (fragmentMap.containsKey(position)) {
			fragmentMap.remove(position)
		}
	}

	override fun getItemCount() = categoryItemList.size

	/**
	 * 活动频道（FeedCategory.instance.categoryRecommendAddiction）使用单独的 item ID，其余频道按频道名。
	 */
	override fun getItemId(position: Int): Long =
		if (categoryItemList[position].categoryName == FeedCategory.instance.categoryRecommendAddiction) {
			// A FragmentStateAdapter keys its fragments by item id, so the addiction channel keeps
			// one id at any position. Every other channel's id comes from its category name, so
			// it follows the category rather than the index.
			ItemIdGenerator.INSTANCE.addictionItemId.toLong()
		} else {
			categoryItemList[position].categoryName.hashCode().toLong()
		}

	/**
	 * Scans every position, so an id counts as present only while some current category still
	 * produces it.
	 */
	override fun containsItem(itemId: Long): Boolean =
		categoryItemList.indices.any { getItemId(it) == itemId }

	override fun getCategorySkinConfig(position: Int): CategorySkinConfig {
		// A missing item yields the config built from null.
		return categoryItemList.getOrNull(position)?.let { CategorySkinConfig.create(it) } ?: CategorySkinConfig.create(
				null)
	}

	override fun getViewPager() = viewPager

	fun getCategoryName(position: Int): String {
		return if (position >= 0 && position < categoryItemList.size) {
			categoryItemList[position].categoryName
		} else {
			// Falls back to CategoryListManager.defaultChannel, not the value that setData last
			// stored.
			CategoryListManager.defaultChannel
		}
	}

	/**
	 * Returns the index of the first matching name. A null key or an absent name gives -1.
	 */
	fun findCategoryPosition(categoryKey: String?): Int {
		var index = -1
		categoryKey?.let {
			categoryItemList.forEachIndexed { f_index, categoryItem ->
				if (categoryItem.categoryName == categoryKey) {
					index = f_index
					// Leaves the let block, so later duplicates of the name cannot overwrite the
					// first index.
					return@let
				}
			}
		}
		return index
	}
}
