/*
 * Describes one characteristic address, a service UUID and a characteristic UUID with a default
 * flag. The factories fill in fixed UUIDs when a value is null or empty.
 */
package com.jalrofen.lib_common.ble.connect

data class BleNotify(
        val default: Boolean,
        val serviceUuid: String,
        val uuid: String
){
        companion object {
                /**
                 * Builds a write entry. For example, createTx(false, "", null) gives the fff0
                 * service with the fff1 characteristic.
                 */
                fun createTx(default: Boolean, serviceUuid: String?, uuid: String?) : BleNotify {
                        return BleNotify(
                                default,
                                if (serviceUuid.isNullOrEmpty()) {
                                        "0000fff0-0000-1000-8000-00805f9b34fb"
                                } else serviceUuid,
                                if (uuid.isNullOrEmpty()) {
                                        "0000fff1-0000-1000-8000-00805f9b34fb"
                                } else uuid
                        )
                }

                /**
                 * Uses the same service default as createTx but fff2 for the characteristic, so
                 * createRx(true, null, null) and createTx share a service.
                 */
                fun createRx(default: Boolean, serviceUuid: String?, uuid: String?) : BleNotify {
                        return BleNotify(
                                default,
                                if (serviceUuid.isNullOrEmpty()) {
                                        "0000fff0-0000-1000-8000-00805f9b34fb"
                                } else serviceUuid,
                                if (uuid.isNullOrEmpty()) {
                                        "0000fff2-0000-1000-8000-00805f9b34fb"
                                } else uuid
                        )
                }
        }

}
