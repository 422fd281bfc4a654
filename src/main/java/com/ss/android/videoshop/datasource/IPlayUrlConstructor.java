package com.ss.android.videoshop.datasource;

import com.ss.ttvideoengine.DataSource;

import java.util.Map;

/**
 * Builds the url a player fetches a video's play info from; the engine asks it when it plays by
 * video id.
 */
public interface IPlayUrlConstructor extends DataSource {
    @Override
    String apiForFetcher(String host, Map<String, String> params);
}
