package com.alvabex.landscape_baselist.specific.interact.layout

import com.alvabex.landscape_baselist.specific.interact.drawerpanel.DrawerPanel

/** A panel shown in the interaction drawer: the drawer panel under the name its stack uses. */
typealias DrawerLayout = DrawerPanel
