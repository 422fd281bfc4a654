package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;

/**
 * Launches an individual channel panel.
 */
public interface ShareLauncher {
    /**
     * Maps an input channel type to a panel id.
     */
    String resolveChannel(String panelId);

    /**
     * Launches a share panel.
     */
    void launch(Activity activity, String panelId);
}
