package com.dt.smart.aotos.net.entity

// ==================== OTA 升级相关实体 ====================

/**
 * 车辆固件版本信息结果
 *
 * 包含车辆控制器(ctrl)、软件(soft)和电池(battery)的版本信息
 *
 * @property ctrlUpdate 控制器固件更新信息
 * @property softUpdate 软件更新信息
 * @property batteryUpdate 电池固件更新信息
 */
data class BikeVersionResult(
    val ctrlUpdate: BikeUpgradeResult?,
    val softUpdate: BikeUpgradeResult?,
    val batteryUpdate: BikeUpgradeResult?,
) {
}
