package com.jalrofen.lib_common.lifecycler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jalrofen.lib_common.extensions.logd

import org.greenrobot.eventbus.EventBus

/**
 * Ties EventBus subscription to a lifecycle owner: the owner is registered with the default bus in
 * onCreate and unregistered in onDestroy, so it receives events only between those two callbacks.
 * Under EventBus rules, the owner must declare at least one subscriber method, or registration
 * throws.
 */
class EventBusLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        "订阅 EventBus".logd()                     // 订阅 EventBus
        EventBus.getDefault().register(owner)
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        "解除订阅 EventBus".logd()                   // 解除订阅 EventBus
        EventBus.getDefault().unregister(owner)
        super.onDestroy(owner)
    }

}
