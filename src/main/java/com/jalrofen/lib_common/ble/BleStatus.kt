/*
 * The connection states posted to bleStatus and passed to status listeners.
 */
package com.jalrofen.lib_common.ble

enum class BleStatus {
    UNCONNECT,
    CONNECTTING,
    CONNECTED,
    CONNECT_FAIL,
    DISCONNECT
}
