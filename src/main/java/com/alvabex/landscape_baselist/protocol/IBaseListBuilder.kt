package com.alvabex.landscape_baselist.protocol

typealias IBaseListBuilder = ListBuilder
