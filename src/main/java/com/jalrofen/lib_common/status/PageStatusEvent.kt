package com.jalrofen.lib_common.status

/**
 * A page event carrying its status value.
 */
class PageStatusEvent<T>(val status: T)
