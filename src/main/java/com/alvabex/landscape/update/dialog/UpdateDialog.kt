/*
 * Shows a dialog that offers an app update. The dialog is built once, at construction, from the
 * shared UpdateDialogHelper singleton. Its one button installs an APK that has already been
 * downloaded through ApkInstallUtil, or starts the download if there is none. Analytics events are
 * logged on show, on confirm and on install. Force mode applies only when the helper's isForce and
 * the constructor's forceEnabled are both true. In force mode the dialog stays open after the
 * click and ignores the back key and outside touches.
 */
package com.alvabex.landscape.update.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import com.alvabex.base.log.AppLogCompat
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

class UpdateDialog(
    private val context: Activity,
    private val forceEnabled: Boolean
) {
    private val updateHelper: UpdateDialogHelper
    /**
     * Only initDialog's own body assigns this. Because show and setOnDismissListener read it, they
     * need that body to have run.
     */
    private lateinit var updateDialog: LandscapeDialog

    init {
        updateHelper = UpdateDialogHelper.getInstance()
        // This has to run after updateHelper is assigned, because initDialog reads updateHelper.
        initDialog()
    }

    private fun isDownloaded(helper: UpdateDialogHelper): Boolean {
        val fix = __fixer_ly06__?.fix("isDownloaded", "(Lcom/alvabex/landscape/update/specific/UpdateHelper;)Z", this, arrayOf<Any>(helper))
        if (fix != null) {
            return fix.value as Boolean
        }
        // Counts as downloaded exactly when the helper holds a ready APK.
        return helper.updateReadyApk != null
    }

    private fun initDialog() {
        val fix = __fixer_ly06__?.fix("initDialog", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        val title = updateHelper.title
        var content = context.resources.getString(R.string.aaw)
        // The version is substituted into the format placeholder of the resource string.
        content = String.format(content, updateHelper.latestVersion)
        // Of the two message variants, the APK size is shown before the download and the update
        // notes after it (see the setMessage choice below).
        val contentWithApkSize = content +
                " \n " +
                UpdateDialogHelper.formatSize(
                    updateHelper.apkSize
                )
        val contentWithUpdateContent = content + " \n " + updateHelper.updateContent
        // Button text: forced and downloaded gives aau, forced and not downloaded gives aav, and
        // any non-forced update gives aat.
        val buttonTextResId = if (isForceUpdate(updateHelper)) {
            if (isDownloaded(updateHelper)) R.string.aau else R.string.aav
        } else R.string.aat
        updateDialog = LandscapeDialog.Builder(context)
            .setTitle(title)
            .setMessage(if (!isDownloaded(updateHelper)) contentWithApkSize else contentWithUpdateContent)
            .setCanBackDismiss(!isForceUpdate(updateHelper))
            .setCanceledOnTouchOutside(!isForceUpdate(updateHelper))
            .addButton(
                // The primary style: LandscapeDialog draws no button for any which but 2 and 3.
                2,
                buttonTextResId,
                !isForceUpdate(updateHelper)
            ) { dialog: DialogInterface?, which: Int ->
                val fix = __fixer_ly06__?.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, arrayOf<Any?>(dialog, which))
                if (fix != null) {
                    return@addButton
                }
                triggerUpdateClick()
            }
            .create().apply {
                // 强制更新时拦截返回键
                setOnKeyListener OnKeyListener@{ fixerDialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
                    val onKeyFix = __fixer_ly06__?.fix("onKey", "(Landroid/content/DialogInterface;ILandroid/view/KeyEvent;)Z", this@UpdateDialog, arrayOf<Any?>(fixerDialog, keyCode,
                        event
                    ))
                    if (onKeyFix != null) {
                        return@OnKeyListener onKeyFix.value as Boolean
                    }
                    // Returning true consumes the back key, so a forced dialog stays open.
                    // Returning false leaves the default handling, which dismisses the dialog
                    // because canBackDismiss was set.
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        return@OnKeyListener isForceUpdate(updateHelper)
                    }
                    false
                }
            }
    }

    private fun isForceUpdate(helper: UpdateDialogHelper): Boolean {
        val fix = __fixer_ly06__?.fix("isForceUpdate", "(Lcom/alvabex/landscape/update/specific/UpdateHelper;)Z", this, arrayOf<Any>(helper))
        if (fix != null) {
            return fix.value as Boolean
        }
        // For example, isForce true with forceEnabled false gives a plain, dismissible update.
        return helper.isForce && forceEnabled
    }

    private fun triggerUpdateClick() {
        val fix = __fixer_ly06__?.fix("updateClick", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        // prepare runs before the confirm event is built. That event's downloaded field is
        // therefore read after prepare and before any download starts.
        val helper = UpdateDialogHelper.getInstance()
        helper.prepare()
        sendUpgradeConfirmUpdate()
        // The downloaded state is checked on each click. Once an APK is ready, the click logs the
        // install and launches the installer instead of downloading again.
        if (isDownloaded(helper)) {
            sendUpgradeAppInstall()
            val intent = ApkInstallUtil.getInstallApkIntent(helper.updateReadyApk)
            context.startActivity(intent)
        } else {
            helper.setAutoDownload(true)
            helper.startDownload()
        }
        // A forced dialog is left showing after the click, so its dismiss listener does not fire
        // from this path.
        if (!isForceUpdate(helper)) {
            updateDialog.dismiss()
        }
    }

    private fun sendUpgradeConfirmUpdate() {
        val fix = __fixer_ly06__?.fix("sendUpgradeConfirmUpdate", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        val helper = UpdateDialogHelper.getInstance()
        val data = JSONObject()
        // Only put can throw here. The exception is swallowed, and the event is still sent with
        // whatever fields were added before the failure.
        try {
            data.put("from", "auto_popup")
            data.put("force", if (isForceUpdate(helper)) 1 else 0)
            data.put("downloaded", if (isDownloaded(helper)) 1 else 0)
            data.put("update_apk_version", helper.updateApkVersion.toString())
            data.put("url", helper.updateUrl)
        } catch (ignored: JSONException) {
        }
        AppLogCompat.onEventV3("upgrade_confirm_update", data)
    }

    private fun sendUpgradeAppInstall() {
        val fix = __fixer_ly06__?.fix("sendUpgradeAppInstall", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        val helper = UpdateDialogHelper.getInstance()
        // onInstallStart is called before the install event is logged and before the caller starts
        // the installer activity.
        helper.onInstallStart()
        val data = JSONObject()
        try {
            data.put("from", "auto_popup")
            data.put("force", if (isForceUpdate(helper)) 1 else 0)
            data.put("update_apk_version", helper.updateApkVersion.toString())
            // On this click path, auto is always 0.
            data.put("auto", 0)
        } catch (ignored: JSONException) {
        }
        AppLogCompat.onEventV3("upgrade_app_install", data)
    }

    private fun sendUpgradePopShow() {
        val fix = __fixer_ly06__?.fix("sendUpgradePopShow", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        val helper = UpdateDialogHelper.getInstance()
        val data = JSONObject()
        try {
            data.put("from", "auto_popup")
            data.put("update_apk_version", helper.updateApkVersion.toString())
            data.put("force", if (isForceUpdate(helper)) 1 else 0)
            data.put("downloaded", if (isDownloaded(helper)) 1 else 0)
        } catch (ignored: JSONException) {
        }
        AppLogCompat.onEventV3("upgrade_pop_show", data)
    }

    fun show() {
        val fix = __fixer_ly06__?.fix("show", "()V", this, arrayOf<Any?>())
        if (fix != null) {
            return
        }
        // The dialog is shown before the show event is logged.
        updateDialog.show()
        sendUpgradePopShow()
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        val fix = __fixer_ly06__?.fix("setOnDismissListener", "(Landroid/content/DialogInterface\$OnDismissListener;)V", this, arrayOf<Any?>(listener))
        if (fix != null) {
            return
        }
        // UpdateDialogTask uses this listener to learn when the dialog has closed.
        updateDialog.setOnDismissListener(listener)
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
