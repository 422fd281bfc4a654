package com.bytedance.bdinstall.callback;

import java.util.Map;

/**
 * 回调方法
 */
public interface MapCallback {
    /**
     * 接受 Map 参数
     * @param params 需要接收的参数
     */
    void acceptParams(Map<String, String> params);

}
