package com.alvabex.landscape.action.protocol.digg;

/**
 * Told how a digg request went: first the result code (10 done, 20 failed), then, when the server
 * answered, whether the request succeeded and the parsed response.
 */
public interface DiggCallback {

    void onDiggResult(int code);

    void onDiggRequestFinish(boolean success, Object response);
}
