package com.bytedance.ug.sdk.deeplink;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.monitor.DeepLinkMonitor;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.NetworkClient;

import org.json.JSONObject;

/**
 * Attribution without the clipboard: the device's fingerprint (model, OS, device id) is sent to
 * the attribution server, which answers with the scheme of a link this device opened before the
 * app was installed; the scheme goes to the host as a non-clipboard result.
 */
class DevicePrintManager {
    static final String FINGERPRINT_URL = "https://zlink.example/ug/deeplink/fingerprint/";
    private static final DevicePrintManager INSTANCE = new DevicePrintManager();

    static DevicePrintManager getInstance() {
        return INSTANCE;
    }

    void checkDevicePrint(final Context context, final ClipboardTrace trace, final String from) {
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                request(from);
            }
        });
    }

    private void request(String from) {
        long start = System.currentTimeMillis();
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend == null) {
            return;
        }
        JSONObject body = new JSONObject();
        JsonUtils.put(body, "aid", depend.getAppId());
        JsonUtils.put(body, "device_id", depend.getDeviceId());
        JsonUtils.put(body, "device_model", Build.MODEL);
        JsonUtils.put(body, "os_version", Build.VERSION.RELEASE);
        JsonUtils.put(body, "from", from);
        String result = NetworkClient.getInstance().post(FINGERPRINT_URL, null, body.toString().getBytes(), 0L, null);
        String scheme = null;
        try {
            JSONObject data = TextUtils.isEmpty(result) ? null : new JSONObject(result).optJSONObject("data");
            scheme = data == null ? null : data.optString("scheme", null);
        } catch (Throwable ignored) {
        }
        JSONObject extra = new JSONObject();
        if (TextUtils.isEmpty(scheme)) {
            JsonUtils.put(extra, "error_msg", "no scheme for this device");
            DeepLinkMonitor.requestFingerPrint(0, extra, start);
            return;
        }
        DeepLinkMonitor.requestFingerPrint(1, extra, start);
        depend.dealWithClipboard(false, scheme);
    }
}
