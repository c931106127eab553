package com.dt.smart.aotos.ble

/**
 * Keys of MeterParams; each getter there reads one of these with its own default.
 */
enum class PARAMS {
    FIRMWARE_VERSION,//固件版本
    TOTAL_RIDE_DISTANCE,//总骑行里程 单位是m
    TOTAL_RIDE_TIME,//总骑行时间 单位是s
    TRIP_MILEAGE,//行程里程
    TRIP_TIME,//行程时间
    TRIP_AVG_SPEED,//行程平均速度
    /**
     * MeterParams.getAvgSpeed reads this key, not TRIP_AVG_SPEED.
     */
    AVG_SPEED,//平均速度
    BATTERY_PERCENT,//电池剩余
    REMAIN_DISTANCE,//剩余可骑行里程
    REAL_POWER,//外电输入功率
    RATED_POWER,//系统额定输出功率
    VOLTAGE_VALUE,//电压值 单位V
    ELECTRICITY_VALUE,//电流值 单位A
    REALTIME_SPEED,//实时速度 km/h
    HEAD_LAMP,//头灯
    AUTO_POWER_OFF_TIME,//自动关机时间 0不自动关机 1 1分钟 2 2分钟 3 5分钟
    UNIT,//km/mi
    GEAR,//档位
    LOCK,//车锁
    BACKGROUND_LIGHT,//背光 单位是 %
    /**
     * MeterParams.getBootMode returns true for 0 and getLaunchMode returns the raw value.
     */
    BOOT_MODE,//启动模式 一键启动为0 电锁启动为1
    CRUISE_MODE,//巡航模式：OFF/30km/50km
    ENERGY_RECOVERY,//能量回收0关闭 1打开
    MOOD_LIGHT,//氛围灯 0：关闭 1：打开
    AUTO_LOCK_OF_POWER_OFF,//下电锁车 0：0分 1：10分 2：1分 3：3分 4：5分 5：15分
    LIGHT_COLOR,//灯光颜色 0：蓝光 1：绿光 2：黄光 3：红光
    LIGHT_MODE,//灯光模式 0：自适应 1：常亮 2：爆闪
    BLE_FIND_CAR_STATUS,//后锁状态  取消语音查找  开启语音查找  设置密码  取消密码
    TCS_MODE,//防侧滑功能：0：关闭 1：开启
    AUTO_LIGHT_MODE,//自适应灯光：0：关闭 1：开启
    LIMIT_SPEED_1,//限速值 0/1/2/3档(单位:km)
    LIMIT_SPEED_2,//限速值 0/1/2/3档(单位:km)
    LIMIT_SPEED_3,//限速值 0/1/2/3档(单位:km)

    BATTERY_REMAIN_CAPACITY,//BMS剩余容量
    BATTERY_DISCHARGE_RATE,//BMS放电率
    BATTERY_PRODUCED_DATE,//电池生产日期
    BATTERY_DISCHARGE_CAPACITY,//BMS电池放电容量
    BATTERY_DISCHARGE_ENERGY,//BMS电池放电电量
    BATTERY_CYCLE_INDEX,//BMS电池循环指数
    BATTERY_EXTREME_CHARGE_TIME,//BMS电池极充计数
    BATTERY_EXTREME_STORAGE_TIME,//BMS电池极储计数
    BATTERY_OVER_DISCHARGE_COUNT,//BMS电池过放计数
    BATTERY_TEMPERATURE,//电池温度



}
