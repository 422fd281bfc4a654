/*
 * Builds a multi-line debug text about the build, account and device, starting from a "vX Build Y"
 * line. getDebugUserInfo calls getReleaseBuildString, which calls getCorrectVersionName, and then
 * appends one "key: value" line per field. It skips an empty branch name or commit id and chooses
 * between the applied and installed patch version. Every function first offers its call to the
 * file-level iFixer and returns the fixer's value when the result is non-null.
 */
package com.alvabex.landscape.profile.specific.cache

import android.text.TextUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.utils.AbiUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.veldavia.builddependencies.fixer.PatchManager
import com.ss.android.common.applog.AppLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Volatile
private var iFixer: IFixer? = null

fun getDebugUserInfo(): String? {
    val fix = iFixer?.fix("getDebugUserInfo", "()Ljava/lang/String;", null, arrayOf<Any>())
    if (fix != null) {
        return fix.value as String?
    }
    // getReleaseBuildString returns a non-null String, so the let block runs and its last
    // expression, info.toString(), becomes the result.
    return getReleaseBuildString()?.let {
        val info = StringBuilder(it)
        info.append("\nuid: ").append(
            ServiceManager.getService(
                IAccountService::class.java
            ).iSpipeData.userId
        )
        info.append("\ndevice_id: ").append(AppLog.getServerDeviceId())
        info.append("\napp_version: ").append(AbsApplication.getInst().manifestVersionCode)
        info.append("\napi_version: ").append(AbsApplication.getInst().versionCode)
        info.append("\nupdate_version: ").append(AbsApplication.getInst().updateVersionCode)
        info.append("\nchannel: ").append(AbsApplication.getInst().channel)
        // branch_name and commit_id come from the build config; an empty value leaves its line out.
        val branchName = GlobalContext.getBuildConfig().gitBranchName
        val commitId = GlobalContext.getBuildConfig().gitCommitId
        if (!TextUtils.isEmpty(branchName)) {
            info.append("\nbranch_name: ").append(branchName)
        }
        if (!TextUtils.isEmpty(commitId)) {
            // A longer commit id is cut to its first 9 characters, so a 40-character hash shows
            // only its 9-character prefix.
            info.append("\ncommit_id: ").append(if (commitId.length > 9) commitId.substring(0, 9) else commitId)
        }
        // The applied version comes first. Only when it is null is the installed version read and
        // marked " (not main process)", and if both are null no patch line is written.
        var patchVersion = PatchManager.getAppliedVersion()
        if (patchVersion != null) {
            info.append("\npatch version: ").append(patchVersion)
        } else {
            patchVersion = PatchManager.getInstalledPatchVersion(GlobalContext.getApplication())
            if (patchVersion != null) {
                info.append("\npatch version: ").append(patchVersion).append(" (not main process)")
            }
        }
        info.append("\nfirst_activation: ").append(getActivationTime())
        info.append("\ncpu_abi: ").append(AbiUtils.getCpuAbi())
        info.append("\nhost_abi: ").append(AbiUtils.getHostAbi())
        info.toString()
    }
}

fun getReleaseBuildString(): String {
    val fix = iFixer?.fix("getReleaseBuildString", "()Ljava/lang/String;", null, arrayOf<Any>())
    if (fix != null) {
        return fix.value as String
    }
    return ("v" + getCorrectVersionName() +
            " Build " + AbsApplication.getInst().releaseBuild)
}

fun getCorrectVersionName(): String {
    val fix = iFixer?.fix("getCorrectVersionName", "()Ljava/lang/String;", null, arrayOf<Any>())
    if (fix != null) {
        return fix.value as String
    }
    // The part before the first dot is lowered by 4 only if the result stays positive: "12.3.0"
    // becomes "8.3.0", while "4.1" (gives 0) and "abc.1" (NumberFormatException, caught) stay
    // unchanged. A version with no dot or a leading dot is also kept as is.
    var version = AbsApplication.getInst().version
    if (!TextUtils.isEmpty(version)) {
        val index = version.indexOf('.')
        if (index > 0) {
            val majorVersion = version.substring(0, index)
            try {
                val eightVersion = Integer.valueOf(majorVersion) - 4
                if (eightVersion > 0) {
                    version = eightVersion.toString() + version.substring(index)
                }
            } catch (e: NumberFormatException) {
            }
        }
    } else {
        // An empty version name falls back to the manifest version, and "1.0.0" is returned if
        // that is empty too.
        version = AbsApplication.getInst().manifestVersion
    }
    return if (TextUtils.isEmpty(version)) "1.0.0" else version
}

private fun getActivationTime(): String? {
    val fix = iFixer?.fix("getActivationTime", "()Ljava/lang/String;", null, arrayOf<Any>())
    if (fix != null) {
        return fix.value as String
    }
    val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
    // The server time is multiplied by 1000 before becoming a Date, so it is read as seconds,
    // while the local time is used directly as milliseconds. The local value is read only when the
    // server value is 0 or less, and "none" results when both are. The !! throws if a read setting
    // holds null.
    val firstInstallTime = AppSettings.inst().mServerFirstInstallTime.get()!!.toLong()
    return if (firstInstallTime > 0) {
        format.format(Date(firstInstallTime * 1000))
    } else {
        val firstInstallTimeLocal = AppSettings.inst().mFirstInstallTime.get()!!.toLong()
        if (firstInstallTimeLocal > 0) {
            format.format(Date(firstInstallTimeLocal))
        } else {
            "none"
        }
    }
}
