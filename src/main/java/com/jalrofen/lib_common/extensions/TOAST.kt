/*
 * Nine named toast kinds; the enum carries no data or behavior.
 */
package com.jalrofen.lib_common.extensions

enum class TOAST {
    CENTER,
    SUCCESS,
    FAIL,
    ERROR,
    FORBID,
    INFO,
    WARNING,
    COMPLETE,
    WAITING,
}
