package com.ss.alive.monitor.services.impl;

import android.content.Context;

import com.ss.alive.monitor.services.interfaze.IAssociationStartMonitorEventService;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** When the user becomes active, the association starts seen before are sent as one event. */
public class AssociationStartMonitorEventServiceImpl implements IAssociationStartMonitorEventService {
    private final Context context;

    public AssociationStartMonitorEventServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void notifyUserActive() {
        List<String> starts = AssociationStartMonitorServiceImpl.drainStarts();
        if (starts.isEmpty()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("count", starts.size());
            params.put("starts", new JSONArray(starts));
        } catch (Exception ignored) {
        }
        AppLogNewUtils.onEventV3("association_start_monitor", params);
    }
}
