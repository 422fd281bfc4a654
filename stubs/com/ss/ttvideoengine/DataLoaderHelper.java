// Stands in for the video engine SDK's data-loader records: progress of a cache task.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    public static class DataLoaderTaskLoadProgress {
        public String mKey;
        public long mLoadedSize;
        public long mTotalSize;
    }

    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public String mVideoId;
        public int mTaskType;
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }
}
