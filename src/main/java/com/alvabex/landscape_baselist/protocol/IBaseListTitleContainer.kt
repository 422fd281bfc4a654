package com.alvabex.landscape_baselist.protocol

typealias IBaseListTitleContainer = BaseListTitleContainer
