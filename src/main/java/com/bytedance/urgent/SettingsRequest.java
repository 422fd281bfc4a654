package com.bytedance.urgent;

import android.os.Build;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public class SettingsRequest {
    private static volatile IFixer __fixer_ly06__;

    public interface Callback2 {
        void onResult(String str);
    }

    static void runSettingsRequest(String str) {
        String settingsUrl;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("runSettingsRequest", "(Ljava/lang/String;)V", null, new Object[]{str}) == null) {
            if (TextUtils.isEmpty(str)) {
                settingsUrl = AppInfoHolder.urgentConfig.getSettingsUrl();
            } else {
                settingsUrl = str;
            }
            Map<String, Object> commonParams = UrgentUtils.getCommonParams();
            commonParams.put("app", "1");
            commonParams.put("default", "1");
            commonParams.put("d_manufacturer", Build.MANUFACTURER);
            commonParams.put("d_board", Build.BOARD);
            commonParams.put("d_hardware", Build.HARDWARE);
            UrgentUtils.executeRequest(settingsUrl, commonParams, null, null, new UrgentUtils.RequestCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onResponse(int i, String str2) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onResponse", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(i), str2}) == null) {
                        if (i == 200) {
                            if (TextUtils.isEmpty(str2)) {
                                return;
                            }
                            AppInfoHolder.saveFile(AppInfoHolder.urgentConfig.getApplication(), "urgent_settings", str2);
                            UrgentUtils.log("settings response 更新到本地成功:");
                            UrgentUtils.log(str2);
                        }
                    }
                }
            });
        }
    }
}
