// Stands in for the video engine SDK's data source: the player tells the engine the url it
// fetches a video id's play info from (the engine's play-API base url with the fetch parameters).
package com.ss.ttvideoengine;

import java.util.Map;

public interface DataSource {
    String apiForFetcher(String host, Map<String, String> params);
}
