package com.alvabex.feeddataflow.protocol.model

typealias Request = FeedRequest
