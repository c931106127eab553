package com.jalrofen.lib_common.extensions

import android.view.View
import com.jalrofen.lib_common.R

/**
 * A click listener that lets one click through per [time] milliseconds, so a quick double tap acts once. The
 * view keeps its delay and its last click in its tags.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setTag(R.id.trigger_delay_time, time)
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(R.id.trigger_last_time) as? Long ?: 0L
        if (now - last >= getTag(R.id.trigger_delay_time) as Long) {
            setTag(R.id.trigger_last_time, now)
            block(this)
        }
    }
}
