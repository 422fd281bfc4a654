/*
 * Decides whether the current process is the first to hold an exclusive lock on
 * "pull_process.lock" in the app's files directory. getInstance lazily builds one shared instance
 * with double-checked locking. tryLock creates the file if needed, then isFirstProcess opens it
 * and tries a non-blocking channel lock. The outcome is cached in attempted and firstProcess, so
 * only the first tryLock call touches the file and later calls return the same answer. An acquired
 * lock stays in fileLock and is not released by this class.
 */
package com.ss.android.pull.helper;

import android.content.Context;

import com.bytedance.push.utils.LogUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.util.MessageUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class FileLockHelper {
    private static volatile IFixer __fixer_ly06__;

    private final String lockFileName = "pull_process.lock";

    private FileLock fileLock;
    private RandomAccessFile lockFile;

    private volatile static FileLockHelper instance;
    /**
     * attempted is set to true before any file work, so even a call that throws is not retried. In
     * that case firstProcess stays false.
     */
    private boolean attempted;
    private boolean firstProcess;

    private FileLockHelper() {

    }

    public static FileLockHelper getInstance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInstance", "()Lcom/ss/android/pull/helper/FileLockHelper;", null,
                    new Object[0]);
            if (result != null) {
                return (FileLockHelper) result.value;
            }
        }
        if (instance == null) {
            synchronized (FileLockHelper.class) {
                if (instance == null) {
                    instance = new FileLockHelper();
                }
            }
        }
        return instance;
    }

    private boolean isFirstProcess(File lockFile2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFirstProcess", "(Ljava/io/File;)Z", this, new Object[]{lockFile2});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if(!lockFile2.exists()) {
            return false;
        }
        try {
            // Mode "rwd" opens the file for reading and writing, with content updates written
            // synchronously. The exists check above makes sure the file is already there.
            lockFile = new RandomAccessFile(lockFile2,"rwd");
            // FileChannel.tryLock does not wait: it returns null when another process holds the
            // lock, and it can throw if this JVM already holds an overlapping lock.
            FileLock lock = lockFile.getChannel().tryLock();
            if (lock != null) {
                fileLock = lock;
            } else {
                // The file is closed only when no lock was obtained. On success it stays open,
                // because closing the channel would release the lock.
                lockFile.close();
            }
            if (fileLock != null && fileLock.isValid()) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            if (throwable instanceof IOException) {
                throwable.getMessage().contains("fcntl failed: EAGAIN");
            }
            return false;
        }
    }

    /**
     * Synchronized on the instance so that two threads cannot both pass the attempted check and
     * open the lock file twice.
     */
    public synchronized boolean tryLock(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("tryLock", "(Landroid/content/Context;)Z", this, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        try {
            if (attempted) {
                return firstProcess;
            }
            attempted = true;
            File file = new File(context.getFilesDir(), lockFileName);
            // A directory at this path would make createNewFile fail, so it is removed first.
            // File.delete only succeeds if that directory is empty.
            if (file.isDirectory()) {
                file.delete();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            firstProcess = isFirstProcess(file);
            if (LogUtils.debug()) {
                LogUtils.d("FileLockHelper", "isFirstLockFile: sIsFirst = " + firstProcess + "  process = " + MessageUtils.getCurProcessName(context) + file.getPath());
            }
            return firstProcess;
        } catch (Throwable throwable) {
            firstProcess = false;
            return firstProcess;
        }
    }
}
