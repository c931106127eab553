package com.dt.smart.aotos.net.entity

/*
* ridingTime 骑行时间
*  createTime 骑行日期
* mileage 骑行里程
* */
data class NotTrackItem(
    var ridingTime: Long=0,
    var mileage: Float=0F,
    var createTime: String?=null
)
