// Stands in for the push SDK's pull start parameters: the process and scene a pull runs in, the
// device id it asks for, the partner it was composed for and the settings that came with it.
package com.bytedance.android.service.manager.pull;

import org.json.JSONObject;

public class PullConfiguration {
    private final String mProcessName;
    private final int mSceneId;
    private String mDid;
    private boolean mIsActive;
    private String mFromAid;
    private String mFromDid;
    private JSONObject mSettingsFromCompose;

    public PullConfiguration(String processName, int sceneId, String did) {
        mProcessName = processName;
        mSceneId = sceneId;
        mDid = did;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public int getSceneId() {
        return mSceneId;
    }

    public String getDid() {
        return mDid;
    }

    public void setDid(String did) {
        mDid = did;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
    }

    public void setFromAid(String fromAid) {
        mFromAid = fromAid;
    }

    public void setFromDid(String fromDid) {
        mFromDid = fromDid;
    }

    /**
     * The partner the pull was composed for, as "aid:did," (empty without a partner aid).
     */
    public String getPullAidAndDids() {
        if (mFromAid == null || mFromAid.isEmpty()) {
            return "";
        }
        return mFromAid + ":" + (mFromDid == null ? "" : mFromDid) + ",";
    }

    public JSONObject getSettingsFromCompose() {
        return mSettingsFromCompose;
    }

    public void setSettingsFromCompose(JSONObject settings) {
        mSettingsFromCompose = settings;
    }
}
