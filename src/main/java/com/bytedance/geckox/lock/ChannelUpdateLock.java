/*
 * Grants a non-blocking update lock per access key by combining an in-process ReentrantLock with a
 * FileLock for the same key. tryLock takes the in-process lock first and then the file lock. It
 * returns null if the in-process lock is busy, if FileLock.tryLock returns null, or if it throws,
 * which is reported through ErrorReporter. unLock releases the file lock and then the in-process
 * lock, and both methods run under the lockMap monitor. Each non-null result should get one unLock
 * call from the thread that obtained it, since ReentrantLock.unlock throws if the caller does not
 * hold it.
 */
package com.bytedance.geckox.lock;

import com.bytedance.geckox.utils.ErrorReporter;
import com.bytedance.geckox.utils.FileLock;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ChannelUpdateLock {
    private static volatile IFixer __fixer_ly06__;
    /**
     * One ReentrantLock per access key, created on first request and never removed here; read and
     * written only inside synchronized (lockMap).
     */
    private static final Map<String, Lock> lockMap = new HashMap();
    private String name;
    private FileLock fileLock;

    private ChannelUpdateLock(String name, FileLock fileLock) {
        this.name = name;
        this.fileLock = fileLock;
    }

    public static ChannelUpdateLock tryLock(String accessKey) throws Exception {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("tryLock", "(Ljava/lang/String;)Lcom/bytedance/geckox/lock/ChannelUpdateLock;", null, new Object[]{accessKey})) != null) {
            return (ChannelUpdateLock) fix.value;
        }
        synchronized (lockMap) {
            Lock lock = (Lock) lockMap.get(accessKey);
            if (lock == null) {
                lock = new ReentrantLock();
                lockMap.put(accessKey, lock);
            }
            // Fails fast instead of waiting; every failure path below releases this lock again, so
            // a null result never leaves it held.
            if (!lock.tryLock()) {
                return null;
            }
            FileLock fileLock;
            try {
                fileLock = FileLock.tryLock(accessKey);
            } catch (Exception e) {
                lock.unlock();
                ErrorReporter.report(new RuntimeException(e));
                return null;
            }
            if (fileLock == null) {
                lock.unlock();
                return null;
            }
            return new ChannelUpdateLock(accessKey, fileLock);
        }
    }

    public void unLock() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("unLock", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        synchronized (lockMap) {
            try {
                this.fileLock.unlock();
                this.fileLock.release();
            } finally {
                lockMap.get(this.name).unlock();
            }
        }
    }
}
