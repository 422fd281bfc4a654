package com.alvabex.utility

import android.content.Context
import java.io.File
import java.io.RandomAccessFile

/**
 * Keeps the default WebView from failing at start when another process still holds the lock
 * file of this process's WebView data directory (Android P and later allow one process per
 * directory): a lock it cannot take is removed, so WebView makes a fresh one.
 */
object WebViewDataDirHelper {

    fun setupDataDirectory(isMainProcess: Boolean, context: Context) {
        val suffix = if (isMainProcess) "" else "_" + (android.app.Application.getProcessName() ?: return)
        val dataDir = context.applicationInfo.dataDir ?: return
        for (dir in arrayOf("app_webview", "app_hws_webview")) {
            val lockFile = File(dataDir, "$dir$suffix/webview_data.lock")
            if (lockFile.exists()) {
                tryLockOrDelete(lockFile)
            }
        }
    }

    private fun tryLockOrDelete(file: File) {
        try {
            RandomAccessFile(file, "rw").use { raf ->
                val lock = raf.channel.tryLock()
                if (lock != null) {
                    lock.release()
                } else {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            file.delete()
        }
    }
}
