package com.dt.smart.aotos.ble

/**
 * Fields follow bit positions 0 to 7; each field's comment gives its meaning.
 */
data class SelfCheckResult(
    val bit0: Int,//HMI系统故障
    val bit1: Int,//BMS系统故障
    val bit2: Int,//电机系统故障
    val bit3: Int,//电池电压初始值异常
    val bit4: Int,//电池电芯温度初始值异常
    val bit5: Int,//电池充电MOS
    val bit6: Int,//电池放电MOS
    val bit7: Int,//电池单体过压
)
