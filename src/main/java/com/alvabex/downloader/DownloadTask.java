package com.alvabex.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.alvabex.downloader.pojo.BlockInfo;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.downloader.util.DownloadHelper;
import com.alvabex.downloader.util.FileUtils2;
import com.alvabex.downloader.util.MetaUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one Task on the download executor. Bytes go to "<path>.temp", and the meta file records how
 * many are there, so a paused, suspended or broken download goes on from that offset with a Range
 * request. When all bytes are in, the temp file becomes the task's file. Listener calls are posted
 * to the main thread.
 */
class DownloadTask implements Runnable, Comparable<DownloadTask> {
    static final int STATE_IDLE = 0;
    static final int STATE_WAITING = 1;
    static final int STATE_RUNNING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_SUSPENDED = 4;
    static final int STATE_FAILED = 5;
    static final int STATE_CANCELED = 6;
    static final int STATE_COMPLETED = 7;

    private static final int ERROR_MANUAL = 1;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** Held while the task's files are written, so they are deleted only when no run writes them. */
    final Lock fileLock = new ReentrantLock();

    private final DownloadTaskListener listener;
    private final Object idleLock = new Object();
    private volatile Task task;
    private volatile int state = STATE_IDLE;
    private volatile boolean running;
    private volatile Call call;

    DownloadTask(Task task, DownloadTaskListener listener) {
        this.task = task;
        this.listener = listener;
    }

    Task getTask() {
        return task;
    }

    void updateTask(Task task) {
        if (task != null) {
            this.task = task;
        }
    }

    int getState() {
        return state;
    }

    void prepare() {
        state = STATE_WAITING;
    }

    boolean isWaiting() {
        return state == STATE_WAITING;
    }

    boolean isRunning() {
        return state == STATE_RUNNING;
    }

    /** Paused by the user or suspended for the network: a resume goes on where it stopped. */
    boolean canResume() {
        return state == STATE_PAUSED || state == STATE_SUSPENDED;
    }

    /** Not started, or failed: a resume starts it again. */
    boolean isStopped() {
        return state == STATE_IDLE || state == STATE_FAILED;
    }

    void pause() {
        stopWith(STATE_PAUSED);
    }

    void suspend() {
        stopWith(STATE_SUSPENDED);
    }

    void fail() {
        stopWith(STATE_FAILED);
    }

    void cancel() {
        stopWith(STATE_CANCELED);
    }

    /**
     * A running download sees the new state at its next read and reports it itself; a waiting or
     * stopped one is reported here.
     */
    private void stopWith(int newState) {
        boolean wasRunning;
        synchronized (this) {
            if (state == STATE_COMPLETED || state == STATE_CANCELED) {
                return;
            }
            wasRunning = running;
            state = newState;
        }
        if (wasRunning) {
            Call c = call;
            if (c != null && newState == STATE_CANCELED) {
                c.cancel();
            }
        } else {
            report(newState, ERROR_MANUAL, null);
        }
    }

