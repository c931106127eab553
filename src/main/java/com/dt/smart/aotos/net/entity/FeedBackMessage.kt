/*
 * One message in a feedback thread, with its timestamp, text and type codes.
 */
package com.dt.smart.aotos.net.entity

data class FeedBackMessage(val createTime: Long,val msg: String,val msgType: Int,var senderType: Int)
