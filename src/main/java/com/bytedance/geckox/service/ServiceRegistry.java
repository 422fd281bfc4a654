/*
 * Contract for fetching every registered implementation of a type as a set.
 */
package com.bytedance.geckox.service;

import java.util.Set;

public interface ServiceRegistry {
    <T> Set<T> getServices(Class<T> type);
}
