/*
 * Delivers either a typed result on success or a PullCheckResult on failure.
 */
package com.bytedance.common.json.callback;

import com.bytedance.common.model.PullCheckResult;

public interface ResultCallback<T> {
    void onError(PullCheckResult errorResult);

    void onSuccess(T result);
}
