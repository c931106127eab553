/*
 * Holds one feedback entry and turns its numeric codes into display text: type picks a category
 * label, msgType 2 shows as replied and any other value as not replied, and createTime_2 formats
 * createTime again on each read.
 */
package com.dt.smart.aotos.net.entity

import com.jalrofen.lib_common.extensions.formatDate
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString

data class FeedBack(val createTime: Long,val desc: String,val id: String,val msgType: Int,val title: String,val type: Int){

    fun getFeedBackType():String{
        return when(type) {
            1 -> {
                resString(R.string.feek_back_01)
            }

            2 -> {
                resString(R.string.feek_back_02)
            }

            3 -> {
                resString(R.string.feek_back_03)
            }

            4 -> {
                resString(R.string.feek_back_04)
            }

            5 -> {
                resString(R.string.feek_back_05)
            }

            else -> {
                // Any type outside 1 to 5, such as 0 or 9, shows the same label as type 4.
                resString(R.string.feek_back_04)
            }
        }

    }

    fun getFeedBackStatus():String{
        return resString(if(msgType ==2) R.string.yes_reply_feed_back else R.string.no_reply_feed_back)
    }

    val createTime_2:String get() = createTime.formatDate()

}
