package com.alvabex.landscape_baselist.protocol.block

typealias IBaseBlockService = BaseListProtocol
