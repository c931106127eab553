/*
 * Posts events to the default EventBus, either plainly or as sticky.
 */
package com.jalrofen.lib_common.event

import org.greenrobot.eventbus.EventBus

object AppEventBus {
    /**
     * 普通事件发送
     */
    fun event(event: Any) {
        EventBus.getDefault().post(event)
    }

    /**
     * 粘性事件发送
     */
    fun stickyEvent(event: Any) {
        // EventBus caches the latest sticky event of each type and delivers it to subscribers that
        // register later.
        EventBus.getDefault().postSticky(event)
    }
}
