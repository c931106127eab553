/*
 * Decodes the payload of a meter frame according to its one-byte command and hands each decoded
 * result to an OnMeterProcessListener callback. process first checks that the payload window
 * dataPos..dataPos+len lies inside the frame. It then walks a cursor through the payload, reading
 * unsigned bytes and big-endian 16-bit and 32-bit values in each command's fixed layout. Command
 * 56 fills PARAMS-keyed maps per parameter group, and command 100 expands into HistoryTrip records
 * stamped with ids from Global. Reads that run past the end of the array are logged and dropped,
 * and DefaultProcessListener supplies empty callbacks.
 */
package com.dt.smart.aotos.ble.process

import com.jalrofen.lib_common.ble.process.IProcessor
import com.jalrofen.lib_common.extensions.logd
import com.dt.smart.aotos.ble.ControlItem
import com.dt.smart.aotos.ble.FirmwareVersion
import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.ble.PARAMS
import com.dt.smart.aotos.ble.PARAMS.*
import com.dt.smart.aotos.ble.SelfCheckResult
import com.dt.smart.aotos.const_.Global

/**
 * processListener is a var, so the receiver can be swapped between frames. Until then, decoded
 * results go to the no-op DefaultProcessListener.
 */
class CommonMeterProcessor(var processListener: OnMeterProcessListener = DefaultProcessListener())
    : IProcessor {

    /**
     * len is the payload byte count and dataPos is the index of its first byte in frame. A cmd
     * value with no matching branch is ignored without logging or a callback.
     */
    override fun process(cmd: Byte, len: Int, dataPos: Int, frame: ByteArray) {
        // 2 字节大端
        fun pair(from: Int): Int = frame[from].toInt() and 0xFF shl 8 or (frame[from + 1].toInt() and 0xFF)

        // 4 字节大端
        fun int(from: Int): Int {
            // This guard checks only the whole frame size, not from+3. A read whose last byte
            // falls past the end therefore throws from the array access and is caught by the outer
            // catch.
            if (frame.size < 4) {
                throw IllegalArgumentException("illegalArgument size=${frame.size} , size must >=4 then invoke function")
            }
            if (from >= frame.size) {
                throw IndexOutOfBoundsException("indexOutOfBound from = $from ,size = ${frame.size} ")
            }
            // Adding the shifted parts gives the same result as OR because they never overlap. A
            // top byte of 0x80 or more yields a negative Int; for example, 0xFF 00 00 00 gives
            // -16777216.
            return (frame[from].toInt() and 0xFF shl 24) + (frame[from + 1].toInt() and 0xFF shl 16) +
                    (frame[from + 2].toInt() and 0xFF shl 8) + (frame[from + 3].toInt() and 0xFF)
        }

        // Frames whose declared payload does not fit are dropped here with no callback. For
        // example, size 20, dataPos 4 and len 17 gives 21 > 20.
        if (dataPos < 0 || len < 0 || dataPos + len > frame.size) {
            "drop frame cmd=$cmd len=$len dataPos=$dataPos size=${frame.size}".logd()
            return
        }

        // Cursor into frame. Most reads advance it with position++, which runs left to right
        // inside one expression.
        var position = dataPos
        // Reused by several branches with different value types, which is why it is typed Any?.
        var data: Any?
        var success = false
        // Only IndexOutOfBoundsException is caught. An IllegalArgumentException thrown by int()
        // leaves process.
        try {
        when (cmd.toInt()) {
            // A status byte of 0 means success. A longer payload adds a sort byte and three random
            // bytes; otherwise the callback gets -1 and null.
            3 -> { // 鉴权
                data = frame[position++].toInt() and 0xFF
                if (data == 0) success = true
                if (len > 1) {
                    val sort = frame[position++].toInt() and 0xFF
                    val random = frame.copyOfRange(position, position + 3)
                    processListener.onAuthResult(success, sort, random)
                } else {
                    processListener.onAuthResult(success, -1, null)
                }
            }
            13 -> { // 协议版本
                // The first byte is the high byte because the left operand is evaluated first. For
                // example, 0x01 0x02 gives 258.
                data = frame[position++].toInt() and 0xFF shl 8 or (frame[position++].toInt() and 0xFF)
                processListener.onProtocolVersion(data)
            }
            5 -> { // 固件版本
                // Each of the three bytes becomes one char with the same code, 0..255.
                val productName = "" + ((frame[position++].toInt() and 0xFF).toChar()) +
                        ((frame[position++].toInt() and 0xFF).toChar()) +
                        ((frame[position++].toInt() and 0xFF).toChar())
                // 跳过一个字节
                position++
                val scuSoftVersion =
                    ("V${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}")
                // Unlike the dotted software version, the hardware version is kept as a single
                // 16-bit number.
                val scuHWVersion =
                    frame[position++].toInt() and 0xFF shl 8 or (frame[position++].toInt() and 0xFF)
                val firmwareVersion = FirmwareVersion(productName, scuSoftVersion, scuHWVersion)
                // The base block is 9 bytes: 3 name bytes, 1 skipped byte, 3 software bytes and 2
                // hardware bytes. Controller versions occupy payload offsets 9–14 and battery
                // versions offsets 15–20.
                if (len > 9) {
                    val controllerSoftVersion =
                        ("V${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}")
                    val controllerHWVersion =
                        ("V${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}")
                    firmwareVersion.controllerSoftVersion = controllerSoftVersion
                    firmwareVersion.controllerHWVersion = controllerHWVersion
                }
                if (len > 15) {
                    val batterySoftVersion =
                        ("V${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}")
                    val batteryHWVersion =
                        ("V${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}.${frame[position++].toInt() and 0xFF}")
                    firmwareVersion.batterySoftVersion = batterySoftVersion
                    firmwareVersion.batteryHWVersion = batteryHWVersion
                }
                processListener.onFirmwareVersion(firmwareVersion)
            }
            // A result byte of 0 means the time was set.
            7 -> { // 校时
                data = frame[position++].toInt() and 0xFF
                if (data == 0) success = true
                processListener.onTimingResult(success)
            }
            8 -> { // 错误上报
                // The code is taken from the second payload byte, and the first byte is not read.
                // The Byte is formatted as two unsigned uppercase hex digits, so -1 gives "FF".
                data = String.format("%02X", frame[position + 1]) // 错误码
                processListener.onErrorReport(data)
            }
            33 -> { // 升级复位
                // The upgrade reset carries no payload, so the callback always gets true.
                data = true
                processListener.onUpgradeReset(data)
            }
            10 -> { // 充电上报
                data = frame[position++].toInt() and 0xFF
                // Here 1, not 0, means charging.
                if (data == 1) success = true
                processListener.onChargeReport(success)
            }
            35 -> { // 升级请求回复
                val deviceType = frame[position++].toInt() and 0xFF // 设备类型
                // The meaning of the result byte depends on the device type. Type 0 is allowed on
                // 1, and every other type is allowed on 0.
                success = if (deviceType == 0) frame[position++].toInt() and 0xFF == 1
                else frame[position++].toInt() and 0xFF == 0
                processListener.onUpgradeRequestResult(deviceType, success)
            }
            37 -> { // 升级包发送回复
                // The first byte is the device type, which is passed through as data.
                data = frame[position++].toInt() and 0xFF
                success = frame[position++].toInt() and 0xFF == 0
                processListener.onUpgradeSendPackResult(data, success)
            }
            39 -> { // 升级包接收完成
                data = frame[position++].toInt() and 0xFF
                success = frame[position++].toInt() and 0xFF == 0
                processListener.onUpgradePackReceiveDone(data, success)
            }
            51 -> { // 控制项
                data = frame[position++].toInt() and 0xFF //项目类型
                // Type 3 carries two one-byte values. Every other type carries one 16-bit value,
                // and its second field is fixed at 0.
                if (data == 3) {
                    val item = ControlItem(
                        data,
                        frame[position++].toInt() and 0xFF,
                        frame[position++].toInt() and 0xFF
                    );
                    processListener.onControlItem(item)
                } else {
                    val item = ControlItem(data, pair(position), 0)
                    processListener.onControlItem(item)
                }
            }
            53 -> { // 自检结果，每一位对应一项
                val bits = frame[position++].toInt() and 0xFF
                // Bit 0 becomes the first argument and bit 7 the last. For example, 0x05 gives
                // 1,0,1,0,0,0,0,0.
                data = SelfCheckResult(
                    bits shr 0 and 1, bits shr 1 and 1, bits shr 2 and 1, bits shr 3 and 1,
                    bits shr 4 and 1, bits shr 5 and 1, bits shr 6 and 1, bits shr 7 and 1
                )
                processListener.onSelfCheckResult(data)
            }
            56 -> { // 参数组上报
                // The group number is the first payload byte. A group number other than 1–4
                // produces no callback.
                when (frame[position++].toInt() and 0xFF) { // 参数组编号
                    1 -> {
                        // Group 1 is 33 bytes after the group byte. It holds four 32-bit totals,
                        // two 16-bit speeds, one battery byte and six 16-bit values. The last read
                        // does not advance position because nothing follows it.
                        val map = HashMap<PARAMS, Any>()
                        map[TOTAL_RIDE_DISTANCE] = int(position)
                        position += 4
                        map[TOTAL_RIDE_TIME] = int(position)
                        position += 4
                        map[TRIP_MILEAGE] = int(position)
                        position += 4
                        map[TRIP_TIME] = int(position)
                        position += 4
                        map[TRIP_AVG_SPEED] = pair(position)
                        position += 2
                        map[AVG_SPEED] = pair(position)
                        position += 2
                        map[BATTERY_PERCENT] = frame[position++].toInt() and 0xFF
                        map[REMAIN_DISTANCE] = pair(position)
                        position += 2
                        map[REAL_POWER] = pair(position)
                        position += 2
                        map[RATED_POWER] = pair(position)
                        position += 2
                        map[VOLTAGE_VALUE] = pair(position)
                        position += 2
                        map[ELECTRICITY_VALUE] = pair(position)
                        position += 2
                        map[REALTIME_SPEED] = pair(position)
                        "参数组1=$map".logd()
                        processListener.onParamsGroup(map)
                    }
                    2 -> {
                        // Ten mandatory setting bytes follow the group byte, 11 bytes in all.
                        val map = HashMap<PARAMS, Any>()
                        map[HEAD_LAMP] = frame[position++].toInt() and 0xFF
                        map[AUTO_POWER_OFF_TIME] = frame[position++].toInt() and 0xFF
                        map[UNIT] = frame[position++].toInt() and 0xFF
                        map[GEAR] = frame[position++].toInt() and 0xFF

                        map[LOCK] = frame[position++].toInt() and 0xFF
                        map[BACKGROUND_LIGHT] = frame[position++].toInt() and 0xFF
                        map[BOOT_MODE] = frame[position++].toInt() and 0xFF
                        map[CRUISE_MODE] = frame[position++].toInt() and 0xFF
                        map[ENERGY_RECOVERY] = frame[position++].toInt() and 0xFF
                        map[MOOD_LIGHT] = frame[position++].toInt() and 0xFF


                        // Because len includes the group byte, each extra byte beyond 11 adds one
                        // optional setting, in this order.
                        if (len > 11) {
                            map[AUTO_LOCK_OF_POWER_OFF] = frame[position++].toInt() and 0xFF
                        }
                        if (len > 12) {
                            map[LIGHT_COLOR] = frame[position++].toInt() and 0xFF
                        }
                        if (len > 13) {
                            map[LIGHT_MODE] = frame[position++].toInt() and 0xFF
                        }
                        processListener.onParamsGroup(map)
                    }
                    3 -> {
                        val map = HashMap<PARAMS, Any>()
                        // Three single-byte speed limits are read.
                        map[LIMIT_SPEED_1] = frame[position++].toInt() and 0xFF
                        map[LIMIT_SPEED_2] = frame[position++].toInt() and 0xFF
                        map[LIMIT_SPEED_3] = frame[position++].toInt() and 0xFF
                        processListener.onParamsGroup(map)
                    }
                    4 -> {
                        val map = HashMap<PARAMS, Any>()
                        // Group 4 fixed fields total 26 bytes including the group byte. All values
                        // are Int except the produced date.
                        map[BATTERY_REMAIN_CAPACITY] = pair(position)
                        position += 2
                        map[BATTERY_DISCHARGE_RATE] = frame[position++].toInt() and 0xFF
                        // The date is a 16-bit year followed by a month byte and a day byte, with
                        // month and day zero-padded. The reads use offsets, so position is
                        // advanced afterwards.
                        data = String.format(
                            "%d/%02d/%02d",
                            pair(position),
                            frame[position + 2].toInt() and 0xFF,
                            frame[position + 3].toInt() and 0xFF
                        )
                        map[BATTERY_PRODUCED_DATE] = data
                        // This skips the four date bytes read by offset above.
                        position += 4
                        map[BATTERY_DISCHARGE_CAPACITY] = pair(position)
                        position += 2
                        map[BATTERY_DISCHARGE_ENERGY] = int(position)
                        position += 4
                        map[BATTERY_CYCLE_INDEX] = pair(position)
                        position += 2
                        map[BATTERY_EXTREME_CHARGE_TIME] = int(position)
                        position += 4
                        map[BATTERY_EXTREME_STORAGE_TIME] = int(position)
                        position += 4
                        map[BATTERY_OVER_DISCHARGE_COUNT] = pair(position)
                        position += 2
                        // The temperature byte exists only when the payload exceeds the 26 fixed
                        // bytes.
                        if (len > 26) {
                            // The stored value is offset by 50. For example, raw 75 becomes 25.
                            map[BATTERY_TEMPERATURE] = (frame[position].toInt() and 0xFF) - 50
                        }
                        processListener.onParamsGroup(map)
                    }
                }
            }
            98 -> { // 同步历史请求
                // The sync request carries no payload.
                processListener.onSyncHistory()
            }
            100 -> { // 历史数据上报
                // A 4-byte riding date is followed by 7-byte records: ridingTime (2), maxSpeed
                // (2), timePeriod (1) and mileage (2).
                val ridingDate = int(position)
                position += 4
                // Integer division drops a partial trailing record. For example, len 25 gives 3
                // records. A len below 4 gives a count of 0 or less, so the loop is skipped and an
                // empty list is reported.
                var count: Int = (len - 4)
                count /= 7
                val historyTrips = ArrayList<HistoryTrip>(10)
                // The bike and user ids are read once and shared by every record. A missing car or
                // user gives an empty string.
                val bikeId = Global.getCar()?.id ?: ""
                val userId = Global.user?.id ?: ""
                for (i in 1..count) {
                    val ridingTime = pair(position)
                    position += 2
                    val maxSpeed = pair(position)
                    position += 2
                    // The raw signed byte is kept, so toInt keeps the sign; for example, 0xC8
                    // becomes -56.
                    val timePeriod = frame[position++]
                    val mileage = pair(position)
                    position += 2
                    val trip = HistoryTrip()
                    trip.bikeId = bikeId
                    trip.userId = userId
                    trip.ridingDate = ridingDate.toLong()
                    trip.ridingTime = ridingTime
                    trip.timePeriod = timePeriod.toInt()
                    trip.mileage = mileage
                    trip.maxSpeed = maxSpeed
                    // The model code is looked up again for each record rather than once before
                    // the loop.
                    trip.modelCode = Global.getCar()?.modelCode ?: ""
                    historyTrips.add(trip)
                }
                processListener.onHistoryDataReport(historyTrips)
            }
            113 -> { // 锁信号结果
                // A result byte of 0 means success.
                success = (frame[position++].toInt() and 0xFF) == 0
                processListener.onLockRssiResult(success)
            }
        }
        } catch (e: IndexOutOfBoundsException) {
            "drop frame cmd=$cmd len=$len size=${frame.size}: ${e.message}".logd()
        }
    }

    /**
     * Every override is empty, so a subclass overrides only the callbacks it needs. onMeterParams
     * is an extra open hook that process never calls.
     */
    open class DefaultProcessListener : OnMeterProcessListener {
        override fun onAuthResult(success: Boolean, sort: Int, random: ByteArray?) {

        }

        override fun onProtocolVersion(version: Int) {

        }

        override fun onFirmwareVersion(firmwareVersion: FirmwareVersion) {

        }

        override fun onTimingResult(success: Boolean) {

        }

        override fun onErrorReport(error: String) {

        }

        override fun onUpgradeReset(success: Boolean) {

        }

        override fun onChargeReport(charging: Boolean) {

        }

        override fun onUpgradeRequestResult(deviceType: Int, allow: Boolean) {

        }

        override fun onUpgradeSendPackResult(deviceType: Int, success: Boolean) {

        }

        override fun onUpgradePackReceiveDone(deviceType: Int, success: Boolean) {

        }

        override fun onControlItem(item: ControlItem) {

        }

        override fun onSelfCheckResult(result: SelfCheckResult) {

        }

        override fun onParamsGroup(params: HashMap<PARAMS, Any>) {

        }

        override fun onSyncHistory() {
        }

        override fun onHistoryDataReport(historyRideData: List<HistoryTrip>) {

        }

        override fun onLockRssiResult(success: Boolean) {
        }


        open fun onMeterParams(params: MeterParams) {

        }

    }

    /**
     * One callback per decoded command. process calls it synchronously on its own thread, after
     * parsing that command's fields.
     */
    interface OnMeterProcessListener {

        /**
         * sort is -1 and random is null when the auth payload holds only the status byte.
         */
        fun onAuthResult(success: Boolean, sort: Int, random: ByteArray?)

        fun onProtocolVersion(version: Int)

        fun onFirmwareVersion(firmwareVersion: FirmwareVersion)

        fun onTimingResult(success: Boolean)

        fun onErrorReport(error: String)

        fun onUpgradeReset(success: Boolean)

        fun onChargeReport(charging: Boolean)

        fun onUpgradeRequestResult(deviceType: Int, allow: Boolean)

        fun onUpgradeSendPackResult(deviceType: Int, success: Boolean)

        fun onUpgradePackReceiveDone(deviceType: Int, success: Boolean)

        fun onControlItem(item: ControlItem)

        fun onSelfCheckResult(result: SelfCheckResult)

        /**
         * The map's keys depend on the parameter group. Values are Int, except
         * BATTERY_PRODUCED_DATE, which is a String.
         */
        fun onParamsGroup(params: HashMap<PARAMS, Any>)

        fun onSyncHistory()

        /**
         * The list may be empty when the payload holds no full record.
         */
        fun onHistoryDataReport(historyRideData: List<HistoryTrip>)

        fun onLockRssiResult(success: Boolean)

    }

}
