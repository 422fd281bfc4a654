package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * Dialog分享弹窗
 */
public interface ShareDialog {
    /**
     * 唤起分享弹窗
     */
    void show();

    /**
     * 返回 分享弹窗是否正在显示
     */
    boolean isShowing();

    /**
     * 消除分享弹窗
     */
    void dismiss();

    /**
     * 设置分享面板内容和回调
     * @param shareContent 分享内容和相关信息
     * @param callback 回调接口实现
     */
    void setCallback(ShareContent shareContent, Callback2 callback);

    /**
     * 回调，用于分享面板取消、分享面板消除时
     */
    interface Callback2 {
        /**
         * 分享面板取消
         */
        void onCancel();

        /**
         * 分享面板关闭
         * @param alreadyClickShare 是否完成过分享事件
         */
        void onDismiss(boolean alreadyClickShare);
    }
}
