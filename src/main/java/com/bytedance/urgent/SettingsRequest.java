/*
 * Fetches remote settings and stores them locally. runSettingsRequest sends the common request
 * parameters, plus app and default flags and the device's manufacturer, board and hardware, to the
 * given URL, or to the configured settings URL when none is given. On a 200 response with a
 * non-empty body it saves the body to the application's "urgent_settings" file. Other statuses and
 * empty bodies leave the saved copy untouched.
 */
package com.bytedance.urgent;

import android.os.Build;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public class SettingsRequest {
    private static volatile IFixer __fixer_ly06__;

    public interface Callback2 {
        void onResult(String result);
    }

    static void runSettingsRequest(String url) {
        String settingsUrl;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("runSettingsRequest", "(Ljava/lang/String;)V", null, new Object[]{url}) == null) {
            if (TextUtils.isEmpty(url)) {
                settingsUrl = AppInfoHolder.urgentConfig.getSettingsUrl();
            } else {
                settingsUrl = url;
            }
            Map<String, Object> commonParams = UrgentUtils.getCommonParams();
            // These keys are added to the map returned by getCommonParams, so they are sent
            // together with the shared parameters.
            commonParams.put("app", "1");
            commonParams.put("default", "1");
            commonParams.put("d_manufacturer", Build.MANUFACTURER);
            commonParams.put("d_board", Build.BOARD);
            commonParams.put("d_hardware", Build.HARDWARE);
            UrgentUtils.executeRequest(settingsUrl, commonParams, null, null, new UrgentUtils.RequestCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onResponse(int status, String response) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onResponse", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(status), response}) == null) {
                        if (status == 200) {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            AppInfoHolder.saveFile(AppInfoHolder.urgentConfig.getApplication(), "urgent_settings", response);
                            UrgentUtils.log("settings response 更新到本地成功:");
                            UrgentUtils.log(response);
                        }
                    }
                }
            });
        }
    }
}
