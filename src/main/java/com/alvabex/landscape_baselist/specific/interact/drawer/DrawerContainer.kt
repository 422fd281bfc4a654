/*
 * Wraps a FrameLayout created from the given context and exposes it through an overridable view
 * property.
 */
package com.alvabex.landscape_baselist.specific.interact.drawer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class DrawerContainer(context: Context) : DrawerTag {
    private var container: ViewGroup = FrameLayout(context)

    open val view: View? get() = container
}
