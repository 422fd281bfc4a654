package com.bytedance.alliance.service;

import android.content.Context;

import com.bytedance.alliance.component.api.IActivityWakeupService;
import com.bytedance.alliance.component.api.IAllianceConfig;
import com.bytedance.alliance.component.api.IComposeDataRequester;
import com.bytedance.alliance.eventreport.api.EventSender;
import com.bytedance.alliance.eventreport.api.SettingsProvider;
import com.bytedance.alliance.pass.through.IPassThroughService;
import com.bytedance.alliance.services.interfaze.WakeUpCallback;

/** The process-wide holder of the alliance services. */
public interface IAllianceManager {
    void initContext(Context context);

    boolean hasInitEd();

    void init();

    EventSender getEventSenderService();

    WakeUpCallback getWakeUpService();

    IComposeDataRequester getComposeService();

    IAllianceConfig getBasicConfigService();

    SettingsProvider getSettingService();

    IActivityWakeupService getActivityWakeupService();

    IPassThroughService getPassThroughService();
}
