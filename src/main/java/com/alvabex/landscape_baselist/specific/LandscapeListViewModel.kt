package com.alvabex.landscape_baselist.specific

typealias LandscapeListViewModel = FeedListViewModel
