/*
 * Carries one list item's impression identity, extra log fields and timing state for
 * ImpressionRecorder. initImpression sets the identity and builds i_key. The recorder's resume
 * stamps i_time and its pause zeroes it, so i_time > 0 means the impression is running. Visible
 * and card heights and the 25/50/75 percent time buckets stay here until a pause copies them into
 * the recorder's stat. clearImpression resets everything so the holder can be reused for another
 * item.
 */
package com.alvabex.impression;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ImpressionItemHolder {
    /**
     * When this is set and its fix call returns a non-null result, each method here uses that
     * result, or just returns, instead of running its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * The recorder fills this from elapsedRealtime, not the wall clock, and 0 means the impression
     * is not running.
     */
    public long i_time;//当前impression的开始时间
    public int i_type;//cell所代表的类型
    public String i_id;//Item的id
    public String i_key;//impression的key,根据item类型和id生成的
    public String i_value;
    public String i_ext_name1;
    public long i_ext_value1;
    public String i_ext_name2;
    public int i_ext_value2;
    public String i_ext_name3;
    public Object i_ext_value3;
    public String i_log_extra;
    /**
     * Has no setter here. The recorder divides mCurrentVisibleHeight by this and skips the
     * percentage buckets while either value is zero.
     */
    public int mCardHeight;
    public int mCurrentVisibleHeight;
    /**
     * Holds the wall-clock milliseconds of the last bucket update. The next resume adds the time
     * since then to each bucket that the visible ratio passes.
     */
    public long mLastCheckTime;
    public long mShowPct25;
    public long mShowPct50;
    public long mShowPct75;

    /**
     * Resets every field for reuse. mLastCheckTime gets the current time instead of 0, so bucket
     * accrual restarts from the clear rather than counting the whole span since 0.
     */
    public void clearImpression() {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("clearImpression", "()V", this, new Object[0]);
        }
        if (fix != null) {
            return;
        }
        i_time = 0;
        i_type = 0;
        i_id = null;
        i_key = null;
        i_value = null;
        i_ext_name1 = null;
        i_ext_value1 = 0;
        i_ext_name2 = null;
        i_ext_value2 = 0;
        i_ext_name3 = null;
        i_ext_value3 = null;
        i_log_extra = null;
        mCardHeight = 0;
        mCurrentVisibleHeight = 0;
        mLastCheckTime = System.currentTimeMillis();
        mShowPct25 = 0;
        mShowPct50 = 0;
        mShowPct75 = 0;
    }

    public long getImpressionTime() {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("getImpressionTime", "()J", this, new Object[0]);
        }
        if (fix != null) {
            return (Long) fix.value;
        }
        return i_time;
    }

    /**
     * Uses id as both key and id, with an empty value and an empty log extra. Because value is ""
     * rather than null, packImpression still writes a "value" field for this holder.
     */
    public void initImpression(int i_type, String id) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("initImpression", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(i_type), id});
        }
        if (fix != null) {
            return;
        }
        initImpression(i_type, id, "", "");
    }

    public void initImpression(int i_type, String id, String value, String extra) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("initImpression", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{Integer.valueOf(i_type), id, value, extra});
        }
        if (fix != null) {
            return;
        }
        initImpression(i_type, id, id, value, null, 0, null, 0, null, null, extra);
    }

    /**
     * Builds i_key as type, underscore, key, so type 7 and key "x9" give "7_x9". It leaves i_time,
     * heights and buckets untouched, so it neither pauses nor restarts a running impression.
     */
    public void initImpression(int i_type, String key, String id, String value, String ext_name1, long ext_value1, String ext_name2, int ext_value2, String ext_name3, Object ext_value3, String extra) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("initImpression", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;ILjava/lang/String;Ljava/lang/Object;Ljava/lang/String;)V", this, new Object[]{Integer.valueOf(i_type), key, id, value, ext_name1, Long.valueOf(ext_value1), ext_name2, Integer.valueOf(ext_value2), ext_name3, ext_value3, extra});
        }
        if (fix != null) {
            return;
        }
        this.i_type = i_type;
        this.i_key = i_type + "_" + key;
        this.i_id = id;
        this.i_value = value;
        this.i_ext_name1 = ext_name1;
        this.i_ext_value1 = ext_value1;
        this.i_ext_name2 = ext_name2;
        this.i_ext_value2 = ext_value2;
        this.i_ext_name3 = ext_name3;
        this.i_ext_value3 = ext_value3;
        this.i_log_extra = extra;
    }

    /**
     * Stays true from a recorder resume until a pause, a batch resume that rejects this item, or
     * clearImpression.
     */
    public boolean isImpressionResume() {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("isImpressionResume", "()Z", this, new Object[0]);
        }
        if (fix != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        return i_time > 0;
    }

    public void setCurrentVisibleHeight(int height) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("setCurrentVisibleHeight", "(I)V", this, new Object[]{Integer.valueOf(height)});
        }
        if (fix != null) {
            return;
        }
        mCurrentVisibleHeight = height;
    }

    /**
     * Writes i_time directly. The recorder reads any positive value as a running impression that
     * started at that elapsed-realtime time.
     */
    public void setImpressionTime(long sysTime) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("setImpressionTime", "(J)V", this, new Object[]{Long.valueOf(sysTime)});
        }
        if (fix != null) {
            return;
        }
        i_time = sysTime;
    }
}
