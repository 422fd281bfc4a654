/*
 * Declares the "realtime_feedback" group with seven integer items and adds them in declaration
 * order. The first three are created without a setValueSyncMode call. The last four, which carry
 * size and duration defaults, are switched to sync mode 1 when declared. The class has no
 * accessors.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;

public final class RealtimeFeedbackConfig extends ItemGroup {
    private IntItem realtimeFeedbackUpload = new IntItem("realtime_feedback_upload", 0, true, 36);
    private IntItem realtimeFeedbackRecord = new IntItem("realtime_feedback_record", 1, true, 36);
    private IntItem realtimeStreamUsePost = new IntItem("realtime_stream_use_post", 0, true, 36);
    /**
     * From here on, each item is chained through setValueSyncMode(1) and cast back to IntItem
     * before it is assigned.
     */
    private IntItem effectWatchDuration = (IntItem) new IntItem("realtime_effect_watch_duration", 10000, true, 36).setValueSyncMode(1);
    private IntItem watchlistSize = (IntItem) new IntItem("realtime_watchlist_size", 100, true, 36).setValueSyncMode(1);
    private IntItem skiplistSize = (IntItem) new IntItem("realtime_skiplist_size", 100, true, 36).setValueSyncMode(1);
    private IntItem swipeDuration = (IntItem) new IntItem("realtime_swipe_duration", 500, true, 36).setValueSyncMode(1);

    public RealtimeFeedbackConfig() {
        super("realtime_feedback");
        addSubItem(this.realtimeFeedbackUpload);
        addSubItem(this.realtimeFeedbackRecord);
        addSubItem(this.realtimeStreamUsePost);
        addSubItem(this.effectWatchDuration);
        addSubItem(this.watchlistSize);
        addSubItem(this.skiplistSize);
        addSubItem(this.swipeDuration);
    }
}
