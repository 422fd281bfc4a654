package com.alvabex.digg.view

import android.view.View
import android.view.ViewGroup

/**
 * Where the super-like animation flies: the parent whose overlay it is drawn in and the view it
 * lands on (the author's avatar).
 */
interface IGetSuperDiggAnchorViews {
    fun getParentView(): ViewGroup?

    fun getAnchorView(): View?
}
