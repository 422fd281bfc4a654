package com.bytedance.urgent;

import android.content.Context;

import java.io.File;
import java.util.Map;

/**
 * What the app gives urgent mode: its context and request values, and what to do when a patch is
 * ready or the rescue is over.
 */
public interface LayoutCarrier {
    Context getApplication();

    void onPatchReady(File file);

    String getServerDeviceId();

    Map<String, Object> getCommonRequestParams();

    String getChannel();

    /** The skipped startup is run now. */
    void onUrgentFixDone();

    Class<?> getLaunchActivity();

    String getSettingsUrl();

    /**
     * A non-activity component started in urgent mode and its rescue orders ran: the app goes on
     * with the startup it skipped.
     */
    default void onSilenceHandled() {
        onUrgentFixDone();
    }
}
