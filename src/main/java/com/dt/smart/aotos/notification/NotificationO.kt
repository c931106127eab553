/*
 * Picks the NotificationCompat.Builder constructor by API level: with a channel ID from Android O
 * on, and without one before that.
 */
package com.dt.smart.aotos.notification

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

fun Context.notificationBuilder(channelId: String):NotificationCompat.Builder {
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        NotificationCompat.Builder(this,channelId)
    }else{
        NotificationCompat.Builder(this)
    }
}
