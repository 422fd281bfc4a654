package com.ss.android.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the process in creation order, each recorded under a key that survives
 * recreation (AbsActivityDelegate saves it in the instance state).
 */
public class ActivityStackManager {
    private static final List<StackRecorder> sRecorders = new ArrayList<>();

    public interface StackRecorder {
        String getRecorderKey();

        boolean isFinishing();
    }

    public static String buildKey(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity))
                + "@" + System.currentTimeMillis();
    }

    public static synchronized void addRecorder(StackRecorder recorder) {
        if (recorder != null && !sRecorders.contains(recorder)) {
            sRecorders.add(recorder);
        }
    }

    public static synchronized void removeRecorder(StackRecorder recorder) {
        sRecorders.remove(recorder);
    }
}
