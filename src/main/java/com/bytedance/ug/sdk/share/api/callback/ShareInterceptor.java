package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * 发生分享时的拦截事件
 */
public interface ShareInterceptor {
    /**
     *
     * @return 这个拦截事件是否启用，true启用，false弃用
     */
    boolean isEnabled();

    /**
     * 拦截事件自行处理拦截
     * @param shareContent 分享内容和相关信息
     * @param callback 回调接口实现
     * @return 决定该事件是否应该被拦截，返回true表示拦截事件，否则不拦截
     */
    boolean intercept(ShareContent shareContent, InterceptCallback callback);

    /**
     * @return  返回值决定是否是阻塞事件，true表示阻塞,false表示是非阻塞事件
     */
    boolean isBlocking();
}
