/*
 * Defines the closed set of app events, some with a payload. It also adds two extensions that post
 * an event to AppEventBus, either as a normal or as a sticky event.
 */
package com.dt.smart.aotos.event

import com.jalrofen.lib_common.event.AppEventBus

fun Event.publish() {
    AppEventBus.event(this)
}


fun Event.publishSticky() {
    AppEventBus.stickyEvent(this)
}

sealed class Event {

    object LoginEvent : Event()

    object LoginOutEvent : Event()

    object ResetPwdEvent : Event()

    object RouteLoginEvent : Event()

    object BindBikeEvent : Event()

    object FeedBackEvent : Event()

    data class ModifyBikeNameEvent(val name: String) : Event()

    data class ModifyBikeImgEvent(val img: String) : Event()

}
