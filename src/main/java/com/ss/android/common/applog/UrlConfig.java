// The event log SDK's UrlConfig (com.ss.android.common.applog.UrlConfig): the set of
// log and device-register addresses AppLog is configured with.
package com.ss.android.common.applog;

public class UrlConfig {
    public static final UrlConfig CHINA = new UrlConfig(
            new String[]{AppLog.LOG_URL},
            "https://log.example/service/2/device_register/");

    private final String[] mSendUrls;
    private final String mRegisterUrl;

    public UrlConfig(String[] sendUrls, String registerUrl) {
        mSendUrls = sendUrls;
        mRegisterUrl = registerUrl;
    }

    public String[] getSendUrls() {
        return mSendUrls;
    }

    public String getRegisterUrl() {
        return mRegisterUrl;
    }
}
