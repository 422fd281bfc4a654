// Stands in for the alliance SDK's wake-up service interface (outside code that the alliance files call).
package com.bytedance.alliance.services.interfaze;

import android.content.Context;

import com.bytedance.alliance.wakeup.PassData;
import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.alliance.wakeup.WakeUpLog;

import org.json.JSONObject;

/** Wake-ups in both directions: a partner woke us, or we wake a partner. */
public interface WakeUpCallback {
    void handleWakeUp(Context context, PassData passData, WakeUpLog wakeUpLog, boolean isFirstProcess, JSONObject extra, boolean isSupportTask);

    boolean isEnabled();

    void wakeUpPartner(Partner partner, int type, boolean fromPush);
}
