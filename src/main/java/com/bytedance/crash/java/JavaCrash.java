/*
 * Handles a Java crash by building a directory named after the crash uuid under the Java crash log
 * path, taking a crash lock on it, and passing the crash details to the assembly singleton with a
 * JavaCrashBaseCallback, which fills in and writes each report step. The lock is released after
 * assembly returns. needDisposeException accepts every throwable unless sFixer returns a result.
 */
package com.bytedance.crash.java;

import android.content.Context;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.runtime.assembly.CrashContextAssembly;
import com.bytedance.crash.util.FileUtils;
import com.bytedance.crash.util.LogPath;
import com.bytedance.crash.util.Stack;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;

public class JavaCrash implements ICrashDisposer {
    /**
     * When set and its fix call returns non-null, each method returns early or takes its result
     * from that call.
     */
    private static volatile IFixer sFixer;
    private final boolean mIsLaunch;
    private final Context mContext;

    public JavaCrash(final Context context, final boolean isLaunch) {
        this.mContext = context;
        mIsLaunch = isLaunch;
    }

    public static int priorCount() {
        return 6;
    }

    @Override
    public void disposeException(final long crashTime, final Thread thread, final Throwable throwable, final String uuid, File parentFile, final String crashMD5, final boolean tryIgnore) {
        IFixer fixer = sFixer;
        if (fixer != null && fixer.fix("disposeException", "(JLjava/lang/Thread;Ljava/lang/Throwable;Ljava/lang/String;Ljava/io/File;Ljava/lang/String;Z)V", this, new Object[]{Long.valueOf(crashTime), thread, throwable, uuid, parentFile, crashMD5, Boolean.valueOf(tryIgnore)}) != null) {
            return;
        }
        // The incoming parentFile argument is ignored and replaced, so the callback always writes
        // into the uuid directory under the Java crash log path.
        parentFile = new File(LogPath.getJavaCrashLogPath(mContext), uuid);
        parentFile.mkdirs();


        // Only a positive lock value is released afterwards; zero or negative means no lock is
        // held.
        final int lock = FileUtils.lockWhenCrash(parentFile);
        final boolean isOom = Stack.isOutOfMemoryError(throwable);
        CrashContextAssembly.getInstance().assemblyCrash(CrashType.JAVA, null,
                new JavaCrashBaseCallback(isOom, throwable, crashTime, crashMD5, tryIgnore, thread, uuid, parentFile, mIsLaunch),
                true);
        if (lock > 0) {
            FileUtils.unlockWhenCrash(lock);
        }
    }

    @Override
    public boolean needDisposeException(final Throwable throwable) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("needDisposeException", "(Ljava/lang/Throwable;)Z", this, new Object[]{throwable});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return true;
    }
}
