/*
 * Fills the date field of a RecordChartAct from routing parameters by asking each parser in
 * TheRouter.parserList, in order, for a kotlin.Long. Every non-null result overwrites date, so the
 * last parser that succeeds wins. Objects of any other type are left untouched.
 */
package com.dt.smart.aotos.ui.record.chart

import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

public object RecordChartAct__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by example_dev, and KSP Version is 1.2.2."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.2.2"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is com.dt.smart.aotos.ui.record.chart.RecordChartAct) {
      obj.apply {
        for (parser in com.therouter.TheRouter.parserList) {
          try {
            val l = parser.parse("kotlin.Long", this, AutowiredItem("kotlin.Long","date",0,"","com.dt.smart.aotos.ui.record.chart.RecordChartAct","date",false,"No desc.")) as kotlin.Long?
            if (l != null) {
              date = l
            }
          } catch (e: Exception) {
            // A failing parser is skipped, with its stack trace printed only in debug mode, so the
            // remaining parsers still run.
            if (com.therouter.TheRouter.isDebug) e.printStackTrace()
          }
        }
      }
    }
  }
}
