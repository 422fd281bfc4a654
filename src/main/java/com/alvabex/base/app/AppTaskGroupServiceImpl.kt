/*
 * Forwards the startup experiment call to a new AppTaskGroup, unless a fixer is set and its fix
 * call returns a non-null result.
 */
package com.alvabex.base.app

import android.app.Application
import com.alvabex.startup.task.AppTaskGroup
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.base.app.BaseApplication

class AppTaskGroupServiceImpl : IAppTaskGroupService {
    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
    override fun startUpExperiment(application: Application) {
        val fix = fixer
        if (fix != null && fix.fix("startUpExperiment",
                "(Landroid/app/Application;)V",
                this, arrayOf<Any?>(application)) != null) return
        // The caller must pass a BaseApplication; any other Application subclass makes this cast
        // throw ClassCastException.
        AppTaskGroup().startUpExperiment(application as BaseApplication)
    }
}
