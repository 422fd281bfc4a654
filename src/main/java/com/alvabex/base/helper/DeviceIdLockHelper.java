/*
 * Coordinates startup threads that need AppLog's server device id and install id before they
 * proceed. The main thread calls startInit to hold tryLockMutex and finishInit to release it, so
 * tryLock callers on other threads block on the mutex until init is done. Each caller then waits
 * on deviceIdCondition for up to deviceIdTimeout ms, until notifyDeviceIdCondition signals it. A
 * separate firstFeedLock is held by tryFirstFeedLock around the privacy dialog and released by
 * onPermissionOk. Every method yields to __fixer_ly06__ when it returns a non-null result.
 */
package com.alvabex.base.helper;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.base.monitor.MonitorReporter;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class DeviceIdLockHelper {
    private static volatile IFixer __fixer_ly06__;
    // 等待 did、iid 准备好时使用的锁
    private static final ReentrantLock tryLockMutex = new ReentrantLock();
    /**
     * Bound to tryLockMutex: await in tryLock gives up the mutex while waiting, which lets
     * notifyDeviceIdCondition lock it and signal.
     */
    private static final Condition deviceIdCondition = tryLockMutex.newCondition();

    // 可以弹出隐私弹框时持有的锁，用户同意后释放
    private static final ReentrantLock firstFeedLock = new ReentrantLock();

    // 锁等待的超时时间
    private static long deviceIdTimeout = 4000;

    // 权限弹框同意的时间
    public static long permissionOkTime = -1;

    // did, iid 是否准备好了
    private static boolean deviceIdsReady = false;

    public static void startInit() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("startInit", "()V", null, new Object[0]) != null) {
            return;
        }

        // checkMainThread throws off the main thread, so only the main thread can own this hold.
        // The tryLock below does not block; if another thread already holds the mutex, the main
        // thread simply goes on without it.
        checkMainThread();

        // 主线程持有此 lock，直到 finishInit 释放
        tryLockMutex.tryLock();
    }

    public static void tryFirstFeedLock(int timeout) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryFirstFeedLock", "(I)V", null, new Object[]{Integer.valueOf(timeout)}) != null) {
            return;
        }

        // 可以弹出隐私弹框时加锁，直到 onPermissionOk 释放
        if (AppLaunchMonitor.canShowPrivacyDialog()) {
            // Blocking lock, released by onPermissionOk. The new timeout applies only when the
            // dialog can be shown; for example, tryFirstFeedLock(2000) shortens later tryLock
            // waits from the default 4000 ms to 2000 ms.
            firstFeedLock.lock();
            deviceIdTimeout = timeout;
        }
    }

    /**
     * Returns true when both ids are non-empty, either at the first read or after a signal arrives
     * within deviceIdTimeout. It returns false on timeout, on interrupt, or when the ids are still
     * empty after a wakeup. With withLog, flags go into params and exactly one check_iid duration
     * report is sent on each path.
     */
    public static boolean tryLock(boolean withLog) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("tryLock", "(Z)Z", null, new Object[]{Boolean.valueOf(withLog)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        // 如果 deviceId 准备好了，直接返回 true
        if (deviceIdsReady) return true;
        JSONObject params = new JSONObject();
        if (withLog) {
            try {
                params.put("new_user", AppLaunchMonitor.isNewUserFirstLaunch() ? 1 : 0);
                // pre_m is 1 on devices below API 23.
                params.put("pre_m", Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 1 : 0);
            } catch (Throwable ignored) {
            }
        }

        try {
            // 阻塞等待，直到 deviceId 准备好 或者 到超时时间
            String serverDeviceId;
            String installId;
            // This blocks while the main thread is between startInit and finishInit.
            tryLockMutex.lock();
            try {
                serverDeviceId = AppLog.getServerDeviceId();
                installId = AppLog.getInstallId();
                if (withLog) {
                    try {
                        if (!TextUtils.isEmpty(serverDeviceId)) {
                            params.put("did_0", 1);
                        } else {
                            params.put("did_0", 0);
                        }

                        if (!TextUtils.isEmpty(installId)) {
                            params.put("iid_0", 1);
                        } else {
                            params.put("iid_0", 0);
                        }
                    } catch (Throwable ignored) {

                    }
                }
                // 如果 did、iid 都获取到了，直接 return true
                if (!TextUtils.isEmpty(serverDeviceId) && !TextUtils.isEmpty(installId)) {
                    // 获取到了直接返回
                    if (withLog) {
                        MonitorReporter.monitorDuration("check_iid", params, null);
                    }
                    // The early return does not set deviceIdsReady, so later calls still take the
                    // mutex and read the ids again.
                    return true;
                }

                // 走到这里，说明 did、iid 还未获取到，需要等待

                // 最长阻塞 deviceIdTimeout 毫秒
                boolean ret = deviceIdCondition.await(deviceIdTimeout, TimeUnit.MILLISECONDS);
                // 如果获取超时了，解锁后记录日志并 return false
                if (ret) {
                    // 被唤醒后重新读取 did、iid
                    serverDeviceId = AppLog.getServerDeviceId();
                    installId = AppLog.getInstallId();
                    if (withLog) {
                        try {
                            if (!TextUtils.isEmpty(serverDeviceId)) {
                                params.put("did_0_after", 1);
                            } else {
                                params.put("did_0_after", 0);
                            }

                            if (!TextUtils.isEmpty(installId)) {
                                params.put("iid_0_after", 1);
                            } else {
                                params.put("iid_0_after", 0);
                            }
                        } catch (Throwable ignored) {

                        }
                        MonitorReporter.monitorDuration("check_iid", params, null);
                    }

                    // Only this path after a signal sets the ready flag, and once true, later
                    // tryLock and notifyDeviceIdCondition calls return at once.
                    deviceIdsReady = !TextUtils.isEmpty(serverDeviceId) && !TextUtils.isEmpty(installId);
                    return deviceIdsReady;
                }
            } finally {
                // The finally releases the mutex on every exit, so the timeout logging below runs
                // without it.
                tryLockMutex.unlock();
            }
        } catch (InterruptedException ignored) {
        }

        // Reached when await timed out or the thread was interrupted. The ids are read again only
        // for the log, and the result stays false even if they arrived meanwhile.
        if (withLog) {
            try {
                String serverDeviceId = AppLog.getServerDeviceId();
                String installId = AppLog.getInstallId();
                if (!TextUtils.isEmpty(serverDeviceId)) {
                    params.put("did_0_after", 1);
                } else {
                    params.put("did_0_after", 0);
                }

                if (!TextUtils.isEmpty(installId)) {
                    params.put("iid_0_after", 1);
                } else {
                    params.put("iid_0_after", 0);
                }
            } catch (Throwable ignored) {

            }
            MonitorReporter.monitorDuration("check_iid", params, null);
        }

        return false;
    }

    public static void finishInit() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("finishInit", "()V", null, new Object[0]) != null) {
            return;
        }

        checkMainThread();

        try {
            // Releases the main thread's hold from startInit. If that tryLock never acquired the
            // mutex, the IllegalMonitorStateException is ignored.
            tryLockMutex.unlock();
        } catch (IllegalMonitorStateException ignored) {
        }
    }

    // 在 notifyDeviceIdCondition 和 tryLock API 里面分别对 tryLockMutex 加锁，以保证线程安全
    public static void notifyDeviceIdCondition() {
        // signalAll wakes every tryLock waiter, and the Condition requires its lock to be held. A
        // signal sent before a waiter reaches await is not kept, which is why tryLock reads the
        // ids under this same lock before waiting. Called from another thread, this blocks until
        // finishInit runs.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyDeviceIdCondition", "()V", null, new Object[0]) != null) {
            return;
        }

        // 如果 deviceId 准备好了，直接返回
        if (deviceIdsReady) return;

        tryLockMutex.lock();
        try {
            deviceIdCondition.signalAll();
        } catch (IllegalMonitorStateException ignored) {
        } finally {
            tryLockMutex.unlock();
        }
    }

    // tryFirstFeedLock 对 firstFeedLock 加锁，onPermissionOk 解锁
    public static void onPermissionOk() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onPermissionOk", "()V", null, new Object[0]) != null) {
            return;
        }

        // The time is recorded before the thread check, so it is set even when checkMainThread
        // then throws.
        permissionOkTime = System.currentTimeMillis();

        checkMainThread();

        try {
            // An unlock by a thread that does not hold firstFeedLock throws, and that exception is
            // ignored here.
            firstFeedLock.unlock();
        } catch (IllegalMonitorStateException ignored) {
        }
    }

    /**
     * A new user's first launch always gets false; in every other case the SDK settings flag
     * decides.
     */
    public static boolean optEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("optEnable", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        // 如果是新用户，不启用该优化
        if (AppLaunchMonitor.isNewUserFirstLaunch()) return false;
        return LandscapeSettings.Companion.getInstance().getSdkSettings().getOptEnable().get();
    }

    private static void checkMainThread() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("checkMainThread", "()V", null, new Object[0]) != null) {
            return;
        }

        // Any thread other than the main looper's is rejected with a RuntimeException.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new RuntimeException("Only main thread can call this method.");
        }
    }
}
