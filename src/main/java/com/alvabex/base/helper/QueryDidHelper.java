/*
 * Lets the first stream-feed request of a new user on a pre-Q device go out with a temporary id,
 * queryDid, appended as device_id. needQueryAgain later compares it with the real server device id
 * and asks for the request to be repeated when they differ. queryDidState drives this: 2 means
 * ready to append, 3 means appended, and -1 means cancelled or cleared. The main thread holds
 * queryDidLock from tryQueryDidLock until queryDidUnLock, and notifyDeviceIdCondition signals
 * queryDidCondition under it. postQueryDidLog reports the outcome flags as a query_did event.
 * Every method yields to __fixer_ly06__ when it returns a non-null result.
 */
package com.alvabex.base.helper;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.Logger;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.base.utils.EventReporter;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryDidHelper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set only by tryQueryDidLock and reset by clear. When false, notifyDeviceIdCondition and
     * needQueryAgain return without doing anything.
     */
    public static boolean useQueryDid = false;
    /**
     * 0 until first set; clear sets it to -1, not back to 0.
     */
    public static int queryDidState;
    public static String queryDid = null;
    public static int queryDidTries = 0;

    private static long queryDidAwaitCost;
    private static boolean queryDidNotEmpty = false;
    private static boolean didEmpty = false;
    /**
     * Reported as append_query_did by postQueryDidLog.
     */
    private static boolean appendedQueryDid = false;
    private static boolean getDidTimeOut = false;
    private static boolean checkQueryDidSameAsDid = false;
    private static boolean permissionOk = false;
    private static long queryDidToPermissionOkTime;

    private static final ReentrantLock queryDidLock = new ReentrantLock();
    private static final Condition queryDidCondition = queryDidLock.newCondition();
    /**
     * Only URLs starting with the stream-feed prefix are changed or reported; any other URL comes
     * back as it was. For example, with state 2 and a URL ending in "?aid=1", the result ends in
     * "?aid=1&device_id=" plus queryDid, and the state becomes 3. The separator is always "&", so
     * the URL is expected to carry a query string already.
     */
    public static String appendQueryDid(String processUrl) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("appendQueryDid", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{processUrl});
            if (fix != null) {
                return (String) fix.value;
            }
        }

        String result = processUrl;
        try {
            if (processUrl.startsWith("https://api.video.example/video/app/stream/v51/")) {
                if (useQueryDid && queryDidState == 2) {
                    postQueryDidStatusLog("appendQueryDid");
                    // This is a plain substring test, so any parameter name containing device_id
                    // counts and cancels the strategy with state -1.
                    if (!processUrl.contains("device_id")) {
                        result = processUrl + "&device_id=" + queryDid;
                        Logger.v("QueryDidHelper" , "公参中使用query_did:" + result);
                        setQueryDidHelperState(3);
                        appendedQueryDid = true;
                    } else {
                        Logger.v("QueryDidHelper", "已取到did，query_did策略取消");
                        setQueryDidHelperState(-1);
                        appendedQueryDid = false;
                    }

                }

                // 上报原始 feed 请求 url 中是否带有各公参
                if ((boolean) AppSettings.inst().mPostArticleFeedUrl.get()) {
                    JSONObject queryDidParams = new JSONObject();
                    queryDidParams.put("article_feed_url", processUrl);
                    queryDidParams.put("contains_aid", processUrl.contains("aid") ? 1 : 0);
                    queryDidParams.put("contains_channel", processUrl.contains("channel") ? 1 : 0);
                    queryDidParams.put("contains_version_code", processUrl.contains("version_code") ? 1 : 0);
                    int platform = processUrl.contains("device_platform") ? 1 : 0;
                    queryDidParams.put("contains_device_platform", platform);
                    AppLogCompat.onEventV3("article_feed_url_log", queryDidParams);
                }
            }
        } catch (Exception e) {
            // A null URL fails at startsWith and lands here, so null is returned. An exception
            // thrown while reporting still returns the URL with device_id already appended.
            ExceptionMonitor.ensureNotReachHere(e, "QueryDidHelper" + "_" + "appendQueryDid");
        }

        return result;
    }

    public static void clear() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("clear", "()V", null, new Object[0]) != null) {
            return;
        }

        queryDid = null;
        queryDidTries = 0;
        queryDidState = -1;
        useQueryDid = false;
    }

    public static void setQueryDidHelperState(int state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setQueryDidHelperState", "(I)V", null, new Object[]{state}) != null) {
            return;
        }

        Logger.v("QueryDidHelper", "当前mQueryDidHelperState: " + state);
        queryDidState = state;
    }

    public static void tryQueryDidLock() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryQueryDidLock", "()V", null, new Object[0]) != null) {
            return;
        }

        // True only on a new user's first launch on SDK levels below 29.
        useQueryDid = AppLaunchMonitor.isNewUserFirstLaunch()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        if (!useQueryDid) return;
        // This thread check only logs and never throws, so the lock can also be taken off the main
        // thread.
        checkMainThread();
        Logger.v("QueryDidHelper","主线程获取QUERY_DID_LOCK锁，同意隐私政策弹框后释放");
        queryDidLock.tryLock();
    }

    public static void postQueryDidStatusLog(String status) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("postQueryDidStatusLog", "(Ljava/lang/String;)V", null, new Object[]{status}) != null) {
            return;
        }

        Logger.v("QueryDidHelper", "status: " + status);
        EventReporter.reportQueryDidLog(status);
    }

    /**
     * lock() blocks, so a thread other than the holder waits here until queryDidUnLock releases
     * the main thread's hold.
     */
    public static void notifyDeviceIdCondition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyDeviceIdCondition", "()V", null, new Object[0]) != null) {
            return;
        }

        if (!useQueryDid) return;

        try {
            queryDidLock.lock();
            Logger.v("QueryDidHelper" , "QUERY_DID_CONDITION开始解锁");
            queryDidCondition.signalAll();
        } catch (IllegalMonitorStateException e) {
            ExceptionMonitor.ensureNotReachHere(e, "QueryDidHelper_notifyDeviceIdCondition");
        } finally {
            queryDidLock.unlock();
        }
    }

    // 释放 tryQueryDidLock 中获取的 QUERY_DID_LOCK
    public static void queryDidUnLock() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("queryDidUnLock", "()V", null, new Object[0]) != null) {
            return;
        }

        // This is gated on the new-user flag alone, not on useQueryDid. When the caller does not
        // hold the lock, the IllegalMonitorStateException is ignored.
        if (!AppLaunchMonitor.isNewUserFirstLaunch()) return;
        checkMainThread();
        try {
            Logger.v("QueryDidHelper", "QUERY_DID_LOCK.unlock()");
            queryDidLock.unlock();
        } catch (IllegalMonitorStateException ignored) {
        }
    }

    /**
     * Returns true only when queryDid was appended (state 3) and the server device id, read after
     * waiting, is non-empty and differs from it. For example, queryDid "A" and did "B" give true;
     * did "A" gives false; an empty did gives false and sets getDidTimeOut.
     */
    public static boolean needQueryAgain() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("needQueryAgain", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        if (!useQueryDid) return false;
        postQueryDidStatusLog("needQueryAgain");
        try {
            if (queryDidState == 3) {
                Logger.v("QueryDidHelper", "使用query_did请求feed数据完成，等待did请求完成");
                // 等待 did、iid 准备好
                DeviceIdLockHelper.tryLock(true);
                // queryDid is copied first because clear() nulls it.
                String tmpQueryDid = queryDid;
                // Clearing before the comparison makes every later call see useQueryDid false and
                // return false, so a repeat is requested at most once.
                clear();
                String did = AppLog.getServerDeviceId();
                Logger.v("QueryDidHelper", "query_did和did对比");
                if (TextUtils.isEmpty(did)) {
                    getDidTimeOut = true;
                    Logger.v("QueryDidHelper", "did isEmpty");
                    postQueryDidLog();
                    return false;
                } else if (did.equals(tmpQueryDid)) {
                    checkQueryDidSameAsDid = true;
                    Logger.v("QueryDidHelper","equals");
                    postQueryDidLog();
                    return false;
                } else {
                    checkQueryDidSameAsDid = false;
                    Logger.v("QueryDidHelper", "not equals");
                    postQueryDidLog();
                    return true;
                }
            } else {
                // queryDid was never appended, so the state is only cleared and reported, and the
                // result is false.
                clear();
                postQueryDidLog();
            }
        } catch (Exception e) {
            ExceptionMonitor.ensureNotReachHere(e, "QueryDidHelper_needQueryAgain");
        }
        return false;
    }

    private static void checkMainThread() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("checkMainThread", "()V", null, new Object[0]) != null) {
            return;
        }

        // Unlike DeviceIdLockHelper, this check logs instead of throwing.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger.v("QueryDidHelper","Only main thread can call this method.");
        }
    }

    /**
     * Each boolean is sent as 1 or 0; the permission_ok_time key carries the permissionOk flag,
     * not a time.
     */
    private static void postQueryDidLog() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("postQueryDidLog", "()V", null, new Object[0]) != null) {
            return;
        }

        JSONObject queryDidParams = new JSONObject();
        try {
            queryDidParams.put("query_did_await_cost", queryDidAwaitCost);
            queryDidParams.put("query_did_not_empty", queryDidNotEmpty ? 1 : 0);
            queryDidParams.put("did_empty", didEmpty ? 1 : 0);
            queryDidParams.put("permission_ok_time", permissionOk ? 1 : 0);
            queryDidParams.put("query_did_to_permission_ok_time", queryDidToPermissionOkTime);
            queryDidParams.put("append_query_did", appendedQueryDid ? 1 : 0);
            queryDidParams.put("get_did_time_out", getDidTimeOut ? 1 : 0);
            queryDidParams.put("check_query_did_same_as_did", checkQueryDidSameAsDid ? 1 : 0);
        } catch (JSONException ignored) {
        }
        AppLogCompat.onEventV3("query_did", queryDidParams);
    }
}
