/*
 * Wraps an OkHttp logging interceptor so that only requests picked by a subclass's needToLog are
 * logged, while the rest go straight on down the chain.
 */
package com.jalrofen.lib_common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

abstract class HttpLoggingProxy(private val client:HttpLoggingInterceptor):Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (needToLog(request)) {
            //进行日志拦截输出
            client.intercept(chain)
        }else{
            //该请求不进行日志输出，直接传给下一个拦截器代处理
            chain.proceed(request)
        }
    }

    /**
     * Called once per request, before that request is sent.
     */
    abstract fun needToLog(request: Request) : Boolean
}
