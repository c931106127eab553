/*
 * A property delegate that stores one value per key in Hawk storage. Reading a delegated property
 * returns the stored value for key, or default when nothing is stored, and assigning writes the
 * value back at once. Nothing is cached in the instance, so each read calls Hawk.get.
 */
package com.dt.smart.aotos.persistence

import com.orhanobut.hawk.Hawk
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

open class Preference<T>(private val key: String, var default: T) {

    companion object {

        /**
         * Removes every key stored in Hawk, not just those backed by Preference delegates, so all
         * delegated properties fall back to their defaults.
         */
        fun clearHawk() {
            Hawk.deleteAll()
        }

        /**
         * Deletes one key, so the next read of a delegate with that key returns its default.
         */
        fun removeHawk(key: String) {
            Hawk.delete(key)
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getHawkValue(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putHawkValue(key, value)

    private fun getHawkValue(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    private fun putHawkValue(key: String, value: T) {
        Hawk.put(key, value)
    }


    private fun serialize(any: T): String {
        val arrayOutputStream = ByteArrayOutputStream()
        val output = ObjectOutputStream(arrayOutputStream)
        output.writeObject(any)
        val s = URLEncoder.encode(arrayOutputStream.toString("ISO-8859-1"), "UTF-8")
        arrayOutputStream.close()
        output.close()
        return s
    }

    private fun unSerialize(keyStr: String): Any? {
        val decode = URLDecoder.decode(keyStr, "UTF-8")
        val bytes = decode.toByteArray(Charset.forName("ISO-8859-1"))
        //获取字节数组输入流
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }

}
