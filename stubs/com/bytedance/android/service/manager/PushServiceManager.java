// Stands in for the push SDK's service manager: the services its plug-ins and the push SDK give
// each other. The pull plug-in is found by its provider's class name (see ServiceProvider); the
// push SDK's own services are plain ones: a push is shown as a notification, a red badge count is
// kept, signatures are checked by the alliance plug-in and events go to the log.
package com.bytedance.android.service.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.android.service.manager.pull.PullExternalService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PushServiceManager {
    private static final PushServiceManager sInstance = new PushServiceManager();
    private static final String PULL_PROVIDER = "com.ss.android.pull.PullServiceProvider";

    private final PushExternalService pushExternalService = new PushExternalService();
    private final RedBadgeExternalService redBadgeExternalService = new RedBadgeExternalService();
    private final AllianceService allianceService = new AllianceService();
    private volatile PullExternalService pullExternalService;

    public static PushServiceManager get() {
        return sInstance;
    }

    // The pull plug-in, or null when it is not in the app.
    public PullExternalService getPullExternalService() {
        if (pullExternalService == null) {
            synchronized (this) {
                if (pullExternalService == null) {
                    try {
                        pullExternalService = (PullExternalService) Class.forName(PULL_PROVIDER).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException | LinkageError e) {
                        return null;
                    }
                }
            }
        }
        return pullExternalService;
    }

    public PushExternalService getPushExternalService() {
        return pushExternalService;
    }

    public RedBadgeExternalService getIRedBadgeExternalService() {
        return redBadgeExternalService;
    }

    private volatile com.bytedance.android.service.manager.alive.monitor.AliveMonitorService aliveMonitorService;

    /** The keep-alive monitor, found by its provider's class name; null when it is not in the app. */
    public com.bytedance.android.service.manager.alive.monitor.AliveMonitorService getAliveMonitorService() {
        if (aliveMonitorService == null) {
            try {
                aliveMonitorService = (com.bytedance.android.service.manager.alive.monitor.AliveMonitorService)
                        Class.forName("com.ss.alive.monitor.AliveMonitorServiceProvider").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
        }
        return aliveMonitorService;
    }

    public AllianceService getIAllianceService() {
        return allianceService;
    }

    // Shows push messages (a JSON body: id, title, text, notify_channel) as notifications.
    public static class PushExternalService {
        static final String DEFAULT_CHANNEL = "push";

        public void createDefaultChannel(Context context) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26 && nm != null && nm.getNotificationChannel(DEFAULT_CHANNEL) == null) {
                nm.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }

        // The channel when it exists, else the default channel.
        public String checkAndGetValidChannelId(Context context, String channelId) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26 && (TextUtils.isEmpty(channelId) || nm == null || nm.getNotificationChannel(channelId) == null)) {
                return DEFAULT_CHANNEL;
            }
            return channelId;
        }

        // from: 2 for a local push; the notification opens the app. Nothing shows while push is switched off.
        public void showPush(JSONObject pushBody, int from, String extra) {
            Context context = com.ss.android.message.AppProvider.getApp();
            // the app's notifications switch (settings) turns the push SDK's pushes off
            if (context == null || pushBody == null
                    || !com.ss.android.pushmanager.manager.PushSwitchManager.getInstance().isPushEnabled(context)) {
                return;
            }
            String channelId = checkAndGetValidChannelId(context, pushBody.optString("notify_channel"));
            if (DEFAULT_CHANNEL.equals(channelId)) {
                createDefaultChannel(context);
            }
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            int icon = context.getApplicationInfo().icon;
            builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                    .setContentTitle(pushBody.optString("title"))
                    .setContentText(pushBody.optString("text"))
                    .setAutoCancel(true);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify((int) pushBody.optLong("id"), builder.build());
            }
        }
    }

    // No launcher badge here: keeps when the app applied a count.
    public static class RedBadgeExternalService {
        private final List<Long> showHistory = new ArrayList<>();

        public synchronized void applyCount(Context context, int count) {
            showHistory.add(System.currentTimeMillis());
        }

        public synchronized JSONObject getRedBadgeRequestBody(Context context, boolean fromMainProcess) {
            return new JSONObject();
        }

        public synchronized List<Long> getRedBadgeShowHistoryList(Context context) {
            return new ArrayList<>(showHistory);
        }
    }

    // Signatures are checked by the alliance plug-in's verifier (none verifies without it); events go to the log.
    public static class AllianceService {
        public boolean verifySign(String content, String signature) {
            try {
                return (Boolean) Class.forName("com.bytedance.alliance.crypto.SignatureVerifier")
                        .getMethod("verifySign", String.class, String.class).invoke(null, content, signature);
            } catch (ReflectiveOperationException | LinkageError e) {
                return false;
            }
        }

        public void onEventV3WithHttp(boolean immediately, String event, JSONObject params) {
            Log.i("BDPush", event + " " + params);
        }
    }
}
