/*
 * Defines the app-update notification channel, with high importance but lights and vibration off,
 * and returns it in a new mutable list.
 */
package com.dt.smart.aotos.notification

import android.app.NotificationChannel
import android.app.NotificationManager

object NotificationChannelO {

    /**
     * The notification builders use this same ID, so their notifications land in this channel.
     */
    const val NOTIFICATION_CHANNEL_UPDATE = "letri_go_notification_update"
    private const val NOTIFICATION_CHANNEL_UPDATE_NAME = "应用更新"

    /**
     * NotificationChannel exists only from API 26, so callers must check the platform version
     * before calling this.
     */
    fun getNotificationChannel(): MutableList<NotificationChannel> {
        val notificationChannels = mutableListOf<NotificationChannel>()
        val notificationUpdate = NotificationChannel(
            NOTIFICATION_CHANNEL_UPDATE,
            NOTIFICATION_CHANNEL_UPDATE_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(false)   // 关闭指示灯
            enableVibration(false)// 关闭震动
            // A single zero entry, matching the zero pattern set on the update notifications.
            vibrationPattern = longArrayOf(0)
        }
        notificationChannels.add(notificationUpdate)
        return notificationChannels
    }
}
