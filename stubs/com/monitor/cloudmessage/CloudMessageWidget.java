// Stands in for the cloud message SDK's APM widget (com.monitor.cloudmessage): given to Apm at
// start, it hands the commands that come with the monitor's answers to CloudMessageHelper.
package com.monitor.cloudmessage;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudMessageWidget {
    /** Dispatches each command in a monitor answer's "cloud_messages" array. */
    public int onMonitorResponse(JSONObject response) {
        int handled = 0;
        JSONArray commands = response == null ? null : response.optJSONArray("cloud_messages");
        if (commands != null) {
            for (int i = 0; i < commands.length(); i++) {
                if (CloudMessageHelper.handleMessage(commands.optJSONObject(i))) {
                    handled++;
                }
            }
        }
        return handled;
    }
}
