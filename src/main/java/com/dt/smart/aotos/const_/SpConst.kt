/*
 * Key names for values persisted across launches. Global uses KEY_TOKEN, KEY_USER, KEY_CAR_UNIT,
 * KEY_LOGIN_USER, KEY_APP_PRIVACY and KEY_REAL_TIME_TRIP. Every value equals its constant's name
 * except KEY_APP_PRIVACY.
 */
package com.dt.smart.aotos.const_

object SpConst {
    /**
     * 电池电量不足
     */
    const val KEY_BATTERY_LOW = "KEY_BATTERY_LOW"

    /**
     * 设备断开
     */
    const val KEY_DEVICE_DISCONNECT = "KEY_DEVICE_DISCONNECT"

    /**
     * 第一次使用
     */
    const val KEY_FIRST_USED = "KEY_FIRST_USED"

    /**
     * 实时骑行数据
     */
    const val KEY_REAL_TIME_TRIP = "KEY_REAL_TIME_TRIP"

    /**
     * 车辆单位  0:公制  1:英制
     */
    const val KEY_CAR_UNIT = "KEY_CAR_UNIT"

    /**
     * 是否来电静音
     */
    const val KEY_MUTE_PHONE = "KEY_MUTE_PHONE"

    /**
     * app隐私弹窗
     */
    const val KEY_APP_PRIVACY = "ACTION_GO_XIEYI"

    /**
     * 是否是第一次使用
     */
    const val KEY_GO_GUIDE = "KEY_GO_GUIDE"

    /**
     * 记住密码
     */
    const val KEY_REMEMBER_ACCOUNT = "KEY_REMEMBER_ACCOUNT"


    /**
     * 来电音量
     */
    const val KEY_PHONE_ALARM_VOLUME = "KEY_PHONE_ALARM_VOLUME"

    /**
     * 耳机音量
     */
    const val KEY_HEADPHONE_ALARM_VOLUME = "KEY_HEADPHONE_ALARM_VOLUME"


    /**
     * FiringBase Token
     */
    const val KEY_FIRE_BASE_TOKEN = "KEY_FIRE_BASE_TOKEN"


    /**
     * 当前登录用户信息
     */
    const val KEY_LOGIN_USER = "KEY_LOGIN_USER"

    /**
     * KEY_USER backs Global.curUser. KEY_TOKEN backs both the Hawk entry and the token LiveData,
     * so changing either string would leave previously stored sessions unread.
     */
    const val KEY_USER = "KEY_USER"
    const val KEY_TOKEN = "KEY_TOKEN"


}
