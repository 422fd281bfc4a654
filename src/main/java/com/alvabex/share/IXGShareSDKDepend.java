package com.alvabex.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.alvabex.share.downloadshare.DownLoadShareOption;

import java.util.Map;

/**
 * These dependencies are supplied by the host. They are reached through XGShareSDK.getShareDepend,
 * which returns null until init has supplied a provider.
 */
public interface IXGShareSDKDepend {
    Activity getActivity();

    String getAppId();

    String getAppName();

    String getChannelName(ShareChannelType shareChannelType);

    String getChannelText(int channel, String defaultText);

    String getChannelTextWithParams(int channel, String defaultText, Map<String, String> params);

    Context getHostContext();

    int getPanelType();

    String[] getPermissions();

    DownLoadShareOption getPanelStyle();

    String getShareDescription();

    String getShareTitle();

    int getShareMode();

    /**
     * TokenDialogTask uses this value as the queue priority of the token dialog.
     */
    int getTaskPriority();

    int getDefaultChannel();

    long getCurrentUserId();

    boolean isAppInstalled(Context context, String packageName);

    boolean isPosterEnabled();

    boolean isVideoShare();

    boolean isDebugMode();

    boolean isPosterShareSupported();

    boolean isAwemeEnabled();

    boolean isLoggedIn();

    boolean isQqInstalled();

    boolean isWechatInstalled();

    boolean isWeiboInstalled();

    boolean isDarkTheme();

    boolean isLandscape();

    boolean hasPermissions(Context context, String[] permissions);

    void reportShareEvent(String event, String label, int channel, boolean success);

    void attachShareView(View view, int type);

    void requestPermissions(Activity activity, String[] permissions, PermissionCallback permissionCallback);

    void shareToChannel(int channel, IShareData shareData);

    void showSharePanel(Context context);

    void showSharePanelForType(Context context, int type);
}
