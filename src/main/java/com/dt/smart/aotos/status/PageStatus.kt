/*
 * The four states that transformer in StatusExt can switch a view to.
 */
package com.dt.smart.aotos.status

enum class PageStatus {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
