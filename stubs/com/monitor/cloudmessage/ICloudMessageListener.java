// Stands in for the cloud message SDK's listener (com.monitor.cloudmessage): handles a command the
// monitor server sends to the app (its type and parameters); true when it handled it.
package com.monitor.cloudmessage;

import org.json.JSONObject;

public interface ICloudMessageListener {
    boolean handleMessage(String type, JSONObject params);
}
