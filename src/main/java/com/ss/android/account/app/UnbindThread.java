package com.ss.android.account.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alvabex.base.utils.AbsApiThread;
import com.bytedance.sdk.account.utils.NetworkUtils;
import com.ss.android.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Unbinds a third-party platform from the logged-in account. The handler is told 1019 (success)
 * or 1020 (failure, error code in arg1); obj names the platform either way.
 */
public class UnbindThread extends AbsApiThread {
    private static final String UNBIND_URL = "https://api.account.example/passport/auth/unbind/";
    private final Context context;
    private final Handler handler;
    private final String platform;

    public UnbindThread(Context context, Handler handler, String platform) {
        super();
        this.context = context;
        this.handler = handler;
        this.platform = platform;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        boolean success = false;
        int errorCode = 13;
        try {
            HttpResponse response = NetworkUtils.executePost(4096, UNBIND_URL, params, null);
            JSONObject json = new JSONObject(response.getBody());
            success = isApiSuccess(json);
            JSONObject data = json.optJSONObject("data");
            if (!success && data != null) {
                errorCode = data.optInt("error_code", errorCode);
            }
        } catch (Exception e) {
            // a failed request is reported as a failure with the default code
        }
        Message message = handler.obtainMessage(success ? 1019 : 1020, platform);
        message.arg1 = success ? 0 : errorCode;
        handler.sendMessage(message);
    }
}
