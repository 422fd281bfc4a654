package com.alvabex.downloader.pojo;

import android.text.TextUtils;

/**
 * One file to download: where from, where to and how. Two tasks are the same task when their url
 * and path are equal, so a task rebuilt from the same values finds the callbacks and the running
 * download of the first.
 */
public class Task {
    public final String url;
    public final String path;
    public final boolean isOnlyWifi;
    public final boolean supportMultiThread;
    public final boolean supportProgressUpdate;
    public final boolean showNotification;
    public final boolean md5Check;
    public final int priority;
    public final int retryCount;

    private Task(Builder builder) {
        url = builder.url;
        path = builder.path;
        isOnlyWifi = builder.onlyWifi;
        supportMultiThread = builder.supportMultiThread;
        supportProgressUpdate = builder.supportProgressUpdate;
        showNotification = builder.showNotification;
        md5Check = builder.md5Check;
        priority = builder.priority;
        retryCount = builder.retryCount;
    }

    /** The block record that lets a paused or broken download go on where it stopped. */
    public String getMetaPath() {
        return path + ".meta";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Task)) {
            return false;
        }
        Task other = (Task) o;
        return TextUtils.equals(url, other.url) && TextUtils.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return (url == null ? 0 : url.hashCode()) * 31 + (path == null ? 0 : path.hashCode());
    }

    @Override
    public String toString() {
        return "Task{url=" + url + ", path=" + path + "}";
    }

    public static class Builder {
        private String url;
        private String path;
        private boolean onlyWifi;
        private boolean supportMultiThread;
        private boolean supportProgressUpdate = true;
        private boolean showNotification;
        private boolean md5Check;
        private int priority;
        private int retryCount = 3;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder onlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
            return this;
        }

        public Builder supportMultiThread(boolean supportMultiThread) {
            this.supportMultiThread = supportMultiThread;
            return this;
        }

        public Builder supportProgressUpdate(boolean supportProgressUpdate) {
            this.supportProgressUpdate = supportProgressUpdate;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder md5Check(boolean md5Check) {
            this.md5Check = md5Check;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Task build() {
            return new Task(this);
        }
    }
}
