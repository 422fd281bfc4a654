package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

/**
 * Token弹窗
 */
public interface TokenDialog {
    /**
     * 唤起dialog
     */
    void show();

    /**
     * 设置token相关信息
     * @param info token信息
     * @param callback callback
     */
    void setCallback(TokenInfoBean info, Callback2 callback);

    /**
     * Token弹窗回调
     */
    interface Callback2 {
        /**
         * Takes no arguments; the token info reaches the dialog only through setCallback.
         */
        void onResult();
    }
}
