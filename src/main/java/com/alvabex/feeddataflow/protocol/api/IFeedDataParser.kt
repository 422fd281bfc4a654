package com.alvabex.feeddataflow.protocol.api

import com.alvabex.framework.entity.common.IFeedData

interface IFeedDataParser : FeedParser<IFeedData>
