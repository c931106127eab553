/*
 * Request body for sending a reply to the feedback whose id is feedbackId.
 */
package com.dt.smart.aotos.net.entity

data class FeedBackReplyRequest(val createTime: Long,val feedbackId: String,val msg: String,val msgType: Int)
