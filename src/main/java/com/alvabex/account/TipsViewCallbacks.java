/*
 * Holds the nested callback through which a host enables, attaches and detaches a tips view.
 */
package com.alvabex.account;

import android.view.View;

public interface TipsViewCallbacks {

    interface TipsViewCallback {
        boolean isTipsEnabled();

        void onTipsViewAttached(View view);

        void onTipsViewDetached(View view);
    }
}
