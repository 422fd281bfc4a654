package com.alvabex.feeddataflow.protocol.model

typealias FeedResponseModel<T> = FeedResponse<T>
