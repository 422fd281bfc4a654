/*
 * Lists what the share SDK needs from its host app. That covers identity and version info, context
 * and top activity, permission checks and requests, toasts and snack bars, HTTP GET and POST,
 * event reporting, third-party app keys, and feature switches. XGShareSDK.getShareDepend supplies
 * the instance, and TokenDialogTask reads getTokenDialogPriority from it.
 */
package com.alvabex.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.alvabex.share.downloadshare.DownLoadShareOption;

import java.util.Map;

public interface IXGShareSDKDepend {
    int getAppIconResourceId();

    int getAid();

    Context getApplicationContext();

    String[] getAppVersionInfo();

    boolean hasAllPermissions(Context context, String[] permissions);

    void tryExitFullScreen(Context context);

    void showToast(Context context, int resId);

    void showSnackBar(View view, int resId);

    void reportShareEvent(String url, String title, int channel, boolean fromAweme);

    void onShareActionReport(int channel, IShareData shareData);

    boolean onOpenPageWithUrl(Context context, String url);

    /**
     * Both HTTP calls take a maxLength limit first and return the response as a String;
     * executePost also takes a parameter map.
     */
    String executeGet(int maxLength, String url);

    String executePost(int maxLength, String url, Map<String, String> params);

    String getShareIconText(ShareChannelType shareChannelType);

    Activity getTopActivity();

    boolean isShareQRCodeScanVideo();

    String getWXAppId();

    String getWeiboKey();

    String getWeiboRedirectUrl();

    String getWeiboScope();

    /**
     * TokenDialogTask uses this value as its queue priority whenever the dependency is available.
     */
    int getTokenDialogPriority();

    long getUserId();

    boolean isNonModelDownloadEnabled();

    int getDetailPageParentId();

    boolean useHostClipboard();

    boolean shareSDKEnable();

    boolean enableWxShareWithTitleAndUrl();

    boolean enableWxTimelineShareWithTitleAndUrl();

    boolean enableQQShareWithTitleAndUrl();

    boolean enableQZoneShareWithTitleAndUrl();

    boolean isNetworkOn();

    DownLoadShareOption buildDownLoadShareOption();

    void requestPermissions(Activity activity, String[] permissions, PermissionCallback permissionCallback);

    boolean getShortVideoDownloadCancelSetting();

    /**
     * Whether shared pictures carry the hidden watermark (the image token).
     */
    boolean getHiddenWatermarkSetting();
}
