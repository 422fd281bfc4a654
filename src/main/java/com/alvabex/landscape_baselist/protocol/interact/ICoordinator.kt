package com.alvabex.landscape_baselist.protocol.interact

/** A container the interaction controller drives: the coordinator listener under its controller name. */
typealias ICoordinator = CoordinatorListener
