package com.alvabex.landscape.feed.specific.category.entity

typealias CategoryQueryObj = CategoryCache
