package com.alvabex.feeddataflow.protocol.api

typealias IFeedParserProvider = FeedParserProvider
