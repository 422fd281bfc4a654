// Stands in for the video engine SDK's data-loader callbacks (media download cache events).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface DataLoaderListener {
    String apiStringForFetchVideoModel(Map<String, String> params, String videoId, Resolution resolution);

    String authStringForFetchVideoModel(String videoId, Resolution resolution);

    void dataLoaderError(String key, int errorType, Error error);

    String getCheckSumInfo(String key);

    HashMap<String, String> getCustomHttpHeaders(String url);

    boolean loadLibrary(String libraryName);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress);

    void onLogInfo(int what, String logType, JSONObject log);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);

    void onNotify(int what, long size, long time, String info);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onNotifyCDNLog(JSONObject log);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info);
}
