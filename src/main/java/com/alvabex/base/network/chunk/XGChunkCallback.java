package com.alvabex.base.network.chunk;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;

import org.json.JSONException;

/**
 * Events of one chunked (streamed) response: the stream opened, parsing began, each chunk parsed,
 * an error, and the end of the response.
 */
public interface XGChunkCallback {
    void onStarted();

    void onParseStarted();

    void onParseSuccess(XGChunk chunk) throws JSONException;

    void onError(Exception exception);

    void onCompleted(SsResponse<TypedInput> ssResponse);
}
