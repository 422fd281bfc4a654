// The event log SDK's UrlConfig (com.ss.android.common.applog.UrlConfig): the device-register
// address AppLog is configured with (events go to AppLog.LOG_URL).
package com.ss.android.common.applog;

public class UrlConfig {
    public static final UrlConfig CHINA = new UrlConfig("https://log.example/service/2/device_register/");

    private final String mRegisterUrl;

    public UrlConfig(String registerUrl) {
        mRegisterUrl = registerUrl;
    }

    public String getRegisterUrl() {
        return mRegisterUrl;
    }
}
