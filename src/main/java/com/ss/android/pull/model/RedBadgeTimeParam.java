/*
 * Holds red-badge show statistics, a show count plus the last two show timestamps, and converts
 * them to and from a small JSON string. The constructor reads the same three keys that toString
 * writes, so toString output round-trips through it. The setters return this, so several updates
 * can be chained before serializing again. Every getter and setter, like toString, first lets the
 * static __fixer_ly06__ supply the result and skips its own body when it does.
 */
package com.ss.android.pull.model;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBadgeTimeParam {
    private static volatile IFixer __fixer_ly06__;

    /**
     * These three key constants are shared by the constructor and toString. Changing one means
     * strings produced before the change no longer read back into the same fields.
     */
    private final String badgeShowTimesKey = "badge_show_times";

    private final String lastBadgeShowTimeKey = "last_badge_show_time";

    private final String lastLastBadgeShowTimeKey = "last_last_badge_show_time";
    /**
     * 红标显示次数
     */
    private int badgeShowTimes;

    /**
     * 上一次拉活显示时间
     */
    private long lastRedBadgeShowTime;

    /**
     * 上上次拉活显示时间
     */
    private long lastLastRedBadgeShowTime;

    public RedBadgeTimeParam(String json) {
        // Any parse failure, including null or malformed input, is caught and leaves all three
        // fields at 0, the same as an empty record. Missing keys also default to 0.
        try {
            JSONObject object = new JSONObject(json);
            badgeShowTimes = object.optInt(badgeShowTimesKey, 0);
            lastRedBadgeShowTime = object.optLong(lastBadgeShowTimeKey, 0);
            lastLastRedBadgeShowTime = object.optLong(lastLastBadgeShowTimeKey, 0);
        } catch (Throwable throwable) {

        }
    }

    public int getBadgeShowTimes() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getBadgeShowTimes", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return badgeShowTimes;
    }

    public RedBadgeTimeParam setBadgeShowTimes(int badgeShowTimes) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // When a fixer result is returned, the field is not written, and the returned object,
            // which may be another instance, is handed back instead.
            FixerResult result = fixer.fix("setBadgeShowTimes", "(I)Lcom/ss/android/pull/model/RedBadgeTimeParam;",
                    this, new Object[]{badgeShowTimes});
            if (result != null) {
                return (RedBadgeTimeParam) result.value;
            }
        }
        // The setters store values as given with no range checks, so negative counts or times are
        // accepted.
        this.badgeShowTimes = badgeShowTimes;
        return this;
    }

    /**
     * Overwrites only the last time and does not shift the old value into the last-last slot. To
     * keep both, copy it first, as in
     * setLastLastRedBadgeShowTime(getLastRedBadgeShowTime()).setLastRedBadgeShowTime(t).
     */
    public RedBadgeTimeParam setLastRedBadgeShowTime(long curTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("setLastRedBadgeShowTime",
                    "(J)Lcom/ss/android/pull/model/RedBadgeTimeParam;", this, new Object[]{curTime});
            if (result != null) {
                return (RedBadgeTimeParam) result.value;
            }
        }
        this.lastRedBadgeShowTime = curTime;
        return this;
    }

    public long getLastRedBadgeShowTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastRedBadgeShowTime", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        // Returns 0 when the constructor's input lacked the key or failed to parse and no setter
        // has run since.
        return this.lastRedBadgeShowTime;
    }

    public RedBadgeTimeParam setLastLastRedBadgeShowTime(long lastLastRedBadgeShowTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("setLastLastRedBadgeShowTime",
                    "(J)Lcom/ss/android/pull/model/RedBadgeTimeParam;", this, new Object[]{lastLastRedBadgeShowTime});
            if (result != null) {
                return (RedBadgeTimeParam) result.value;
            }
        }
        this.lastLastRedBadgeShowTime = lastLastRedBadgeShowTime;
        return this;
    }

    public long getLastLastRedBadgeShowTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastLastRedBadgeShowTime", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        // Holds whatever setLastLastRedBadgeShowTime last stored. No method here fills it
        // automatically when the last time changes.
        return this.lastLastRedBadgeShowTime;
    }

    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // A fresh object is built on each call, so the output always carries all three keys. Even
        // when the constructor parsed nothing, each key is present with the value 0.
        JSONObject json = new JSONObject();
        try {
            json.put(badgeShowTimesKey, badgeShowTimes);
            json.put(lastBadgeShowTimeKey, lastRedBadgeShowTime);
            json.put(lastLastBadgeShowTimeKey, lastLastRedBadgeShowTime);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
