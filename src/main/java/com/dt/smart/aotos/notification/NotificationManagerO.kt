/*
 * Wraps the system NotificationManager to post update-progress and update-status notifications on
 * the update channel. It can also check whether a channel is blocked and open that channel's
 * system settings. The companion holds one lazily created instance bound to App.appCxt. Progress
 * and status notifications share UPDATE_ID, so posting a status notification replaces the progress
 * notification. cancelNotifier removes any notification by its ID.
 */
package com.dt.smart.aotos.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.dt.smart.aotos.App
import com.dt.smart.aotos.R

class NotificationManagerO private constructor(private val context: Context) {

    private var notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun checkNotificationEnable(channelId: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(channelId)
            // IMPORTANCE_NONE means the user has blocked the channel, and any other level counts
            // as enabled. Before Android O there are no channels, so the check always passes.
            channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            true
        }
    }

    //前往特定通道的通知设置界面
    fun goChannelSetting(activity: AppCompatActivity, channelId: String?) {
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        // The settings screen's result comes back to the activity's onActivityResult under
        // NOTIFICATION_REQUEST_CODE.
        activity.startActivityForResult(intent, NOTIFICATION_REQUEST_CODE)
    }


    /**
     * 创建更新通知
     *
     * @return
     */
    fun createUpdatingNotification(message: String?, progress: Int): Notification {
        val builder = context.notificationBuilder(NotificationChannelO.NOTIFICATION_CHANNEL_UPDATE)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker(message)
            .setContentTitle(message)
            .setContentText("$progress%")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setProgress(100, progress, false)
            .setVibrate(longArrayOf(0))
        val notification = builder.build()
        // This assignment replaces whatever flags build() set. The ongoing flag stops the user
        // from swiping the notification away, and the alert-once flag keeps repeated updates from
        // alerting again.
        notification.flags = Notification.FLAG_ONGOING_EVENT.or(Notification.FLAG_ONLY_ALERT_ONCE)
        return notification
    }

    /**
     * 发送一个更新的通知
     *
     * @param message @see [createUpdatingNotification]
     */
    fun sendUpdatingNotification(message: String?, progress: Int) {
        // Reusing UPDATE_ID updates one notification in place instead of stacking new ones.
        notificationManager.notify(UPDATE_ID, createUpdatingNotification(message, progress))
    }

    /**
     * 发送一条告知更新状态的通知
     *
     * @param message
     * @param pendingIntent
     */
    fun sendUpdateStatusNotification(message: String?, pendingIntent: PendingIntent?) {
        val notification = context.notificationBuilder(NotificationChannelO.NOTIFICATION_CHANNEL_UPDATE)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText(message)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentIntent(pendingIntent)
            .build().apply {
                // Auto-cancel dismisses the notification when it is tapped, and without the
                // ongoing flag it can also be swiped away.
                flags = Notification.FLAG_AUTO_CANCEL
            }
        // The same ID replaces any progress notification still showing.
        notificationManager.notify(UPDATE_ID, notification)
    }


    fun cancelNotifier(notifyId: Int) {
        notificationManager.cancel(notifyId)
    }

    companion object {
        // 通知ID 更新
        const val UPDATE_ID = 2555

        // 通知ID 闹钟
        const val ALARM_ID = 2556

        // 通知ID 消息
        const val MESSAGE = 2999

        const val NOTIFICATION_REQUEST_CODE = 1234

        /**
         * Created on first access, and the default lazy mode synchronizes creation across threads.
         */
        val INSTANCE by lazy { NotificationManagerO(App.appCxt) }
    }
}
