/*
 * Measures how long list items stay on screen and packs the totals into a JSON array for logging.
 * Callers resume and pause holders one at a time, or as a batch through an IImpressionAdapter. A
 * resume stamps the holder's i_time with elapsed realtime, and a pause turns the span since then
 * into duration in a per-key ImpressionStat kept in entries. Both steps also add wall-clock time
 * to 25/50/75 percent visibility buckets when visible and card heights are known. packImpression
 * converts every stat to JSON and can empty the map, so stats accumulate across pauses until that
 * call.
 */
package com.alvabex.impression;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressionRecorder implements IImpressionRecorder {
    /**
     * When this is set and fix returns a non-null result, every method here uses that result
     * instead of running its body.
     */
    private static volatile IFixer __fixer_ly06__;
    public final String name;
    public String tag;
    public final int type;
    private final ImpressionCallback callback;
    /**
     * Holds one stat per impression key of the form type_key, the same form initImpression gives
     * i_key. So holder pauses and key-based resumeImpression calls land in the same slot.
     */
    private final Map<String, ImpressionStat> entries = new HashMap();

    /**
     * Receives true after a resume and false after a pause. Batch calls notify once per batch
     * rather than once per item.
     */
    public interface ImpressionCallback {
        void onImpressionStateChanged(boolean isResume);
    }

    public ImpressionRecorder(int type, String name, String tag, ImpressionCallback callback) {
        this.type = type;
        this.name = name;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * Closes a holder's running impression. It adds the span since i_time to the stat for its key,
     * creating that stat on first use, then clears i_time so the holder counts as paused.
     * invokeCallback lets batch callers suppress the per-item notification.
     */
    private void pauseHolder(ImpressionItemHolder holder, boolean invokeCallback) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("pauseImpression", "(Lcom/alvabex/impression/ImpressionItemHolder;Z)V", this, new Object[]{holder, Boolean.valueOf(invokeCallback)});
        }
        if (fix != null) {
            return;
        }
        // Holders without a key, or not running because i_time is 0, are left alone, so a second
        // pause in a row records nothing.
        if (holder != null && holder.i_key != null && holder.i_time > 0) {
            if (Logger.debug()) {
                Logger.d("ImpressionRecorder", "pauseImpression " + holder.i_key + " " + this.name);
            }
            long sysTime = SystemClock.elapsedRealtime();
            long nowSysTime = System.currentTimeMillis();
            ImpressionStat stat = (ImpressionStat) this.entries.get(holder.i_key);
            // Metadata, heights and the holder's bucket totals are copied only when the stat is
            // created. Later pauses for the same key keep those first values and only add time.
            if (stat == null) {
                stat = new ImpressionStat();
                stat.impressionId = holder.i_id;
                stat.impressionType = holder.i_type;
                stat.startTime = sysTime;
                stat.durationMillis = 0;
                stat.maxDurationMillis = 0;
                stat.value = holder.i_value;
                stat.extName1 = holder.i_ext_name1;
                stat.extValue1 = holder.i_ext_value1;
                stat.extName2 = holder.i_ext_name2;
                stat.extValue2 = holder.i_ext_value2;
                stat.extName3 = holder.i_ext_name3;
                stat.extValue3 = holder.i_ext_value3;
                stat.logExtra = holder.i_log_extra;
                stat.cardHeight = holder.mCardHeight;
                stat.visibleHeight = holder.mCurrentVisibleHeight;
                stat.lastCheckTime = holder.mLastCheckTime;
                stat.showPct25 = holder.mShowPct25;
                stat.showPct50 = holder.mShowPct50;
                stat.showPct75 = holder.mShowPct75;
                this.entries.put(holder.i_key, stat);
            }
            // A negative span counts as zero rather than reducing the accumulated total.
            long duration = sysTime - holder.i_time;
            if (duration < 0) {
                duration = 0;
            }
            // maxDurationMillis tracks the longest single span and durationMillis the sum, so
            // spans of 3000 and 1000 ms give 4000 and 3000.
            if (stat.maxDurationMillis < duration) {
                stat.maxDurationMillis = duration;
            }
            stat.durationMillis += duration;
            // Uses the heights stored in the stat, not the holder's current ones. A visible height
            // of 60 on a card of 100 gives 0.6, so the time since lastCheckTime goes into the 25
            // and 50 buckets but not 75. A ratio of exactly 0.5 would also skip the 50 bucket.
            if (stat.visibleHeight > 0 && stat.cardHeight > 0) {
                double progress = ((double) (stat.visibleHeight * 1)) / ((double) stat.cardHeight);
                duration = nowSysTime - stat.lastCheckTime;
                if (progress > 0.25d) {
                    stat.showPct25 += duration;
                }
                if (progress > 0.5d) {
                    stat.showPct50 += duration;
                }
                if (progress > 0.75d) {
                    stat.showPct75 += duration;
                }
            }
            // Advancing lastCheckTime keeps the next pause from counting the same wall-clock
            // interval again. Zeroing i_time marks the holder paused for isImpressionResume and
            // for the next resume.
            stat.lastCheckTime = nowSysTime;
            holder.i_time = 0;
            if (invokeCallback && this.callback != null) {
                this.callback.onImpressionStateChanged(false);
            }
        }
    }

    /**
     * Starts or restarts a holder's impression by stamping i_time with elapsed realtime. It also
     * folds the wall-clock time since mLastCheckTime into the holder's own percentage buckets.
     */
    private void resumeHolder(ImpressionItemHolder holder, boolean invokeCallback) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("resumeImpression", "(Lcom/alvabex/impression/ImpressionItemHolder;Z)V", this, new Object[]{holder, Boolean.valueOf(invokeCallback)});
        }
        if (fix != null) {
            return;
        }
        if (holder != null && holder.i_key != null) {
            if (Logger.debug()) {
                Logger.d("ImpressionRecorder", "resumeImpression " + holder.i_key + " " + this.name + " invokeHook " + invokeCallback);
            }
            long sysTime = SystemClock.elapsedRealtime();
            // A holder already running for a second or more, or whose i_time lies ahead of the
            // clock, is restarted. Its unpaused span is dropped without being added to any stat.
            if (holder.i_time > 0) {
                // ignore a repeated resume within a second of the running one
                if (sysTime >= holder.i_time && sysTime - holder.i_time < 1000) {
                    return;
                }
                if (Logger.debug()) {
                    Logger.v("ImpressionRecorder", "try to resume un-paused impression: " + holder.i_id + " " + holder.i_type + " " + holder.i_time);
                }
            }
            holder.i_time = sysTime;
            long currentTime = System.currentTimeMillis();
            // Applies the same thresholds as pauseHolder, but to the holder's fields. These totals
            // reach a stat only when pauseHolder first creates it for this key.
            if (holder.mCurrentVisibleHeight > 0 && holder.mCardHeight > 0) {
                double progress = ((double) (holder.mCurrentVisibleHeight * 1)) / ((double) holder.mCardHeight);
                long elapsed = currentTime - holder.mLastCheckTime;
                if (progress > 0.25d) {
                    holder.mShowPct25 += elapsed;
                }
                if (progress > 0.5d) {
                    holder.mShowPct50 += elapsed;
                }
                if (progress > 0.75d) {
                    holder.mShowPct75 += elapsed;
                }
            }
            holder.mLastCheckTime = currentTime;
            if (invokeCallback && this.callback != null) {
                this.callback.onImpressionStateChanged(true);
            }
        }
    }

    /**
     * Holds the shared body of resumeAllImpression and pauseAllImpression. Pausing ignores
     * canResume, while resuming needs it to be true. A null adapter, or a null or empty list, does
     * nothing and fires no callback.
     */
    private void resumeOrPauseAll(IImpressionAdapter adapter, boolean isResume) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("resumeOrPauseAllImpression", "(Lcom/alvabex/impression/IImpressionAdapter;Z)V", this, new Object[]{adapter, Boolean.valueOf(isResume)});
        }
        if (fix != null) {
            return;
        }
        if (adapter != null && (!isResume || adapter.canResume())) {
            if (Logger.debug()) {
                Logger.d("ImpressionRecorder", (isResume ? "resume" : "pause") + "AllImpression " + this.name);
            }
            List<ImpressionItemHolder> holders = adapter.getImpressionItems();
            if (holders != null && !holders.isEmpty()) {
                int size = holders.size();
                boolean hook = false;
                for (int i = 0; i < size; i++) {
                    ImpressionItemHolder holder = (ImpressionItemHolder) holders.get(i);
                    if (holder != null) {
                        // On resume, items the adapter rejects by index are not resumed and get
                        // i_time zeroed, which marks them paused without recording their running
                        // span. On pause, every non-null holder goes through pauseHolder.
                        if (!isResume || adapter.canResumeItem(i, holder)) {
                            if (isResume) {
                                resumeHolder(holder, false);
                            } else {
                                pauseHolder(holder, false);
                            }
                            hook = true;
                        } else {
                            holder.i_time = 0;
                        }
                    }
                }
                // hook becomes true for any handled holder, even one that pauseHolder skipped as
                // not running, so one callback follows the whole batch.
                if (hook && this.callback != null) {
                    this.callback.onImpressionStateChanged(isResume);
                }
            }
        }
    }

    /**
     * Registers a stat for a key without a holder and without timing. It creates the entry only if
     * absent, with zero duration, so packImpression later emits id, type, time and extras but no
     * duration. An existing entry for the key is left unchanged.
     */
    @Override
    public void resumeImpression(int type, String i_key, String i_id, String i_ext_name1, long i_ext_value1, String i_ext_name2, int i_ext_value2, String i_ext_name3, Object i_ext_value3) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("resumeImpression", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;ILjava/lang/String;Ljava/lang/Object;)V", this, new Object[]{Integer.valueOf(type), i_key, i_id, i_ext_name1, Long.valueOf(i_ext_value1), i_ext_name2, Integer.valueOf(i_ext_value2), i_ext_name3, i_ext_value3});
        }
        if (fix == null) {
            // Type 3 and key "abc" give "3_abc", matching the i_key that initImpression builds for
            // the same pair.
            String key = type + "_" + i_key;
            long sysTime = SystemClock.elapsedRealtime();
            ImpressionStat stat = (ImpressionStat) this.entries.get(key);
            if (stat == null) {
                stat = new ImpressionStat();
                stat.impressionId = i_id;
                stat.impressionType = type;
                stat.extName1 = i_ext_name1;
                stat.extValue1 = i_ext_value1;
                stat.extName2 = i_ext_name2;
                stat.extValue2 = i_ext_value2;
                stat.extName3 = i_ext_name3;
                stat.extValue3 = i_ext_value3;
                stat.startTime = sysTime;
                stat.durationMillis = 0;
                stat.maxDurationMillis = 0;
                stat.cardHeight = 0;
                stat.visibleHeight = 0;
                stat.lastCheckTime = System.currentTimeMillis();
                stat.showPct25 = 0;
                stat.showPct50 = 0;
                stat.showPct75 = 0;
                this.entries.put(key, stat);
            }
        }
    }

    /**
     * Notifies the callback with true unless the holder is null or keyless, or the one-second
     * repeat guard in resumeHolder returns early.
     */
    @Override
    public void resumeImpression(ImpressionItemHolder holder) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("resumeImpression", "(Lcom/alvabex/impression/ImpressionItemHolder;)V", this, new Object[]{holder});
        }
        if (fix == null) {
            resumeHolder(holder, true);
        }
    }

    @Override
    public void pauseImpression(ImpressionItemHolder holder) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("pauseImpression", "(Lcom/alvabex/impression/ImpressionItemHolder;)V", this, new Object[]{holder});
        }
        if (fix == null) {
            // Passes true, so a single pause fires the callback, like resumeImpression.
            pauseHolder(holder, true);
        }
    }

    @Override
    public void resumeAllImpression(IImpressionAdapter holdProvider) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("resumeAllImpression", "(Lcom/alvabex/impression/IImpressionAdapter;)V", this, new Object[]{holdProvider});
        }
        if (fix == null) {
            resumeOrPauseAll(holdProvider, true);
        }
    }

    @Override
    public void pauseAllImpression(IImpressionAdapter holdProvider) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("pauseAllImpression", "(Lcom/alvabex/impression/IImpressionAdapter;)V", this, new Object[]{holdProvider});
        }
        if (fix == null) {
            resumeOrPauseAll(holdProvider, false);
        }
    }

    /**
     * Builds one JSON object per stat whose startTime is positive, in HashMap iteration order, and
     * empties entries when clearAfterGet is true. Zero or empty fields are left out, except
     * log_extra, which is always written, as an empty string when missing.
     */
    public JSONArray packImpression(boolean clearAfterGet) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("packImpression", "(Z)Lorg/json/JSONArray;", this, new Object[]{Boolean.valueOf(clearAfterGet)});
        }
        if (fix != null) {
            return (JSONArray) fix.value;
        }
        JSONArray array = new JSONArray();
        try {
            long sysTime = SystemClock.elapsedRealtime();
            long nowSysTime = System.currentTimeMillis();
            for (ImpressionStat entry : this.entries.values()) {
                if (entry.startTime > 0) {
                    JSONObject json = new JSONObject();
                    json.put("id", entry.impressionId);
                    json.put("type", entry.impressionType);
                    // Converts startTime from elapsed realtime to wall-clock seconds. With elapsed
                    // now at 50,000, startTime at 20,000 and the wall clock at 10,000,000 ms, this
                    // gives (10,000,000 - 30,000) / 1000 = 9970. A startTime not behind the clock
                    // uses the current time instead.
                    json.put("time", ((sysTime > entry.startTime ? nowSysTime - (sysTime - entry.startTime) : nowSysTime) / 1000));
                    if (entry.durationMillis > 0) {
                        json.put("duration", entry.durationMillis);
                    }
                    // max_duration appears only when it differs from the total, which means the
                    // stat has at least two nonzero spans.
                    if (entry.maxDurationMillis > 0 && entry.maxDurationMillis != entry.durationMillis) {
                        json.put("max_duration", entry.maxDurationMillis);
                    }
                    if (entry.value != null) {
                        json.put("value", entry.value);
                    }
                    // Each ext name becomes a JSON key of its own. A name equal to a key already
                    // written, such as id, replaces that value.
                    if (!StringUtils.isEmpty(entry.extName1)) {
                        json.put(entry.extName1, entry.extValue1);
                    }
                    if (!StringUtils.isEmpty(entry.extName2)) {
                        json.put(entry.extName2, entry.extValue2);
                    }
                    if (!StringUtils.isEmpty(entry.extName3)) {
                        json.put(entry.extName3, entry.extValue3);
                    }
                    if (entry.cardHeight > 0) {
                        json.put("client_show_card_length", entry.cardHeight);
                    }
                    // Percentage times are written only for stats with some recorded duration. A
                    // stat never paused with a positive span leaves them out.
                    if (entry.durationMillis > 0) {
                        if (entry.showPct25 > 0) {
                            json.put("client_show_time_pct25", entry.showPct25);
                        }
                        if (entry.showPct50 > 0) {
                            json.put("client_show_time_pct50", entry.showPct50);
                        }
                        if (entry.showPct75 > 0) {
                            json.put("client_show_time_pct75", entry.showPct75);
                        }
                    }
                    json.put("log_extra", TextUtils.isEmpty(entry.logExtra) ? "" : entry.logExtra);
                    array.put(json);
                }
            }
        } catch (Exception e) {
        }
        // An exception while building stops the loop silently and returns the objects built so
        // far. clearAfterGet still empties the map, dropping the stats not yet written.
        if (clearAfterGet) {
            this.entries.clear();
        }
        return array;
    }

    /**
     * Per-key accumulator read by packImpression. Its time fields mix elapsed realtime (startTime)
     * with the wall clock (lastCheckTime and the buckets).
     */
    private static class ImpressionStat {
        public String impressionId;
        public int impressionType;
        public long startTime;
        public long durationMillis;
        public long maxDurationMillis;
        public String value;
        public String extName1;
        public long extValue1;
        public String extName2;
        public int extValue2;
        public String extName3;
        public Object extValue3;
        public String logExtra;
        public int cardHeight;
        public int visibleHeight;
        public long lastCheckTime;
        public long showPct25;
        public long showPct50;
        public long showPct75;
    }
}
