/*
 * Works out a likely cause for an ANR from figures collected just before it is reported: CPU and
 * load readings, per-process and per-thread CPU use, and the main looper's current and recent
 * messages. Callers first feed data through the static setters; startAtribution or
 * startAtributionWithHistory then runs markReason to build a bitmask of causes, and addResult
 * turns its leading cause into keys for an AnrAnalyzeResult. All data lives in static fields, so
 * one analysis is in flight at a time, and reset clears most of it after each run. Every method
 * first asks the IFixer in __fixer_ly06__, and a non-null answer from it replaces the method's own
 * work.
 */
package com.bytedance.crash.anr;

import com.bytedance.crash.NpthBus;
import com.bytedance.crash.entity.ScheduleMsgItem;
import com.bytedance.crash.runtime.ApmConfig;
import com.bytedance.crash.util.FileUtils;
import com.bytedance.crash.util.JSONUtils;
import com.bytedance.crash.util.NpthLog;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder: the setters fill its fields, and one attribution pass reads them and resets
 * them.
 */
class AnrAtribution {
    private static final boolean DEBUG = true;
    private static final String TAG = "AnrAtribution";

    // reason
    private static final long ANR_REASON_UNKNOW = 0x00L;
    /**
     * Each reason is a distinct bit, so markReason can OR several together (e.g. 0x10 | 0x100 |
     * 0x01 = 0x111 for dex2oat, main thread busy and current long message).
     */
    private static final long ANR_REASON_CUR_LONG_MSG = 0x01L;
    private static final long ANR_REASON_HISTORY_LONG_MSG = 0x02L;
    private static final long ANR_REASON_HISTORY_LONG_MSGS = 0x04L;
    private static final long ANR_REASON_SUB_THREAD_BUSY = 0x08L;
    private static final long ANR_REASON_DEX2OAT_COMPETE = 0x10L;
    private static final long ANR_REASON_CPU_LOAD_HIGH = 0x20L;
    private static final long ANR_REASON_MEM_LOAD_HIGH = 0x40L;
    private static final long ANR_REASON_IO_LOAD_HIGH = 0x80L;
    private static final long ANR_REASON_MAIN_THREAD_BUSY = 0x100L;
    private static final long ANR_REASON_OTHER_PROCESS_BUSY = 0x200L;

    /**
     * Fallback thresholds passed to ApmConfig the first time getLongMessageTime and
     * getLongLongMessageTime run; they are compared with ScheduleMsgItem.mDuration.
     */
    private static final int DEFAULT_LONG_TIME = 1000;
    private static final int DEFAULT_LONG_LONG_TIME = 3000;

    /**
     * setBeforeTopCpuProcess keeps another process as the top-CPU process only above this rate;
     * setAfterTopCpuProcess uses 200 instead.
     */
    private static final long ANR_TOP_CPU_LEVEL = 100;
    /**
     * Used by isLoadHighPressure: load above HIGH_LOAD_LEVEL or user+sys CPU above HIGH_CPU_LEVEL
     * counts as high load.
     */
    private static final int HIGH_CPU_LEVEL = 50;
    private static final int HIGH_LOAD_LEVEL = 20;

    private static final int TIMEOUT_INPUT = 8000;
    private static final int TIMEOUT_OTHER = 60000;
    private static final int TIMEOUT_PROVIDER = 20000;
    private static final int TIMEOUT_RECEIVEER = 60000;
    private static final int TIMEOUT_SERVICE = 30000;

    // hot-fix patch hook
    private static volatile IFixer __fixer_ly06__;

    /**
     * Copy of a history list, made by setHistoryMsgs once it holds a long message, then rescanned
     * by reCollectCurScheduleMessage; reset sets it back to null.
     */
    static List<ScheduleMsgItem> mCacheScheduleMsgList = null;
    /**
     * Summed durations of long messages; both setHistoryMsgs and adjustLongMessage add to it.
     */
    static private int mHistoryLongMsgTotalTime = 0;
    /**
     * Only adjustLongMessage appends here, and markReason reads its length to tell one long
     * history message from several.
     */
    static private JSONArray mHistoryLongMsgList = new JSONArray();
    //  ----------- cpu ----------- start
    static private float mKswapdCpuValue;
    static private float mMmcqdCpuValue;
    /**
     * Unlike the other CPU values, this one accumulates across setKworkCpuValue calls until reset.
     */
    static private float mKworkCpuValue;
    static private float mUserCpuValue;
    static private float mSysCpuValue;
    static private float mIOWaitCpuValue;
    static private int sCurProcessTopCpu = -1;//1: topCPU, 0: not top, -1:unknow
    static private String sTopCpuProcessName;
    static private String sProcessName;
    static private String sPackageName;

    /**
     * Three load values in setCpuLoad argument order; isLoadHighPressure reads only index 0.
     */
    static private JSONArray mCpuLoad;
    static private JSONObject mBeforeCpuProcess;
    static private JSONObject mAfterCpuProcess;
    /**
     * Thread CPU entries keyed by tid, each holding thread_name and cpu; see setThreadsCpuList.
     */
    static private JSONObject sCpuThreadList;
    static private JSONArray mDex2oatProcessList;
    /**
     * CPU time of the thread named "main"; isMainThreadTopCpuTime treats it as the baseline.
     */
    static private float mMainThreadCpuTime;
    static private String mTopCpuThreadTid = "-1";
    static private String mTopCpuThreadName;
    //  ----------- cpu ----------- end


