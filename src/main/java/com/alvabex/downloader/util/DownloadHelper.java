/*
 * Decides whether a download task may run on the current network and removes a task's files from
 * disk. Both static methods first offer the call to the shared fixer with a null receiver. If the
 * fixer returns a result, its value, unboxed as a Boolean, is the answer; otherwise the method
 * runs its own checks.
 */
package com.alvabex.downloader.util;

import com.alvabex.downloader.DownloadManager;
import com.alvabex.downloader.pojo.Task;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;

public class DownloadHelper {
    private static volatile IFixer __fixer_ly06__;

    public static boolean canDownload(Task task) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canDownload", "(Lcom/alvabex/downloader/pojo/Task;)Z", null, new Object[]{task});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The network type is read before the null check, so the network is queried even for a
        // null task, which then yields false.
        int networkType = NetworkUtils2.getNetworkType(DownloadManager.inst().getContext());
        if (task != null) {
            // Wi-Fi always allows the task, a mobile network allows it only when isOnlyWifi is
            // false, and a type that is neither gives false.
            return NetworkUtils2.isWifi(networkType) || (NetworkUtils2.isMobile(networkType) && !task.isOnlyWifi);
        }
        return false;
    }

    public static boolean deleteTaskFiles(Task task) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("deleteTaskFiles", "(Lcom/alvabex/downloader/pojo/Task;)Z", null, new Object[]{task});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (task == null) {
            return false;
        }
        File metaFile = new File(task.getMetaPath());
        // The temp file's name is the data path with ".temp" appended.
        File tempFile = new File(task.path + ".temp");
        File dataFile = new File(task.path);
        FileUtils2.delete(metaFile);
        FileUtils2.delete(tempFile);
        FileUtils2.delete(dataFile);
        // Success means none of the three files exists afterwards, so a task whose files were
        // already missing still returns true.
        return (metaFile.exists() || tempFile.exists() || dataFile.exists()) ? false : true;
    }
}
