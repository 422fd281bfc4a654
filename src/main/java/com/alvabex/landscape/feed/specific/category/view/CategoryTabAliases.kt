package com.alvabex.landscape.feed.specific.category.view

typealias ICategoryTabStripAdapter = CategoryPager

typealias ICategoryTabClickListener = PageSelectListener

typealias IFeedCategoryTabVH = CategoryTabView
