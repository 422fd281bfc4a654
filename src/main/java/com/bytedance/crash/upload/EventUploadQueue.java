package com.bytedance.crash.upload;

import android.content.Context;

import com.bytedance.crash.NpthBus;
import com.bytedance.crash.constants.FilePath;
import com.bytedance.crash.entity.EventBody;
import com.bytedance.crash.runtime.NpthHandlerThread;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues monitor events and writes them, one JSON a line, to the monitor log file under the
 * app's files dir, from the crash SDK's worker thread. Before Npth is initialised the events
 * wait in the queue.
 */
public final class EventUploadQueue {
    static final String EVENT_FILE = "events.log";
    private static final List<EventBody> sQueue = new ArrayList<>();

    private EventUploadQueue() {
    }

    public static void enqueue(EventBody body) {
        if (body == null) {
            return;
        }
        synchronized (sQueue) {
            sQueue.add(body);
        }
        NpthHandlerThread.getDefaultHandler().post(EventUploadQueue::flush);
    }

    /** Writes the queued events to the log file; they stay queued while there is no context. */
    static void flush() {
        Context context = NpthBus.getApplicationContext();
        if (context == null) {
            return;
        }
        List<EventBody> batch;
        synchronized (sQueue) {
            batch = new ArrayList<>(sQueue);
            sQueue.clear();
        }
        if (batch.isEmpty()) {
            return;
        }
        File dir = new File(context.getFilesDir(), FilePath.MONITOR_LOG_DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, EVENT_FILE), true)) {
            for (EventBody body : batch) {
                out.write((body.getJson().toString() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
        }
    }
}
