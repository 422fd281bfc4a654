/*
 * Maps each Type to the provider that builds its graph. The three providers in this package create
 * a new builder and a new listener on every call.
 */
package com.alvabex.startup.task.base

import com.bytedance.startup.TaskGraph
import com.alvabex.startup.task.AppStartupTasks

object TaskGraphFactory {

    fun getTaskGraph(type: Type): TaskGraph {
        // The when is exhaustive over the enum, so adding a Type stops compilation until a branch
        // for it is written.
        return when(type) {
            Type.FEED -> {
                FeedTaskGraphProvider.generateTaskGraph();
            }
            Type.MAIN -> {
                MainTaskGraphProvider.generateTaskGraph();
            }
            Type.SETTINGS -> {
                SettingsTaskGraphProvider.generateTaskGraph();
            }
            Type.APPLICATION -> {
                AppStartupTasks.generateTaskGraph()
            }
        }
    }

    enum class Type {
        FEED,
        SETTINGS,
        MAIN,
        APPLICATION
    }
}
