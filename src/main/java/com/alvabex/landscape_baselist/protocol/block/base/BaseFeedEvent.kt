package com.alvabex.landscape_baselist.protocol.block.base

typealias BaseFeedEvent = ListEvent
