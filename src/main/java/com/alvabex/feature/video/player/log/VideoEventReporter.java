/*
 * Singleton listener that drains the video engine's event queues when notified and hands each
 * non-empty batch to a new StatisticsUploadTask, started at once. onEvent drains the plain queue,
 * while onEventV2 drains the V2 queue only behind a settings check. The application context comes
 * from AppContextHolder.
 */
package com.alvabex.feature.video.player.log;

import com.alvabex.feature.video.AppContextHolder;
import com.alvabex.feature.video.VideoSettingsProvider;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.log.VideoEventListener;
import com.ss.ttvideoengine.log.VideoEventManager;

import org.json.JSONArray;

public class VideoEventReporter implements VideoEventListener {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static VideoEventReporter instance = new VideoEventReporter();

    public static VideoEventReporter getInstance() {
        return instance;
    }

    @Override
    public void onEvent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEvent", "()V", this, new Object[0]) == null) {
            JSONArray events = VideoEventManager.instance.popAllEvents();
            if (events != null && events.length() > 0) {
                // A null tag and special false send these events down the recordMiscLog path in
                // StatisticsUploadTask.run.
                new StatisticsUploadTask(AppContextHolder.INSTANCE.getApplication(), events, null, false).start();
            }
        }
    }

    @Override
    public void onEventV2(String tag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEventV2", "(Ljava/lang/String;)V", this, new Object[]{tag}) == null) {
            // V2 events are popped and uploaded only when isEventV2UploadEnabled() is true.
            // Otherwise this call leaves them in the manager untouched.
            if (VideoSettingsProvider.getSettingsDepend().isEventV2UploadEnabled()) {
                JSONArray events = VideoEventManager.instance.popAllEventsV2();
                if (events != null && events.length() > 0) {
                    // special true with this tag routes the events to VideoLogger.logEventV3; an
                    // empty tag still falls back to recordMiscLog.
                    new StatisticsUploadTask(AppContextHolder.INSTANCE.getApplication(), events, tag, true).start();
                }
            }
        }
    }
}
