package com.dt.smart.aotos.ui

/**
 * value is a var, so assigning it changes the code for every user of that constant. All codes are
 * distinct.
 */
enum class ConfFunction(var value: Int) {
    NICK(-2),           // 昵称
    PHOTO(-1),          // 照片

    HEAD_LAMP(1),       // 大灯
    POWER_OFF_AUTO_LOCK(2), // 熄火自动上锁
    SPEED_LIMIT(3),     // 极速限制
    UNIT(4),            // 单位设置
    GEAR(5),            // 档位切换
    LOCK(6),            // 智能锁
    INSTRUCTION(7),
    LAUNCH_MODE(8),     // 发射模式
    CRUISE(9),          // 巡航
    FACTORY_RESET(10),  // 恢复出厂设置
    CHECK_ERROR(11),    // 故障检测
    BATTERY_INFO(12),   // 电池信息
    NEAR_UNLOCK(13),    // 自动解锁
    DEVICE_REGISTER_TIME(14),   // 设备注册时间
    LIGHT_MODE(15),     // 灯光模式
    DIRECTION_CONTROL(16),  // 方向控制
    /**
     * Declared among the positive codes but uses -3, so declaration order does not follow value
     * order.
     */
    FIRMWARE_UPGRADE(-3),   // 固件升级
    AMBIENT_LIGHT_MODE(17), // 环境灯
    HEAD_TAIL_LIGHT(18),    // 灯光开关
    ENERGY_RECOVERY(19),    // 能量回收
    LIGHT_LINK(20),          // 灯光联动
    BLE_FIND_CAR(21),        // 手机寻车
    TCS(22),        // 驱动力控制
    AUTO_LIGHT(23),         // 夜间自动感应开启
}
