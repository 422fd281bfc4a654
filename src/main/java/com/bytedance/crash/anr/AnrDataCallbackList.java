/*
 * Fans out each stage of ANR analysis to a fixed default callback, then to every registered
 * AnrDataCallback, and gathers the key/value results they report. All callbacks share one
 * AnrAnalyzeResult instance that writes into two maps: addResult fills mTmpFilterTag and
 * addCustomResult fills mTmpCustom. After the stages have run, asignResult and asignCustomResult
 * copy those maps into a caller's JSONObject, and clear empties the filter-tag map before the next
 * analysis. Each method first consults the static __fixer_ly06__ hook and skips its own body when
 * that hook returns a non-null result.
 */
package com.bytedance.crash.anr;

import android.os.Message;

import com.bytedance.crash.util.JSONUtils;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnrDataCallbackList {
    /**
     * Read once into a local in every method, so a concurrent change to this volatile field
     * between the null check and the fix call cannot cause a NullPointerException.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Registration order is invocation order. Duplicates are kept, so a callback added twice runs
     * twice per stage.
     */
    private final LinkedList<AnrDataCallback> mList = new LinkedList<>();
    /**
     * Filled by addResult. A repeated key overwrites the earlier value, so the last callback to
     * report a key wins.
     */
    final HashMap<String, String> mTmpFilterTag = new HashMap<>();
    /**
     * Filled by addCustomResult with the same last-writer-wins rule. clear does not empty this
     * map.
     */
    final HashMap<String, String> mTmpCustom = new HashMap<>();

    /**
     * Package-private, so instances are created only from within com.bytedance.crash.anr.
     */
    AnrDataCallbackList() {
    }

    void add(AnrDataCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null result from fix means the hook handled the call, so the list is left
        // unchanged.
        if (iFixer != null && iFixer.fix("add", "(Lcom/bytedance/crash/anr/AnrDataCallback;)V", this, new Object[]{callback}) != null) {
            return;
        }
        // No null check is made. A null entry later throws inside each stage's inner try and is
        // skipped there.
        this.mList.add(callback);
    }

    void asignCustomResult(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        // The inverse form of the same hook check: the body runs when there is no hook or the hook
        // returns null.
        if (iFixer == null || iFixer.fix("asignCustomResult", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            // Mutates the passed JSONObject in place. The order of entries follows HashMap
            // iteration, which is unspecified, so do not rely on it.
            for (Map.Entry entry : this.mTmpCustom.entrySet()) {
                JSONUtils.jsonPutWithCatch(json, (String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    void asignResult(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("asignResult", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            // Copies each filter-tag pair reported through addResult. An empty map leaves json
            // untouched.
            for (Map.Entry entry : this.mTmpFilterTag.entrySet()) {
                JSONUtils.jsonPutWithCatch(json, (String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    void clear() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clear", "()V", this, new Object[0]) == null) {
            // Only the filter-tag map is emptied here. Entries in mTmpCustom remain after this
            // call.
            this.mTmpFilterTag.clear();
        }
    }

    /**
     * One instance per list, passed to every callback in every stage, so results from all
     * callbacks land in the same two maps. For example, if the default callback calls
     * addResult("reason", "x") and a registered one later calls addResult("reason", "y"),
     * asignResult writes "y".
     */
    private final AnrDataCallback.AnrAnalyzeResult mAnrAnalyzeResult = new AnrDataCallback.AnrAnalyzeResult() {
        // This anonymous class has its own hook field, separate from the outer class's one.
        private static volatile IFixer __fixer_ly06__;

        @Override // com.bytedance.crash.anr.AnrDataCallback.AnrAnalyzeResult
        public void addCustomResult(String key, String value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("addCustomResult", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{key, value}) == null) {
                // Writes through the outer instance's map, so the value is visible to
                // asignCustomResult.
                AnrDataCallbackList.this.mTmpCustom.put(key, value);
            }
        }

        @Override // com.bytedance.crash.anr.AnrDataCallback.AnrAnalyzeResult
        public void addResult(String key, String value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("addResult", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{key, value}) == null) {
                AnrDataCallbackList.this.mTmpFilterTag.put(key, value);
            }
        }
    };

    public void onFindReason(String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindReason", "(Ljava/lang/String;)V", this, new Object[]{name}) != null) {
            return;
        }
        // The default callback runs first and outside the try. If it throws, the exception reaches
        // the caller and no registered callback sees this stage.
        AnrDataCallback.sDefaultDataCallback.onFindReason(name, this.mAnrAnalyzeResult);
        // The outer try ends the stage quietly if iteration itself fails, for example with the
        // ConcurrentModificationException that LinkedList's iterator raises when add runs during
        // the loop.
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                // The inner try keeps a callback that throws from stopping the callbacks after it.
                try {
                    callback.onFindReason(name, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindTag(String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindTag", "(Ljava/lang/String;)V", this, new Object[]{name}) != null) {
            return;
        }
        // Same dispatch pattern as onFindReason: default first, then each registered callback with
        // failures swallowed.
        AnrDataCallback.sDefaultDataCallback.onFindTag(name, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindTag(name, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void endFindAnrInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("endFindAnrInfo", "()V", this, new Object[0]) != null) {
            return;
        }
        // Signals the end of the ANR-info stage. Results added here still go to the shared maps.
        AnrDataCallback.sDefaultDataCallback.endFindAnrInfo(this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.endFindAnrInfo(this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void endFindTraceInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("endFindTraceInfo", "()V", this, new Object[0]) != null) {
            return;
        }
        // Closes the trace stage that onFindTraceInfo reports entries for.
        AnrDataCallback.sDefaultDataCallback.endFindTraceInfo(this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.endFindTraceInfo(this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindCpuProcessLater(String path, String info, float fLoadInFile, float fLoadNotInFile) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindCpuProcessLater", "(Ljava/lang/String;Ljava/lang/String;FF)V", this, new Object[]{path, info, Float.valueOf(fLoadInFile), Float.valueOf(fLoadNotInFile)}) != null) {
            return;
        }
        // All four arguments pass through unchanged. No float is validated, so NaN or negative
        // loads reach the callbacks as given.
        AnrDataCallback.sDefaultDataCallback.onFindCpuProcessLater(path, info, fLoadInFile, fLoadNotInFile, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindCpuProcessLater(path, info, fLoadInFile, fLoadNotInFile, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindCpuAgo(String path, String info, float load, float sysCpuTime) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindCpuAgo", "(Ljava/lang/String;Ljava/lang/String;FF)V", this, new Object[]{path, info, Float.valueOf(load), Float.valueOf(sysCpuTime)}) != null) {
            return;
        }
        // Forwards to onFindCpuProcessAgo on the callback interface, which differs from this
        // method's own name.
        AnrDataCallback.sDefaultDataCallback.onFindCpuProcessAgo(path, info, load, sysCpuTime, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindCpuProcessAgo(path, info, load, sysCpuTime, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindCpuThreadLater(String path, String cpuName, String name, float fLoadInFile, float fLoadNotInFile) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindCpuThreadLater", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;FF)V", this, new Object[]{path, cpuName, name, Float.valueOf(fLoadInFile), Float.valueOf(fLoadNotInFile)}) != null) {
            return;
        }
        // The thread-level CPU values pass through together with the file path and both names,
        // unchanged.
        AnrDataCallback.sDefaultDataCallback.onFindCpuThreadLater(path, cpuName, name, fLoadInFile, fLoadNotInFile, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindCpuThreadLater(path, cpuName, name, fLoadInFile, fLoadNotInFile, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindCpuTotalLater(float user, float nice, float sys, float idle, float iowait) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindCpuTotalLater", "(FFFFF)V", this, new Object[]{Float.valueOf(user), Float.valueOf(nice), Float.valueOf(sys), Float.valueOf(idle), Float.valueOf(iowait)}) != null) {
            return;
        }
        // The five CPU-time shares are forwarded as given. Nothing checks that they add up to any
        // total.
        AnrDataCallback.sDefaultDataCallback.onFindCpuTotalLater(user, nice, sys, idle, iowait, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindCpuTotalLater(user, nice, sys, idle, iowait, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindCpuTotalAgo(float user, float nice, float sys, float idle, float iowait) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindCpuTotalAgo", "(FFFFF)V", this, new Object[]{Float.valueOf(user), Float.valueOf(nice), Float.valueOf(sys), Float.valueOf(idle), Float.valueOf(iowait)}) != null) {
            return;
        }
        // Mirrors onFindCpuTotalLater, dispatching to the callbacks' Ago variant.
        AnrDataCallback.sDefaultDataCallback.onFindCpuTotalAgo(user, nice, sys, idle, iowait, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindCpuTotalAgo(user, nice, sys, idle, iowait, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindLoad(float load1, float load5, float load15) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindLoad", "(FFF)V", this, new Object[]{Float.valueOf(load1), Float.valueOf(load5), Float.valueOf(load15)}) != null) {
            return;
        }
        // The three load averages are passed in the same order to every callback.
        AnrDataCallback.sDefaultDataCallback.onFindLoad(load1, load5, load15, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindLoad(load1, load5, load15, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindTraceInfo(String path, String index, String s, JSONArray jsonText, int size, int pid) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindTraceInfo", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONArray;II)V", this, new Object[]{path, index, s, jsonText, Integer.valueOf(size), Integer.valueOf(pid)}) != null) {
            return;
        }
        // The same jsonText array reaches every callback, so a change one callback makes to it is
        // seen by those after it.
        AnrDataCallback.sDefaultDataCallback.onFindTraceInfo(path, index, s, jsonText, size, pid, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindTraceInfo(path, index, s, jsonText, size, pid, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindMessageHasRun(int key, int value, String keyText, long valueDetails, long elastic) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindMessageHasRun", "(IILjava/lang/String;JJ)V", this, new Object[]{Integer.valueOf(key), Integer.valueOf(value), keyText, Long.valueOf(valueDetails), Long.valueOf(elastic)}) != null) {
            return;
        }
        // The two long values are forwarded unchanged with the two ints and keyText.
        AnrDataCallback.sDefaultDataCallback.onFindMessageHasRun(key, value, keyText, valueDetails, elastic, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindMessageHasRun(key, value, keyText, valueDetails, elastic, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void onFindPendingMessage(int errors, int phase2, Message msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFindPendingMessage", "(IILandroid/os/Message;)V", this, new Object[]{Integer.valueOf(errors), Integer.valueOf(phase2), msg}) != null) {
            return;
        }
        // The same Message object is handed to every callback.
        AnrDataCallback.sDefaultDataCallback.onFindPendingMessage(errors, phase2, msg, this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.onFindPendingMessage(errors, phase2, msg, this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void endFindMessageHasRun() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("endFindMessageHasRun", "()V", this, new Object[0]) != null) {
            return;
        }
        // Closes the stage of onFindMessageHasRun reports.
        AnrDataCallback.sDefaultDataCallback.endFindMessageHasRun(this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.endFindMessageHasRun(this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void endFindPendingMessage() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("endFindPendingMessage", "()V", this, new Object[0]) != null) {
            return;
        }
        // No result object is passed, so callbacks cannot add results during this stage.
        AnrDataCallback.sDefaultDataCallback.endFindPendingMessage();
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.endFindPendingMessage();
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    public void endAll() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("endAll", "()V", this, new Object[0]) != null) {
            return;
        }
        // The last stage. Callbacks may still add results here before the caller copies the maps
        // out.
        AnrDataCallback.sDefaultDataCallback.endAll(this.mAnrAnalyzeResult);
        try {
            Iterator it = this.mList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AnrDataCallback callback = (AnrDataCallback) it.next();
                try {
                    callback.endAll(this.mAnrAnalyzeResult);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }
}