    /** Blocks until no run of this task is in progress. */
    void waitForIdle() {
        synchronized (idleLock) {
            while (running) {
                try {
                    idleLock.wait(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    @Override
    public int compareTo(DownloadTask other) {
        // Higher priority runs first.
        return Integer.compare(other.task.priority, task.priority);
    }

    @Override
    public void run() {
        synchronized (this) {
            if (state != STATE_WAITING) {
                return;
            }
            if (!DownloadHelper.canDownload(task)) {
                state = STATE_SUSPENDED;
                return;
            }
            state = STATE_RUNNING;
            running = true;
        }
        post(() -> listener.onTaskBegin(this));
        int endState = STATE_FAILED;
        int errorCode = 0;
        Map<String, String> ext = new HashMap<>();
        fileLock.lock();
        try {
            int attempt = 0;
            while (true) {
                try {
                    endState = download(ext);
                    break;
                } catch (Throwable t) {
                    if (state != STATE_RUNNING) {
                        endState = state;
                        break;
                    }
                    attempt++;
                    if (attempt > task.retryCount) {
                        errorCode = ErrorCodeMapper.toErrorCode(t);
                        ext.put("error", String.valueOf(t));
                        endState = STATE_FAILED;
                        break;
                    }
                    if (Logger.debug()) {
                        Logger.d("DownloadTask", "retry " + attempt + " " + task + ": " + t);
                    }
                }
            }
        } finally {
            fileLock.unlock();
            synchronized (this) {
                if (state == STATE_RUNNING || endState == STATE_COMPLETED) {
                    state = endState;
                }
                endState = state;
                running = false;
            }
            synchronized (idleLock) {
                idleLock.notifyAll();
            }
        }
        report(endState, errorCode, ext);
    }

    private void report(int endState, int errorCode, Map<String, String> ext) {
        switch (endState) {
            case STATE_COMPLETED:
                post(() -> listener.onTaskCompleted(this, ext));
                break;
            case STATE_FAILED:
                post(() -> listener.onTaskFail(this, errorCode, ext));
                break;
            case STATE_CANCELED:
                post(() -> listener.onTaskCanceled(this));
                break;
            case STATE_PAUSED:
            case STATE_SUSPENDED:
                post(() -> listener.onTaskPaused(this));
                break;
            default:
                break;
        }
    }

    /**
     * One attempt: returns STATE_COMPLETED when the file is whole, or the stop state when the task
     * was stopped during the transfer; throws on a network or file error.
     */
    private int download(Map<String, String> ext) throws Exception {
        final Task t = task;
        File temp = new File(t.path + ".temp");
        FileUtils2.makeSureFileExist(temp);
        long offset = 0;
        BlockInfo block = MetaUtils.getMetaData(t.getMetaPath());
        if (block != null && t.url.equals(block.url) && temp.length() >= block.downloadedLength) {
            offset = block.downloadedLength;
        }
        okhttp3.Request.Builder builder = SsOkHttp3Client.routedRequest(t.url).get();
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        call = SsOkHttp3Client.inst(DownloadManager.inst().getContext()).getOkHttpClient().newCall(builder.build());
        try (Response response = call.execute()) {
            int code = response.code();
            if (code == 416 && block != null && block.totalLength == offset) {
                return finish(t, temp, offset, ext);
            }
            if (code == 200) {
                // The server sends the whole file: start over.
                offset = 0;
            } else if (code != 206 || offset == 0) {
                throw new DownloadException(code, "http status " + code);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new DownloadException(code, "empty body");
            }
            long length = body.contentLength();
            long total = length >= 0 ? offset + length : -1;
            MetaUtils.writeMeta(t.getMetaPath(), new BlockInfo(t.url, total, offset));
            long done = offset;
            long lastReport = 0;
            long startTime = SystemClock.elapsedRealtime();
            try (RandomAccessFile out = new RandomAccessFile(temp, "rw"); InputStream in = body.byteStream()) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (state != STATE_RUNNING) {
                        MetaUtils.writeMeta(t.getMetaPath(), new BlockInfo(t.url, total, done));
                        return state;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (t.supportProgressUpdate && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        MetaUtils.writeMeta(t.getMetaPath(), new BlockInfo(t.url, total, done));
                        reportProgress(done, total, done - offset, now - startTime);
                    }
                }
            } catch (IOException e) {
                MetaUtils.writeMeta(t.getMetaPath(), new BlockInfo(t.url, total, done));
                if (state != STATE_RUNNING) {
                    return state;
                }
                throw e;
            }
            if (total >= 0 && done != total) {
                MetaUtils.writeMeta(t.getMetaPath(), new BlockInfo(t.url, total, done));
                throw new IOException("incomplete: " + done + "/" + total);
            }
            if (t.supportProgressUpdate) {
                reportProgress(done, done, done - offset, SystemClock.elapsedRealtime() - startTime);
            }
            return finish(t, temp, done, ext);
        } finally {
            call = null;
        }
    }

    private int finish(Task t, File temp, long length, Map<String, String> ext) throws IOException {
        File dest = new File(t.path);
        FileUtils2.delete(dest);
        if (!temp.renameTo(dest)) {
            throw new IOException("rename failed: " + temp);
        }
        FileUtils2.delete(t.getMetaPath());
        ext.put("content_length", String.valueOf(length));
        ext.put("url", t.url);
        return STATE_COMPLETED;
    }

    private void reportProgress(long done, long total, long bytesThisRun, long millis) {
        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
        final float speed = millis > 0 ? bytesThisRun / (float) millis : 0f; // KB/s
        post(() -> listener.onTaskProgress(this, done, total, percent, speed));
    }

    private static void post(Runnable r) {
        sMainHandler.post(r);
    }

    @Override
    public String toString() {
        return "DownloadTask{" + task + ", state=" + state + "}";
    }
}
