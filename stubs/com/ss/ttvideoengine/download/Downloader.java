// Stands in for the video engine SDK's offline downloader: loads no offline tasks.
package com.ss.ttvideoengine.download;

import android.content.Context;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    public static Downloader getInstance() {
        return INSTANCE;
    }

    /** Loads the saved offline tasks; the stand-in keeps none across runs. */
    public void loadAllTasks(Context context) {}
}
