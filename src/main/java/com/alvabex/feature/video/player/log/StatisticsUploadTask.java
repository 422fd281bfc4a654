/*
 * Task that sends a batch of JSON video statistics events one by one. run walks the events array
 * and logs each event through logPrint. It then either marks the event with a params_for_special
 * field and sends it to VideoLogger.logEventV3 under the tag, or sends it to AppLog.recordMiscLog
 * under video_playq. The special flag and a non-empty tag together choose the first path.
 */
package com.alvabex.feature.video.player.log;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.feature.video.analytics.VideoLogger;
import com.alvabex.feature.video.utils.BaseVideoTask;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsUploadTask extends BaseVideoTask {
    private static volatile IFixer __fixer_ly06__;
    private Context context;
    private JSONArray events;
    private boolean special;
    private String tag;

    public StatisticsUploadTask(Context context, JSONArray events, String tag, boolean special) {
        this.context = context;
        this.events = events;
        this.tag = tag;
        this.special = special;
    }

    /**
     * Builds one key:value line per key in iteration order; if reading any value throws, the
     * buffer is dropped and nothing is logged for that event. A null event is ignored.
     */
    static void logPrint(JSONObject event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("logPrint", "(Lorg/json/JSONObject;)V", null, new Object[]{event}) == null) {
            if (event != null) {
                Iterator<String> keys = event.keys();
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    while (true) {
                        if (!keys.hasNext()) {
                            break;
                        }
                        String key = keys.next();
                        if (key != null) {
                            stringBuffer.append(key);
                            stringBuffer.append(':');
                            stringBuffer.append(String.valueOf(event.get(key)));
                            stringBuffer.append("\n");
                        }
                    }
                } catch (Exception unused) {
                    stringBuffer = null;
                }
                if (stringBuffer != null) {
                    Logger.d("VideoPlay", "video statistics: \n" + stringBuffer.toString());
                }
            }
        }
    }

    @Override
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            JSONArray events = this.events;
            // A null or empty array means no work.
            if (events != null && events.length() > 0) {
                int i = 0;
                while (i < this.events.length()) {
                    try {
                        // getJSONObject throws when an entry is not an object, which lands in the
                        // catch below.
                        JSONObject event = this.events.getJSONObject(i);
                        logPrint(event);
                        if (event != null) {
                            // special with a null or empty tag falls back to recordMiscLog.
                            if (this.special && !TextUtils.isEmpty(this.tag)) {
                                // putOpt writes into the event object itself, so the array passed
                                // to the constructor is changed as well.
                                event.putOpt("params_for_special", "videoplayer_monitor");
                                VideoLogger.logEventV3(this.tag, event);
                            } else {
                                AppLog.recordMiscLog(this.context, "video_playq", event);
                            }
                        }
                    } catch (Throwable unused) {
                        // a failing event is skipped, the rest are still sent
                    }
                    i++;
                }
            }
        }
    }
}
