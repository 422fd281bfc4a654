/*
 * Fetches the teen-mode configuration for this device and reports through TeenModeCallback whether
 * the teen dialog may be shown. run() sends a GET request carrying the device id. Only a success
 * response whose data has use_new_config true and a can_show_teen_dialog field yields the server's
 * value; any other response or exception reports true.
 */
package com.alvabex.landscape.antiaddiction.specific.teenmode;

import android.text.TextUtils;

import com.alvabex.share.utils.ShareNetUtils;
import com.alvabex.utility.JsonUtil;
import com.alvabex.utility.UrlBuilder2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONObject;

/**
 * 获取青少年模式配置页
 */
public class TeenModeConfigTask implements Runnable {
    private static volatile IFixer fixerRef;
    private final TeenModeCallback callback;

    public TeenModeConfigTask(TeenModeCallback callback) {
        this.callback = callback;
    }

    public interface TeenModeCallback {
        void onResult(boolean canShowTeenDialog);
    }

    @Override
    public void run() {
        IFixer fixer = fixerRef;
        if (fixer != null) {
            FixerResult iFixer = fixer.fix("run", "()V", this, new Object[0]);
            if (iFixer != null) {
                return;
            }
        }
        /**
         * 获取青少年模式配置
         */
        UrlBuilder2 urlBuilder = new UrlBuilder2("https://m.video.example/get_teen_mode_config");
        // Without a device id the task returns before any request and the callback is not called
        // at all, so a caller waiting on onResult gets no answer in that case.
        if (TextUtils.isEmpty(DeviceRegisterManager.getDeviceId())) {
            return;
        }
        urlBuilder.addParam("did", DeviceRegisterManager.getDeviceId());
        try {
            String highSpeedResultPart = ShareNetUtils.executeGet(-1, urlBuilder.toString());
            JSONObject result = JsonUtil.toJSONObject(highSpeedResultPart);
            // A null parse result, a message other than success, or data lacking the required keys
            // all fall through to the default true below.
            if (result != null) {
                String message = result.optString("message");
                if (!TextUtils.isEmpty(message) && "success".equals(message)) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null && data.has("use_new_config") && data.optBoolean("use_new_config") && data.has("can_show_teen_dialog")) {
                        boolean canShowTeenDialog = data.optBoolean("can_show_teen_dialog");
                        if (callback != null) {
                            // The callback runs on whatever thread executes this Runnable.
                            callback.onResult(canShowTeenDialog);
                        }
                        return;
                    }
                }
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            // An exception thrown by the callback itself inside the try also lands here, so
            // onResult can then be called a second time, with true.
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }
}
