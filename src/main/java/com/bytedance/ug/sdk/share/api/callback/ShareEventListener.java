/*
 * Defines listener hooks for one share: its start, the rows of panel items built for a channel,
 * and its finish, plus an Adapter whose methods all do nothing.
 */
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.SharePanelItem;
import com.bytedance.ug.sdk.share.impl.channel.model.ShareChannel;

import java.util.List;

/**
 * 分享事件回调
 */
public interface ShareEventListener {

    /**
     * 分享开始时回调
     *
     * @param shareContent 分享内容
     */
    void onStart(ShareContent shareContent);

    /**
     * 分享面板项回调
     *
     * @param shareChannelType 分享面板
     * @param panelItems 分享渠道集合，每一个内部List代表着一行
     */
    void onPanelItems(ShareChannel shareChannelType, List<List<SharePanelItem>> panelItems);

    /**
     * 分享完成时回调
     *
     * @param shareContent 分享内容
     */
    void onFinish(ShareContent shareContent);

    /**
     * No-op base, so a subclass overrides only the hooks it needs; it is abstract even though it
     * declares no abstract methods.
     */
    abstract class Adapter implements ShareEventListener {
        @Override
        public void onStart(ShareContent shareContent) {
        }

        /**
         * Ignores the rows; panelItems is neither read nor changed.
         */
        @Override
        public void onPanelItems(ShareChannel shareChannelType, List<List<SharePanelItem>> panelItems) {
        }

        @Override
        public void onFinish(ShareContent shareContent) {
        }
    }
}
