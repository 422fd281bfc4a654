// Stands in for the push SDK's service manager (com.bytedance.android.service.manager.
// PushServiceManager): each service is the app's provider class where the app has one (found by
// name, as the SDK's generated table does), else this stand-in's own plain service. The
// notification service shows a push message as a system notification with the message's title
// and text.
package com.bytedance.android.service.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.android.service.manager.alive.monitor.AliveMonitorService;
import com.bytedance.android.service.manager.alliance.IAllianceService;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.android.service.manager.pull.PullExternalService;
import com.bytedance.android.service.manager.push.PushExternalService;
import com.bytedance.android.service.manager.redbadge.IRedBadgeExternalService;
import com.ss.android.message.AppProvider;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PushServiceManager {
    public static final String DEFAULT_CHANNEL_ID = "push";
    private static final PushServiceManager sInstance = new PushServiceManager();

    private volatile PullExternalService mPullService;
    private volatile AliveMonitorService mAliveMonitorService;
    private final PushExternalService mPushService = new NotificationPushService();
    private final IRedBadgeExternalService mRedBadgeService = new RedBadgeService();
    private final IAllianceService mAllianceService = new AllianceService();

    private PushServiceManager() {
    }

    public static PushServiceManager get() {
        return sInstance;
    }

    public PushExternalService getPushExternalService() {
        return mPushService;
    }

    public PullExternalService getPullExternalService() {
        if (mPullService == null) {
            PullExternalService service = load("com.ss.android.pull.PullServiceProvider", PullExternalService.class);
            mPullService = service != null ? service : new DisabledPullService();
        }
        return mPullService;
    }

    public AliveMonitorService getAliveMonitorService() {
        if (mAliveMonitorService == null) {
            AliveMonitorService service = load("com.ss.alive.monitor.AliveMonitorServiceProvider", AliveMonitorService.class);
            mAliveMonitorService = service != null ? service : new AliveMonitorService() {
                @Override
                public void monitorAssociationStart(Context context) {
                }

                @Override
                public void onUserActive() {
                }
            };
        }
        return mAliveMonitorService;
    }

    public IRedBadgeExternalService getIRedBadgeExternalService() {
        return mRedBadgeService;
    }

    public IAllianceService getIAllianceService() {
        return mAllianceService;
    }

    private static <T> T load(String className, Class<T> type) {
        try {
            Class<?> cls = Class.forName(className);
            if (type.isAssignableFrom(cls)) {
                return type.cast(cls.getDeclaredConstructor().newInstance());
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Shows the message ("title", "text", "open_url", "channel_id", "id") as a notification whose
     * tap opens open_url; a message without title and text is not shown.
     */
    static final class NotificationPushService implements PushExternalService {
        @Override
        public void showPush(JSONObject message, int from, String extra) {
            showPush(message, from, extra, true);
        }

        @Override
        public void showPush(JSONObject message, int from, String extra, boolean inCurrentProcess) {
            Context context = AppProvider.getApp();
            if (context == null || message == null) {
                return;
            }
            String title = message.optString("title");
            String text = message.optString("text");
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            String channelId = checkAndGetValidChannelId(context, message.optString("channel_id"));
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setAutoCancel(true);
            String openUrl = message.optString("open_url");
            if (!TextUtils.isEmpty(openUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                intent.setPackage(context.getPackageName());
                intent.putExtra("msg_from", 1);
                intent.putExtra("msg_id", message.optLong("id"));
                intent.putExtra("push_source_data", message.toString());
                builder.setContentIntent(PendingIntent.getActivity(context, (int) message.optLong("id"), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            manager.notify((int) message.optLong("id", System.currentTimeMillis()), builder.build());
        }

        @Override
        public String checkAndGetValidChannelId(Context context, String channelId) {
            if (TextUtils.isEmpty(channelId) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                createDefaultChannel(context);
                return DEFAULT_CHANNEL_ID;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) != null) {
                return channelId;
            }
            createDefaultChannel(context);
            return DEFAULT_CHANNEL_ID;
        }

        @Override
        public void createDefaultChannel(Context context) {
            if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Push",
                        NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /**
     * Keeps the badge count; the request body carries the count and whether the user is active.
     */
    static final class RedBadgeService implements IRedBadgeExternalService {
        private volatile int mCount;
        private final List<Long> mShowHistory = new ArrayList<>();

        @Override
        public void applyCount(Context context, int count) {
            mCount = Math.max(0, count);
            synchronized (mShowHistory) {
                mShowHistory.add(System.currentTimeMillis());
            }
        }

        @Override
        public JSONObject getRedBadgeRequestBody(Context context, boolean isActive) {
            JSONObject body = new JSONObject();
            try {
                body.put("badge_count", mCount);
                body.put("is_active", isActive);
            } catch (Exception ignored) {
            }
            return body;
        }

        @Override
        public List<Long> getRedBadgeShowHistoryList(Context context) {
            synchronized (mShowHistory) {
                return new ArrayList<>(mShowHistory);
            }
        }
    }

    /**
     * Holds no partner keys, so no signature verifies; events have no partner server to go to.
     */
    static final class AllianceService implements IAllianceService {
        @Override
        public boolean verifySign(String contentData, String signature) {
            return false;
        }

        @Override
        public void onEventV3WithHttp(boolean withHttp, String eventName, JSONObject params) {
        }
    }

    /**
     * Used when the app has no pull provider: pulls never start and no new API is in use.
     */
    static final class DisabledPullService implements PullExternalService {
        @Override
        public void initOnApplication() {
        }

        @Override
        public void start(PullConfiguration configuration) {
        }

        @Override
        public boolean isNeedRequestOldComposeApi(int pushType) {
            return true;
        }

        @Override
        public boolean isUseNewApi(int service) {
            return false;
        }

        @Override
        public boolean isUseNewApi() {
            return false;
        }

        @Override
        public boolean isUseNewOnlineLocalPushApi() {
            return false;
        }

        @Override
        public boolean isUseNewOnlineRedBadgeApi() {
            return false;
        }

        @Override
        public boolean isUseNewAllianceLocalPushApi() {
            return false;
        }

        @Override
        public boolean isUseNewAllianceRedBadgeApi() {
            return false;
        }
    }
}
