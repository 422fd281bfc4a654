/*
 * Exposes a set of service class names chosen by the implementing app.
 */
package com.alvabex.lib.audit;

import java.util.Set;

/**
 * Service白名单接口
 * 使用方实现
 */
public interface StickyServiceWhitelist {
    Set<String> getWhitelist();
}
