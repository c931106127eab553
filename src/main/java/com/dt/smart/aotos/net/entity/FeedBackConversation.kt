/*
 * Holds a feedback thread with its contact details and message list, and builds a heading by
 * putting the category label for type into the feed_back_title template.
 */
package com.dt.smart.aotos.net.entity

import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString

data class FeedBackConversation(
    var createTime: Long,  // 创建时间戳
    val desc: String? = "",  // 描述
    val email: String? = "",  // 邮箱
    val id: String? = "",  // ID
    val imgs: String? = "",  // 图片URL
    val msgList: List<FeedBackMessage>? = null,  // 消息列表
    val nickName: String? = "",  // 用户昵称
    val phone: String? = "",  // 电话号码
    val title: String? = "",  // 标题
    val type: Int = 0,  // 反馈类型
) {

    /**
     * Declared in the class body, so equals, hashCode and copy ignore it; it starts at -1 until
     * something sets it.
     */
    var messageType: Int = -1

    var senderType = 1

    // 根据类型动态生成反馈标题
    fun getFeedBackType(): String {
        return when (type) {
            1 -> {
                resString(R.string.feed_back_title, resString(R.string.feek_back_01))
            }
            2 -> {
                resString(R.string.feed_back_title, resString(R.string.feek_back_02))
            }
            3 -> {
                resString(R.string.feed_back_title, resString(R.string.feek_back_03))
            }
            4 -> {
                resString(R.string.feed_back_title, resString(R.string.feek_back_04))
            }
            5 -> {
                resString(R.string.feed_back_title, resString(R.string.feek_back_05))
            }
            else -> {
                // Types outside 1 to 5 fall back to the type 4 label, so the default type 0 gets
                // it too.
                resString(R.string.feed_back_title, resString(R.string.feek_back_04))
            }
        }
    }
}
