/*
 * Tracks download progress per gid through a getter and a setter, with listeners told the gid,
 * progress and status.
 */
package com.alvabex.landscape.video.protocol.download;

public interface DownloadManager2 {

    int getProgressOf(long gid);

    public void setProgressOf(long gid, int progress);

    public void addListener(DownloadProgressListener listener);


    public void removeListener(DownloadProgressListener listener);

    interface DownloadProgressListener {

        void onProgress(long gid, int progress, int status);

    }
}
