/*
 * Registers a FragmentHostAttacherTransitListener on the stack at construction, then, only while
 * enabled, wraps fragments in a ViewHost and runs a ViewHostInstaller on them.
 */
package com.alvabex.framework.ui.host

import androidx.fragment.app.Fragment

internal open class FragmentHostAttacher(private val viewHostStack: ViewHostObserver) {

    private var enabled = false

    init {
        viewHostStack.addTransitListener(FragmentHostAttacherTransitListener())
    }

    open fun attachFragment(fragment: Fragment) {
        if (!enabled) {
            return
        }

        ViewHostInstaller(ViewHost.createFragment(fragment), viewHostStack).install()
    }
}
