package com.veldavia.builddependencies.dependency;

import android.app.Application;

/**
 * 服务工厂
 */
public interface ServiceFactory<T> {
    /**
     * 创建服务
     * @param application Application
     * @return T
     */
    T createService(Application application);
}
