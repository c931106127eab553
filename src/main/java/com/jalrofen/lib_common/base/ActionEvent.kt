/*
 * Closed set of UI event payloads, so a when over ActionEvent can cover these four cases without
 * an else branch.
 */
package com.jalrofen.lib_common.base

sealed class ActionEvent {
    data class PageEvent(
        val type: Int,
        val isRefresh: Boolean,
        val hasMore: Boolean,
        val data: Any?,
    ) : ActionEvent()

    data class ToastEvent(
        val message: String,
    ) : ActionEvent()

    data class CompleteEvent(
        val type: Int,
        val data: Any? = null,
    ) : ActionEvent()

    data class ClickEvent(
        val id: Int,
        val data: Any?=null
    ) : ActionEvent()
}
