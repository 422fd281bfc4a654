// Stands in for the push SDK's proxy notification helper (com.bytedance.notification): showing
// notifications on behalf of partner apps needs a vendor ROM's support, which this device lacks.
package com.bytedance.notification;

public class ProxyNotificationHelper {
    public static boolean isSupportProxyNotification() {
        return false;
    }
}
