/*
 * Fills PwdResetAct's code and phone from the router's parsers and ignores objects of any other
 * type. Each parser is asked for both fields as Strings, and a later parser's non-null result
 * overwrites an earlier one.
 */
package com.dt.smart.aotos.ui.login.pwd.reset

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object PwdResetAct__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.2.2"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj !is PwdResetAct) {
      return
    }
    val act = obj
    for (parser in TheRouter.parserList) {
      try {
        val s = parser.parse<String>(
          "kotlin.String", act,
          AutowiredItem(
            "kotlin.String",
            "code",
            0,
            "",
            "com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct",
            "code",
            false,
            "No desc."
          )
        )
        // A null result leaves the field unchanged, so if no parser supplies a value the lateinit
        // field stays unset.
        if (s != null) {
          act.code = s
        }
      } catch (e: Exception) {
        // Failures are handled per field, so a failing code lookup does not stop the phone lookup.
        if (TheRouter.isDebug) e.printStackTrace()
      }
      try {
        val s = parser.parse<String>(
          "kotlin.String", act,
          AutowiredItem(
            "kotlin.String",
            "phone",
            0,
            "",
            "com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct",
            "phone",
            false,
            "No desc."
          )
        )
        if (s != null) {
          act.phone = s
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) e.printStackTrace()
      }
    }
  }
}
