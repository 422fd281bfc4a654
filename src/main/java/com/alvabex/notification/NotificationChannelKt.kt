/*
 * Creates a notification channel on Android O and later, with a display name picked from the
 * channel id. It skips empty ids and ids that already have a channel.
 */
package com.alvabex.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.text.TextUtils

private fun getChannelName(channelId: String): String {
    // Three ids have their own names; any other id gets the same fallback name.
    return when (channelId) {
        "download" -> {
            "下载"
        }
        "update" -> {
            "更新"
        }
        "background_play" -> {
            "后台播放"
        }
        else -> {
            "消息推送"
        }
    }
}

@JvmOverloads
fun NotificationManager.createNotificationChannel(
    channelId: String,
    importance: Int = NotificationManager.IMPORTANCE_HIGH,
    showBadge: Boolean = true,
    enableLights: Boolean = true,
    enableVibration: Boolean = true
) {
    // Returning early for an existing channel means importance, lights, vibration and sound set
    // below apply only when the channel is first created.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O
        || TextUtils.isEmpty(channelId)
        || getNotificationChannel(channelId) != null
    ) {
        return
    }

    val channel = NotificationChannel(
        channelId,
        getChannelName(channelId),
        importance
    )
    channel.setShowBadge(showBadge)
    channel.enableLights(enableLights)
    channel.enableVibration(enableVibration)
    // The update channel is made silent by clearing its sound; any exception from setSound is
    // ignored.
    if (channelId == "update") {
        try {
            channel.setSound(null, null)
        } catch (e: Exception) {
        }
    }
    // When vibration is disabled, a single-zero vibration pattern is also set.
    if (!enableVibration) {
        channel.vibrationPattern = longArrayOf(0)
    }
    createNotificationChannel(channel)
}
