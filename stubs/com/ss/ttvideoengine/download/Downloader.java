// Stands in for the video engine SDK's offline downloader: keeps the offline tasks it loaded.
package com.ss.ttvideoengine.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    private final List<String> tasks = new ArrayList<>();
    private boolean loaded;

    public static Downloader getInstance() {
        return INSTANCE;
    }

    /** Loads the saved offline tasks; the stand-in keeps none across runs. */
    public void loadAllTasks(Context context) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public List<String> getAllTasks() {
        return new ArrayList<>(tasks);
    }
}
