package com.jalrofen.lib_common.lifecycler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jalrofen.lib_common.extensions.logd

/**
 * Logs a debug message when its lifecycle owner starts, stops or is destroyed, and then calls the
 * default callbacks; the messages mark the app entering the foreground, entering the background
 * and exiting.
 */
class AppProcessLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        "进入APP前台".logd()
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        "进入APP后台".logd()
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        "退出APP".logd()
        super.onDestroy(owner)
    }

}
