/*
 * Collects inflation settings through a Builder whose build() copies them into an InflateConfig
 * that ViewInflater reads once init has run. Two builder setters act at once rather than at
 * build(): setNitaConfig installs an error monitor and the Nita callback, and setLogEnabled
 * switches LayoutInflateHelper logging. The log and tracing flags are crossed twice, once in their
 * setters and again in the constructor, so each getter still returns what its same-named setter
 * received.
 */
package com.vallaro;

import android.os.Build;

import com.bytedance.nita.api.NitaCallback;
import com.bytedance.nita.core.NitaManager;

public class InflateConfig {
    private NitaCallback nitaConfig;
    private boolean preloadEnabled, reportEnabled;
    private int cacheCount, poolSize;
    private boolean reuseEnabled, logEnabled, tracingEnabled;

    /**
     * Defaults are pool size 1, cache count 0 and every flag true, so an untouched Builder yields
     * a config with all features on.
     */
    public static class Builder {
        int cacheCount;
        NitaCallback nitaConfig;
        int poolSize = 1;
        boolean tracingEnabled = true;
        boolean preloadEnabled = true;
        boolean logEnabled = true;
        boolean reuseEnabled = true;
        boolean reportEnabled = true;

        /**
         * Values outside 1..8 fall back to 1, and API levels 24 to 27 force 1 regardless; e.g. 4
         * stays 4 on API 28 but becomes 1 on API 26, and 9 becomes 1 anywhere.
         */
        public Builder setPoolSize(int poolSize) {
            this.poolSize = poolSize;
            if (this.poolSize < 1 || this.poolSize > 8) {
                this.poolSize = 1;
            }
            if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 27) {
                this.poolSize = 1;
            }
            return this;
        }

        public Builder setNitaConfig(NitaCallback nitaConfig) {
            this.nitaConfig = nitaConfig;
            // The monitor forwards only errors, passing the code and throwable to the Nita
            // callback; info and warning reports are dropped.
            LayoutInflateHelper.setMonitor(new com.by.vallaro.monitor.InflateMonitor() {

                @Override
                public void onError(int code, String tag, String message, Throwable throwable) {
                    nitaConfig.notifyError(null, code, throwable, null);
                }

                @Override
                public void onInfo(int code, String tag, String message) {

                }

                @Override
                public void onWarning(int code, String tag, String message) {
                }
            });
            NitaManager.setCallback(nitaConfig);
            return this;
        }

        /**
         * Stores into tracingEnabled, which the constructor copies into logEnabled, so
         * isLogEnabled returns this value; it also applies to LayoutInflateHelper immediately,
         * before build().
         */
        public Builder setLogEnabled(boolean enabled) {
            this.tracingEnabled = enabled;
            LayoutInflateHelper.setLogEnabled(enabled);
            return this;
        }

        public InflateConfig build() {
            return new InflateConfig(this);
        }

        public Builder setCacheCount(int count) {
            this.cacheCount = count;
            return this;
        }

        public Builder setPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = preloadEnabled;
            return this;
        }

        public Builder setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }

        /**
         * Stores into logEnabled, which the constructor copies into tracingEnabled, so
         * isTracingEnabled returns this value.
         */
        public Builder setTracingEnabled(boolean tracingEnabled) {
            this.logEnabled = tracingEnabled;
            return this;
        }

        public Builder setReuseEnabled(boolean reuseEnabled) {
            this.reuseEnabled = reuseEnabled;
            return this;
        }
    }

    InflateConfig(Builder builder) {
        this.nitaConfig = builder.nitaConfig;
        this.poolSize = builder.poolSize;
        this.cacheCount = builder.cacheCount;
        this.logEnabled = builder.tracingEnabled;
        this.preloadEnabled = builder.preloadEnabled;
        this.tracingEnabled = builder.logEnabled;
        this.reuseEnabled = builder.reuseEnabled;
        this.reportEnabled = builder.reportEnabled;
    }

    public int getPoolSize() {
        return this.poolSize;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isPreloadEnabled() {
        return this.preloadEnabled;
    }

    public boolean isTracingEnabled() {
        return this.tracingEnabled;
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public boolean isReuseEnabled() {
        return this.reuseEnabled;
    }
}
