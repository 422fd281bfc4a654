package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.b.ContentShareHandler;
import com.bytedance.ug.sdk.share.api.b.ImageShareHandler;
import com.bytedance.ug.sdk.share.api.ui.SecondaryShareChannel;
import com.bytedance.ug.sdk.share.api.ui.ShareChannel;
import com.bytedance.ug.sdk.share.api.b.ShareDialog;
import com.bytedance.ug.sdk.share.api.b.SharePanel;
import com.bytedance.ug.sdk.share.api.ui.SharePanelView;
import com.bytedance.ug.sdk.share.api.b.TokenDialog;
import com.bytedance.ug.sdk.share.api.b.ShareProgressView;

/**
 * Factory for creating share components.
 */
public interface ShareComponentFactory {
    /**
     * Creates the panel view.
     */
    SharePanelView createPanelView(Activity activity);

    /**
     * Creates the progress view.
     */
    ShareProgressView createProgressView(Activity activity);

    /**
     * Creates the share dialog.
     */
    ShareDialog createShareDialog(Activity activity);

    /**
     * Creates a share channel.
     */
    ShareChannel createChannel(Activity activity);

    /**
     * Creates a secondary share channel.
     */
    SecondaryShareChannel createSecondaryChannel(Activity activity);

    /**
     * Creates the token dialog.
     *
     * @param activity Share activity
     * @param tokenInfoBean Token info to show
     */
    TokenDialog createTokenDialog(Activity activity, TokenInfoBean tokenInfoBean);

    /**
     * Creates the share panel.
     */
    SharePanel createSharePanel(Activity activity);

    /**
     * Creates a secondary progress view.
     */
    ShareProgressView createSecondaryProgressView(Activity activity);

    /**
     * Creates the content handler.
     */
    ContentShareHandler createContentShareHandler(Activity activity);

    /**
     * Creates the image handler.
     */
    ImageShareHandler createImageShareHandler(Activity activity);

    /**
     * Returns whether the given channel is available.
     */
    boolean isChannelAvailable(Context context, int sharePlatformType, int shareTokenType);
    /**
     * Same check as the three-argument form, with one more int, type. The platform and token-type
     * arguments mean the same in both forms.
     */
    boolean isChannelAvailable(Context context, int sharePlatformType, int shareTokenType, int type);

    /**
     * Returns the channel name.
     */
    String getChannelName(ShareChannelType shareChannelType);
}
