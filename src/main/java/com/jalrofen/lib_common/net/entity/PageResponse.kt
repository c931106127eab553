package com.jalrofen.lib_common.net.entity

/**
 * One page of a list: its items, the page number (from 1), the page size and the total count.
 */
data class PageResponse<T>(
    val list: List<T>?,
    val page: Int,
    val limit: Int,
    val total: Int
) {
    fun hasMorePage(): Boolean = page * limit < total
}
