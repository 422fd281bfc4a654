package com.ss.android.videoshop.datasource;

import java.util.Map;

/**
 * Builds the url a player fetches a video's play info from.
 */
public interface IPlayUrlConstructor {
    String apiForFetcher(String host, Map<String, String> params);
}
