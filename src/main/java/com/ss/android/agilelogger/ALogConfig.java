package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

/**
 * Where and how ALog writes: the log directory (files/alog by default), the directory's size cap,
 * the size at which a log file is closed and a new one started, and whether writes posted from
 * the main thread go to the writer thread.
 */
public class ALogConfig {
    final Context context;
    final File logDir;
    final int maxDirSize;
    final int perSize;
    final boolean offloadMainThreadWrite;

    private ALogConfig(Builder builder) {
        this.context = builder.context;
        this.logDir = builder.logDir;
        this.maxDirSize = builder.maxDirSize;
        this.perSize = builder.perSize;
        this.offloadMainThreadWrite = builder.offloadMainThreadWrite;
    }

    public static class Builder {
        private final Context context;
        private File logDir;
        private int maxDirSize = 20 * 1024 * 1024;
        private int perSize = 2 * 1024 * 1024;
        private boolean offloadMainThreadWrite;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setMaxDirSize(int maxDirSize) {
            this.maxDirSize = maxDirSize;
            return this;
        }

        public Builder setPerSize(int perSize) {
            this.perSize = perSize;
            return this;
        }

        public Builder setOffloadMainThreadWrite(boolean offload) {
            this.offloadMainThreadWrite = offload;
            return this;
        }

        public ALogConfig build() {
            this.logDir = new File(this.context.getFilesDir(), "alog");
            return new ALogConfig(this);
        }
    }
}
