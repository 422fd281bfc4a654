/*
 * Plain mutable container pairing current and default JSON settings with a flag.
 */
package com.alvabex.base.appsetting;

import org.json.JSONObject;

public class AppSettingHolder {
    public JSONObject defaultSettings;
    public boolean enabled;
    public JSONObject settings;
}
