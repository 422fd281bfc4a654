/*
 * Wraps the update dialog as an AbstractBlockTask whose priority is the ordinal of
 * HomeTaskPriority.UPDATE_DIALOG. run creates an UpdateDialog and ties its dismissal to
 * notifyFinish, so the task reports completion only once the dialog closes. It then shows the
 * dialog and records the showing on the helper. Each override consults the companion's fixer
 * first.
 */
package com.alvabex.landscape.update.dialog

import android.app.Activity
import android.content.DialogInterface
import com.alvabex.base.utils.HomeTaskPriority
import com.alvabex.utility.taskqueue.AbstractBlockTask
import com.veldavia.builddependencies.fixer.IFixer

class UpdateDialogTask(
    private val context: Activity,
    private val forceEnabled: Boolean
) : AbstractBlockTask() {
    override fun buildName(): String {
        val fix = __fixer_ly06__?.fix("getTaskName", "()Ljava/lang/String;", this, arrayOf<Any>())
        if (fix != null) {
            return fix.value as String
        }
        return "UpdateDialogTask"
    }

    override fun buildPriority(): Int {
        val fix = __fixer_ly06__?.fix("getTaskPriority", "()I", this, arrayOf<Any>())
        if (fix != null) {
            return fix.value as Int
        }
        // Because the priority is an enum ordinal, reordering the HomeTaskPriority constants
        // changes it.
        return HomeTaskPriority.UPDATE_DIALOG.ordinal
    }

    override fun run() {
        val fix = __fixer_ly06__?.fix("run", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        // The base run executes before the dialog is created.
        super.run()
        val dialog = UpdateDialog(
            context,
            forceEnabled
        )
        // A forced dialog is not dismissed by its button or by the back key. In that case this
        // listener, and therefore notifyFinish, is reached only by some other dismissal.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            val onDismissFix = __fixer_ly06__?.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, arrayOf<Any?>(dialog))
            if (onDismissFix != null) {
                return@OnDismissListener
            }
            notifyFinish()
        })
        dialog.show()
        // The showing is recorded only after show has been called on the dialog.
        UpdateDialogHelper.getInstance().recordShown()
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
