package com.bytedance.crash.anr;

import android.os.Message;

import org.json.JSONArray;

/**
 * Told of each finding while an ANR is analysed; what it adds to the result goes into the ANR
 * report. Every step is optional. The default callback records the reason and the tag.
 */
public interface AnrDataCallback {
    /** Where callbacks put what they found: filter fields and custom fields of the report. */
    interface AnrAnalyzeResult {
        void addCustomResult(String key, String value);

        void addResult(String key, String value);
    }

    AnrDataCallback sDefaultDataCallback = new AnrDataCallback() {
        @Override
        public void onFindReason(String name, AnrAnalyzeResult result) {
            result.addResult("anr_reason", name);
        }

        @Override
        public void onFindTag(String name, AnrAnalyzeResult result) {
            result.addResult("anr_tag", name);
        }
    };

    default void onFindReason(String name, AnrAnalyzeResult result) {
    }

    default void onFindTag(String name, AnrAnalyzeResult result) {
    }

    default void endFindAnrInfo(AnrAnalyzeResult result) {
    }

    default void endFindTraceInfo(AnrAnalyzeResult result) {
    }

    default void onFindCpuProcessLater(String path, String info, float loadInFile, float loadNotInFile, AnrAnalyzeResult result) {
    }

    default void onFindCpuProcessAgo(String path, String info, float load, float sysCpuTime, AnrAnalyzeResult result) {
    }

    default void onFindCpuThreadLater(String path, String cpuName, String name, float loadInFile, float loadNotInFile, AnrAnalyzeResult result) {
    }

    default void onFindCpuTotalLater(float user, float nice, float sys, float idle, float iowait, AnrAnalyzeResult result) {
    }

    default void onFindCpuTotalAgo(float user, float nice, float sys, float idle, float iowait, AnrAnalyzeResult result) {
    }

    default void onFindLoad(float load1, float load5, float load15, AnrAnalyzeResult result) {
    }

    default void onFindTraceInfo(String path, String index, String s, JSONArray jsonText, int size, int pid, AnrAnalyzeResult result) {
    }

    default void onFindMessageHasRun(int key, int value, String keyText, long valueDetails, long elastic, AnrAnalyzeResult result) {
    }

    default void onFindPendingMessage(int errors, int phase2, Message msg, AnrAnalyzeResult result) {
    }

    default void endFindMessageHasRun(AnrAnalyzeResult result) {
    }

    default void endFindPendingMessage() {
    }

    default void endAll(AnrAnalyzeResult result) {
    }
}
