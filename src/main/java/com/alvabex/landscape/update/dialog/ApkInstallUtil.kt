/*
 * Builds an Intent that opens an APK file with the package-archive MIME type so the system
 * installer can handle it. The data URI comes from getFileProviderUri, which gives a FileProvider
 * content URI on Android P and later and a plain file URI before that. The read-grant flag is
 * added only on the same versions that get the content URI.
 */
package com.alvabex.landscape.update.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.alvabex.framework.ui.AbsApplication
import com.veldavia.builddependencies.fixer.IFixer
import java.io.File

object ApkInstallUtil {
    /**
     * Volatile so that a fixer set on one thread is seen on the others. While it is null, every
     * method runs its own body. When its fix call returns a non-null result, that result's value
     * is used in place of the body.
     */
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun getInstallApkIntent(file: File): Intent {
        val fix =
            __fixer_ly06__?.fix("getInstallApkIntent", "(Ljava/io/File;)Landroid/content/Intent;", null, arrayOf<Any>(file))
        if (fix != null) {
            return fix.value as Intent
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // This flag lets the intent be started from a non-Activity context as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(getFileProviderUri(file), "application/vnd.android.package-archive")
        // The grant is needed only for the content URI. The file URI used below P carries no
        // provider permission to grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    @JvmStatic
    private fun getFileProviderUri(file: File): Uri {
        val fix = __fixer_ly06__?.fix("getFileProviderUri", "(Ljava/io/File;)Landroid/net/Uri;", null, arrayOf<Any>(file))
        if (fix != null) {
            return fix.value as Uri
        }
        // 9.0之前还是用file://的方法，9.0以及之后才采用FileProvider的方法
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside
            // the paths configured for this authority.
            FileProvider.getUriForFile(AbsApplication.getInst(), "com.ss.android.uri.key.video.landscape", file)
        } else {
            Uri.fromFile(file)
        }
    }
}
