// Stands in for the video engine SDK's data-loader records: progress of a cache task.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    public static class DataLoaderTaskLoadProgress {
    }

    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public int mTaskType;
    }
}
