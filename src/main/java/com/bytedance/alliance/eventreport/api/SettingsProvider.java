package com.bytedance.alliance.eventreport.api;

import android.content.Context;

import com.bytedance.alliance.settings.AllianceLocalSetting;
import com.bytedance.alliance.settings.AllianceMultiProcessLocalSetting;
import com.bytedance.alliance.settings.AllianceOnlineSettings;

import java.util.Set;

/** The alliance's settings stores and the values derived from them. */
public interface SettingsProvider {
    Context getContext();

    AllianceOnlineSettings getOnlineSettings(Context context);

    void addWakeUpAidAndDeviceId(Context context, String aid, String deviceId);

    void setSdkList(Context context, Set<String> list);

    AllianceLocalSetting getLocalSettings(Context context);

    AllianceMultiProcessLocalSetting getMultiProcessLocalSettings(Context context);

    Set<String> getEnableNetReportEventSet(Context context);

    Set<String> getSdkList(Context context);
}
