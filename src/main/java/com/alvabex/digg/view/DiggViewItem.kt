package com.alvabex.digg.view

/** A like state as a view shows it: one of DiggState's type codes. */
interface DiggViewItem {
    fun getStateType(): Int
}
