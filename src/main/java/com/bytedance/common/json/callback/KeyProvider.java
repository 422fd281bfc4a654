/*
 * Supplies a key string on demand through a single getter.
 */
package com.bytedance.common.json.callback;

public interface KeyProvider {
    String getKey();
}