    static private ScheduleMsgItem mDispatchingMsg;
    /**
     * Longest message seen above the long threshold; setHistoryMsgs and adjustLongMessage update
     * it.
     */
    static private ScheduleMsgItem mHistoryLongestMsg;

    /**
     * Text that reCollectCurScheduleMessage searches to pick how far back to rescan history.
     */
    static private String sAnrReason;
    /**
     * Main thread stack frames, searched by findClassWhenIdle for the frame before queueIdle.
     */
    static private JSONArray sMainStack;

    /**
     * -1 means the threshold has not been read from ApmConfig yet; reset leaves these cached
     * values in place.
     */
    static private int sLongMessageTime = -1;
    static private int sLongLongMessageTime = -1;

    /**
     * UUID and stack of the last blocked message; setDispatchingMsg sets them, and setHistoryMsgs
     * fills them only while they are null; reset does not clear them.
     */
    static private String sLastSBlockInfo;
    static private String sLastSBlockUUID;
    static private String sLastBlockInfo;
    static private String sLastBlockUUID;

    /**
     * Stacks and UUID of the longest history message, written only by setHistoryMsgs when it finds
     * a new longest.
     */
    static private String sMaxSBlockInfoMsg;
    static private String sMaxBlockInfoMsg;
    static private String sMaxBlockMsgUUID;

