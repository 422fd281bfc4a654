package com.bytedance.sdk.account.twice_verify;

import android.app.Activity;

import java.util.HashMap;

/**
 * What the host app supplies to second verification: the page host, a loading indicator, and the
 * info / face checks the web page does not handle itself.
 */
public interface TwiceVerifyDepend {
    /** Scheme and host the verification page path is appended to. */
    String getHost();

    void showLoading(Activity activity, String message);

    void hideLoading();

    /** Called when the verification page has been created. */
    default void onActivityCreated(Activity activity, String decisionConfig) {
    }

    /** The "block-info_verify" decision: the host checks the user's identity data itself. */
    default void startInfoVerify(HashMap<String, String> params, DependListener listener) {
    }

    /** The "block-face" decision: the host runs a face check itself. */
    default void startFaceVerify(HashMap<String, String> params, DependListener listener) {
    }

    /** Hears the end of a host-side check. */
    interface DependListener {
        default void onSuccess(String ticket) {
        }

        default void onError(int code, String message) {
        }
    }
}
