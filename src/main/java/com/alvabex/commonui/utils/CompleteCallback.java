/*
 * Single-method callback run when some work completes.
 */
package com.alvabex.commonui.utils;

public interface CompleteCallback {
    void onComplete();
}
