package com.bytedance.alliance.settings;

import com.bytedance.push.settings.annotation.Settings;

/** The alliance switches the push server sets for this app (false, 0 or null while unset). */
@Settings(storageKey = "alliance_online_settings", supportMultiProcess = true)
public interface AllianceOnlineSettings {
    boolean isEnableAllianceWakeup();

    boolean isEnableNetReport();

    String getEnableNetReportEvents();

    int getNetReportIntervalSeconds();

    int getNetReportBatchSize();

    boolean isEnablePassThough();

    boolean isScanAllPartners();

    int getFlexibleIntervalSeconds();

    int getFlexibleMaxPartnerCount();
}
