package com.bytedance.ug.sdk.deeplink.callback;

import android.content.ClipData;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.ClipboardTrace;
import com.bytedance.ug.sdk.deeplink.monitor.DeepLinkMonitor;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.ThreadUtils;

import org.json.JSONObject;

/** Hands results to the host: schemes to its app-link callback (on the main thread), clipboard checks to the monitor. */
public class CallbackNotifier {
    public static void notifyAppLink(final CallBackForAppLink callBack, final String scheme) {
        notifyScheme(callBack, scheme);
    }

    public static void notifyScheme(final CallBackForAppLink callBack, final String scheme) {
        if (callBack == null || TextUtils.isEmpty(scheme)) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            callBack.dealWithSchema(scheme);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callBack.dealWithSchema(scheme);
                }
            });
        }
    }

    /**
     * The end of a clipboard check: status 1 when a scheme was found in the clipboard text, 0
     * when none was.
     */
    public static void notifyClipboardResult(ClipboardTrace trace, String scheme, String text, ClipData clipData) {
        JSONObject extra = new JSONObject();
        JsonUtils.put(extra, "has_text", TextUtils.isEmpty(text) ? 0 : 1);
        DeepLinkMonitor.checkClipboard(TextUtils.isEmpty(scheme) ? 0 : 1, extra,
                trace == null ? System.currentTimeMillis() : trace.getStartTime());
    }

    /** A fission code from the clipboard: a null code means the host handled it. */
    public static void notifyCallback(ClipboardTrace trace, String unhandledCode, String text, ClipData clipData) {
        JSONObject extra = new JSONObject();
        JsonUtils.put(extra, "type", "fission");
        if (!TextUtils.isEmpty(unhandledCode)) {
            JsonUtils.put(extra, "error_msg", "the host did not handle the code");
        }
        DeepLinkMonitor.checkClipboard(TextUtils.isEmpty(unhandledCode) ? 1 : 0, extra,
                trace == null ? System.currentTimeMillis() : trace.getStartTime());
    }
}
