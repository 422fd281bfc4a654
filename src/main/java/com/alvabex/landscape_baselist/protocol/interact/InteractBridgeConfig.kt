package com.alvabex.landscape_baselist.protocol.interact

/** What the player's bridge layer calls into the interaction controller: its panel view. */
typealias InteractBridgeConfig = InteractivePanelView
