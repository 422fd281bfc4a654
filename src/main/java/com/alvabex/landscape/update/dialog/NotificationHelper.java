package com.alvabex.landscape.update.dialog;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class NotificationHelper {
    private static volatile IFixer __fixer_ly06__;

    public static Notification initProgressNotification(Context context, NotificationCompat.Builder builder, int i, Bitmap bitmap, String str, String str2, String str3, int i2, PendingIntent pendingIntent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("initProgressNotification", "(Landroid/content/Context;Landroidx/core/app/NotificationCompat$Builder;ILandroid/graphics/Bitmap;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILandroid/app/PendingIntent;)Landroid/app/Notification;", null, new Object[]{context, builder, Integer.valueOf(i), bitmap, str, str2, str3, Integer.valueOf(i2), pendingIntent});
            if (result != null) {
                return (Notification) result.value;
            }
        }
        builder.setSmallIcon(i).setTicker(str).setWhen(System.currentTimeMillis()).setOngoing(true).setContentIntent(pendingIntent);
        return updateProgressNotification(context, builder, str2, str3, i2);
    }

    public static Notification updateProgressNotification(Context context, NotificationCompat.Builder builder, String str, String str2, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("updateProgressNotification", "(Landroid/content/Context;Landroidx/core/app/NotificationCompat$Builder;Ljava/lang/String;Ljava/lang/String;I)Landroid/app/Notification;", null, new Object[]{context, builder, str, str2, Integer.valueOf(i)});
            if (result != null) {
                return (Notification) result.value;
            }
        }
        if (Build.VERSION.SDK_INT >= 14) {
            builder.setContentTitle(str).setContentInfo(str2).setProgress(100, i, false);
        }
        Notification build = builder.build();
        if (Build.VERSION.SDK_INT < 14) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.kv);
            remoteViews.setProgressBar(R.id.ami, 100, i, false);
            remoteViews.setTextViewText(R.id.a5i, str2);
            remoteViews.setTextViewText(R.id.amt, str);
            build.contentView = remoteViews;
        }
        return build;
    }
}
