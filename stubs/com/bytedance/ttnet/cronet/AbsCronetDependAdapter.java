// Stands in for the vendor TTNet AbsCronetDependAdapter (no registry serves it): the app's
// identity and the default network config (TNC JSON) handed to the network kernel, and the
// kernel's callbacks to the app.
package com.bytedance.ttnet.cronet;

import org.json.JSONException;

public abstract class AbsCronetDependAdapter {
    public abstract String getAbClient();

    public abstract String getAbFeature();

    public abstract String getAbFlag();

    public abstract String getAbVersion();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract String getGetDomainDefaultJSON();

    public abstract String getIId();

    public abstract String getManifestVersionCode();

    public abstract String getOpenUdid();

    public abstract String getUUID();

    public abstract String getUpdateVersionCode();

    public abstract String getUserId();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public String getBypassBOEJSON() throws JSONException {
        return "";
    }

    public boolean loggerDebug() {
        return false;
    }

    public void onMultiNetworkStateChanged(int feature, int state) {
    }

    public void onNQEEffectiveConnectionTypeChanged(int effectiveConnectionType) {
    }

    public void sendAppMonitorEvent(String eventJSON, String logType) {
    }
}
