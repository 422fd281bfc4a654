/*
 * Declares preload start-up calls and a helper that takes a view and a MarginLayoutParams subclass
 * and returns a View.
 */
package com.alvabex.landscape.preload.protocol;

import android.view.View;
import android.view.ViewGroup;

public interface IPreloadService {
    View convertLayoutParams(View view, Class<? extends ViewGroup.MarginLayoutParams> cls);

    void initPreload();

    void preloadBoot();
}