    /**
     * Turns a reason mask into result keys, checking bits in a fixed order: current long message,
     * then history, sub thread, dex2oat, other process; only the first match sets the key, so a
     * mask of 0x10 | 0x08 is reported as sub_thread.
     */
    static void addResult(long reason, AnrDataCallback.AnrAnalyzeResult result) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addResult", "(JLcom/bytedance/crash/anr/AnrDataCallback$AnrAnalyzeResult;)V",
                null, new Object[]{reason, result}) != null) {
            return;
        }
        // Kept when no handled bit is set, for example a mask holding only
        // ANR_REASON_MAIN_THREAD_BUSY.
        String anrKey = "unknown";
        String anrKeyDetail = "unknown";

        // markReason sets this bit only when mDispatchingMsg is non-null, so the dereferences
        // below hold on that path.
        if ((reason & ANR_REASON_CUR_LONG_MSG) != 0) {
            anrKey = "current_long_msg";
            anrKeyDetail = "long_msg" + (mDispatchingMsg.mScheduleMsg != null ?
                    ": " + parseMessageKey(mDispatchingMsg.mScheduleMsg) :
                    (mDispatchingMsg.isIdle() ? ": dispatching msg " + findClassWhenIdle(sMainStack) :
                            ": dispatching msg unknow"));

            // A message with no text that is idle is reported as e.g. "current_long_msg_idle",
            // with the idle handler's class in the detail.
            if (mDispatchingMsg.mScheduleMsg == null && mDispatchingMsg.isIdle()) {
                anrKey += "_idle";
            }

            // For the current message, both block keys point at its own UUID and stacks instead of
            // the history maxima.
            result.addResult("max_msg_block", mDispatchingMsg.uuid);
            result.addResult("max_msg_series_block", mDispatchingMsg.uuid);
            result.addCustomResult("max_msg_block_stack", mDispatchingMsg.mBlockStack);
            result.addCustomResult("max_msg_series_block_stack", mDispatchingMsg.mSeriousBlockStack);
        } else if ((reason & ANR_REASON_HISTORY_LONG_MSG) != 0 || (reason & ANR_REASON_HISTORY_LONG_MSGS) != 0) {
            anrKey = "history_long_msg";
            anrKeyDetail = "long_msg" + (mHistoryLongestMsg.mScheduleMsg != null ?
                    ": " + parseMessageKey(mHistoryLongestMsg.mScheduleMsg) :
                    (mHistoryLongestMsg.isIdle() ? ": history msg " + findClassWhenIdle(sMainStack) :
                            ": history msg unknow"));

            if (mHistoryLongestMsg.mScheduleMsg == null && mHistoryLongestMsg.isIdle()) {
                anrKey += "_idle";
            }

            // History causes report the longest message from setHistoryMsgs, not
            // mHistoryLongestMsg as changed by adjustLongMessage.
            result.addResult("max_msg_block", sMaxBlockMsgUUID);
            result.addResult("max_msg_series_block", sMaxBlockMsgUUID);
            result.addCustomResult("max_msg_block_stack", sMaxBlockInfoMsg);
            result.addCustomResult("max_msg_series_block_stack", sMaxSBlockInfoMsg);
        } else if ((reason & ANR_REASON_SUB_THREAD_BUSY) != 0) {
            // mTopCpuThreadName is the one isMainThreadTopCpuTime recorded during markReason.
            anrKey = "sub_thread";
            anrKeyDetail = anrKey + ": " + mTopCpuThreadName;
        } else if ((reason & ANR_REASON_DEX2OAT_COMPETE) != 0) {
            anrKey = "dex2oat";
            anrKeyDetail = anrKey + ": dex2oat";
        } else if ((reason & ANR_REASON_OTHER_PROCESS_BUSY) != 0) {
            anrKey = "other_process";
            anrKeyDetail = anrKey + ": " + sTopCpuProcessName;
        }

        result.addResult("any_key", anrKey);
        result.addResult("anr_key_detail", anrKeyDetail);

        // Last-block keys are added whatever the cause, from the values kept by setDispatchingMsg
        // or setHistoryMsgs.
        result.addResult("last_block", sLastBlockUUID);
        result.addResult("last_series_block", sLastSBlockUUID);

        NpthLog.w("anr key detail: " + anrKeyDetail);
    }

    /**
     * Walks the list from its end toward the start, counting long messages, until the summed
     * durations reach recentTime.
     */
    static void adjustLongMessage(List<ScheduleMsgItem> list, long recentTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("adjustLongMessage", "(Ljava/util/List;J)V", null,
                new Object[]{list, recentTime}) != null) {
            return;
        }
        if (list == null) {
            return;
        }
        // Sums every message, long or not, so the window is measured in message time, not in
        // message count.
        long time = 0;
        for (int i = list.size() - 1; i >= 0; --i) {
            ScheduleMsgItem item = list.get(i);
            if (item == null) {
                continue;
            }
            // E.g. long threshold 1000, recentTime 8000, tail durations 5000, 2000, 1500: 1500,
            // 2000 and 5000 are all counted; the sum reaches 8500 at 5000 and the walk stops after
            // that item.
            if (item.mDuration > getLongMessageTime()) {
                mHistoryLongMsgTotalTime += item.mDuration;
                mHistoryLongMsgList.put(item.toJson());
                // Seeded with a new item so the comparison can run; a long item replaces it
                // whenever it is longer than the current holder.
                if (mHistoryLongestMsg == null) {
                    mHistoryLongestMsg = new ScheduleMsgItem();
                }
                if (mHistoryLongestMsg.mDuration < item.mDuration) {
                    mHistoryLongestMsg = item;
                }
            }

            // The item that takes the sum past recentTime has already been counted above, so the
            // window includes it.
            time += item.mDuration;
            if (time >= recentTime) {
                break;
            }

        }
    }

    /**
     * With no hook result, this returns the text of an empty StringBuilder; both start methods
     * only log it or write it out.
     */
    private static String buildResult(long reason) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("buildResult", "(J)Ljava/lang/String;", null, new Object[]{reason});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return new StringBuilder()
                .toString();
    }

    /**
     * Scans from the last element back, finds the first element containing match, then returns the
     * nearest earlier element that does not; null if there is no match or nothing precedes the
     * matching run.
     */
    static String findBeforeKeyNonKey(String match, JSONArray array) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("findBeforeKeyNonKey",
                    "(Ljava/lang/String;Lorg/json/JSONArray;)Ljava/lang/String;", null, new Object[]{match, array});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        if (array == null) {
            return null;
        }

        // E.g. ["a", "x.queueIdle", "x.queueIdle", "c"]: "c" is skipped, both queueIdle entries
        // set found, and "a" is returned.
        boolean found = false;
        for (int i = array.length() - 1; i >= 0; --i) {
            String str = array.optString(i);

            // Once found is true it stays true, so later matching elements are passed over until a
            // non-matching one appears.
            if (!found) {
                found = str.contains(match);
            }

            if (found && !str.contains(match)) {
                return str;
            }
        }

        return null;
    }

    /**
     * Names the idle handler that was running, or returns plain "idle" when the stack has no
     * queueIdle frame.
     */
    static String findClassWhenIdle(JSONArray array) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("findClassWhenIdle", "(Lorg/json/JSONArray;)Ljava/lang/String;", null,
                    new Object[]{array});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        String result = findBeforeKeyNonKey("queueIdle", array);
        if (result == null) {
            return "idle";
        } else {
            result = result.trim();
            // Drops the first three characters and everything from '(' on, e.g. "at
            // com.a.Idle.queueIdle(A.java:3)" gives "idle com.a.Idle.queueIdle".
            return "idle " + result.substring(3, result.indexOf('('));
        }
    }

    /**
     * Snapshots CPU and message data into {"cpu": …, "message": …}; because it ends with reset, a
     * later call or startAtribution sees cleared fields.
     */
    public static JSONObject getAnrAtribution() throws JSONException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getAnrAtribution", "()Lorg/json/JSONObject;", null, new Object[0]);
            if (fixerResult != null) {
                return (JSONObject) fixerResult.value;
            }
        }
        JSONObject anr = new JSONObject();
        // cpu json
        JSONObject cpuJSON = new JSONObject();
        cpuJSON.put("kswapd", mKswapdCpuValue);
        cpuJSON.put("mmcqd", mMmcqdCpuValue);
        cpuJSON.put("kwork", mKworkCpuValue);
        cpuJSON.put("user", mUserCpuValue);
        cpuJSON.put("sys", mSysCpuValue);
        cpuJSON.put("iowait", mIOWaitCpuValue);
        cpuJSON.put("process_name", sProcessName);
        cpuJSON.put("top_cpu_process_name", sTopCpuProcessName);
        cpuJSON.put("load", mCpuLoad);
        cpuJSON.put("before_cpu_list", mBeforeCpuProcess);
        cpuJSON.put("after_cpu_list", mAfterCpuProcess);
        cpuJSON.put("cpu_thread_list", sCpuThreadList);
        cpuJSON.put("dex2oat", mDex2oatProcessList);
        cpuJSON.put("main_thread_cpu", mMainThreadCpuTime);

        // message json
        JSONObject messageJSON = new JSONObject();
        messageJSON.put("history_long_msg", mHistoryLongMsgList);
        messageJSON.put("history_long_msg_total", mHistoryLongMsgTotalTime);
        // The message entries are added only when set, while the CPU entries are always written,
        // with null or zero values when nothing was collected.
        if (mDispatchingMsg != null) {
            messageJSON.put("dispatching_msg", mDispatchingMsg.toJson());
        }
        if (mHistoryLongestMsg != null) {
            messageJSON.put("history_longest_msg", mHistoryLongestMsg.toJson());
        }
        anr.put("cpu", cpuJSON);
        anr.put("message", messageJSON);
        reset();
        return anr;
    }

    private static int getLongLongMessageTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLongLongMessageTime", "()I", null, new Object[0]);
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        // Read from ApmConfig once and cached; since reset does not touch it, a new config value
        // is not seen later in the process.
        if (sLongLongMessageTime == -1) {
            sLongLongMessageTime = ApmConfig.anrAtributeLongLongMessageTime(DEFAULT_LONG_LONG_TIME);
        }
        return sLongLongMessageTime;
    }

    private static int getLongMessageTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLongMessageTime", "()I", null, new Object[0]);
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        if (sLongMessageTime == -1) {
            sLongMessageTime = ApmConfig.anrAtributeLongMessageTime(DEFAULT_LONG_TIME);
        }
        return sLongMessageTime;
    }

    //当前进程是否为较高Cpu占有率的进程
    private static boolean isCurProcessTopCpuRate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isCurProcessTopCpuRate", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // True only when a setter found the current process to be the top-CPU one; -1 and 0 both
        // give false.
        return sCurProcessTopCpu != -1 && sCurProcessTopCpu == 1;
    }

    static boolean isIOHighPressure() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isIOHighPressure", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // E.g. mmcqd 10, iowait 6, kwork 0 counts as high IO because iowait is above 5; iowait is
        // compared with >, the other two with >=.
        return mMmcqdCpuValue >= 20.f || mIOWaitCpuValue > 5.f || mKworkCpuValue >= 20.f;
    }

    static boolean isLoadHighPressure() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isLoadHighPressure", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // Needs load data; e.g. load 12 with user 40 + sys 15 = 55 is high, because 55 > 50 even
        // though 12 <= 20; optInt truncates, so a load of 20.9 reads as 20 and is not above 20.
        return mCpuLoad != null && mCpuLoad.length() > 0
                && (mCpuLoad.optInt(0) > HIGH_LOAD_LEVEL || (mSysCpuValue + mUserCpuValue) > HIGH_CPU_LEVEL);
    }

    static boolean isMainThreadTopCpuTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isMainThreadTopCpuTime", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // Keys are tids as stored by setThreadsCpuList, so mTopCpuThreadTid ends up holding that
        // key.
        if (sCpuThreadList != null) {
            // A thread counts as dominant when its cpu is at least twice the main thread's; e.g.
            // main 10 and "Worker" 25 gives 20 <= 25, so false is returned.
            Iterator<String> iterator = sCpuThreadList.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject object = sCpuThreadList.optJSONObject(key);
                // The last dominant thread checked stays in mTopCpuThreadTid and
                // mTopCpuThreadName, which addResult uses for the sub_thread detail.
                if (object != null && mMainThreadCpuTime * 2 <= object.optInt("cpu")) {
                    mTopCpuThreadTid = key;
                    mTopCpuThreadName = object.optString("thread_name");

                    // Dominant threads with these three names do not count against the main
                    // thread, and the scan goes on.
                    if (!"main".equals(mTopCpuThreadName)
                            && !"default_npth_thread".equals(mTopCpuThreadName)
                            && !"HeapTaskDaemon".equals(mTopCpuThreadName)) {
                        return false;
                    }
                }
            }

            // True when thread data exists and no other thread dominates; with no thread data the
            // answer is false, which markReason reads as sub-thread busy.
            return true;
        }

        return false;
    }

    static boolean isMemHighPressure() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isMemHighPressure", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        return mKswapdCpuValue >= 20.f;
    }

    //判断是否为较高Cpu占有率的其他进程
    private static boolean isOtherProcessTopCpuRate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isOtherProcessTopCpuRate", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // An other-process cause counts only when no dex2oat process was recorded, so dex2oat data
        // always suppresses it.
        return sTopCpuProcessName != null && mDex2oatProcessList == null;
    }

    /**
     * Builds the reason mask; the order of the checks below decides which cause wins, since most
     * branches return as soon as one matches.
     */
    private static long markReason() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("markReason", "()J", null, new Object[0]);
            if (fixerResult != null) {
                return (Long) fixerResult.value;
            }
        }
        long reason = ANR_REASON_UNKNOW;

        boolean isLoadHigh = isLoadHighPressure();
        boolean isMemHigh = isMemHighPressure();
        boolean isIOH = isIOHighPressure();
        boolean isCurTop = isCurProcessTopCpuRate();
        boolean isMainTop = isMainThreadTopCpuTime();
        boolean isOtherTop = isOtherProcessTopCpuRate();

        // The dex2oat bit is set first and kept in every returned mask, in addition to whichever
        // cause follows.
        if (mDex2oatProcessList != null) {
            reason = ANR_REASON_DEX2OAT_COMPETE;
        }

        NpthLog.i("anr", "loadHigh " + isLoadHigh
                + " isMemHigh " + isMemHigh
                + " isIOH " + isIOH
                + " isCurTop " + isCurTop
                + " isMainTop " + isMainTop);

        // Three paths: only load high, any IO or memory pressure, or no pressure; the two pressure
        // paths differ only in using > versus >= against the long-long threshold.
        if (isIOH || isMemHigh || isLoadHigh) {
            // 高压时情况
            if (isLoadHigh && !isIOH && !isMemHigh) {
                // Under pressure, another busy process is checked before the main thread, and a
                // busy sub-thread next.
                if (!isCurTop && isOtherTop) {
                    return reason | ANR_REASON_OTHER_PROCESS_BUSY;
                }
                if (!isMainTop) {
                    return reason | ANR_REASON_SUB_THREAD_BUSY;
                }
                reason |= ANR_REASON_MAIN_THREAD_BUSY;
                // The current message wins if it outlasts all history long messages together or
                // the long-long threshold, e.g. 3500 > 3000 with history total 4000.
                if (mDispatchingMsg != null &&
                        (mDispatchingMsg.mDuration > mHistoryLongMsgTotalTime
                                || mDispatchingMsg.mDuration > getLongLongMessageTime())) {
                    return reason | ANR_REASON_CUR_LONG_MSG;
                }
                // The current message also wins when it is at least as long as the longest single
                // history message.
                if (mDispatchingMsg != null && mHistoryLongestMsg != null && mDispatchingMsg.mDuration >= mHistoryLongestMsg.mDuration) {
                    // mainthread run too long on a specific message
                    return reason | ANR_REASON_CUR_LONG_MSG;
                }
                // History totals at or below the long threshold give no message cause, so only
                // MAIN_THREAD_BUSY (and dex2oat) stay set.
                if (mHistoryLongMsgTotalTime <= getLongMessageTime()) {
                    return reason;
                }
                // One recorded long message gives the single-message cause; otherwise control
                // drops to the multiple-messages bit at the end.
                if (mHistoryLongMsgList.length() == 1) {
                    return reason | ANR_REASON_HISTORY_LONG_MSG;
                }
            } else {
                // 高压下的情况
                if (!isCurTop && isOtherTop) {
                    return reason | ANR_REASON_OTHER_PROCESS_BUSY;
                }
                if (!isMainTop) {
                    return reason | ANR_REASON_SUB_THREAD_BUSY;
                }
                reason |= ANR_REASON_MAIN_THREAD_BUSY;
                if (mDispatchingMsg != null
                        && (mDispatchingMsg.mDuration > mHistoryLongMsgTotalTime
                        || mDispatchingMsg.mDuration >= getLongLongMessageTime())) {
                    return reason | ANR_REASON_CUR_LONG_MSG;
                }
                if (mDispatchingMsg != null && mHistoryLongestMsg != null && mDispatchingMsg.mDuration >= mHistoryLongestMsg.mDuration) {
                    // mainthread run too long on a specific message
                    return reason | ANR_REASON_CUR_LONG_MSG;
                }
                if (mHistoryLongMsgTotalTime <= getLongMessageTime()) {
                    return reason;
                }
                if (mHistoryLongMsgList.length() == 1) {
                    return reason | ANR_REASON_HISTORY_LONG_MSG;
                }
            }
        } else {
            // 低压时情况
            if (mDispatchingMsg != null
                    && (mDispatchingMsg.mDuration > mHistoryLongMsgTotalTime
                    || mDispatchingMsg.mDuration >= getLongLongMessageTime())) {
                // With no pressure, message causes come first and a busy sub-thread is checked
                // only after them; e.g. dispatching 500, total 4500, longest 2500, two history
                // entries, main thread top gives 0x04.
                return reason | ANR_REASON_CUR_LONG_MSG;
            }
            if (mDispatchingMsg != null && mHistoryLongestMsg != null && mDispatchingMsg.mDuration >= mHistoryLongestMsg.mDuration) {
                // mainthread run too long on a specific message
                return reason | ANR_REASON_CUR_LONG_MSG;
            }
            if (mHistoryLongMsgTotalTime <= getLongMessageTime()) {
                return reason;
            }
            if (mHistoryLongMsgList.length() == 1) {
                return reason | ANR_REASON_HISTORY_LONG_MSG;
            }
            if (!isMainTop) {
                return reason | ANR_REASON_SUB_THREAD_BUSY;
            }
        }

        // Reached when history long messages add up past the threshold and no single cause
        // matched.
        reason |= ANR_REASON_HISTORY_LONG_MSGS;
        return reason;
    }

    private static String parseMessageKey(String input) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("parseMessageKey", "(Ljava/lang/String;)Ljava/lang/String;", null,
                    new Object[]{input});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // returned when parsing fails: the part before '{' once it is known, else the input
        String fallback = input;
        // Strips the message text down to a key; e.g. "Handler (android.os.Handler) {3e2a}
        // com.a.Task@1f: 0" becomes "com.a.Task".
        try {
            String str = input;
            // Removes the first {...} block by joining the text before the first '{' to the text
            // after the first '}'.
            if (str.contains("{") && str.contains("}")) {
                fallback = str.split("\\{")[0];
                str = fallback + str.split("\\}")[1];
            }

            // Keeps only the text before the first '@', dropping e.g. an object hash and any
            // suffix.
            if (str.contains("@")) {
                String[] arr = str.split("@");
                if (arr.length > 1) {
                    str = arr[0];
                }
            }

            // Keeps the text after the first ')' unless the key ends in " null"; a string ending
            // with ')' splits into one part and is left as it is.
            if (str.contains("(") && str.contains(")") && !str.endsWith(" null")) {
                String[] parireOutArr = str.split("\\)");
                if (parireOutArr.length > 1) {
                    str = parireOutArr[1];
                }
            }

            // replace removes every space, not just the leading ones, so "  com.a.Task" becomes
            // "com.a.Task".
            if (str.startsWith(" ")) {
                str = str.replace(" ", "");
            }

            return str;
        } catch (Throwable ignore) {
        }

        return fallback;
    }

    static void reCollectCurScheduleMessage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("reCollectCurScheduleMessage", "()V", null, new Object[0]) != null) {
            return;
        }
        // Picks the rescan window from the ANR reason text: "Input" 8000, "service" 30000,
        // "Broadcast" 60000, "provider" keeps 30000, any other text or null 60000; matching is
        // case-sensitive and in this order.
        long adjustTime = 30000;
        if (sAnrReason != null) {
            String anrReason = sAnrReason;
            if (anrReason.contains("Input")) {
                adjustTime = 8000;
            } else if (anrReason.contains("service")) {
                adjustTime = 30000;
            } else if (anrReason.contains("Broadcast")) {
                adjustTime = 60000;
            } else if (!anrReason.contains("provider")) {
                adjustTime = 60000;
            }
        } else {
            adjustTime = 60000;
        }
        // Rescans the list cached by setHistoryMsgs over that window, adding to the history totals
        // and the long-message list.
        adjustLongMessage(mCacheScheduleMsgList, adjustTime);
    }

    /**
     * Clears per-ANR data; process and package names, the ANR reason, main stack, last and max
     * block info and the cached thresholds survive.
     */
    public static void reset() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("reset", "()V", null, new Object[0]) != null) {
            return;
        }
        mKworkCpuValue = 0;

        mHistoryLongMsgTotalTime = 0;
        mHistoryLongMsgList = new JSONArray();

        mKswapdCpuValue = 0;
        mMmcqdCpuValue = 0;
        mKworkCpuValue = 0;
        mUserCpuValue = 0;
        mSysCpuValue = 0;
        mIOWaitCpuValue = 0;
        sCurProcessTopCpu = -1;
        sTopCpuProcessName = null;

        mCpuLoad = null;
        mBeforeCpuProcess = null;
        mAfterCpuProcess = null;
        sCpuThreadList = null;
        mDex2oatProcessList = null;

        mDispatchingMsg = null;
        mHistoryLongestMsg = null;

        mMainThreadCpuTime = 0.f;
        mTopCpuThreadTid = "-1";

        mCacheScheduleMsgList = null;
    }

    /**
     * Records a process seen in the later CPU sample, keyed by pid, so a repeated pid replaces the
     * earlier entry.
     */
    static void setAfterTopCpuProcess(String processName, int pid, Float cpuRate){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAfterTopCpuProcess", "(Ljava/lang/String;ILjava/lang/Float;)V", null,
                new Object[]{processName, pid, cpuRate}) != null) {
            return;
        }
        if (mAfterCpuProcess == null) {
            mAfterCpuProcess = new JSONObject();
        }

        // Only the first call after reset, across this and setBeforeTopCpuProcess, decides whether
        // the current process is the top-CPU one.
        if (sCurProcessTopCpu == -1) {
            sCurProcessTopCpu = processName.equals(sProcessName) ? 1 : 0;
            sTopCpuProcessName = processName;

            // Another process is kept as top only above 200; e.g. 150 is dropped here, while
            // setBeforeTopCpuProcess would keep it.
            if (sCurProcessTopCpu == 0 && cpuRate <= 200.f) {
                sTopCpuProcessName = null;
            }
        }

        JSONObject pidJSON = new JSONObject();
        pidJSON = JSONUtils.jsonPutWithCatch(pidJSON, "process_name", processName);
        pidJSON = JSONUtils.jsonPutWithCatch(pidJSON, "cpu", cpuRate);
        JSONUtils.jsonPutWithCatch(mAfterCpuProcess, String.valueOf(pid), pidJSON);
    }

    static void setAnrReason(String reason) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAnrReason", "(Ljava/lang/String;)V", null, new Object[]{reason}) != null) {
            return;
        }
        sAnrReason = reason;
    }

    static void setBeforeTopCpuProcess(String processName, int pid, Float cpuRate){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setBeforeTopCpuProcess", "(Ljava/lang/String;ILjava/lang/Float;)V", null,
                new Object[]{processName, pid, cpuRate}) != null) {
            return;
        }
        if (mBeforeCpuProcess == null) {
            mBeforeCpuProcess = new JSONObject();
        }

        if (sCurProcessTopCpu == -1) {
            sCurProcessTopCpu = processName.equals(sProcessName) ? 1 : 0;
            sTopCpuProcessName = processName;

            // E.g. another process at 150 is kept as top here, since 150 > 100.
            if (sCurProcessTopCpu == 0 && cpuRate <= ANR_TOP_CPU_LEVEL) {
                sTopCpuProcessName = null;
            }
        }

        JSONObject pidJSON = new JSONObject();
        pidJSON = JSONUtils.jsonPutWithCatch(pidJSON, "process_name", processName);
        pidJSON = JSONUtils.jsonPutWithCatch(pidJSON, "cpu", cpuRate);
        JSONUtils.jsonPutWithCatch(mBeforeCpuProcess, String.valueOf(pid), pidJSON);
    }

    static void setCpuLoad(Float loadMin, Float loadMid, Float loadMax) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setCpuLoad", "(Ljava/lang/Float;Ljava/lang/Float;Ljava/lang/Float;)V", null,
                new Object[]{loadMin, loadMid, loadMax}) != null) {
            return;
        }
        // Each call replaces the array, so only the last three readings are kept.
        mCpuLoad = new JSONArray();
        mCpuLoad.put(loadMin);
        mCpuLoad.put(loadMid);
        mCpuLoad.put(loadMax);
    }

    public static void setCurProcessName(String processName, String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setCurProcessName", "(Ljava/lang/String;Ljava/lang/String;)V", null,
                new Object[]{processName, packageName}) != null) {
            return;
        }
        sPackageName = packageName;
        sProcessName = processName;
    }

    static void setDex2oatCpuValue(int pid, Float cpuRate){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDex2oatCpuValue", "(ILjava/lang/Float;)V", null,
                new Object[]{pid, cpuRate}) != null) {
            return;
        }
        if (mDex2oatProcessList == null) {
            mDex2oatProcessList = new JSONArray();
        }

        // Any call makes the list non-null, which both sets the dex2oat bit and suppresses the
        // other-process cause in markReason.
        mDex2oatProcessList.put(cpuRate);
    }

    /**
     * Makes the dispatching message the source for both last-block keys; call it before
     * setHistoryMsgs, which only fills those fields while they are null.
     */
    static void setDispatchingMsg(ScheduleMsgItem item) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDispatchingMsg", "(Lcom/bytedance/crash/entity/ScheduleMsgItem;)V", null,
                new Object[]{item}) != null) {
            return;
        }
        sLastSBlockInfo = item.mSeriousBlockStack;
        sLastBlockInfo = item.mBlockStack;

        sLastBlockUUID = item.uuid;
        sLastSBlockUUID = item.uuid;

        mDispatchingMsg = item;
    }

    /**
     * Scans history in list order, noting the last block stacks and tracking long messages, their
     * total and the longest.
     */
    static void setHistoryMsgs(List<ScheduleMsgItem> list){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setHistoryMsgs", "(Ljava/util/List;)V", null, new Object[]{list}) != null) {
            return;
        }
        // Both flags are taken once at entry, so when a stack was missing, each later item with
        // that stack overwrites it and the last one in the list wins.
        boolean doBlockCheck = sLastBlockInfo == null;
        boolean doSBlockCheck = sLastSBlockInfo == null;
        boolean listCached = false;

        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); ++i) {
            ScheduleMsgItem item = list.get(i);

            if (item == null) {
                continue;
            }

            if (doSBlockCheck && item.mSeriousBlockStack != null) {
                sLastSBlockInfo = item.mSeriousBlockStack;
                sLastSBlockUUID = item.uuid;
            }

            if (doBlockCheck && item.mBlockStack != null) {
                sLastBlockInfo = item.mBlockStack;
                sLastBlockUUID = item.uuid;
            }

            // A long message causes the whole list to be cached once for
            // reCollectCurScheduleMessage, even if later items are short.
            if (item.mDuration > getLongMessageTime()) {
                mHistoryLongMsgTotalTime += item.mDuration;

                if (mCacheScheduleMsgList == null) {
                    mCacheScheduleMsgList = new ArrayList<>();
                }
                if (!listCached) {
                    mCacheScheduleMsgList.addAll(list);
                    listCached = true;
                }

                if (mHistoryLongestMsg == null) {
                    mHistoryLongestMsg = new ScheduleMsgItem();
                }
                // The max block fields follow the longest item found here; a strict < keeps the
                // first of equal durations.
                if (mHistoryLongestMsg.mDuration < item.mDuration) {
                    mHistoryLongestMsg = item;

                    sMaxSBlockInfoMsg = item.mSeriousBlockStack;
                    sMaxBlockInfoMsg = item.mBlockStack;
                    sMaxBlockMsgUUID = item.uuid;
                }
            }
        }
    }

    static void setKswapdCpuValue(Float value){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setKswapdCpuValue", "(Ljava/lang/Float;)V", null, new Object[]{value}) != null) {
            return;
        }
        mKswapdCpuValue = value;
    }


    static void setKworkCpuValue(Float value){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setKworkCpuValue", "(Ljava/lang/Float;)V", null, new Object[]{value}) != null) {
            return;
        }
        // Adds to any earlier value, so several calls are summed until reset zeroes it.
        mKworkCpuValue += value;
    }

    static void setMainThreadStack(JSONArray stack){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("setMainThreadStack", "(Lorg/json/JSONArray;)V", null, new Object[]{stack}) != null) {
            return;
        }
        sMainStack = stack;
    }

    static void setMmcqdCpuValue(Float value){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMmcqdCpuValue", "(Ljava/lang/Float;)V", null, new Object[]{value}) != null) {
            return;
        }
        mMmcqdCpuValue = value;
    }

    static void setSysCpu(float user, float sys, float iowait) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setSysCpu", "(FFF)V", null,
                new Object[]{user, sys, iowait}) != null) {
            return;
        }
        mUserCpuValue = user;
        mSysCpuValue = sys;
        mIOWaitCpuValue = iowait;
    }

    static void setThreadsCpuList(String tid, String threadName, int pid, int cpuTime){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setThreadsCpuList", "(Ljava/lang/String;Ljava/lang/String;II)V", null,
                new Object[]{tid, threadName, pid, cpuTime}) != null) {
            return;
        }
        // Entries are keyed by tid. A later call with the same tid replaces the earlier entry.
        if (sCpuThreadList == null) {
            sCpuThreadList = new JSONObject();
        }

        // Only a thread named exactly "main" sets the baseline; with none, it stays 0 and any
        // thread with cpu >= 0 counts as dominant in isMainThreadTopCpuTime.
        if ("main".equals(threadName)) {
            mMainThreadCpuTime = cpuTime;
        }

        JSONObject threadTotalInfo = new JSONObject();
        threadTotalInfo = JSONUtils.jsonPutWithCatch(threadTotalInfo, "thread_name", threadName);
        threadTotalInfo = JSONUtils.jsonPutWithCatch(threadTotalInfo, "cpu", cpuTime);
        JSONUtils.jsonPutWithCatch(sCpuThreadList, tid, threadTotalInfo );
    }

    /**
     * Needs the setters called first; it rescans cached history, builds the reason mask, reports
     * it to result, then resets, so each collection is consumed once.
     */
    public static long startAtribution(AnrDataCallback.AnrAnalyzeResult result) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("startAtribution",
                    "(Lcom/bytedance/crash/anr/AnrDataCallback$AnrAnalyzeResult;)J", null, new Object[]{result});
            if (fixerResult != null) {
                return (Long) fixerResult.value;
            }
        }
        // Must run before markReason so the history totals include the rescanned window.
        reCollectCurScheduleMessage();
        long reason = markReason();
        NpthLog.i(TAG, "markReason :" + reason);
        addResult(reason, result);
        NpthLog.i(TAG, "buildResult :" + buildResult(reason));
        reset();

        return reason;
    }

    /**
     * Runs attribution without the history rescan, logging results through a callback and writing
     * the ANR file's content, reason and result to test_anr_result.txt in the app files dir.
     */
    public static long startAtributionWithHistory(File anrFile) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("startAtributionWithHistory", "(Ljava/io/File;)J", null,
                    new Object[]{anrFile});
            if (fixerResult != null) {
                return (Long) fixerResult.value;
            }
        }
        long reason = markReason();
        NpthLog.e(TAG, "markReason :" + reason);
        // This callback only logs each key and value; nothing is kept.
        addResult(reason, new AnrDataCallback.AnrAnalyzeResult() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void addCustomResult(String key, String value) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("addCustomResult", "(Ljava/lang/String;Ljava/lang/String;)V", this,
                        new Object[]{key, value}) != null) {
                    return;
                }
                NpthLog.w("anr custom " + key + ": " + value);
            }

            @Override
            public void addResult(String key, String value) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("addResult", "(Ljava/lang/String;Ljava/lang/String;)V", this,
                        new Object[]{key, value}) != null) {
                    return;
                }
                NpthLog.w("anr " + key + ": " + value);
            }
        });
        String result = buildResult(reason);
        NpthLog.e(TAG, "buildResult :" + result);

        try {
            // An IOException from reading or writing is swallowed, so reset still runs and the
            // reason is still returned.
            FileUtils.writeFile(new File(NpthBus.getApplicationContext().getFilesDir(), "test_anr_result.txt"),
                    "url: " + FileUtils.readFile(anrFile) + "\nreason: " + reason + "\nresult: " + result + "\n", true);
        } catch (IOException ignore) {}

        reset();
        return reason;
    }
}
