/*
 * Races one streamed request over a primary URL against a delayed fallback URL and timed re-issues
 * of the primary, forwarding to a single caller callback the events of whichever attempt delivers
 * data first. parse starts the primary attempt, then waits through a schedule of delays on its own
 * thread, launching each attempt with parseInThread unless that path is already done, and returns
 * when the latch is released. Each attempt runs an XGChunkParser on an executor behind a wrapping
 * callback that shares the done flags, parser fields and latch with parse, cancelling the losing
 * path on the first chunk. onCompleted is forwarded, and the latch released, only when both done
 * flags are set.
 */
package com.alvabex.base.network.chunk;

import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.TTExecutors;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class XGChunkRetryManager {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Parser of the current primary-URL attempt; replaced by each re-issue and cleared when that
     * path errors or the fallback path wins.
     */
    XGChunkParser primaryParser;

    /**
     * Parser of the fallback-URL attempt; cleared when it errors or the primary path wins.
     */
    XGChunkParser secondaryParser;

    /**
     * Set when a path can no longer produce the result: on its own error, for an unstarted or
     * finished other path when one path errors, and for both paths once any chunk arrives.
     */
    volatile boolean primaryDone;

    volatile boolean secondaryDone;

    /**
     * Released once, by the wrapping onCompleted when both paths are done; parse blocks on it, so
     * releasing it also ends the schedule early.
     */
    CountDownLatch latch = new CountDownLatch(1);

    /**
     * Lets only the first attempt to receive a response forward onStarted; read and cleared under
     * the manager's lock.
     */
    boolean preferFirst = true;

    /**
     * Counts started attempts; the value is used only to label log lines.
     */
    private int requestCount = 0;

    /**
     * Starts one attempt asynchronously. On the primary path any previous primary parser is
     * cancelled and replaced, and the new one gets retry 2, or 0 for the very first attempt; the
     * fallback path always uses retry 1, which makes XGChunkParser honour pre-reject.
     */
    private void parseInThread(final String url, final boolean isFirstPath, final XGChunkCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("parseInThread", "(Ljava/lang/String;ZLcom/alvabex/base/network/chunk/XGChunkCallback;)V", this, new Object[]{url, Boolean.valueOf(isFirstPath), callback}) == null) {
            Logger.d("XGChunkParser", "isFirstPath: " + isFirstPath);
            final int requestIndex = this.requestCount;
            this.requestCount = requestIndex + 1;
            final XGChunkParser parser = new XGChunkParser();
            final int retry;
            if (isFirstPath) {
                XGChunkParser previousParser = this.primaryParser;
                retry = previousParser != null ? 2 : 0;
                if (previousParser != null) {
                    previousParser.cancel();
                }
                this.primaryParser = parser;
            } else {
                retry = 1;
                this.secondaryParser = parser;
            }
            TTExecutors.getNormalExecutor().submit(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        parser.parse(url, retry, new XGChunkCallback() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void onStarted() {
                                IFixer iFixer = __fixer_ly06__;
                                if (iFixer == null || iFixer.fix("onStarted", "()V", this, new Object[0]) == null) {
                                    Logger.d("XGChunkParser", "XGChunkRetryManager onStarted: " + requestIndex);
                                    // Synchronized so two attempts starting together cannot both
                                    // forward onStarted.
                                    synchronized (XGChunkRetryManager.this) {
                                        if (XGChunkRetryManager.this.preferFirst) {
                                            callback.onStarted();
                                            XGChunkRetryManager.this.preferFirst = false;
                                            Logger.d("XGChunkParser", "XGChunkRetryManager onStarted for callback: " + requestIndex);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCompleted(SsResponse<TypedInput> ssResponse) {
                                IFixer iFixer = __fixer_ly06__;
                                if (iFixer == null || iFixer.fix("onCompleted", "(Lcom/bytedance/retrofit2/SsResponse;)V", this, new Object[]{ssResponse}) == null) {
                                    Logger.d("XGChunkParser", "XGChunkRetryManager onCompleted: " + requestIndex);
                                    // An attempt that finishes while the other path is still live
                                    // is not forwarded, and the latch stays closed.
                                    if (XGChunkRetryManager.this.primaryDone && XGChunkRetryManager.this.secondaryDone) {
                                        callback.onCompleted(ssResponse);
                                        Logger.d("XGChunkParser", "XGChunkRetryManager onCompleted for callback: " + requestIndex);
                                        XGChunkRetryManager.this.latch.countDown();
                                    }
                                }
                            }

                            @Override
                            public void onParseSuccess(XGChunk chunk) throws JSONException {
                                IFixer iFixer = __fixer_ly06__;
                                if (iFixer == null || iFixer.fix("onParseSuccess", "(Lcom/alvabex/base/network/chunk/XGChunk;)V", this, new Object[]{chunk}) == null) {
                                    Logger.d("XGChunkParser", "XGChunkRetryManager onParseSuccess: " + requestIndex);
                                    // The first path to deliver data wins; cancel the other one
                                    if (isFirstPath) {
                                        if (XGChunkRetryManager.this.secondaryParser != null) {
                                            XGChunkRetryManager.this.secondaryParser.cancel();
                                            XGChunkRetryManager.this.secondaryParser = null;
                                        }
                                    } else if (XGChunkRetryManager.this.primaryParser != null) {
                                        XGChunkRetryManager.this.primaryParser.cancel();
                                        XGChunkRetryManager.this.primaryParser = null;
                                    }
                                    // Marking both paths done stops parse from launching further
                                    // attempts and lets the winner's onCompleted through; later
                                    // chunks from the winner are forwarded as well.
                                    XGChunkRetryManager.this.primaryDone = true;
                                    XGChunkRetryManager.this.secondaryDone = true;
                                    if (XGChunkRetryManager.this.primaryDone && XGChunkRetryManager.this.secondaryDone) {
                                        callback.onParseSuccess(chunk);
                                        Logger.d("XGChunkParser", "XGChunkRetryManager onParseSuccess for callback: " + requestIndex);
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception exception) {
                                IFixer iFixer = __fixer_ly06__;
                                if (iFixer == null || iFixer.fix("onError", "(Ljava/lang/Exception;)V", this, new Object[]{exception}) == null) {
                                    Logger.d("XGChunkParser", "XGChunkRetryManager onError: " + requestIndex);
                                    // An error marks its own path done and drops its parser; the
                                    // other path also counts as done when it has no parser. The
                                    // error reaches the caller only when both are done, so a
                                    // primary failure before the fallback starts ends the whole
                                    // request, and scheduled re-issues are skipped.
                                    if (isFirstPath) {
                                        XGChunkRetryManager.this.primaryDone = true;
                                        XGChunkRetryManager.this.primaryParser = null;
                                        if (XGChunkRetryManager.this.secondaryParser == null) {
                                            XGChunkRetryManager.this.secondaryDone = true;
                                        }
                                    } else {
                                        XGChunkRetryManager.this.secondaryDone = true;
                                        XGChunkRetryManager.this.secondaryParser = null;
                                        if (XGChunkRetryManager.this.primaryParser == null) {
                                            XGChunkRetryManager.this.primaryDone = true;
                                        }
                                    }
                                    if (XGChunkRetryManager.this.primaryDone && XGChunkRetryManager.this.secondaryDone) {
                                        callback.onError(exception);
                                        Logger.d("XGChunkParser", "XGChunkRetryManager onError for callback: " + requestIndex);
                                    }
                                }
                            }

                            @Override
                            public void onParseStarted() {
                                IFixer iFixer = __fixer_ly06__;
                                if (iFixer == null || iFixer.fix("onParseStarted", "()V", this, new Object[0]) == null) {
                                    // Not filtered by path: any attempt that is not cancelled
                                    // forwards it.
                                    callback.onParseStarted();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Blocks the calling thread until the latch is released, or until interruption, which restores
     * the thread's interrupt flag and returns. Schedule delays are waited one after another, so
     * each counts from the end of the previous wait.
     */
    public void parse(String url, int retryCount, int retryInterval, String fallbackUrl, int fallbackDelay, XGChunkCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("parse", "(Ljava/lang/String;IILjava/lang/String;ILcom/alvabex/base/network/chunk/XGChunkCallback;)V", this, new Object[]{url, Integer.valueOf(retryCount), Integer.valueOf(retryInterval), fallbackUrl, Integer.valueOf(fallbackDelay), callback}) == null) {
            parseInThread(url, true, callback);
            // Schedule of (delay in ms, whether the attempt uses the first path)
            ArrayList<Pair<Integer, Boolean>> schedule = new ArrayList<>();
            if (fallbackUrl != null) {
                schedule.add(new Pair<>(Integer.valueOf(fallbackDelay), false));
            }
            // With fallbackDelay 300, retryInterval 1000 and retryCount 2 the schedule is (300,
            // fallback), (700, primary), (1000, primary): the fallback starts near 300 ms and the
            // re-issues near 1000 and 2000 ms. The first retry's delay is reduced by fallbackDelay
            // to keep it retryInterval after the first attempt; if fallbackDelay is larger the
            // delay is negative and await does not wait.
            for (int index = 0; index < retryCount; index++) {
                if (index != 0 || schedule.size() == 0) {
                    schedule.add(new Pair<>(Integer.valueOf(retryInterval), true));
                } else {
                    schedule.add(new Pair<>(Integer.valueOf(retryInterval - schedule.get(0).first.intValue()), true));
                }
            }
            for (int index = 0; index < schedule.size(); index++) {
                int delay = schedule.get(index).first.intValue();
                try {
                    // A released latch means the request finished, so no further attempts are
                    // launched.
                    if (this.latch.await((long) delay, TimeUnit.MILLISECONDS)) {
                        return;
                    }
                    boolean firstPath = schedule.get(index).second.booleanValue();
                    if (firstPath) {
                        // A path that is done has already won or failed, so this entry launches
                        // nothing; the next entry's delay still applies.
                        if (this.primaryDone) {
                            continue;
                        } else {
                            parseInThread(url, true, callback);
                        }
                    } else if (this.secondaryDone) {
                        continue;
                    } else {
                        parseInThread(fallbackUrl, false, callback);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // After the last scheduled attempt, waits without a timeout for the forwarded
            // onCompleted.
            try {
                this.latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
