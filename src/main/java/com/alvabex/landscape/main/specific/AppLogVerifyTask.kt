/*
 * A named startup task whose run does no work when dispatched.
 */
package com.alvabex.landscape.main.specific

import com.bytedance.startup.idledispatcher.NameRunnable

class AppLogVerifyTask(name: String) : NameRunnable(name) {

    override fun run() {
    }
}
