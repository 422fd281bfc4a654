/*
 * Mutable pair of counters for download progress: bytes done and total.
 */
package com.alvabex.landscape.update.dialog;

public class DownloadProgress {
    public int current;
    public int total;
}
