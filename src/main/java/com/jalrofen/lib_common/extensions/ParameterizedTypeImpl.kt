package com.jalrofen.lib_common.extensions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The generic type raw<args>, for Gson to read nested generic JSON.
 */
class ParameterizedTypeImpl(private val raw: Class<*>, private vararg val args: Type) : ParameterizedType {
    override fun getRawType(): Type = raw
    override fun getActualTypeArguments(): Array<out Type> = args
    override fun getOwnerType(): Type? = null
}
