// Stands in for the APM SDK's FpsTracer (com.bytedance.apm.trace.fps): measures frames on the main
// thread with Choreographer while started. Each second of frames gives an fps sample to the fps
// callback; stop gives the dropped-frame histogram (frames dropped per frame -> how often) to the
// drop-frame callback.
package com.bytedance.apm.trace.fps;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import org.json.JSONObject;

public class FpsTracer {
    public interface IFPSCallBack {
        void fpsCallBack(double fps);
    }

    public interface IDropFrameCallback {
        void dropFrame(JSONObject histogram);
    }

    static final long FRAME_INTERVAL_NANOS = 16_666_667L;
    static final int MAX_DROP = 59;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int[] mDropCounts = new int[MAX_DROP + 1];
    private IFPSCallBack mFpsCallBack;
    private IDropFrameCallback mDropFrameCallback;
    private volatile boolean mRunning;
    private long mLastFrameNanos;
    private long mWindowStartNanos;
    private int mWindowFrames;

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!mRunning) {
                return;
            }
            onFrame(frameTimeNanos);
            // Asked for a millisecond on: on a device still the next vsync, while a host that
            // delivers a requested frame at once (moving its clock a frame on) is not kept busy.
            Choreographer.getInstance().postFrameCallbackDelayed(this, 1);
        }
    };

    /** The tag names the traced scene for the SDK's reports, which this stand-in does not send. */
    public FpsTracer(String tag) {
    }

    public void setIFPSCallBack(IFPSCallBack callBack) {
        mFpsCallBack = callBack;
    }

    public void setDropFrameCallback(IDropFrameCallback callback) {
        mDropFrameCallback = callback;
    }

    public void start() {
        runOnMain(() -> {
            if (mRunning) {
                return;
            }
            mRunning = true;
            mLastFrameNanos = 0;
            mWindowStartNanos = 0;
            mWindowFrames = 0;
            java.util.Arrays.fill(mDropCounts, 0);
            Choreographer.getInstance().postFrameCallback(mFrameCallback);
        });
    }

    public void stop() {
        runOnMain(() -> {
            if (!mRunning) {
                return;
            }
            mRunning = false;
            Choreographer.getInstance().removeFrameCallback(mFrameCallback);
            IDropFrameCallback callback = mDropFrameCallback;
            if (callback != null) {
                JSONObject histogram = new JSONObject();
                for (int i = 0; i <= MAX_DROP; i++) {
                    if (mDropCounts[i] > 0) {
                        try {
                            histogram.put(String.valueOf(i), mDropCounts[i]);
                        } catch (Exception ignored) {
                        }
                    }
                }
                callback.dropFrame(histogram);
            }
        });
    }

    void onFrame(long frameTimeNanos) {
        if (mLastFrameNanos > 0) {
            long interval = frameTimeNanos - mLastFrameNanos;
            int dropped = (int) Math.max(0, Math.round((double) interval / FRAME_INTERVAL_NANOS) - 1);
            mDropCounts[Math.min(dropped, MAX_DROP)]++;
        } else {
            mWindowStartNanos = frameTimeNanos;
        }
        mLastFrameNanos = frameTimeNanos;
        mWindowFrames++;
        long window = frameTimeNanos - mWindowStartNanos;
        if (window >= 1_000_000_000L) {
            IFPSCallBack callBack = mFpsCallBack;
            if (callBack != null) {
                callBack.fpsCallBack((mWindowFrames - 1) * 1_000_000_000.0 / window);
            }
            mWindowStartNanos = frameTimeNanos;
            mWindowFrames = 1;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
