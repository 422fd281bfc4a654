package com.alvabex.landscape_baselist.specific.interact.child

import com.alvabex.landscape_baselist.protocol.interact.InteractiveLayer

/** The interaction controller as the list sees it: the interactive layer. */
typealias Child = InteractiveLayer
