/*
 * Severity levels, lowest to highest, that the log helpers dispatch on.
 */
package com.jalrofen.lib_common.extensions

enum class LEVEL {
    V,
    D,
    I,
    W,
    E
}
