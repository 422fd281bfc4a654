package com.alvabex.ad.model;

import org.json.JSONObject;

/**
 * One ad event as MobAdClickCombiner2 sends it: v1 fields (category, tag, label, ad id, ext
 * value, ext json) and the ad's log extra, refer and extra data.
 */
public class AdEventModel {
    private final String mCategory;
    private final String mTag;
    private final String mLabel;
    private final long mAdId;
    private final long mExtValue;
    private final JSONObject mExtJson;
    private final String mLogExtra;
    private final String mRefer;
    private final JSONObject mAdExtraJson;

    private AdEventModel(Builder builder) {
        mCategory = builder.mCategory;
        mTag = builder.mTag;
        mLabel = builder.mLabel;
        mAdId = builder.mAdId;
        mExtValue = builder.mExtValue;
        mExtJson = builder.mExtJson;
        mLogExtra = builder.mLogExtra;
        mRefer = builder.mRefer;
        mAdExtraJson = builder.mAdExtraJson;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getTag() {
        return mTag;
    }

    public String getLabel() {
        return mLabel;
    }

    public long getAdId() {
        return mAdId;
    }

    public long getExtValue() {
        return mExtValue;
    }

    public JSONObject getExtJson() {
        return mExtJson;
    }

    public String getLogExtra() {
        return mLogExtra;
    }

    public String getRefer() {
        return mRefer;
    }

    public JSONObject getAdExtraJson() {
        return mAdExtraJson;
    }

    public static class Builder {
        private String mCategory = "umeng";
        private String mTag;
        private String mLabel;
        private long mAdId;
        private long mExtValue;
        private JSONObject mExtJson;
        private String mLogExtra;
        private String mRefer;
        private JSONObject mAdExtraJson;

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder setAdId(long adId) {
            mAdId = adId;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            mLogExtra = logExtra;
            return this;
        }

        public Builder setRefer(String refer) {
            mRefer = refer;
            return this;
        }

        public Builder setAdExtraData(JSONObject adExtraData) {
            mAdExtraJson = adExtraData;
            return this;
        }

        public AdEventModel build() {
            return new AdEventModel(this);
        }
    }
}
