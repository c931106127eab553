package com.dt.smart.aotos.event

import com.jalrofen.lib_common.event.AppEventBus

/**
 * Lets any Event subtype be posted as event.publish().
 */
fun Event.publish() {
    AppEventBus.event(this)
}


/**
 * Same as publish, but routed through stickyEvent.
 */
fun Event.publishSticky() {
    AppEventBus.stickyEvent(this)
}
