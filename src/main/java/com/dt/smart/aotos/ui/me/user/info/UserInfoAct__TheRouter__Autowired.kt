/*
 * Copies route parameters into a `UserInfoAct`'s `type` and `input` fields; any other object is
 * ignored. Every parser in `TheRouter.parserList` is tried in order, and each non-null result
 * overwrites the field, so a later parser's value wins. An exception for one field is caught
 * separately and printed only in debug mode. The field then keeps its earlier value, at first 0 or
 * "".
 */
package com.dt.smart.aotos.ui.me.user.info

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object UserInfoAct__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is UserInfoAct) {
            val target = obj
            for (parser in TheRouter.parserList) {
                try {
                    // The route key "type" maps to the field of the same name; "input" is handled
                    // the same way below.
                    val field0 = parser.parse<Int>("kotlin.Int", target, AutowiredItem("kotlin.Int", "type", 0, "", "com.dt.smart.aotos.ui.me.user.info.UserInfoAct", "type", false, "No desc."))
                    if (field0 != null) {
                        target.type = field0 as Int
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val field1 = parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "input", 0, "", "com.dt.smart.aotos.ui.me.user.info.UserInfoAct", "input", false, "No desc."))
                    if (field1 != null) {
                        target.input = field1 as String
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
