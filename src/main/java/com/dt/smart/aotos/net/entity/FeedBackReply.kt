/*
 * A stored reply within a feedback thread, linked to it by feedbackId.
 */
package com.dt.smart.aotos.net.entity

data class FeedBackReply(val createTime: Long,val feedbackId: String,val id: Int,val msg: String,val msgType: Int,
                         val senderType: Int,val status: Int)
