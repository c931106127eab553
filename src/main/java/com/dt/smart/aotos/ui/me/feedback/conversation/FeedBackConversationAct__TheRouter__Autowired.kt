/*
 * Fills FeedBackConversationAct.conversationId from the navigation "id" extra by asking every
 * registered TheRouter parser to read it as a String. The activity calls autowiredInject through
 * TheRouter.inject before its view model needs the id.
 */
package com.dt.smart.aotos.ui.me.feedback.conversation

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

/**
 *
 * autowired apt 文件
 *
 */
object FeedBackConversationAct__TheRouter__Autowired {
  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.2.2"
  @JvmStatic
  val TAG: String = "Created by kymjs, and KSP Version is 1.2.2."
    
    @JvmStatic
    fun autowiredInject(obj: Any) {
          // Objects of any other type are left untouched.
          if (obj is com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationAct) {
             val act = obj
             // The loop never breaks, so each non-null result overwrites the previous one and the
             // last parser that returns a value wins. If no parser returns a value, conversationId
             // stays unassigned.
             for (parser in TheRouter.parserList) {
               try {
                val value0: String? = parser.parse<String>(
                    "kotlin.String",
                  act,
                  AutowiredItem(
                    type = "kotlin.String",
                    key = "id",
                    id = 0,
                    args = "",
                    className = "com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationAct",
                    fieldName = "conversationId",
                    required = false,
                    description = "No desc."
                  )
                ) 
                if (value0 != null) {
                  act.conversationId = value0
                }
              } catch (e:Exception) {
                // A failing parser is skipped silently, and its stack trace prints only in debug
                // mode.
                if (TheRouter.isDebug) {
                  e.printStackTrace()
                }
              }
             }
          }
    }
}
