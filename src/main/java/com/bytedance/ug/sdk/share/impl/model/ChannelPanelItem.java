/*
 * Share-panel entry tied to one channel type. It works out its label, runs the channel share when
 * clicked and reports how it went, and gives its channel type back as the item type. Each method
 * first asks the static fixer hook and returns the hook's result when there is one.
 */
package com.bytedance.ug.sdk.share.impl.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.PanelItemType;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.ChannelShareHelper;
import com.bytedance.ug.sdk.share.impl.config.ShareManager;
import com.bytedance.ug.sdk.share.impl.event.ShareEventHelper;
import com.bytedance.ug.sdk.share.impl.event.ShareMonitor;
import com.bytedance.ug.sdk.share.impl.session.ShareSessionManager;
import com.bytedance.ug.sdk.share.impl.support.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * 渠道面板条目类型
 */
public class ChannelPanelItem extends BasePanelItem {
    /**
     * Optional static hook: when it is set and fix returns non-null, that result replaces the
     * method's own logic.
     */
    private static volatile IFixer __fixer_ly06__;
    private ShareChannelType channelType;    // 渠道类型

    public ChannelPanelItem(ShareChannelType channelType) {
        this.channelType = channelType;
    }

    @Override
    public String getTextStr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTextStr", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Text set on the item comes before any configured or built-in label.
        if (!TextUtils.isEmpty(text)) {
            return text;
        }

        String configText = ShareManager.getInstance().getChannelText(channelType);
        // With no configured label, only COPY_LINK, SYSTEM and SMS get a built-in string from the
        // app context; any other channel, or a null context, gets an empty string rather than
        // null.
        if (TextUtils.isEmpty(configText)) {
            // 内置渠道默认文案
            if (ShareSessionManager.getInstance().getAppContext() != null) {
                if (channelType == ShareChannelType.COPY_LINK) {
                    return ShareSessionManager.getInstance().getAppContext().getString(R.string.a63);
                } else if (channelType == ShareChannelType.SYSTEM) {
                    return ShareSessionManager.getInstance().getAppContext().getString(R.string.a6a);
                } else if (channelType == ShareChannelType.SMS) {
                    return ShareSessionManager.getInstance().getAppContext().getString(R.string.a6_);
                }
                return "";
            }
            return "";
        }

        return configText;
    }

    @Override
    public void onItemClick(Context context, View view, ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        // The method returns void, so any non-null fix result means the hook has handled the
        // click.
        if (fixer != null && fixer.fix("onItemClick",
                "(Landroid/content/Context;Landroid/view/View;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V",
                this, new Object[]{context, view, shareContent}) != null) {
            return;
        }
        // A null content skips the share and all reporting.
        if (shareContent == null) {
            return;
        }

        boolean success = ChannelShareHelper.share(context, shareContent);
        // On success the share event is sent and the time since ShareMonitor.shareStartTime is
        // logged with code 1; on failure that time is logged with code 3 and no event is sent.
        if (success) {
            ShareEventHelper.reportShareEvent(shareContent, ShareUtils.getEventParams(shareContent));
            ShareMonitor.reportShareDuration(1, System.currentTimeMillis() - ShareMonitor.shareStartTime);
        } else {
            ShareMonitor.reportShareDuration(3, System.currentTimeMillis() - ShareMonitor.shareStartTime);
        }
    }

    @Override
    public PanelItemType getItemType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getItemType", "()Lcom/bytedance/ug/sdk/share/api/panel/PanelItemType;",
                    this, new Object[0]);
            if (result != null) {
                return (PanelItemType) result.value;
            }
        }
        // Returned as is, which compiles only because ShareChannelType is a PanelItemType.
        return channelType;
    }
}
