// Stands in for the push SDK's partner (alliance) service interface as the pull module uses it.
package com.bytedance.android.service.manager.alliance;

import org.json.JSONObject;

public interface IAllianceService {
    boolean verifySign(String contentData, String signature);

    void onEventV3WithHttp(boolean withHttp, String eventName, JSONObject params);
}
