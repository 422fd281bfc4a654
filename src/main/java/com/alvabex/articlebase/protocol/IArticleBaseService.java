/*
 * Defines the article base service: device id and payment setup, share URL parsing, commodity
 * pages, and video settings. It also hands out the IAppData instance and keeps a set of
 * VideoSettingChangeListener registrations.
 */
package com.alvabex.articlebase.protocol;

import android.app.Application;
import android.content.Context;

public interface IArticleBaseService {

    IShareUrlParser getShareUrlParser();

    void initDeviceId();

    void initOpenSchemeWithContextCallback();

    void initTTCJPay(Application application);

    boolean isVideoFlag(long video);

    void openCommodityPage(Context context, String extraParams, int pageType);

    void checkUpdateVideoSetting(boolean force);

    String getPlayParamForRequest();

    IAppData getAppData();

    void addVideoSettingChangeListener(VideoSettingChangeListener listener);

    void removeVideoSettingChangeListener(VideoSettingChangeListener listener);

}
