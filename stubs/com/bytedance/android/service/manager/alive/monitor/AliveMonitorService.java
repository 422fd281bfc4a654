// Stands in for the push SDK's keep-alive monitor service interface.
package com.bytedance.android.service.manager.alive.monitor;

import android.content.Context;

public interface AliveMonitorService {
    void monitorAssociationStart(Context context);

    void onUserActive();
}
