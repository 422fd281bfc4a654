/*
 * Callback for brightness and volume changes whose default methods do nothing, so an implementer
 * overrides only what it needs; the nested static onReceive and onChanged helpers also have empty
 * bodies.
 */
package com.alvabex.landscape.video.specific.receiver;

import android.content.Context;
import android.content.Intent;

public interface ReceiverCallback {
    default void onBrightChange(boolean changed) {
    }

    default void onVolumeChange(Context context, Intent intent) {
    }

    final class ReceiverDefaultImpls {
        public static void onReceive(ReceiverCallback receiverCallback, Context context, Intent intent) {
        }

        public static void onChanged(ReceiverCallback receiverCallback, boolean changed) {
        }
    }
}
