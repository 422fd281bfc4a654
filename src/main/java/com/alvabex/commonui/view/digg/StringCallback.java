/*
 * Single-method callback that delivers two string values to onResult.
 */
package com.alvabex.commonui.view.digg;

public interface StringCallback {
    void onResult(String str, String str2);
}
