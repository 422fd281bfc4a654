/*
 * Provides a blocking lock per access key that pairs a FileLock with an in-process ReentrantLock,
 * all behind one global threadLock. lock waits for threadLock, then the file lock, then the key's
 * lock. On any failure it releases whatever it took and rethrows. unLock releases the file lock,
 * then the key lock, and finally threadLock. Because threadLock stays held between the two calls,
 * only one thread at a time can hold an instance, whatever the key.
 */
package com.bytedance.geckox.lock;

import com.bytedance.geckox.utils.FileLock;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SelectChannelVersionLock {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Per-key locks, created on demand and never removed here; read and written only while
     * threadLock is held.
     */
    private static final Map<String, Lock> lockMap = new HashMap();
    // Held from a successful lock() until the matching unLock().
    private static ReentrantLock threadLock = new ReentrantLock();
    private String name;
    private FileLock fileLock;

    private SelectChannelVersionLock(String name, FileLock fileLock) {
        this.name = name;
        this.fileLock = fileLock;
    }

    public static SelectChannelVersionLock lock(String accessKey) throws Throwable {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("lock", "(Ljava/lang/String;)Lcom/bytedance/geckox/lock/SelectChannelVersionLock;", null, new Object[]{accessKey})) != null) {
            return (SelectChannelVersionLock) fix.value;
        }
        threadLock.lock();
        FileLock fileLock = null;
        Lock lock = null;
        try {
            fileLock = FileLock.lock(accessKey);
            lock = lockMap.get(accessKey);
            if (lock == null) {
                lock = new ReentrantLock();
                lockMap.put(accessKey, lock);
            }
            lock.lock();
            return new SelectChannelVersionLock(accessKey, fileLock);
        } catch (Throwable e) {
            threadLock.unlock();
            if (lock != null) {
                lock.unlock();
            }
            if (fileLock != null) {
                fileLock.unlock();
                fileLock.release();
            }
            throw e;
        }
    }

    public void unLock() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("unLock", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        // The finally block releases threadLock even if the file unlock throws, so other threads
        // waiting in lock are not blocked forever.
        try {
            this.fileLock.unlock();
            this.fileLock.release();
            Lock lock = (Lock) lockMap.get(this.name);
            if (lock != null) {
                lock.unlock();
            }
        } finally {
            threadLock.unlock();
        }
    }
}
