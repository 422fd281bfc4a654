package com.tt.android.qualitystat.config;

import com.tt.android.qualitystat.a.d;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The SDK's settings: the switches, the duration window a time cost must fall in, the timeline
 * size, the repeat intervals and the scenes left out. Built by the config builder (d); the
 * version is a digest of the settings, so a changed setting gives a new version.
 */
public class StatConfig {
    final boolean enabled;
    final boolean timingStatEnabled;
    final boolean errorStatEnabled;
    final boolean commonReport;
    final boolean extraReport;
    final int flushDurationMs;
    final int minStatDuration;
    final int maxStatDuration;
    final int maxTimelineSize;
    final int errorStatInterval;
    final Set<String> timeBlackList;
    final Set<String> errorBlackList;

    public StatConfig(d builder) {
        enabled = builder.enabled;
        timingStatEnabled = builder.timingStatEnabled;
        errorStatEnabled = builder.errorStatEnabled;
        commonReport = builder.commonReport;
        extraReport = builder.extraReport;
        flushDurationMs = builder.flushDurationMs;
        minStatDuration = builder.minStatDuration;
        maxStatDuration = builder.maxStatDuration;
        maxTimelineSize = builder.maxTimelineSize;
        errorStatInterval = builder.errorStatInterval;
        timeBlackList = Collections.unmodifiableSet(new HashSet<>(builder.timeBlackList));
        errorBlackList = Collections.unmodifiableSet(new HashSet<>(builder.errorBlackList));
    }

    public static StatConfig createDefault() {
        return d.a().q();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getTimingStatEnabled() {
        return timingStatEnabled;
    }

    public boolean getErrorStatEnabled() {
        return errorStatEnabled;
    }

    public boolean isCommonReport() {
        return commonReport;
    }

    public boolean isExtraReport() {
        return extraReport;
    }

    public int getErrorStatInterval() {
        return errorStatInterval;
    }

    public Set<String> getTimeBlackList() {
        return timeBlackList;
    }

    public Set<String> getErrorBlackList() {
        return errorBlackList;
    }

    /** A time cost below this is not reported. */
    public int getForegroundCostMin() {
        return minStatDuration;
    }

    /** A time cost above this is reported as abnormal. */
    public int getForegroundCostMax() {
        return maxStatDuration;
    }

    public long minStatDuration() {
        return minStatDuration;
    }

    public int maxCacheSize() {
        return maxTimelineSize;
    }

    /** Time events older than the longest duration that can be reported are dropped. */
    public long cacheExpireMs() {
        return Math.max(maxStatDuration, flushDurationMs);
    }

    /** A repeated start of the same scene within this is ignored. */
    public long startIntervalMs() {
        return 500;
    }

    /** A repeated end of the same scene within this is ignored. */
    public long endIntervalMs() {
        return 500;
    }

    public int version() {
        return toJson().toString().hashCode();
    }

    /** Flags kept for the user while these settings are on. */
    public QualityFlag userSettings() {
        return new QualityFlag.Builder().add("double_send", commonReport && extraReport ? "1" : "0").build();
    }

    /** Flags for this session: which statistics run. */
    public QualityFlag sessionSettings() {
        return new QualityFlag.Builder()
                .add("timing_stat", timingStatEnabled ? "1" : "0")
                .add("error_stat", errorStatEnabled ? "1" : "0")
                .build();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", enabled);
            json.put("timing", timingStatEnabled);
            json.put("error", errorStatEnabled);
            json.put("common", commonReport);
            json.put("extra", extraReport);
            json.put("flush", flushDurationMs);
            json.put("min", minStatDuration);
            json.put("max", maxStatDuration);
            json.put("timeline", maxTimelineSize);
            json.put("error_interval", errorStatInterval);
            json.put("time_black", new JSONArray(new java.util.TreeSet<>(timeBlackList)));
            json.put("error_black", new JSONArray(new java.util.TreeSet<>(errorBlackList)));
        } catch (Exception ignored) {
        }
        return json;
    }

    public static StatConfig fromJson(JSONObject json) {
        d builder = d.a();
        if (json == null) {
            return builder.q();
        }
        builder.a(json.optBoolean("enabled", builder.enabled))
                .b(json.optBoolean("timing", builder.timingStatEnabled))
                .c(json.optBoolean("error", builder.errorStatEnabled))
                .d(json.optBoolean("extra", builder.extraReport))
                .e(json.optBoolean("common", builder.commonReport))
                .a(json.optInt("flush", builder.flushDurationMs))
                .b(json.optInt("min", builder.minStatDuration))
                .c(json.optInt("max", builder.maxStatDuration))
                .d(json.optInt("timeline", builder.maxTimelineSize))
                .e(json.optInt("error_interval", builder.errorStatInterval))
                .b(toSet(json.optJSONArray("time_black")))
                .a(toSet(json.optJSONArray("error_black")));
        return builder.q();
    }

    private static Set<String> toSet(JSONArray array) {
        Set<String> set = new HashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.optString(i));
            }
        }
        return set;
    }

    @Override
    public String toString() {
        return "StatConfig" + toJson();
    }
}
