/*
 * Builds Retrofit converters around one Gson instance, which create() supplies because the
 * constructor is private. The response converter parses the whole body against the declared type
 * and closes the body. It then checks the parsed value for a server error code. The request
 * converter writes the value as a UTF-8 JSON body.
 */
package com.jalrofen.lib_common.net.converter.acenton

import com.google.gson.Gson
import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.jalrofen.lib_common.net.exception.ApiException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * JSON both ways with Gson. An answer whose code is not [SUCCESS] becomes an [ApiException] with the server's
 * code and message, so callers see only answers that succeeded.
 */
class MotorConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        const val SUCCESS = 200

        fun create() = MotorConverterFactory(Gson())
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        Converter<ResponseBody, Any?> { body ->
            val value = body.use { gson.fromJson<Any?>(it.charStream(), type) }
            // Only a NetworkResponse envelope is checked, and any other parsed type passes
            // through. For example, code 401 throws ApiException(401, message), while code 200
            // returns the value.
            if (value is NetworkResponse<*> && value.code != SUCCESS) {
                // A null server message becomes an empty string.
                throw ApiException(value.code, value.message ?: "")
            }
            value
        }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ) = Converter<Any, RequestBody> { value ->
        gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
