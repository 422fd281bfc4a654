/*
 * Builds the download progress notification from a NotificationCompat.Builder the caller keeps.
 * initProgressNotification sets the fields that stay fixed (icon, ticker, time, ongoing flag, tap
 * intent) once, then delegates to updateProgressNotification, which refreshes title, percent text
 * and bar on every call. Because the caller reuses the builder, later percents change only those
 * fields.
 */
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

    /**
     * The ongoing flag keeps the notification from being swiped away while it is posted.
     */
    public static Notification initProgressNotification(Context context, NotificationCompat.Builder builder, int smallIcon, Bitmap bitmap, String ticker, String title, String progressText, int percent, PendingIntent pendingIntent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("initProgressNotification", "(Landroid/content/Context;Landroidx/core/app/NotificationCompat$Builder;ILandroid/graphics/Bitmap;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILandroid/app/PendingIntent;)Landroid/app/Notification;", null, new Object[]{context, builder, Integer.valueOf(smallIcon), bitmap, ticker, title, progressText, Integer.valueOf(percent), pendingIntent});
            if (result != null) {
                return (Notification) result.value;
            }
        }
        builder.setSmallIcon(smallIcon).setTicker(ticker).setWhen(System.currentTimeMillis()).setOngoing(true).setContentIntent(pendingIntent);
        return updateProgressNotification(context, builder, title, progressText, percent);
    }

    /**
     * The bar always has a maximum of 100 and is determinate, so percent 42 draws 42 of 100 beside
     * progressText such as "42%".
     */
    public static Notification updateProgressNotification(Context context, NotificationCompat.Builder builder, String title, String progressText, int percent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("updateProgressNotification", "(Landroid/content/Context;Landroidx/core/app/NotificationCompat$Builder;Ljava/lang/String;Ljava/lang/String;I)Landroid/app/Notification;", null, new Object[]{context, builder, title, progressText, Integer.valueOf(percent)});
            if (result != null) {
                return (Notification) result.value;
            }
        }
        if (Build.VERSION.SDK_INT >= 14) {
            builder.setContentTitle(title).setContentInfo(progressText).setProgress(100, percent, false);
        }
        Notification notification = builder.build();
        // Below API 14 the builder's title and progress are not set; a custom RemoteViews layout
        // carries the bar, percent text and title and replaces the built notification's content
        // view.
        if (Build.VERSION.SDK_INT < 14) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.kv);
            remoteViews.setProgressBar(R.id.ami, 100, percent, false);
            remoteViews.setTextViewText(R.id.a5i, progressText);
            remoteViews.setTextViewText(R.id.amt, title);
            notification.contentView = remoteViews;
        }
        return notification;
    }
}
