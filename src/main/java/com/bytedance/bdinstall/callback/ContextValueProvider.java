package com.bytedance.bdinstall.callback;

import android.content.Context;

/**
 * 根据 Context 获取字符串值的接口
 */
public interface ContextValueProvider {
    /**
     * 获取字符串值
     * @param context App 的 Context
     * @return 字符串值
     */
    String resolveString(Context context);
}
