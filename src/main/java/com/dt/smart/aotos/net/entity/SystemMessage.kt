/*
 * Unread message counters; both start at zero when not supplied.
 */
package com.dt.smart.aotos.net.entity

data class SystemMessage(
    var bikeErrNum: Int = 0, // 车辆故障消息未读数量
    var userMsgNum: Int = 0 // 普通消息未读数量
) {
}
