/*
 * Lets a LinkageWheelView take its providers from a builder block.
 */
@file:JvmName("LinkageWheelDataBuilderKt")

package me.lwb.adapter.wheel

fun LinkageWheelView.setData(build: LinkageWheelDataBuilder.() -> Unit) {
    val builder = LinkageWheelDataBuilder()
    build(builder)
    setData(builder.data)
}
