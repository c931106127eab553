/*
 * Adds an "Authorization: Bearer" header to each outgoing OkHttp request when a non-blank token is
 * stored, and otherwise passes the request on unchanged.
 */
package com.dt.smart.aotos.net.interceptor

import com.dt.smart.aotos.const_.Global
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 携带token拦截器：
 *     Authorization=Bearer {token}
 */
class HeadInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // The token is read again on every request, not cached once in the interceptor.
        val token = Global.getToken()

        val newRequest = if (!token.isNullOrBlank()){
            return chain.proceed(oldRequest.newBuilder().addHeader("Authorization","Bearer $token").build())
        }else{
            oldRequest
        }
        return chain.proceed(newRequest)
    }

}
