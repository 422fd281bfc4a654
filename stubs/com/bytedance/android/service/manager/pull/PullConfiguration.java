// Stands in for the push SDK's start configuration of the pull plug-in: the process it runs in,
// the scene (1 the push process's own start, 2 a partner app's), the device id, whether the device
// is active, the partner's ids and the settings a compose response carried.
package com.bytedance.android.service.manager.pull;

import android.text.TextUtils;

import org.json.JSONObject;

public class PullConfiguration {
    private final String processName;
    private final int sceneId;
    private String did;
    private boolean isActive;
    private String fromAid;
    private String fromDid;
    private JSONObject settingsFromCompose;

    public PullConfiguration(String processName, int sceneId, String did) {
        this.processName = processName;
        this.sceneId = sceneId;
        this.did = did;
    }

    public String getProcessName() {
        return processName;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setFromAid(String fromAid) {
        this.fromAid = fromAid;
    }

    public void setFromDid(String fromDid) {
        this.fromDid = fromDid;
    }

    public JSONObject getSettingsFromCompose() {
        return settingsFromCompose;
    }

    public void setSettingsFromCompose(JSONObject settingsFromCompose) {
        this.settingsFromCompose = settingsFromCompose;
    }

    // The partner app's aid and did ("aid,did") when a partner started the pull, else empty.
    public String getPullAidAndDids() {
        return TextUtils.isEmpty(fromAid) ? "" : fromAid + "," + (fromDid == null ? "" : fromDid);
    }
}
