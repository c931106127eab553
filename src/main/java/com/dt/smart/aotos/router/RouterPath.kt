/*
 * Compile-time string constants naming each navigable page, grouped by their first path segment
 * (app, login, register, password, record, main, bike, me). Each value is matched exactly as
 * written, so a path with a leading "/" and one without are different keys.
 */
package com.dt.smart.aotos.router

/**
 * Every member is a const val, so its value is inlined at each use site, and callers must be
 * recompiled after a value changes.
 */
object RouterPath {
    // 应用首页路由
    const val ROUTER_APP_MAIN = "/app/main"

    // h5首页路由
    const val ROUTER_APP_H5 = "/app/h5"

    // PDF路由
    const val ROUTER_APP_PDF = "/app/pdf"

    // 关于app路由
    const val ROUTER_ABOUT_APP = "app/about"

    // FAQ路由
    const val ROUTER_FAQ = "app/faq"

    // 去登陆页面
    const val ROUTER_UN_LOGIN = "/login/choose"

    // 验证码页面
    const val ROUTER_LOGIN_VERIFY = "/login/verify"

    // 密码页面
    const val ROUTER_LOGIN_PWD = "/login/pwd"

    // 注册页面
    const val ROUTER_REGISTER = "/register/register"

    // 注册成功页面
    const val ROUTER_REGISTER_SUCCESS = "/register/success"

    // 忘记密码
    const val ROUTER_PASSWORD_FORGET = "/password/forget"

    // 重置密码
    const val ROUTER_PASSWORD_RESET = "/password/reset"

    // 排行榜路由
    const val ROUTER_RANK = "/record/rank"

    // 图表详情列表
    const val ROUTER_RECORD_CHART = "/record/chart"

    // 记录Fragment
    const val ROUTER_FRAGMENT_RECORD = "/main/record"

    // 设备Fragment
    const val ROUTER_FRAGMENT_DEVICE = "/main/device/device"

    // 未绑定设备Fragment
    const val ROUTER_FRAGMENT_DEVICE_NONE = "/main/device/none"

    // 我的Fragment
    const val ROUTER_FRAGMENT_ME = "/main/me"

    // 绑定车辆
    const val ROUTER_BIKE_BOUND = "/bike/bound"

    // 扫描车辆信息
    const val ROUTER_BIKE_BOUND_SCAN = "/bike/bound/scan"

    // 搜索车辆信息
    const val ROUTER_BIKE_BOUND_SEARCH = "/bike/bound/search"

    // 绑定设置
    const val ROUTER_BIKE_BOUND_SETTING = "/bike/bound/setting"

    // 车辆列表
    const val ROUTER_BIKE_SELECT = "/bike/select"

    // 修改车辆名称
    const val ROUTER_BIKE_MODIFY_NAME = "bike/modify/name"

    // 修改车辆头像
    const val ROUTER_BIKE_MODIFY_PHOTO = "bike/modify/photo"

    // 车辆设置
    const val ROUTER_BIKE_SETTING = "bike/setting"

    // 报警设置
    const val ROUTER_BIKE_ALERT = "bike/alert"

    // 系统提醒
    const val ROUTER_BIKE_ALERT_SYSTEM = "bike/alert/system"

    // 故障报警
    const val ROUTER_BIKE_ALERT_ERROR = "bike/alert/error"

    // 遥控设置
    const val ROUTER_BIKE_JOYSTICK = "bike/joystick"

    // 电池设置
    const val ROUTER_BIKE_BATTERY = "bike/battery"

    // 车辆升级
    const val ROUTER_BIKE_UPGRADE = "bike/upgrade"

    // 勋章
    const val ROUTER_ME_MEDAL = "me/medal"

    // 附近车辆
    const val ROUTER_BIKE_NEAR = "bike/near"

    /**
     * Paths for the list, the conversation and the apply pages under /me/feedback.
     */
    const val ROUTER_ME_FEEDBACK_LIST = "/me/feedback/list"
    const val ROUTER_ME_FEEDBACK_CONVERSATION = "/me/feedback/conversation"
    const val ROUTER_ME_FEEDBACK_APPLY = "/me/feedback/apply"

    // 用户信息
    const val ROUTER_ME_USER = "/me/user"

    // 修改信息
    const val ROUTER_ME_USER_INFO = "/me/user/info"

    // 密码修改
    const val ROUTER_ME_USER_PWD = "/me/user/pwd"

}
