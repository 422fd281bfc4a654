package com.bytedance.apm.config;

import com.bytedance.apm.core.IDynamicParams;

import org.json.JSONObject;

/**
 * What Apm starts with: the report header, the dynamic params, and which detectors run.
 */
public class ApmStartConfig {
    private final JSONObject mParams;
    private final IDynamicParams mDynamicParams;
    private final boolean mBatteryDetect;
    private final boolean mTemperatureDetect;
    private final boolean mForceUpdateSlardarSetting;
    private final boolean mUseDefaultTTNetImpl;
    private final boolean mBlockDetect;
    private final boolean mBlockDetectOnlySampled;
    private final long mBlockThresholdMs;
    private final Object mWidget;

    private ApmStartConfig(Builder builder) {
        mParams = builder.mParams;
        mDynamicParams = builder.mDynamicParams;
        mBatteryDetect = builder.mBatteryDetect;
        mTemperatureDetect = builder.mTemperatureDetect;
        mForceUpdateSlardarSetting = builder.mForceUpdateSlardarSetting;
        mUseDefaultTTNetImpl = builder.mUseDefaultTTNetImpl;
        mBlockDetect = builder.mBlockDetect;
        mBlockDetectOnlySampled = builder.mBlockDetectOnlySampled;
        mBlockThresholdMs = builder.mBlockThresholdMs;
        mWidget = builder.mWidget;
    }

    public static Builder builder() {
        return new Builder();
    }

    public JSONObject getParams() {
        return mParams;
    }

    public IDynamicParams getDynamicParams() {
        return mDynamicParams;
    }

    /** Block detection runs when asked for, or sampled when asked for only that way. */
    public boolean isBlockDetect() {
        return mBlockDetect || mBlockDetectOnlySampled;
    }

    public long getBlockThresholdMs() {
        return mBlockThresholdMs;
    }

    public Object getWidget() {
        return mWidget;
    }

    public static class Builder {
        private JSONObject mParams = new JSONObject();
        private IDynamicParams mDynamicParams;
        private boolean mBatteryDetect;
        private boolean mTemperatureDetect;
        private boolean mForceUpdateSlardarSetting;
        private boolean mUseDefaultTTNetImpl;
        private boolean mBlockDetect;
        private boolean mBlockDetectOnlySampled;
        private long mBlockThresholdMs = 2500L;
        private Object mWidget;

        public Builder params(JSONObject params) {
            mParams = params;
            return this;
        }

        public Builder dynamicParams(IDynamicParams dynamicParams) {
            mDynamicParams = dynamicParams;
            return this;
        }

        public Builder batteryDetect(boolean enable) {
            mBatteryDetect = enable;
            return this;
        }

        public Builder temperatureDetect(boolean enable) {
            mTemperatureDetect = enable;
            return this;
        }

        public Builder forceUpdateSlardarSetting(boolean enable) {
            mForceUpdateSlardarSetting = enable;
            return this;
        }

        public Builder useDefaultTTNetImpl(boolean enable) {
            mUseDefaultTTNetImpl = enable;
            return this;
        }

        public Builder blockDetect(boolean enable) {
            mBlockDetect = enable;
            return this;
        }

        public Builder blockDetectOnlySampled(boolean enable) {
            mBlockDetectOnlySampled = enable;
            return this;
        }

        public Builder blockThresholdMs(long thresholdMs) {
            mBlockThresholdMs = thresholdMs;
            return this;
        }

        public Builder widget(Object widget) {
            mWidget = widget;
            return this;
        }

        public ApmStartConfig build() {
            return new ApmStartConfig(this);
        }
    }
}
