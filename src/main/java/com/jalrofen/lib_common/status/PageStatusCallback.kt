package com.jalrofen.lib_common.status

/**
 * Told of page events by the page's status owner.
 */
interface PageStatusCallback {
    fun onPageEvent(event: PageStatusEvent<*>)
}
