/*
 * Carries one control answer; for items 18 and 19 the connector stores type.
 */
package com.dt.smart.aotos.ble

data class ControlItem(val item: Int, val type: Int, val value: Int)
