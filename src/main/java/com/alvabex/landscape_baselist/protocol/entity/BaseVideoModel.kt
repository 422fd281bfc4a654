package com.alvabex.landscape_baselist.protocol.entity

typealias BaseVideoModel = BaseListEntity
