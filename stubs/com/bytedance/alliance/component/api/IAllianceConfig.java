// Stands in for the alliance SDK's configuration interface (outside code that the alliance files call).
package com.bytedance.alliance.component.api;

import android.content.Context;

import com.bytedance.alliance.network.INetwork2;
import com.bytedance.alliance.wakeup.Partner;

/** This app's identity and network setup for the alliance. */
public interface IAllianceConfig {
    void init();

    void initContext(Context context);

    void trySetSelfAppName(Partner partner);

    void setSelfAid(String selfAid);

    void setAllowStartOthersProcess(boolean allow);

    String getSelfAid();

    String getSelfAppName();

    String getStartProcessSuffix();

    boolean isEnableNetReport();

    INetwork2 getNetwork();

    String getDeviceId();

    boolean isDebugMode();

    boolean getAllowStartOthersProcess();
}
