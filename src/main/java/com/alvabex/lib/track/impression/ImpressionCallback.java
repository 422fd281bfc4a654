package com.alvabex.lib.track.impression;

/**
 * 曝光感知回调
 */
public interface ImpressionCallback {
    /**
     * 绑定曝光配置
     */
    void bindImpression(ImpressionConfig impression);

    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 解绑
     */
    void onDetach();

    /**
     * 视图由隐藏->显示
     */
    void onVisible();

    /**
     * 视图由显示变为隐藏
     */
    void onInvisible();
}
