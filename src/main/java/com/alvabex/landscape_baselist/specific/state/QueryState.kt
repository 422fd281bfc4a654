package com.alvabex.landscape_baselist.specific.state

import com.alvabex.landscape_baselist.specific.result.ListState

typealias QueryState = ListState
