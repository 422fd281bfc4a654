/*
 * Single routing hook that opens a URL from a context and reports through a callback.
 */
package com.alvabex.route.fallback;

import android.content.Context;

public interface RouterCallback {
    void route(Context context, String url, com.bytedance.router.d.a callback);
}
