package com.ss.android.pull.support.service;

import com.bytedance.common.json.callback.ResultCallback;
import com.ss.android.pull.model.LocalPushConfig;

/**
 * Sends one pull request; requestTime identifies it, inBackground is sent as is_background.
 */
public interface PullRequestService {
    void doRequest(long requestTime, boolean inBackground, ResultCallback<LocalPushConfig> callback);
}
