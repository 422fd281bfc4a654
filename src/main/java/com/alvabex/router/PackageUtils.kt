/*
 * Helpers for launching another installed app, reading push-related query parameters from router
 * URIs, and checking whether an APK file's package is already installed at the same or a newer
 * version.
 */
package com.alvabex.router

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import java.io.File

object PackageUtils {

    @JvmStatic
    fun getLaunchIntentForPackage(context: Context, packageName: String): Intent? {
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            return null
        }
        // The returned intent is given the launcher category if it lacks it, so it always carries
        // CATEGORY_LAUNCHER.
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        intent.setPackage(null)
        // NEW_TASK is needed because the given context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    @JvmStatic
    fun Uri.isFromPush() = !getQueryParameter("from_push").isNullOrEmpty()

    @JvmStatic
    fun Uri.getPkgName() = getQueryParameter("pkg_name")

    /**
     * 检查 filePath 指向的 APK 所属的包是否已安装，且已安装版本不低于该 APK 的版本
     */
    @JvmStatic
    fun isApkInstalled(context: Context?, filePath: String?): Boolean {
        var result = false
        if (context == null) return result
        // A null context or a null or empty path returns false without touching the file system.
        if (filePath == null || filePath.isEmpty()) return result
        try {
            val file = File(filePath)
            if (file.exists()) {
                val info = context.packageManager.getPackageArchiveInfo(
                    file.absolutePath,
                    PackageManager.GET_ACTIVITIES
                )
                if (info != null) {
                    val pkgName = info.packageName
                    val versionCode = info.versionCode
                    var pkgInfo: PackageInfo? = null
                    try {
                        pkgInfo =
                            context.packageManager.getPackageInfo(
                                pkgName,
                                PackageManager.GET_ACTIVITIES
                            )
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // An uninstalled package throws NameNotFoundException, which leaves pkgInfo
                    // null and the result false. For example, an APK with versionCode 120 against
                    // an installed 118 gives false, and an installed 120 or 125 gives true.
                    if (pkgInfo != null && versionCode <= pkgInfo.versionCode) {
                        result = true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return result
    }
}
