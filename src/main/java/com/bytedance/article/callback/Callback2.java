/*
 * Declares a single refresh action that takes no arguments and returns nothing, for callers to
 * implement.
 */
package com.bytedance.article.callback;

public interface Callback2 {
    void refresh();
}
