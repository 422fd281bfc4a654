/*
 * Subclass of DrawerContainer that adds no behavior of its own.
 */
package com.alvabex.landscape_baselist.specific.interact.drawer

import android.content.Context

open class DefaultDrawerContainer(context: Context) : DrawerContainer(context)
