package com.bytedance.ug.sdk.share.api.b;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

/**
 * 口令分享弹窗的处理
 */
public interface TokenShareHandler {
    /**
     * 检测token是否可以使用
     *
     * @param activity  当前上下文
     * @param tokenInfo token信息，示例详见 {@link TokenInfoBean}
     */
    boolean checkToken(Activity activity, TokenInfoBean tokenInfo);

    /**
     * 创建一个弹窗来显示TokenInfoBean的数据信息
     *
     * @param activity Activity
     * @param tokenInfo 弹窗内容所需要的参数
     * @return TokenDialog 弹窗实现
     */
    TokenDialog createDialog(Activity activity, TokenInfoBean tokenInfo);
}
