// Stands in for the video engine SDK's CDN access record of the data loader.
package com.ss.ttvideoengine.utils;

import org.json.JSONObject;

public class DataLoaderCDNLog {
    public String url;
    public JSONObject log = new JSONObject();
}
