// Stands in for the alliance SDK's wake-up result record (outside code that the alliance files call).
package com.bytedance.alliance.wakeup;

import org.json.JSONObject;

/**
 * The outcome of one try to wake a partner, reported as keep_alive_try_success or
 * keep_alive_try_failed.
 */
public class WakeUpResult {
    public Partner partner;
    public boolean success;
    public int code;
    public String key;
    public String channel;
    public String token;
    public String message;
    public boolean fromInstalledSdk;
    public JSONObject extra;
}
