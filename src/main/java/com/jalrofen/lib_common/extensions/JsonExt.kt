package com.jalrofen.lib_common.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 模型转 json
 * @receiver Any
 * @return String
 */
fun Any.toJson() = run {
    try {
        // Uses the receiver's runtime class, so generic arguments are not seen; any failure yields
        // an empty string.
        Gson().toJson(this, this::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * json 转模型（按类）
 * @receiver String
 * @return T?
 */
inline fun <reified T> String.fromJson(): T? {
    // Blank input and parse failures both return null.
    if (isNullOrBlank()) {
        return null
    }
    try {
        val gson = Gson()
        // T::class.java drops T's generic arguments; use toObject for generic T.
        return gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * 获取泛型 T 的 Type
 *
 * @param T T 泛型类型
 * @return Type
 */
inline fun <reified T> genericType(): Type {
    // The anonymous TypeToken subclass keeps T's full type, generic arguments included, because T
    // is reified.
    return object : TypeToken<T>() {}.type
}

/**
 * 嵌套json 转换无法指定类型过程复杂，例如 5 层nest。5层
 *
 * @param S S 最外层类型
 * @param T T 内层泛化对象
 * @return S?
 */
inline fun <reified S, reified T> String.fromJson2(): S? {
    if (isNullOrBlank()) {
        return null
    }
    try {
        val gson = Gson()
        // Pairs the raw class S with the full type of T, so T may itself be generic.
        val parameterized = ParameterizedTypeImpl(S::class.java, genericType<T>())
        return gson.fromJson(this, parameterized)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}


/**
 * json 转模型
 * @receiver String
 * @return T?
 */
inline fun <reified T> String.toObject(): T? {
    if (isNullOrBlank()) {
        return null
    }
    try {
        // Unlike fromJson, the TypeToken keeps T's generic arguments.
        return Gson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * json 转 List<T>
 * @receiver String
 * @return List<T>?
 */
inline fun <reified T> String.toList(): List<T>? {
    if (isNullOrBlank()) {
        return null
    }
    try {
        val gson = Gson()
        return gson.fromJson(this, object : TypeToken<List<T>>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

inline fun <reified K, reified V> String.toMap(): HashMap<K, V>? {
    if (isNullOrBlank()) {
        return null
    }
    try {
        val gson = Gson()
        return gson.fromJson(this, object : TypeToken<HashMap<K, V>>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}
